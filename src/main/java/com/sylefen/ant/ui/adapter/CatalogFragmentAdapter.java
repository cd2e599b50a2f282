/*
 * Shows a course catalog in a RecyclerView, binding each Catalog item to a cover image, title,
 * read count and, depending on affix_type, a duration with play progress or a subtitle. The row
 * whose course_id equals courseId gets the highlight colour and writes its index into
 * selectedPosition, while read rows that are not the current course are greyed. Tapping the
 * details area notifies RxBus subscribers and opens ArticleDetailActivity for a result; tapping
 * the player frame posts a separate event; tapping the row forwards to onItemClickListener.
 * onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and bindHolder.
 */
package com.sylefen.ant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.mvp.model.Catalog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class CatalogFragmentAdapter extends BaseRecyclerAdapter {
    /**
     * An empty string means no course is selected. setCourseId turns null into an empty string,
     * but the constructor stores its argument as given.
     */
    String courseId = "";
    /**
     * Starts at -1 and is changed only while a row is bound. It therefore holds the last bound row
     * that matched courseId, not necessarily a row that is visible.
     */
    int selectedPosition = -1;

    public CatalogFragmentAdapter(Context context, String courseId) {
        super(context);
        this.courseId = courseId;
    }


    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without the parent means the root element's layout_* attributes are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_catalog_fragment, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int i) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        final Catalog catalog = (Catalog) data.get(i);
        // Chooses between the static player icon and the playing indicator. The selected-course
        // branch below can override this choice.
        if (catalog.isShowIcon) {
            vHolder.imgPlayer.setVisibility(View.GONE);
            vHolder.linearPlaying.setVisibility(View.VISIBLE);
        } else {
            vHolder.imgPlayer.setVisibility(View.VISIBLE);
            vHolder.linearPlaying.setVisibility(View.GONE);
        }
        ImageLoader2.displayImage(getContext(), catalog.image, vHolder.imgBg);
        // The selection colour is set before the read check below. That check skips the current
        // course, so the current course keeps the highlight even when is_read is 1.
        if (!TextUtils.isEmpty(courseId) && courseId.equals(catalog.course_id)) {
            //选中标记
            selectedPosition = i;
            vHolder.tvTitle.setTextColor(Color.parseColor("#ff6977"));
            // For the current course, audio (type "3") and video (type "2") rows always show the
            // playing indicator, whatever isShowIcon says.
            if ("3".equals(catalog.affix_type) || "2".equals(catalog.affix_type)) {
                vHolder.imgPlayer.setVisibility(View.GONE);
                vHolder.linearPlaying.setVisibility(View.VISIBLE);
            }
        } else {
            vHolder.tvTitle.setTextColor(Color.parseColor("#262e39"));
        }

        // Greys out only read rows that are not the current course, replacing the default colour
        // set above.
        if (1 == catalog.is_read && !courseId.equals(catalog.course_id)) {
            vHolder.tvTitle.setTextColor(Color.parseColor("#a9bcc7"));
        }
        vHolder.tvTitle.setText(catalog.title);
        vHolder.tvCount.setText(catalog.reader + "阅读");
        // Audio and video rows are handled the same way: the duration comes from formatDuration,
        // and play_vs is shown as progress, with "0%" when it is empty. Text rows (type "1") hide
        // all player views and show the subtitle where the duration would go.
        if ("3".equals(catalog.affix_type)) {
//音频
            vHolder.tvIsRead.setVisibility(View.VISIBLE);
            vHolder.tvTimeOld.setVisibility(View.VISIBLE);
            vHolder.tvTime.setText(formatDuration(catalog.alltime));
            if (TextUtils.isEmpty(catalog.play_vs)) {
                vHolder.tvTimeOld.setText("0%");
            } else {
                vHolder.tvTimeOld.setText(catalog.play_vs + "");
            }
        } else if ("2".equals(catalog.affix_type)) {
//视频
            vHolder.tvIsRead.setVisibility(View.VISIBLE);
            vHolder.tvTimeOld.setVisibility(View.VISIBLE);
            vHolder.tvTime.setText(formatDuration(catalog.alltime));
            if (TextUtils.isEmpty(catalog.play_vs)) {
                vHolder.tvTimeOld.setText("0%");
            } else {
                vHolder.tvTimeOld.setText(catalog.play_vs + "");
            }
        } else if ("1".equals(catalog.affix_type)) {
//纯文字
            vHolder.tvIsRead.setVisibility(View.GONE);
            vHolder.imgPlayer.setVisibility(View.GONE);
            vHolder.tvTimeOld.setVisibility(View.GONE);
            vHolder.tvTime.setText(catalog.subtitle);
            vHolder.linearPlaying.setVisibility(View.GONE);
        }

        vHolder.linearDetials.setOnClickListener(v -> {
            // play_time must be empty, which becomes 0, or a whole number. Any other text makes
            // Integer.parseInt throw inside the click handler.
            int videoCurrentPosition = TextUtils.isEmpty(catalog.play_time) ? 0 : Integer.parseInt(catalog.play_time);
            // Subscribers receive the item's affix_type before the detail screen starts.
            RxBus.getInstance().post(new EventMessage(59, catalog.affix_type));
            Log.e("SDadkaj", "CatalogFragmentAdapter=  " + videoCurrentPosition);
            // The cast requires this adapter's context to be an Activity. The result comes back in
            // that Activity under request code 3210.
            ActivityUtils.startActivityForResult((Activity) getContext(), ArticleDetailActivity.class, new BundleBuilder()
                    .putString("course_id", catalog.course_id)
                    .putString("type", "trainCourse")
                    .putString("zhuanti", catalog.cat_id)
                    .putString("article_title", catalog.title)
                    .putInt("video", videoCurrentPosition)
                    .getBundle(), 3210);
        });
        vHolder.framePlayerCertor.setOnClickListener(v -> {
            RxBus.getInstance().post(new EventMessage(63, "1"));
        });
        // The lambda captures the position from the time of binding. The click reports that index
        // unless the row is bound again.
        vHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(i, catalog, v);
            }
        });
    }

    /**
     * Turns a count of whole seconds into a duration label plus mm:ss, padding minutes and seconds
     * below 10 with a leading zero. For example, "75" gives 1 minute and 15 seconds, shown as
     * 01:15, and "605" gives 10:05. A null or empty input is returned unchanged, and non-numeric
     * text makes Integer.parseInt throw.
     */
    private String formatDuration(String alltime) {
        //  播放音频/视频时长转换
        if (!TextUtils.isEmpty(alltime)) {
            int min = 0;
            int secondInt = 0, secondInt2 = 0;
            double secondDouble;
            secondInt = Integer.parseInt(alltime);// 获取秒数
            // Integer division already rounds down. Math.floor and cutting the string at "." only
            // turn the double back into digits, so 1.0 becomes "1".
            secondDouble = secondInt / 60;
            String minute_1 = String.valueOf(Math.floor(secondDouble));
            String minute = minute_1.substring(0, minute_1.lastIndexOf("."));// 分

            if (!TextUtils.isEmpty(minute)) {
                min = Integer.parseInt(minute);// 分
                secondInt2 = secondInt - min * 60;
                String secondInt3 = "";
                // secondInt3 stays empty when the seconds are 10 or more. The branches below use
                // that to pick the unpadded value.
                if (secondInt2 < 10) {
                    secondInt3 = "0" + String.valueOf(secondInt2);
                }
                if (min < 10) {
                    String minute2 = "0" + String.valueOf(min);
                    if (TextUtils.isEmpty(secondInt3)) {
                        return "时长" + minute2 + ":" + secondInt2;
                    } else {
                        return "时长" + minute2 + ":" + secondInt3;
                    }
                } else {
                    if (TextUtils.isEmpty(secondInt3)) {
                        return "时长" + min + ":" + secondInt2;
                    } else {
                        return "时长" + min + ":" + secondInt3;
                    }
                }
            }
        }
        return alltime;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes RecyclerView's bind callback to bindHolder, which does all the per-row work.
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes RecyclerView's create callback to inflateViewHolder.
        return inflateViewHolder(parent, viewType);
    }


    static class VHolder extends ListViewHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.img_player)
        ImageView imgPlayer;
        @BindView(R.id.linear_playing)
        LinearLayout linearPlaying;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_old)
        TextView tvTimeOld;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_is_read)
        TextView tvIsRead;
        @BindView(R.id.linear)
        LinearLayout linearLayout;
        @BindView(R.id.linear_detials)
        LinearLayout linearDetials;
        @BindView(R.id.frame_player_certor)
        FrameLayout framePlayerCertor;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps null to an empty string so the equals checks in bindHolder always have a string to work
     * with. Rows change colour only when they are bound again after this call.
     */
    public void setCourseId(String courseId) {
        this.courseId = (courseId == null ? "" : courseId);
    }
}
