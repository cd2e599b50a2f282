/*
 * Plays an audio file named by the start intent. onStartCommand reads the path from "name" and an
 * optional start offset from "position", then preparePlayer releases any previous player, builds a
 * new MediaPlayer and prepares it asynchronously. PreparedListener starts playback and seeks to
 * the offset. When a client unbinds, the current position is posted over RxBus as event 53 and the
 * player is released.
 */
package com.sylefen.ant.ui.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class musicService extends Service {
    private IBinder binder = new MusicBinder();

    private String path;//音乐文件路径
    private int position;// 控制音乐播放的进度
    public MediaPlayer mediaPlayer;//音乐播放器

    public class MusicBinder extends Binder {

    }
    /**
     * 准备音乐播放
     */
    private void preparePlayer(final int seconds) {
        // A new player is created on every start command; prepareAsync() returns at once, and the
        // prepared listener starts playback once the source is ready.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new PreparedListener(seconds));// 注册一个准备监听器
            // If setDataSource or anything before this throws, the error is only printed and the
            // player stays unprepared, so nothing plays.
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class PreparedListener
            implements android.media.MediaPlayer.OnPreparedListener {
        private int startPosition;

        public PreparedListener(int seconds) {
            this.startPosition = seconds;
        }

        @Override
        public void onPrepared(MediaPlayer arg0) {
            mediaPlayer.start();
            // Seeking after start lets an offset of 0 simply play from the beginning.
            if (startPosition > 0){// 如果音乐不是从头开始播放
                mediaPlayer.seekTo(startPosition);
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no path, so the current player is left untouched.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        path = intent.getStringExtra("name");
        String positionExtra = intent.getStringExtra("position");
        int startPosition = 0;
        if (positionExtra != null){
            position=Integer.parseInt(positionExtra);
            startPosition = position;
        }
        preparePlayer(startPosition);
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public boolean onUnbind(Intent intent) {
        //当Service unbind的时候把音乐的进度传回去
        if (mediaPlayer != null) {
            // The position is in milliseconds and sent as a string, the same form onStartCommand
            // parses from the "position" extra.
            String currentPosition = String.valueOf(mediaPlayer.getCurrentPosition());
            Log.e("sadhjdak", "--onUnbind--" + currentPosition);
            RxBus.getInstance().post(new EventMessage(53, "1"
                    , currentPosition));
            mediaPlayer.release();
        }
        return super.onUnbind(intent);
    }
}
