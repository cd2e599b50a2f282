// Stand-in for Vitamio's widget.VideoView: android.widget.VideoView with Vitamio's listener types; timed text goes through the prepared player, layout modes are kept but not drawn.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends android.widget.VideoView {
    private MediaPlayer.OnTimedTextListener onTimedTextListener;
    /** The player of the current video, known once it is prepared. */
    private MediaPlayer player;
    private int videoLayout;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void seekTo(long msec) {
        super.seekTo((int) msec);
    }

    public void setVideoLayout(int layout, float aspectRatio) {
        videoLayout = layout;
    }

    /** Called once prepared, as Vitamio's samples do. */
    public void addTimedTextSource(String path) {
        // The player field is set only inside the callback built by setOnPreparedListener, so
        // until that has run this throws NullPointerException.
        player.addTimedTextSource(path);
    }

    public void setTimedTextShown(boolean shown) {
        player.setTimedTextShown(shown);
    }

    public void setOnTimedTextListener(MediaPlayer.OnTimedTextListener listener) {
        onTimedTextListener = listener;
    }

    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(mp -> {
            player = new MediaPlayer(mp);
            // The listener is copied onto the player only at prepare time, so one set after
            // preparing is stored but does not reach the current player.
            player.setOnTimedTextListener(onTimedTextListener);
            listener.onPrepared(player);
        });
    }

    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(mp -> listener.onCompletion(new MediaPlayer(mp)));
    }

    public void setOnErrorListener(final MediaPlayer.OnErrorListener listener) {
        super.setOnErrorListener((mp, what, extra) -> listener.onError(new MediaPlayer(mp), what, extra));
    }

    public void setOnInfoListener(final MediaPlayer.OnInfoListener listener) {
        super.setOnInfoListener((mp, what, extra) -> listener.onInfo(new MediaPlayer(mp), what, extra));
    }
}
