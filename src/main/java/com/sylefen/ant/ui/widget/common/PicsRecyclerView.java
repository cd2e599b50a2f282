package com.sylefen.ant.ui.widget.common;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Pic;
import com.tellelia.ui.adapter.holder.PicViewHolder;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid (three a row) of the pictures picked for a new circle post, ending in an add tile while
 * fewer than nine are picked. The add tile opens the image selector (result
 * ImageSelector.IMAGE_REQUEST_CODE to the screen); a picture's delete mark removes it. The screen
 * counts the pictures it still has to upload and keeps the uploaded addresses in uploadedImgList.
 */
public class PicsRecyclerView extends RecyclerView {

    private static final int MAX_PICS = 9;

    public int needUploadImgCount;
    public ArrayList<String> uploadedImgList = new ArrayList<>();
    private final List<Pic> pics = new ArrayList<>();
    private final PicAdapter adapter = new PicAdapter();

    public PicsRecyclerView(Context context) {
        this(context, null);
    }

    public PicsRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, 3));
        pics.add(new Pic("", Pic.TO_ADD));
        setAdapter(adapter);
    }

    /**
     * The pictures, followed by the add tile when there is one.
     */
    public List<Pic> getPics() {
        return pics;
    }

    /**
     * Puts the picture before the add tile; the ninth picture takes the add tile's place.
     */
    public void addPic(Pic pic) {
        int addIndex = pics.size() - 1;
        if (addIndex < 0 || pics.get(addIndex).type != Pic.TO_ADD) {
            return;
        }
        pics.add(addIndex, pic);
        if (pics.size() > MAX_PICS) {
            pics.remove(pics.size() - 1);
        }
        adapter.notifyDataSetChanged();
    }

    private int pictureCount() {
        int count = 0;
        for (Pic pic : pics) {
            if (pic.type != Pic.TO_ADD) {
                count++;
            }
        }
        return count;
    }

    private void removePic(int position) {
        pics.remove(position);
        if (pics.isEmpty() || pics.get(pics.size() - 1).type != Pic.TO_ADD) {
            pics.add(new Pic("", Pic.TO_ADD));
        }
        adapter.notifyDataSetChanged();
    }

    private class PicAdapter extends RecyclerView.Adapter<PicViewHolder> {

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PicViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.pics, parent, false));
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, int position) {
            Pic pic = pics.get(position);
            if (pic.type == Pic.TO_ADD) {
                holder.image.setImageResource(android.R.drawable.ic_input_add);
                holder.deleteView.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v ->
                        ImagePicker.openImageSelector((Activity) getContext(), MAX_PICS - pictureCount()));
            } else {
                ImageLoader2.loadImage(getContext(), pic.url, holder.image);
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.deleteView.setOnClickListener(v -> removePic(holder.getAdapterPosition()));
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return pics.size();
        }
    }
}
