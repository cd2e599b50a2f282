package com.tellelia.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sylefen.ant.R;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/** A cell of a picture grid (layout pics): the picture and its select, delete, play and progress views. */
public class PicViewHolder extends ItemViewHolder {
    public ImageView image;
    public View selectView;
    public View deleteView;
    public View playView;
    public ProgressBar progressView;

    public PicViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        selectView = itemView.findViewById(R.id.select);
        deleteView = itemView.findViewById(R.id.delete);
        playView = itemView.findViewById(R.id.play);
        progressView = itemView.findViewById(R.id.progress);
    }
}
