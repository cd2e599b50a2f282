/*
 * Binds each daily task row of a RecyclerView from TaskBean data, showing one of three sections of
 * a shared row layout. The section is chosen by the item's type string, its numeric type_id and
 * the adapter's indexType. Section one shows a shared article with up to three thumbnails and a
 * share button. Section two shows a meal check-in with up to four titled recipe images. Section
 * three shows course, sport and task check-ins around one cover image. Each section's time button
 * opens an hours-and-minutes picker whose choice goes to setTaskTime, and each check-in tap opens
 * AvatarUploadNewDialog, gated by canCheckIn and the item's is_daka flag.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.RecipeDetailActivity;
import com.sylefen.ant.ui.widget.dialog.AvatarUploadNewDialog;
import com.sylefen.ant.ui.widget.sharepreentity.IndexTaskText;
import com.sylefen.ant.ui.widget.sharepreentity.TaskBean;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectImageView;
import com.utils.WechatShareUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

/**
 * Relies on the inherited context and data fields of BaseRecyclerAdapter; data is expected to hold
 * TaskBean items, which bindItemHolder casts per position.
 */
public class AllDayTaskAdapter extends BaseRecyclerAdapter {

    /**
     * No method in this class reassigns it, so openImageViewer always takes the showImageViewer
     * branch.
     */
    private boolean singleImageMode = true;

    /**
     * Holds the most recently opened check-in dialog; each check-in tap replaces it with a new
     * instance.
     */
    private AvatarUploadNewDialog checkInDialog;
    /**
     * Fixed at construction. When false, every section draws its check-in or share control greyed
     * out, and every check-in, share and time click handler returns without acting.
     */
    private boolean canCheckIn = false;

    /**
     * Sent as obj_id with time changes and passed to the check-in dialog. Lambdas read this field
     * when they run rather than when they are created, so updateIds also affects listeners that
     * are already attached.
     */
    private String objId = "";
    private String extraId = "";
    /**
     * Compared as a string against codes such as "100", "300" and "500" in bindItemHolder to pick
     * the section. A null value makes the first equals call throw.
     */
    private String indexType = "";

    private IndexTaskText indexTask = null;
    ArrayList<IndexTaskText> indexTaskList = null;

    public AllDayTaskAdapter(Context context, boolean canCheckIn, String indexType, String objId) {
        super(context);
        this.canCheckIn = canCheckIn;
        this.indexType = indexType;
        this.objId = objId;
    }


    /**
     * Inflates with a null parent, so the layout root's own layout params are dropped; VHolder
     * replaces them with match-parent width. The view type argument is ignored, because every row
     * shares one layout and the bind methods switch its sections on and off.
     */
    public ItemViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_day_task, null);
        return new VHolder(view);
    }

    public void setIndexTask(IndexTaskText indexTask) {
        this.indexTask = indexTask;
    }

    /**
     * Dispatches on item.type, then on whether type_id is below 300, then on indexType. For
     * example, "article" with type_id "250" and indexType "100" shows section one through
     * bindShareArticle. "article" with "601" and indexType "600" shows section three through
     * bindTaskCheckIn. "food_book" with indexType "200" shows section two. When no branch matches,
     * the holder's section visibility is left as it was.
     */
    public void bindItemHolder(final ItemViewHolder itemHolder, int position) {
        if (itemHolder != null) {
            Log.e("IndexTadk1Adapter", "IndexTadk1Adapter" + position);

            final VHolder vHolder = (VHolder) itemHolder;
            // The cast throws ClassCastException if the base list holds anything other than
            // TaskBean at this position.
            final TaskBean item = (TaskBean) data.get(position);

            String type = item.type;
            // type_id must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException before any view is changed.
            int typeInt = Integer.parseInt(item.type_id);

            Log.e("type:::", type);
            if (type.equals("article")) {// 文章
                if (typeInt < 300) {//分享
                    if (indexType.equals("100")) {
                        vHolder.layout_indexOne.setVisibility(View.VISIBLE);
                        vHolder.layout_indexTwo.setVisibility(View.GONE);
                        vHolder.layout_indexthree.setVisibility(View.GONE);

                        bindShareArticle(vHolder, item);
                    }
                } else {
                    // The 400, 300 and 500/600 checks are separate if statements, but since
                    // indexType holds a single value at most one of them runs.
                    if (indexType.equals("400")) {//课程打卡
                        vHolder.layout_indexOne.setVisibility(View.GONE);
                        vHolder.layout_indexTwo.setVisibility(View.GONE);
                        vHolder.layout_indexthree.setVisibility(View.VISIBLE);


                        bindCourseCheckIn(vHolder, item);
                    }
                    if (indexType.equals("300")) {//运动打卡
                        vHolder.layout_indexOne.setVisibility(View.GONE);
                        vHolder.layout_indexTwo.setVisibility(View.GONE);
                        vHolder.layout_indexthree.setVisibility(View.VISIBLE);

                        bindSportCheckIn(vHolder, item);
                    }
					if (indexType.equals("500") || indexType.equals("600")) {// 零售打卡 || 任务打卡
                        vHolder.layout_indexOne.setVisibility(View.GONE);
                        vHolder.layout_indexTwo.setVisibility(View.GONE);
                        vHolder.layout_indexthree.setVisibility(View.VISIBLE);

                        bindTaskCheckIn(vHolder, item);
                    }
                }
            } else {
                if (type.equals("food_book")) {// 食谱图片
                    if (indexType.equals("200")) {//饮食打卡
                        vHolder.layout_indexOne.setVisibility(View.GONE);
                        vHolder.layout_indexthree.setVisibility(View.GONE);
                        vHolder.layout_indexTwo.setVisibility(View.VISIBLE);


                        bindFoodCheckIn(vHolder, item);
                    }
                }
            }

        } else {
            Log.e("vHold", "null");
        }

    }

    /**
     * 饮食打卡
     */
    private void bindFoodCheckIn(VHolder holder, TaskBean item) {
        holder.tv_nameTwo.setText(item.name);
        holder.itTimeTwo.setText(item.settime);

        // Default label prefix. type_ids "201", "202" and "203" each replace it with a
        // meal-specific word, and any other id keeps this default.
        String haoshiString = "饮食";

        if (item.type_id.equals("201")) {
            haoshiString = "早餐";
        } else if (item.type_id.equals("202")) {
            haoshiString = "午餐";
        } else if (item.type_id.equals("203")) {
            haoshiString = "晚餐";
        }


        final int is_daka = item.is_daka;
        // is_daka 0 means the item is not checked in yet. The button then shows the prefix plus a
        // fixed suffix, drawn active or greyed depending on canCheckIn. Any other value shows the
        // completed icon and text, and this path leaves the text color unchanged.
        if (is_daka == 0) {
            holder.tv_checkin.setText(haoshiString + "打卡");
            if (canCheckIn) {
                holder.img_checkin.setImageResource(R.drawable.daka_yinshi);
                holder.tv_checkin.setTextColor(context.getResources().getColor(R.color.textColor17));
                holder.layCheckIn.setClickable(true);
            } else {
                holder.img_checkin.setImageResource(R.drawable.unkecheng);
                holder.tv_checkin.setTextColor(context.getResources().getColor(R.color.bg_select_text_normal));
                holder.layCheckIn.setClickable(false);
            }

        } else {
            holder.img_checkin.setImageResource(R.drawable.dakawancheng_yinshi);
            holder.tv_checkin.setText("打卡完成");
            holder.layCheckIn.setClickable(false);

        }

        Log.e("articleLayout", item.task_contentt == null ? "null" : (item.task_contentt.size()) + "");
        // The container and all four cells are reset to VISIBLE before the switch, because a
        // recycled holder may still carry INVISIBLE cells from an earlier item with fewer images.
        if (item.task_contentt != null && item.task_contentt.size() > 0) {
            ArrayList<String> pics = new ArrayList<>();
            holder.layImgTwo.setVisibility(View.VISIBLE);
            holder.rectLayoutOne.setVisibility(View.VISIBLE);
            holder.rectLayoutTwo.setVisibility(View.VISIBLE);
            holder.rectLayoutThree.setVisibility(View.VISIBLE);
            holder.rectLayoutFour.setVisibility(View.VISIBLE);
            // Entries fill cells in index order: 0 goes to cell one, 1 to two, 2 to three and 3 to
            // four. Unused cells become INVISIBLE, so they still occupy their space, and rows
            // lay_imgsTwo1 and lay_imgsTwo2 are switched on by count. For example, three entries
            // show both rows, fill cells one to three and hide only cell four.
            switch (item.task_contentt.size()) {
                case 1:
                    holder.lay_imgsTwo1.setVisibility(View.VISIBLE);
                    holder.lay_imgsTwo2.setVisibility(View.GONE);

                    holder.rectLayoutFour.setVisibility(View.INVISIBLE);
                    holder.rectLayoutThree.setVisibility(View.INVISIBLE);
                    holder.rectLayoutTwo.setVisibility(View.INVISIBLE);

                    ImageLoader2.load(context, item.task_contentt.get(0).image, holder.rectImageViewOneTwo);

                    pics.add(item.task_contentt.get(0).image);

                    holder.rect_Text_OneTwo.setText(item.task_contentt.get(0).title);

                    break;
                case 2:
                    holder.lay_imgsTwo1.setVisibility(View.VISIBLE);
                    holder.lay_imgsTwo2.setVisibility(View.GONE);

                    holder.rectLayoutFour.setVisibility(View.INVISIBLE);
                    holder.rectLayoutThree.setVisibility(View.INVISIBLE);

                    ImageLoader2.load(context, item.task_contentt.get(1).image, holder.rectImageViewTwoTwo);
                    ImageLoader2.load(context, item.task_contentt.get(0).image, holder.rectImageViewOneTwo);

                    pics.add(item.task_contentt.get(1).image);
                    pics.add(item.task_contentt.get(0).image);


                    holder.rect_Text_OneTwo.setText(item.task_contentt.get(0).title);
                    holder.rect_Text_TwoTwo.setText(item.task_contentt.get(1).title);

                    break;
                case 3:
                    holder.lay_imgsTwo1.setVisibility(View.VISIBLE);
                    holder.lay_imgsTwo2.setVisibility(View.VISIBLE);

                    holder.rectLayoutFour.setVisibility(View.INVISIBLE);

                    ImageLoader2.load(context, item.task_contentt.get(2).image, holder.rectImageViewThreeTwo);
                    ImageLoader2.load(context, item.task_contentt.get(1).image, holder.rectImageViewTwoTwo);
                    ImageLoader2.load(context, item.task_contentt.get(0).image, holder.rectImageViewOneTwo);

                    pics.add(item.task_contentt.get(2).image);
                    pics.add(item.task_contentt.get(1).image);
                    pics.add(item.task_contentt.get(0).image);

                    holder.rect_Text_OneTwo.setText(item.task_contentt.get(0).title);
                    holder.rect_Text_TwoTwo.setText(item.task_contentt.get(1).title);
                    holder.rect_Text_ThreeTwo.setText(item.task_contentt.get(2).title);

                    break;
                case 4:
                    holder.lay_imgsTwo1.setVisibility(View.VISIBLE);
                    holder.lay_imgsTwo2.setVisibility(View.VISIBLE);

                    ImageLoader2.load(context, item.task_contentt.get(3).image, holder.rectImageViewFourTwo);
                    ImageLoader2.load(context, item.task_contentt.get(2).image, holder.rectImageViewThreeTwo);
                    ImageLoader2.load(context, item.task_contentt.get(1).image, holder.rectImageViewTwoTwo);
                    ImageLoader2.load(context, item.task_contentt.get(0).image, holder.rectImageViewOneTwo);

                    pics.add(item.task_contentt.get(3).image);
                    pics.add(item.task_contentt.get(2).image);
                    pics.add(item.task_contentt.get(1).image);
                    pics.add(item.task_contentt.get(0).image);

                    holder.rect_Text_OneTwo.setText(item.task_contentt.get(0).title);
                    holder.rect_Text_TwoTwo.setText(item.task_contentt.get(1).title);
                    holder.rect_Text_ThreeTwo.setText(item.task_contentt.get(2).title);
                    holder.rect_Text_FourTwo.setText(item.task_contentt.get(3).title);

                    break;
                // With more than four entries, both rows are GONE and every cell is INVISIBLE
                // while layImgTwo stays VISIBLE, so no thumbnail is shown.
                default:
                    holder.lay_imgsTwo1.setVisibility(View.GONE);
                    holder.lay_imgsTwo2.setVisibility(View.GONE);

                    holder.rectLayoutFour.setVisibility(View.INVISIBLE);
                    holder.rectLayoutThree.setVisibility(View.INVISIBLE);
                    holder.rectLayoutTwo.setVisibility(View.INVISIBLE);
                    holder.rectLayoutOne.setVisibility(View.INVISIBLE);

                    break;
            }
            // A thumbnail tap opens RecipeDetailActivity with that entry's fb_id passed as "id";
            // an entry with a null fb_id does nothing.
            if (item != null && item.task_contentt != null) {

                holder.rectImageViewFourTwo.setOnClickListener(v -> {
                    if (item.task_contentt.get(3) != null && item.task_contentt.get(3).fb_id != null) {
                        ActivityUtils.startActivity(getActivity(), RecipeDetailActivity.class, new BundleBuilder().putString("id", item.task_contentt.get(3).fb_id).getBundle());
                    }
                });
                holder.rectImageViewThreeTwo.setOnClickListener(v -> {
                    if (item.task_contentt.get(2) != null && item.task_contentt.get(2).fb_id != null) {
                        ActivityUtils.startActivity(getActivity(), RecipeDetailActivity.class, new BundleBuilder().putString("id", item.task_contentt.get(2).fb_id).getBundle());
                    }
                });
                holder.rectImageViewTwoTwo.setOnClickListener(v -> {
                    if (item.task_contentt.get(1) != null && item.task_contentt.get(1).fb_id != null) {
                        ActivityUtils.startActivity(getActivity(), RecipeDetailActivity.class, new BundleBuilder().putString("id", item.task_contentt.get(1).fb_id).getBundle());
                    }
                });
                holder.rectImageViewOneTwo.setOnClickListener(v -> {
                    if (item.task_contentt.get(0) != null && item.task_contentt.get(0).fb_id != null) {
                        ActivityUtils.startActivity(getActivity(), RecipeDetailActivity.class, new BundleBuilder().putString("id", item.task_contentt.get(0).fb_id).getBundle());
                    }
                });


            }

        } else {
            holder.layImgTwo.setVisibility(View.GONE);
        }

        // setOnClickListener makes layCheckIn clickable again even after the setClickable(false)
        // above. These checks of canCheckIn and the bind-time is_daka are therefore what stop a
        // greyed or completed button from opening the dialog.
        holder.layCheckIn.setOnClickListener(v -> {
            if (canCheckIn) {
                if (is_daka == 0) {
                    // The dialog receives the item's type_id, name and task_id together with the
                    // adapter's objId. The true and 9 arguments are the same at every check-in
                    // site in this adapter.
                    checkInDialog = new AvatarUploadNewDialog(getActivity(), true, 9, item.type_id, item.name, objId, item.task_id);
                    checkInDialog.show();
                }

            }
        });
        // The picker's range runs from a fixed start date up to the current moment, and the picker
        // shows only hours and minutes.
        holder.itTimeTwo.setOnClickListener(v -> {
            if (canCheckIn) {
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                startDate.set(2017, 7, 23);

                String dateNow = (String) holder.itTimeTwo.getText();

                TimePickerView pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    // java.text SimpleDateFormat and java.util TimeZone work on every API level.
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Formats in GMT+8 rather than in the device's zone. For example, on a
                        // device set to UTC, a picked 04:30 is sent and displayed as 12:30.
                        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        String time = sdf.format(date);

                        setTaskTime(objId, item.type_id, time, v, item.task_id);
                        // The button text changes as soon as the request is queued, without
                        // waiting for the reply, so the new time stays on screen even if the
                        // request fails.
                        holder.itTimeTwo.setText(time);
                    }

                }).setRangDate(startDate, selectedDate).setDate(selectedDate).setType(TimePickerView.Type.HOURS_MINS).build();
                // This setDate call comes after the builder's setDate(selectedDate) and supplies a
                // Calendar cleared of all fields with HOUR 12 and MINUTE 57. Because the cleared
                // AM_PM field counts as AM, it resolves to 12:57.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(Calendar.HOUR, 12);
                calendar.set(Calendar.MINUTE, 57);
                pvCustomTime.setDate(calendar);
                pvCustomTime.show();
            }
        });
    }

    /**
     * Posts obj_id, type_id and the HH:mm time as form parameters. task_id is not sent; it only
     * tags the RxBus event, and the view argument is not read.
     */
    private void setTaskTime(String obj_id, String type_id, String time, View view, String task_id) {// 设置任务时间

        OkHttpUtils.post().url("https://api.app.example/User/Task/settime").addParams("obj_id", obj_id).addParams("type_id", type_id).addParams("settime", time).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showToast(context, "设置时间失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // Any delivered response counts as success; the response body is not inspected.
                ToastUtil.showToast(context, "设置时间成功");

                // Posts event code 2014 carrying the task id and new time to RxBus subscribers.
                // The adapter's own button text was already set in onTimeSelect.
                RxBus.getInstance().post(new EventMessage(2014, task_id, time));
            }
        });
    }

    /**
     * selIndex is the tapped thumbnail's position in pics. Since pics holds every image of the
     * item, the viewer can move beyond the three visible thumbnails.
     */
    private void openImageViewer(ArrayList<String> pics, int selIndex) {
        if (singleImageMode) {
            ActivityUtils.showImageViewer(context, pics, selIndex);
        } else {
            ActivityUtils.showImagePreview(context, pics, selIndex);
        }
    }

    /**
     * Fills section three for course check-ins. Unlike the task and sport binders, it accepts a
     * null task_content: it shows the error drawable, and the cover tap then does nothing.
     */
    private void bindCourseCheckIn(final VHolder holder, final TaskBean item) {// 课程打卡

        holder.tv_name_three.setText(item.name);
        holder.it_timer_three.setText(item.settime);


        final int is_daka = item.is_daka;
        if (is_daka == 0) {
            holder.sportcheckin_text.setText("课程打卡");
            if (canCheckIn) {
                holder.sportcheckin_img.setImageResource(R.drawable.daka_kecheng);
                holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.textColor19));
                holder.lay_sportcheckin.setClickable(true);
            } else {
                holder.sportcheckin_img.setImageResource(R.drawable.unkecheng);
                holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.bg_select_text_normal));
                holder.lay_sportcheckin.setClickable(false);
            }
        } else {
            // The completed state keeps the course accent color; the food binder leaves the color
            // unchanged in the same state.
            holder.sportcheckin_img.setImageResource(R.drawable.dakawancheng_kecheng);
            holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.textColor19));
            holder.sportcheckin_text.setText("打卡完成");
            holder.lay_sportcheckin.setClickable(false);
        }

        if (item.task_content != null) {
            if (item.task_content.image != null) {
                ImageLoader2.load(context, item.task_content.image, holder.flay_imgs_img);
            } else {
                holder.flay_imgs_img.setImageResource(R.drawable.bg_need_error);
                Log.e("item.task_content.image", "null");
            }
            Log.e("articleLayout", item.task_content.images == null ? "null" : (item.task_content.images.size()) + "");
        } else {
            holder.flay_imgs_img.setImageResource(R.drawable.bg_need_error);
            Log.e("item.task_content.image", "null");

        }
        // As in the food binder, setOnClickListener re-enables clicks, so canCheckIn and is_daka
        // are the real guard against opening the dialog.
        holder.lay_sportcheckin.setOnClickListener(v -> {
            if (canCheckIn) {
                if (is_daka == 0) {
                    checkInDialog = new AvatarUploadNewDialog(getActivity(), true, 9, item.type_id, item.name, objId, item.task_id);
                    checkInDialog.show();
                }
            }
        });


        // The play overlay is hidden for courses; the cover image itself opens the article
        // instead.
        holder.yundong_imgplay.setVisibility(View.GONE);

        holder.flay_imgs_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.task_content != null) {
                    // Opens the article with task_content.article_id, passing the item's name as
                    // its title.
                    ActivityUtils.startActivity(getActivity(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", item.task_content.article_id).putString("article_title", item.getName()).getBundle());
                }
            }
        });

        // Uses the same picker flow as section two and writes the chosen time back to
        // it_timer_three.
        holder.it_timer_three.setOnClickListener(v -> {
            if (canCheckIn) {
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                startDate.set(2017, 7, 23);

                String dateNow = (String) holder.itTime.getText();

                TimePickerView pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        String time = sdf.format(date);

                        setTaskTime(objId, item.type_id, time, v, item.task_id);
                        holder.it_timer_three.setText(time);
                    }

                }).setRangDate(startDate, selectedDate).setDate(selectedDate).setType(TimePickerView.Type.HOURS_MINS).build();

                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(Calendar.HOUR, 12);
                calendar.set(Calendar.MINUTE, 57);
                pvCustomTime.setDate(calendar);
                pvCustomTime.show();

            }
        });


    }


    /**
     * Fills section three for the two check-in kinds that indexType 500 and 600 share, picking
     * text, color and icons by type_id range. item.task_content must be non-null, since it is
     * dereferenced without a check.
     */
    private void bindTaskCheckIn(VHolder holder, TaskBean item) {// 零售打卡 / 任务打卡

        holder.tv_name_three.setText(item.name);
        holder.it_timer_three.setText(item.settime);


        final int is_daka = item.is_daka;

        // These defaults are the 500-range label and color paired with the daka_boss icons; the
        // branches below adjust them.
        String checkInText = "零售打卡";
        int color = context.getResources().getColor(R.color.textColor20);
        int checkInRedId = R.drawable.daka_boss;
        int checkInFinishId = R.drawable.dakawancheng_boss;

        // The bounds are exclusive, so this covers type_id 500 to 599 and swaps the avatar and the
        // header text.
        if (Integer.parseInt(item.type_id) > 499 && Integer.parseInt(item.type_id) < 600) {
            holder.img_avatar_three.setImageResource(R.drawable.lingshou);
            holder.yundong_imgplay.setVisibility(View.INVISIBLE);
            holder.tv_sharesport_all.setText("全天任务");
        }

        // For example, "605" takes this branch, keeping the daka_boss icons with textColor21 and
        // the second label. "510" falls through to else, using the daka_lingshou icons with the
        // default label and textColor20. An id outside 500–699 also takes else.
        if (Integer.parseInt(item.type_id) > 599 && Integer.parseInt(item.type_id) < 700) {// 任务打卡
            checkInText = "任务打卡";

            color = context.getResources().getColor(R.color.textColor21);

            holder.yundong_imgplay.setVisibility(View.INVISIBLE);
            holder.tv_sharesport_all.setText("全天任务");
        } else {
            checkInRedId = R.drawable.daka_lingshou;
            checkInFinishId = R.drawable.dakawancheng_lingshou;
        }

        // Here the label is set after the canCheckIn branch, and the completed state reuses
        // whichever accent color was chosen above.
        if (is_daka == 0) {
            if (canCheckIn) {
                holder.sportcheckin_text.setTextColor(color);
                holder.lay_sportcheckin.setClickable(true);

                holder.sportcheckin_img.setImageResource(checkInRedId);
            } else {
                holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.bg_select_text_normal));
                holder.lay_sportcheckin.setClickable(false);
                holder.sportcheckin_img.setImageResource(R.drawable.unkecheng);
            }
            holder.sportcheckin_text.setText(checkInText);
        } else {
            holder.sportcheckin_img.setImageResource(checkInFinishId);
            holder.sportcheckin_text.setText("打卡完成");
            holder.sportcheckin_text.setTextColor(color);
            holder.lay_sportcheckin.setClickable(false);
        }

        // A null image URL shows the bg_need_error drawable instead of loading anything.
        if (item.task_content.image != null) {
            ImageLoader2.load(context, item.task_content.image, holder.flay_imgs_img);

        } else {
            holder.flay_imgs_img.setImageResource(R.drawable.bg_need_error);
        }
        Log.e("articleLayout", item.task_content.images == null ? "null" : (item.task_content.images.size()) + "");
        holder.lay_sportcheckin.setOnClickListener(v -> {
            if (canCheckIn) {
                if (is_daka == 0) {
                    checkInDialog = new AvatarUploadNewDialog(getActivity(), true, 9, item.type_id, item.name, objId, item.task_id);
                    checkInDialog.show();
                }
            }
        });


        // This unconditional GONE overrides the INVISIBLE set in the 500–699 branches, so the play
        // overlay is never shown for these items.
        holder.yundong_imgplay.setVisibility(View.GONE);

        holder.flay_imgs_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article with task_content.article_id and the item's name, reading
                // task_content at tap time.
                ActivityUtils.startActivity(getActivity(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", item.task_content.article_id).putString("article_title", item.getName()).getBundle());
            }
        });

        // Uses the same picker flow as the other sections and writes the chosen time to
        // it_timer_three.
        holder.it_timer_three.setOnClickListener(v -> {
            if (canCheckIn) {
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                startDate.set(2017, 7, 23);

                String dateNow = (String) holder.itTime.getText();

                TimePickerView pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        String time = sdf.format(date);

                        setTaskTime(objId, item.type_id, time, v, item.task_id);
                        holder.it_timer_three.setText(time);
                    }

                }).setRangDate(startDate, selectedDate).setDate(selectedDate).setType(TimePickerView.Type.HOURS_MINS).build();

                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(Calendar.HOUR, 12);
                calendar.set(Calendar.MINUTE, 57);
                pvCustomTime.setDate(calendar);
                pvCustomTime.show();

            }
        });


    }

    /**
     * Fills section three for sport check-ins. This method does not set the play overlay's
     * visibility; the overlay's tap opens the article, and the cover image gets no listener here.
     */
    private void bindSportCheckIn(final VHolder holder, final TaskBean item) {// 运动打卡

        holder.tv_name_three.setText(item.name);
        holder.it_timer_three.setText(item.settime);


        final int is_daka = item.is_daka;
        if (is_daka == 0) {
            holder.sportcheckin_text.setText("运动打卡");
            if (canCheckIn) {
                holder.sportcheckin_img.setImageResource(R.drawable.daka_yundong);
                holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.textColor18));
                holder.lay_sportcheckin.setClickable(true);
            } else {
                holder.sportcheckin_img.setImageResource(R.drawable.unkecheng);
                holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.bg_select_text_normal));
                holder.lay_sportcheckin.setClickable(false);
            }
        } else {
            holder.sportcheckin_img.setImageResource(R.drawable.dakawancheng_yundong);
            holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.textColor18));
            holder.sportcheckin_text.setText("打卡完成");
            holder.lay_sportcheckin.setClickable(false);
        }
        // task_content is dereferenced directly, so the item must carry it; a null image URL falls
        // back to the bg_need_error drawable.
        if (item.task_content.image != null) {
            ImageLoader2.load(context, item.task_content.image, holder.flay_imgs_img);

        } else {
            holder.flay_imgs_img.setImageResource(R.drawable.bg_need_error);
        }
        Log.e("articleLayout", item.task_content.images == null ? "null" : (item.task_content.images.size()) + "");
        holder.lay_sportcheckin.setOnClickListener(v -> {
            if (canCheckIn) {
                if (is_daka == 0) {
                    checkInDialog = new AvatarUploadNewDialog(getActivity(), true, 9, item.type_id, item.name, objId, item.task_id);
                    checkInDialog.show();
                }
            }
        });


        // The play overlay, not the cover, is the tap target that opens the article with
        // article_id and the item's name.
        holder.yundong_imgplay.setOnClickListener(v -> ActivityUtils.startActivity(getActivity(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", item.task_content.article_id).putString("article_title", item.getName()).getBundle()));

        // Uses the same picker flow as the other sections and writes the chosen time to
        // it_timer_three.
        holder.it_timer_three.setOnClickListener(v -> {
            if (canCheckIn) {
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                startDate.set(2017, 7, 23);

                String dateNow = (String) holder.itTime.getText();

                TimePickerView pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        String time = sdf.format(date);

                        setTaskTime(objId, item.type_id, time, v, item.task_id);
                        holder.it_timer_three.setText(time);
                    }

                }).setRangDate(startDate, selectedDate).setDate(selectedDate).setType(TimePickerView.Type.HOURS_MINS).build();

                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(Calendar.HOUR, 12);
                calendar.set(Calendar.MINUTE, 57);
                pvCustomTime.setDate(calendar);
                pvCustomTime.show();

            }
        });


    }

    /**
     * Fills section one with the name, the set time, the subtitle (empty when null), up to three
     * image thumbnails, and a share button that passes the subtitle and every image to
     * WechatShareUtil.sharePhotoToWX.
     */
    private void bindShareArticle(final VHolder holder, final TaskBean item) {// 分享文章
        holder.tv_name.setText(item.name);
        holder.itTime.setText(item.settime);
        holder.tvTitle.setText(item.task_content.subtitle == null ? "" : item.task_content.subtitle);

        final int is_daka = item.is_daka;// 打卡与否

        holder.lay_share_text.setText("一键转发");

        // Only canCheckIn decides how the share button looks; the item's is_daka flag does not
        // change it.
        if (!canCheckIn) {// 是否可以打卡
            holder.lay_share_img.setImageResource(R.drawable.ic_share_black);
            holder.lay_share_text.setTextColor(context.getResources().getColor(R.color.bg_select_text_normal));
            holder.layShare.setClickable(false);
        } else {
            holder.lay_share_img.setImageResource(R.drawable.yijianzhuanfa);
            holder.lay_share_text.setTextColor(context.getResources().getColor(R.color.textColor16));
            holder.layShare.setClickable(true);
        }

        Log.e("articleLayout", item.task_content.images == null ? "null" : (item.task_content.images.size()) + "");
        ArrayList<String> pics = new ArrayList<>();
        // Resets the containers to VISIBLE because a recycled holder may carry INVISIBLE ones from
        // an earlier item. These rectLayout fields are the same containers that section two
        // toggles.
        if (item.task_content.images != null && item.task_content.images.size() > 0) {
            holder.layImg.setVisibility(View.VISIBLE);

            holder.rectLayoutThree.setVisibility(View.VISIBLE);
            holder.rectLayoutTwo.setVisibility(View.VISIBLE);
            holder.rectLayoutOne.setVisibility(View.VISIBLE);
            holder.rectImageViewThree.setVisibility(View.VISIBLE);
            holder.rectImageViewTwo.setVisibility(View.VISIBLE);
            holder.rectLayoutOne.setVisibility(View.VISIBLE);

            // Slots fill in order and unused ones become INVISIBLE. One image hides containers two
            // and three; two images hide three; three or more fill all three slots from the first
            // three URLs.
            switch (item.task_content.images.size()) {
                case 1:
                    holder.rectLayoutThree.setVisibility(View.INVISIBLE);
                    holder.rectLayoutTwo.setVisibility(View.INVISIBLE);
                    ImageLoader2.load(context, item.task_content.images.get(0), holder.rectImageViewOne);

                    pics.addAll(item.task_content.images);
                    break;
                case 2:
                    holder.rectLayoutThree.setVisibility(View.INVISIBLE);
                    ImageLoader2.load(context, item.task_content.images.get(0), holder.rectImageViewOne);
                    ImageLoader2.load(context, item.task_content.images.get(1), holder.rectImageViewTwo);

                    pics.addAll(item.task_content.images);
                    break;
                case 3:
                    ImageLoader2.load(context, item.task_content.images.get(2), holder.rectImageViewThree);
                    ImageLoader2.load(context, item.task_content.images.get(1), holder.rectImageViewTwo);
                    ImageLoader2.load(context, item.task_content.images.get(0), holder.rectImageViewOne);

                    pics.addAll(item.task_content.images);
                    break;
                default:
                    // More than three images: the first three fill the slots.
                    ImageLoader2.load(context, item.task_content.images.get(2), holder.rectImageViewThree);
                    ImageLoader2.load(context, item.task_content.images.get(1), holder.rectImageViewTwo);
                    ImageLoader2.load(context, item.task_content.images.get(0), holder.rectImageViewOne);

                    // pics always receives the full list, so with five images the viewer still
                    // gets all five.
                    pics.addAll(item.task_content.images);
                    break;
            }
            // The thresholds match the filled slots. With two images, for example, only slots two
            // and one get new listeners, opening the viewer at index 1 or 0.
            if (item.task_content.images.size() >= 3) {
                holder.rectImageViewThree.setOnClickListener(v -> openImageViewer(pics, 2));
            }
            if (item.task_content.images.size() >= 2) {
                holder.rectImageViewTwo.setOnClickListener(v -> openImageViewer(pics, 1));
            }
            if (item.task_content.images.size() >= 1) {
                holder.rectImageViewOne.setOnClickListener(v -> openImageViewer(pics, 0));
            }
        } else {
            holder.layImg.setVisibility(View.GONE);
        }
        holder.layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canCheckIn) {
                    // Because setOnClickListener made layShare clickable again, this canCheckIn
                    // check is what ignores taps while the button is greyed out. The null and -1
                    // arguments are the same fixed values on every share.
                    WechatShareUtil.sharePhotoToWX(context, item.task_content.subtitle, (ArrayList<String>) item.task_content.images, null, -1);

                }
            }
        });


        // Uses the same picker flow as the other sections and writes the chosen time to itTime.
        holder.itTime.setOnClickListener(v -> {
            if (canCheckIn) {
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                startDate.set(2017, 7, 23);

                String dateNow = (String) holder.itTime.getText();

                TimePickerView pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        String time = sdf.format(date);

                        setTaskTime(objId, item.type_id, time, v, item.task_id);
                        holder.itTime.setText(time);
                    }

                }).setRangDate(startDate, selectedDate).setDate(selectedDate).setType(TimePickerView.Type.HOURS_MINS).build();

                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(Calendar.HOUR, 12);
                calendar.set(Calendar.MINUTE, 57);
                pvCustomTime.setDate(calendar);
                pvCustomTime.show();

            }
        });
    }

    /**
     * Holds the views of all three sections of one row. ButterKnife fills the fields through the
     * separate binding class, which looks them up by these ids.
     */
    static class VHolder extends ItemViewHolder {

        @BindView(R.id.layout_indexOne)
        LinearLayout layout_indexOne;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.it_timer)
        RectButton itTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.lay_imgs)
        LinearLayout layImg;
        @BindView(R.id.rect_image_one)
        RectImageView rectImageViewOne;
        @BindView(R.id.rect_image_two)
        RectImageView rectImageViewTwo;
        @BindView(R.id.rect_image_three)
        RectImageView rectImageViewThree;
        @BindView(R.id.lay_share)
        LinearLayout layShare;
        @BindView(R.id.lay_share_all)
        LinearLayout lay_share_all;
        @BindView(R.id.lay_share_img)
        ImageView lay_share_img;
        @BindView(R.id.lay_share_text)
        TextView lay_share_text;

        @BindView(R.id.layout_indexthree)
        LinearLayout layout_indexthree;
        @BindView(R.id.tv_name_three)
        TextView tv_name_three;
        @BindView(R.id.it_timer_three)
        RectButton it_timer_three;
        @BindView(R.id.flay_imgs_img)
        RectImageView flay_imgs_img;
        @BindView(R.id.yundong_imgplay)
        ImageView yundong_imgplay;
        @BindView(R.id.lay_sharesport_all)
        LinearLayout lay_sharesport_all;
        @BindView(R.id.lay_sportcheckin)
        LinearLayout lay_sportcheckin;

        @BindView(R.id.sportcheckin_img)
        ImageView sportcheckin_img;
        @BindView(R.id.sportcheckin_text)
        TextView sportcheckin_text;
        @BindView(R.id.tv_sharesport_all)
        TextView tv_sharesport_all;
        @BindView(R.id.img_avatar_three)
        ImageView img_avatar_three;

        // 饮食打卡
        @BindView(R.id.layout_indexTwo)
        LinearLayout layout_indexTwo;
        @BindView(R.id.tv_nameTwo)
        TextView tv_nameTwo;
        @BindView(R.id.it_timerTwo)
        RectButton itTimeTwo;

        @BindView(R.id.lay_imgsTwo)
        LinearLayout layImgTwo;

        @BindView(R.id.lay_imgsTwo1)
        LinearLayout lay_imgsTwo1;
        @BindView(R.id.rect_layout_one)
        LinearLayout rectLayoutOne;
        @BindView(R.id.rect_layout_two)
        LinearLayout rectLayoutTwo;

        @BindView(R.id.lay_imgsTwo2)
        LinearLayout lay_imgsTwo2;
        @BindView(R.id.rect_layout_three)
        LinearLayout rectLayoutThree;
        @BindView(R.id.rect_layout_four)
        LinearLayout rectLayoutFour;

        @BindView(R.id.rect_image_oneTwo)
        RectImageView rectImageViewOneTwo;
        @BindView(R.id.rect_image_twoTwo)
        RectImageView rectImageViewTwoTwo;
        @BindView(R.id.rect_image_threeTwo)
        RectImageView rectImageViewThreeTwo;
        @BindView(R.id.rect_image_fourTwo)
        RectImageView rectImageViewFourTwo;

        @BindView(R.id.rect_text_oneTwo)
        TextView rect_Text_OneTwo;
        @BindView(R.id.rect_text_twoTwo)
        TextView rect_Text_TwoTwo;
        @BindView(R.id.rect_text_threeTwo)
        TextView rect_Text_ThreeTwo;
        @BindView(R.id.rect_text_fourTwo)
        TextView rect_Text_FourTwo;


        @BindView(R.id.lay_CheckIn)
        LinearLayout layCheckIn;
        @BindView(R.id.img_checkin)
        ImageView img_checkin;
        @BindView(R.id.tv_checkin)
        TextView tv_checkin;

        @BindView(R.id.lay_sharefood_all)
        LinearLayout lay_sharefood_all;


        VHolder(View view) {
            super(view);
            // Sets match-parent width because createItemHolder inflates without a parent, which
            // leaves the root without layout params.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            try {
                // A binding failure is only printed, and every field the binding had not yet
                // reached stays null.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Refreshes every row. Listeners read objId when clicked, so they already use the new id
     * before the refresh rebinds them.
     */
    public void updateIds(String objId, String extraId) {// 更新 id 并刷新列表
        this.objId = objId;
        this.extraId = extraId;
        notifyDataSetChanged();
    }

    /**
     * Connects RecyclerView's callback to bindItemHolder; the cast assumes every holder came from
     * createItemHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createItemHolder, so every row is a VHolder whatever the view type.
        return createItemHolder(parent, viewType);
    }

}
