/*
 * Shows a media file's metadata using Vitamio's MediaMetadataRetriever, which is pointed at a
 * fixed remote MP4 URL. If setDataSource throws, the retriever is released and onCreate returns
 * before any layout is set. Otherwise the values are shown in one TextView, and the retriever is
 * released in the finally block.
 */
package com.sylefen.ant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.sylefen.ant.R;

import io.vov.vitamio.MediaMetadataRetriever;

import java.io.IOException;

/**
 * 读取媒体文件的时长、作者和标题并显示出来。
 */
public class MediaMetadataRetrieverDemo extends Activity {
    private String dataPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever(this);
        try {
            dataPath = "http://gslb.miaopai.com/stream/3D~8BM-7CZqjZscVBEYr5g__.mp4";
            if (dataPath == "") {
                Toast.makeText(this, "Please edit MediaMetadataRetrieverDemo Activity,"
                        + " and set the path variable to your audio file path."
                        + " Your audio file must be stored on sdcard.", Toast.LENGTH_LONG).show();
                return;
            }
            // 设置多媒体数据来源
            mmr.setDataSource(dataPath);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            // Each failure path releases the retriever itself, because the finally block below
            // only covers the reading stage.
            mmr.release();
            return;
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            mmr.release();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mmr.release();
            return;
        }

        try {
            // 取得专辑播放的总时间
            String durationText = mmr.extractMetadata("duration");
            // A missing duration becomes 0; a non-numeric one throws NumberFormatException, and
            // the finally block still releases the retriever.
            long duration = durationText == null ? 0 : Long.parseLong(durationText);

            // 取得专辑作者
            String artist = mmr.extractMetadata("artist");
            String title = mmr.extractMetadata("title");

            // The layout is set only after the source opened, so a failed setDataSource leaves the
            // activity with no content view.
            setContentView(R.layout.media_metadata);
            TextView titleView = (TextView) findViewById(R.id.textView);
            // The values are joined with no separators, so 5000, "Artist" and "Title" show as
            // "5000ArtistTitle", and a null artist or title appears as "null".
            titleView.setText(duration + artist + title);
        } finally {
            // The retriever is released once reading ends, whether or not it succeeded.
            mmr.release();
        }
    }
}
