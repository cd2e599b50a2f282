package com.sylefen.ant.ui.mvp.model;

import android.media.MediaPlayer;

/**
 * The audio that goes on playing after its screen closes: the live player, what it plays
 * (cover, title, author, length) and which screen it came from (type 1 lesson, 2 article page,
 * 3 course, opened again with key = value). isplay tells whether it is playing now.
 */
public class AudioSaveNews {
    public MediaPlayer audioplayer;
    public String image;
    public String title;
    public String author;
    public int ztime;
    public int type;
    public String key;
    public String value;
    public String shareType;
    public boolean isplay;

    public AudioSaveNews(MediaPlayer audioplayer, String image, String title, String author, int ztime, int type,
                         String key, String value, String shareType) {
        this.audioplayer = audioplayer;
        this.image = image;
        this.title = title;
        this.author = author;
        this.ztime = ztime;
        this.type = type;
        this.key = key;
        this.value = value;
        this.shareType = shareType;
        this.isplay = audioplayer != null && audioplayer.isPlaying();
    }
}
