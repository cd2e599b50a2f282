package com.sylefen.ant.ui.widget.dialog;

/**
 * Listener handed to a picture download; the download reports through its own callback, so
 * nothing is called on it.
 */
public interface DownloadProgressListener {
}
