/*
 * Recycler adapter behind the picture grid, binding ImageItem entries by type. Type 1 shows a
 * loaded image with delete, preview and optional selection controls, type 3 shows play and
 * progress overlays, and type 2 is the add tile that opens PicSourceDialog. It shares state with
 * the owning PicsRecyclerViewAndVideo: deleting trims both the adapter data and the grid's paths
 * list, and the grid sets each cell's height through setItemHeight. Selection lives in the items
 * themselves, with selected 4 marking the chosen one and 1 all others.
 */
package com.sylefen.ant.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sylefen.ant.R;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.ui.adapter.holder.PicViewHolder;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.EventMessage;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

import java.util.ArrayList;

public class PicsAdapter extends BaseRecyclerAdapter {
    private boolean clickPreview = true;

    private String urlPrefix = "";
    private PicsRecyclerViewAndVideo recyclerView;

    public PicsAdapter(Context context, ArrayList<ImageItem> pics, boolean clickPreview, PicsRecyclerViewAndVideo recyclerView) {
        super(context, pics);
        this.clickPreview = clickPreview;
        this.recyclerView = recyclerView;
        // Default cell height of 90dp, used until the grid calls setItemHeight with its computed
        // cell width.
        itemHeight = DensityUtils.dpToPx(context, 90);
        Log.d("PicsAdapter", "itemHeight:" + itemHeight);
    }

    /**
     * Field initializers run before the constructor body, so this 0 is immediately replaced by the
     * constructor's value.
     */
    private int itemHeight = 0;

    private int selectedPosition = 0;
    private ImageItem selectedItem;


    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root's layout params; bindHolder sizes the image
        // directly instead.
        View view = LayoutInflater.from(context).inflate(R.layout.pics, null);
        PicViewHolder holder = new PicViewHolder(view);
        return holder;
    }


    @SuppressLint("ResourceType")
    public void bindHolder(ItemViewHolder mholder, final int position) {
        if (mholder == null) {
            return;
        }

        PicViewHolder holder = (PicViewHolder) mholder;

        final ImageItem item = (ImageItem) this.data.get(position);

        // Width and height are reset on every bind so recycled cells pick up a changed itemHeight.
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = itemHeight;

        holder.image.setLayoutParams(params);

        if (item.type == 1) {
            // status 1 hides the selection control and clears its listener; status 2 shows it, and
            // any other value leaves it as the recycled cell had it.
            if (item.status == 1) {
                holder.selectView.setVisibility(View.GONE);
                holder.selectView.setOnClickListener(null);
            } else if (item.status == 2) {
                holder.selectView.setVisibility(View.VISIBLE);
                holder.selectView.setOnClickListener(view -> selectPosition(position));

                if (item.selected == 4) {
                    holder.selectView.setBackgroundResource(R.color.colorPrimary);
                } else {
                    holder.selectView.setBackgroundResource(R.color.mine_shaf);
                }
            }

            holder.playView.setVisibility(View.GONE);

            // urlPrefix is empty, so the item's path is loaded unchanged.
            Glide.with(context).load(urlPrefix + item.path).apply(ImageLoader2.defaultOptions)
                    .into(holder.image);

            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(view -> {
                // position is the value captured at bind time; notifyDataSetChanged rebinds every
                // cell, so later clicks use fresh positions. The paths data is trimmed, and the
                // event posted, only when it has an entry at that index.
                data.remove(position);
                if (recyclerView.paths.size() > position) {
                    recyclerView.paths.remove(position);
                    RxBus.getInstance().post(new EventMessage(4000, position));
                }
                notifyDataSetChanged();
            });

            holder.image.setOnClickListener(v -> {
                ArrayList<String> paths = new ArrayList<>();
                // The loop stops one short of the end to leave out the trailing add tile: 3
                // pictures plus the tile give size 4, so indices 0 to 2 go to the preview.
                for (int i = 0; i < data.size() - 1; i++) {
                    paths.add(((ImageItem) data.get(i)).path);
                }
                if (clickPreview) {
                    ActivityUtils.previewPics(context, paths, position);
                } else {
                    ActivityUtils.previewPicsPlain(context, paths, position);
                }
            });
        } else if (item.type == 3) {
            holder.selectView.setVisibility(View.GONE);
            holder.playView.setVisibility(View.VISIBLE);
            holder.progressView.setVisibility(View.VISIBLE);
        } else if (item.type == 2) {
            holder.selectView.setVisibility(View.GONE);
            holder.playView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
            holder.image.setImageResource(R.drawable.img_add_pic);
            holder.image.setOnClickListener(v -> {
                // The data includes the add tile: with 3 pictures (size 4) this is 11 - 4 - 1 = 6,
                // and with 9 pictures (size 10) it is 0, so the toast is shown instead of the
                // dialog.
                int maxCount = 11 - this.data.size() - 1;
                if (maxCount <= 0) {
                    Toast.makeText(context, context.getString(R.string.at_best) + 9 + context.getString(R.string.sheet), Toast.LENGTH_SHORT).show();
                } else {
                    // The adapter context must be an Activity, and PicSourceDialog's buttons also
                    // need that Activity to implement ParentView. The picture-only grid's screens
                    // read the image selector's result (ImageSelector.IMAGE_REQUEST_CODE), the
                    // video grid's the media picker's.
                    PicSourceDialog dialog = new PicSourceDialog((Activity) context, !(recyclerView instanceof PicsRecyclerView), maxCount);
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.dialogtextAnim);
                    dialog.show();
                }
            });
        }
        // Set for every type, alongside any image click listener, and reports the position
        // captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position, item, view);
            }
        });
    }

    public void setItemHeight(int itemHeight) {

        this.itemHeight = itemHeight;
    }

    /**
     * Resets every item's mark to 1, marks the chosen one 4, and rebinds all cells so bindHolder
     * redraws the colors; a position outside data throws.
     */
    public void selectPosition(int position) {
        this.selectedPosition = position;

        for (Object s : this.data) {
            ((ImageItem) s).selected = 1;
        }
        this.selectedItem = (ImageItem) this.data.get(position);
        this.selectedItem.selected = 4;
        notifyDataSetChanged();
    }


    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder always comes from createHolder, so the cast to ItemViewHolder holds.
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
