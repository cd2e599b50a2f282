/*
 * Shows a day's task list in a RecyclerView in which every row inflates one layout holding three
 * sections: a share block, a food block, and an all-day block used by both sport and course tasks.
 * bindItem picks at most one section per row from the task's type and numeric type_id, and hides
 * rows that are not their group's lead. updateDayAndObjId must run after the data is filled, since
 * it counts the groups and picks the lead ids that bindItem reads. Check-in, sharing and time
 * changes act only when day equals the value setDayValues stored for objId.
 */
package com.sylefen.ant.ui.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.sylefen.ant.ui.activity.AllDayTaskActivity;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.RecipeDetailActivity;
import com.sylefen.ant.ui.widget.dialog.AvatarUploadNewDialog;
import com.sylefen.ant.ui.widget.sharepreentity.IndexTaskText;
import com.sylefen.ant.ui.widget.sharepreentity.TaskBean;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectImageView;
import com.utils.WechatShareUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;

/**
 * Rows come from BaseRecyclerAdapter's data list and are read as TaskBean. Holders are always
 * VHolder, because createItemHolder builds nothing else, and bindItem relies on that cast.
 */
public class IndexTadk1Adapter extends BaseRecyclerAdapter {


    /**
     * Holds the dialog from the most recent check-in click, and each new click overwrites it.
     * getUploadDialog returns it, or null before any click.
     */
    private AvatarUploadNewDialog uploadDialog;
    /**
     * Makes openImagePreview choose the viewer over the browser. It starts true, and nothing in
     * this class assigns it.
     */
    private boolean singleSelect = true;
    /**
     * Key into the day values kept by setDayValues, resolved through dayForKey. It is also passed
     * to the check-in dialog and the all-day screen, and is set by updateDayAndObjId.
     */
    private String objId = "";
    /**
     * The date the list is showing. A row counts as today only when this equals dayForKey(objId),
     * and that gates check-in, sharing and time setting.
     */
    private String day = "";
    /**
     * Its obj_id, not the objId field, is sent with every time-change request. It starts as a
     * fresh instance, so postSetTime has an object to read before setIndexTaskText runs.
     */
    private IndexTaskText indexTaskText=null;
    //每种类型任务总个数
    private int typeOneTotal = 0;
    /**
     * The six totals (One to Six) are filled by updateDayAndObjId, one per id range in rising
     * order. bindItem compares each total with the matching shown count.
     */
    private int typeTwoTotal = 0;
    private int typeThreeTotal = 0;
    private int typeFourTotal = 0;
    private int typeFiveTotal = 0;
    private int typeSixTotal = 0;

    //每种类型任务显示个数
    private int typeOneShown = 0;
    /**
     * Only the counting branch in bindItem increments the shown counts, and only updateDayAndObjId
     * resets them. While a group's lead id is set, its count stays 0.
     */
    private int typeTwoShown = 0;
    private int typeThreeShown = 0;
    private int typeFourShown = 0;
    private int typeFiveShown = 0;
    private int typeSixShown = 0;

    /**
     * These pairs are written per key by setDayValues. dayForKey reads only the day values.
     */
    public String startDayOne= "";
    public String dayOne= "";
    public String startDayTwo= "";
    public String dayTwo= "";
    public String startDayThree= "";
    public String dayThree= "";
    public String startDayFour= "";
    public String dayFour= "";

    //每种任务的ID
    private String typeSixLeadTaskId = null;
    /**
     * Lead ids, one per group, chosen by updateDayAndObjId. In bindItem, the row whose task_id
     * equals its group's lead is the only row of that group that gets a section.
     */
    private String typeFiveLeadTaskId = null;
    private String typeFourLeadTaskId = null;
    private String typeThreeLeadTaskId = null;
    private String typeTwoLeadTaskId = null;
    private String typeOneLeadTaskId = null;


    /**
     * Maps the keys "1" to "4" to the matching day value; any other key falls through to the
     * default return. A null key makes the String switch throw NullPointerException.
     */
    private String dayForKey(String key) {
        switch (key) {
            case "1":
                return dayOne;
            case "2":
                return dayTwo;
            case "3":
                return dayThree;
            case "4":
                return dayFour;
        }
        return "";
    }

    /**
     * Used for article and food rows that were not chosen as a group's lead, so a recycled holder
     * does not keep showing the section of the row it held before.
     */
    private void hideAllLayouts(VHolder holder) {
        holder.layout_indexOne.setVisibility(View.GONE);
        holder.layout_indexTwo.setVisibility(View.GONE);
        holder.layout_indexthree.setVisibility(View.GONE);
    }

    /**
     * Each show method sets all three sections, not only the one it shows, because a recycled
     * holder may still have another row's section visible.
     */
    private void showFoodLayout(VHolder holder, TaskBean bean) {
        holder.layout_indexOne.setVisibility(View.GONE);
        holder.layout_indexthree.setVisibility(View.GONE);
        holder.layout_indexTwo.setVisibility(View.VISIBLE);
        bindFoodItem(holder, bean);
    }

    private void showShareLayout(VHolder holder, TaskBean bean) {
        holder.layout_indexOne.setVisibility(View.VISIBLE);
        holder.layout_indexTwo.setVisibility(View.GONE);
        holder.layout_indexthree.setVisibility(View.GONE);
        bindShareItem(holder, bean);
    }

    /**
     * Course and sport rows share one section and its views, and only the bind method differs. On
     * a recycled holder each one therefore overwrites the other's texts, images and listeners.
     */
    private void showCourseLayout(VHolder holder, TaskBean bean) {
        holder.layout_indexOne.setVisibility(View.GONE);
        holder.layout_indexTwo.setVisibility(View.GONE);
        holder.layout_indexthree.setVisibility(View.VISIBLE);
        bindCourseItem(holder, bean);
    }

    private void showSportLayout(VHolder holder, TaskBean bean) {
        holder.layout_indexOne.setVisibility(View.GONE);
        holder.layout_indexTwo.setVisibility(View.GONE);
        holder.layout_indexthree.setVisibility(View.VISIBLE);
        bindSportItem(holder, bean);
    }

    /**
     * Posts the new time for one task. On success it shows a toast and posts an EventMessage with
     * code 2013, carrying taskId and the time, to RxBus. On error it shows only a toast. It never
     * touches the row, so callers set the label themselves.
     */
    private void postSetTime(String objId, String typeId, String time, View view, final String taskId ) {
        OkHttpUtils.post()
                .url("https://api.app.example/User/Task/settime")
                .addParams("obj_id", objId)
                .addParams("type_id", typeId)
                .addParams("settime", time)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        ToastUtil.showToast(context, "设置时间成功");
                        RxBus.getInstance().post(new EventMessage(2013, taskId, time));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, "设置时间失败");
                    }
                });
    }

    /**
     * Opens the image list at the given index. Because singleSelect is true, the viewer branch
     * runs.
     */
    private void openImagePreview(ArrayList<String> list,int position) {
        if (singleSelect) {
            ActivityUtils.openImageViewer(context, list, position);
        } else {
            ActivityUtils.openImageBrowser(context, list, position);
        }
    }

    /** Opens the task's article, when it has one, under the task's name. */
    private void openArticle(TaskBean bean) {
        if (bean.task_content != null && bean.task_content.article_id != null) {
            ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder()
                            .putString("article_id", bean.task_content.article_id)
                            .putString("article_title",bean.getName())
                            .getBundle());
        }
    }

    /**
     * Everything from the last "?" on is dropped before loading, so "a.jpg?w=1" loads "a.jpg".
     * Without task_content or an image, the fallback drawable becomes the image source.
     */
    private void loadTaskImage(VHolder holder, TaskBean bean) {
        if (bean.task_content != null && !TextUtils.isEmpty(bean.task_content.image)) {
            if (bean.task_content.image.contains("?")) {
                String ig = bean.task_content.image.substring(0, bean.task_content.image
                        .lastIndexOf("?"));
                ImageLoader2.loadImage(context, ig, holder.flay_imgs_img);
            } else {
                ImageLoader2.loadImage(context, bean.task_content.image, holder.flay_imgs_img);
            }
        } else {
            // Setting the fallback also replaces whatever image a recycled holder was still
            // showing.
            holder.flay_imgs_img.setImageResource(R.drawable.bg_need_error);
        }
    }

    /**
     * Holds the views of all three sections at once. The adapter switches section visibility per
     * row instead of using view types, and the generated binding fills these fields.
     */
    static class VHolder extends ItemViewHolder {
        //--------------textView
        //title
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_nameTwo)
        TextView tv_nameTwo;
        @BindView(R.id.tv_name_three)
        TextView tv_name_three;
        @BindView(R.id.tv_sharesport_all)
        TextView tv_sharesport_all;
        //time
        @BindView(R.id.it_timer)
        RectButton itTime;
        @BindView(R.id.it_timerTwo)
        RectButton itTimeTwo;
        @BindView(R.id.it_timer_three)
        RectButton it_timer_three;
        //share
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.lay_share_text)
        TextView lay_share_text;
        @BindView(R.id.sportcheckin_text)
        TextView sportcheckin_text;
        @BindView(R.id.tv_checkin)
        TextView tv_checkin;

        //---------------ImageView
        @BindView(R.id.yundong_imgplay)
        ImageView yundong_imgplay;
        @BindView(R.id.lay_share_img)
        ImageView lay_share_img;
        @BindView(R.id.img_avatar_three)
        ImageView img_avatar_three;
        @BindView(R.id.sportcheckin_img)
        ImageView sportcheckin_img;
        @BindView(R.id.img_checkin)
        ImageView img_checkin;


        //------------------ImageView   RectImageViw
        //share
        @BindView(R.id.rect_image_one)
        RectImageView rectImageViewOne;
        @BindView(R.id.rect_image_two)
        RectImageView rectImageViewTwo;
        @BindView(R.id.rect_image_three)
        RectImageView rectImageViewThree;

        @BindView(R.id.flay_imgs_img)
        RectImageView flay_imgs_img;

        //food
        @BindView(R.id.rect_image_oneTwo)
        RectImageView rectImageViewOneTwo;
        @BindView(R.id.rect_image_twoTwo)
        RectImageView rectImageViewTwoTwo;
        @BindView(R.id.rect_image_threeTwo)
        RectImageView rectImageViewThreeTwo;
        @BindView(R.id.rect_image_fourTwo)
        RectImageView rectImageViewFourTwo;
        //-------------TextView
        @BindView(R.id.rect_text_oneTwo)
        TextView rect_Text_OneTwo;
        @BindView(R.id.rect_text_twoTwo)
        TextView rect_Text_TwoTwo;
        @BindView(R.id.rect_text_threeTwo)
        TextView rect_Text_ThreeTwo;
        @BindView(R.id.rect_text_fourTwo)
        TextView rect_Text_FourTwo;
        //------------LinearLayout

        //share
        @BindView(R.id.lay_share)
        LinearLayout layShare;
        @BindView(R.id.lay_share_all)
        LinearLayout lay_share_all;
        @BindView(R.id.lay_sportcheckin)
        LinearLayout lay_sportcheckin;

        //checkin
        @BindView(R.id.lay_CheckIn)
        LinearLayout layCheckIn;

        //imgs
        @BindView(R.id.lay_imgs)
        LinearLayout layImg;

        @BindView(R.id.lay_sharefood_all)
        LinearLayout lay_sharefood_all;

        //food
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

        @BindView(R.id.layout_indexOne)
        LinearLayout layout_indexOne;
        @BindView(R.id.layout_indexTwo)
        LinearLayout layout_indexTwo;
        @BindView(R.id.layout_indexthree)
        LinearLayout layout_indexthree;
        @BindView(R.id.lay_sharesport_all)
        LinearLayout lay_sharesport_all;



        VHolder(View view) {
            super(view);
            // createItemHolder inflates the row with a null parent, so the XML root's layout
            // params are dropped. These params make the row span the list's width and wrap its
            // height.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // A failed bind is only logged. The fields from the failing view onward stay null, and
            // the bind methods then throw NullPointerException on the first such field they touch.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used for inflating, resources, toasts and starting activities. The check-in dialogs instead
     * cast getContext() to Activity, which throws ClassCastException unless that context is an
     * Activity.
     */
    private Context context;

    public IndexTadk1Adapter(Context context) {
        super(context);
        this.context = context;
        indexTaskText = new IndexTaskText();
    }

    /**
     * viewType is ignored: every row gets the same layout, and bindItem decides what the row
     * shows.
     */
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_indextask1, null);
        return new VHolder(view);
    }

    /**
     * Empties the list and redraws. Group totals and lead ids stay as they were until
     * updateDayAndObjId runs again.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Changes which obj_id later time changes send, then redraws. It does not recount groups or
     * pick new leads.
     */
    public void setIndexTaskText(IndexTaskText indexTaskText){
        this.indexTaskText=indexTaskText;
        notifyDataSetChanged();
    }

    /**
     * Decides for each row which section, if any, to show. Example after updateDayAndObjId at
     * 10:00 with food_book rows A at "09:00", B at "11:00" and C at "12:00": B is the lead, so B
     * gets the food section, while A and C fail the lead check and fall through to hideAllLayouts.
     */
    public void bindItem(ItemViewHolder vHolder, int position) {
        if (vHolder != null) {
            VHolder holder = (VHolder) vHolder;
            // Every row must be a TaskBean with a non-null type and a type_id that parses as a
            // decimal integer; otherwise the equals call or parseInt throws.
            final TaskBean bean = (TaskBean) data.get(position);
            String type = bean.type;
            String type_id = bean.type_id;
            String task_id = bean.task_id;
            int typeInt = Integer.parseInt(type_id);

            // only one item of each type group is shown, every other item of the group is hidden
            if (type.equals("article")) {
                // Article ids pick the group. 600 and above use group six, 500–599 group five,
                // 400–499 group four with the course layout, 300–399 group three, and anything
                // under 300 group one with the share layout. Groups three, five and six get the
                // sport layout.
                if (typeInt >= 300) {
                    if (typeInt >= 600) {
                        // In an empty group the total is 0, so this test fails and the row goes to
                        // hideAllLayouts.
                        if (typeSixShown < typeSixTotal) {
                            // With a lead id set, only the matching row returns. Every other row
                            // of the group falls through to hideAllLayouts.
                            if (typeSixLeadTaskId != null) {
                                if (task_id.equals(typeSixLeadTaskId)) {
                                    showSportLayout(holder, bean);
                                    return;
                                }
                            } else {
                                // Without a lead id, binds are counted instead, and the bind that
                                // brings the shown count up to the total gets the section. The
                                // count is not reset on rebinds, so after that every row of the
                                // group is hidden until updateDayAndObjId resets it.
                                typeSixShown++;
                                if (typeSixShown == typeSixTotal) {
                                    showSportLayout(holder, bean);
                                    return;
                                }
                            }
                        }
                    } else if (typeInt >= 500) {
                        if (typeFiveShown < typeFiveTotal) {
                            if (typeFiveLeadTaskId != null) {
                                if (task_id.equals(typeFiveLeadTaskId)) {
                                    showSportLayout(holder, bean);
                                    return;
                                }
                            } else {
                                typeFiveShown++;
                                if (typeFiveShown == typeFiveTotal) {
                                    showSportLayout(holder, bean);
                                    return;
                                }
                            }
                        }
                    } else if (typeInt >= 400) {
                        if (typeFourShown < typeFourTotal) {
                            if (typeFourLeadTaskId != null) {
                                if (task_id.equals(typeFourLeadTaskId)) {
                                    showCourseLayout(holder, bean);
                                    return;
                                }
                            } else {
                                typeFourShown++;
                                if (typeFourShown == typeFourTotal) {
                                    showCourseLayout(holder, bean);
                                    return;
                                }
                            }
                        }
                    } else {
                        if (typeThreeShown < typeThreeTotal) {
                            if (typeThreeLeadTaskId != null) {
                                if (task_id.equals(typeThreeLeadTaskId)) {
                                    showSportLayout(holder, bean);
                                    return;
                                }
                            } else {
                                typeThreeShown++;
                                if (typeThreeShown == typeThreeTotal) {
                                    showSportLayout(holder, bean);
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    // Group one is the only group that uses the share layout.
                    if (typeOneShown < typeOneTotal) {
                        if (typeOneLeadTaskId != null) {
                            if (task_id.equals(typeOneLeadTaskId)) {
                                showShareLayout(holder, bean);
                                return;
                            }
                        } else {
                            typeOneShown++;
                            if (typeOneShown == typeOneTotal) {
                                showShareLayout(holder, bean);
                                return;
                            }
                        }
                    }
                }
            } else if (type.equals("food_book")) {
                // food_book rows use the group-two counters and lead whatever their id, and
                // updateDayAndObjId fills those from ids 200–299.
                if (typeTwoShown < typeTwoTotal) {
                    if (typeTwoLeadTaskId != null) {
                        if (task_id.equals(typeTwoLeadTaskId)) {
                            showFoodLayout(holder, bean);
                            return;
                        }
                    } else {
                        typeTwoShown++;
                        if (typeTwoShown == typeTwoTotal) {
                            showFoodLayout(holder, bean);
                            return;
                        }
                    }
                }
            } else {
                // Rows of any other type return without touching section visibility, so they keep
                // whatever the holder's previous bind left.
                return;
            }
            // Reached by every article or food row that was not chosen above.
            hideAllLayouts(holder);
        }

    }

    @TargetApi(24)
    private void bindCourseItem(final VHolder holder, final TaskBean bean) {
        holder.tv_name_three.setText(bean.name);
        holder.it_timer_three.setText(bean.settime);
        holder.tv_sharesport_all.setText("全天课程");
        // Computed once per bind for the look of the check-in button, which has three states. Not
        // checked in and today: active icon, clickable. Not checked in on another day: grey and
        // not clickable. Checked in: the done icon, not clickable.
        boolean isToday = day.equals(dayForKey(objId));
        //全天课程打卡
        if (bean.is_daka == 0) {
            holder.sportcheckin_text.setText("课程打卡");
            if (isToday) {
                holder.sportcheckin_img.setImageResource(R.drawable.daka_kecheng);
                holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.textColor19));
                holder.lay_sportcheckin.setClickable(true);
            } else {
                holder.sportcheckin_img.setImageResource(R.drawable.unkecheng);
                holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.bg_select_text_normal));
                holder.lay_sportcheckin.setClickable(false);
            }
        } else {
            //出去点击事件
            holder.sportcheckin_img.setImageResource(R.drawable.dakawancheng_kecheng);
            holder.sportcheckin_text.setText("打卡完成");
            holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.textColor19));
            holder.lay_sportcheckin.setClickable(false);
        }
        //全天课程隐藏播放图标
        holder.yundong_imgplay.setVisibility(View.GONE);
        holder.img_avatar_three.setImageResource(R.drawable.xinrenkecheng);
        loadTaskImage(holder, bean);


//        1.课程打卡弹出dialog
        holder.lay_sportcheckin.setOnClickListener(view -> {
            // Listeners are replaced on every bind because the holder is recycled across rows and
            // across course and sport rows. setOnClickListener makes the view clickable again, so
            // each listener re-checks is_daka and the day at click time.
            if (bean.is_daka == 0 && day.equals(dayForKey(objId))) {
                // The dialog is kept in uploadDialog so getUploadDialog can return it.
                uploadDialog = new AvatarUploadNewDialog((Activity) getContext(), true, 9,
                        bean.type_id, bean.name, objId, bean.task_id);
                uploadDialog.show();
            }
        });
//        2.全天课程跳转
        holder.lay_sharesport_all.setOnClickListener(v -> {
            // Starts the all-day screen with the whole task list, not only this group, plus
            // whether the list is today's. contentType "400" matches the course id range.
            Intent intent = new Intent(context, AllDayTaskActivity.class);
            intent.putParcelableArrayListExtra("TaskAllDay", data);
            intent.putExtra("TaskClicked", (day.equals(dayForKey(objId))));
            intent.putExtra("day", day);
            intent.putExtra("titleValue", "全天课程");
            intent.putExtra("contentType", "400");
            intent.putExtra("objId", objId);
            context.startActivity(intent);
        });
//        3.视频播放
        holder.yundong_imgplay.setOnClickListener(v -> {
            ToastUtil.showToast(getContext(), "课程视频");
            openArticle(bean);
        });
//        4.点击跳转视频播放
        holder.flay_imgs_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the task image calls openArticle, which does nothing when the task has
                // no article id.
                openArticle(bean);

            }
        });
        holder.it_timer_three.setOnClickListener(v -> day.equals(dayForKey(objId)));


    }

    /**
     * Fills the all-day section for the rows bindItem sends here: ids 300–399, 500–599 and 600 and
     * up. The defaults suit the 300s, and the two range checks below override them. For example,
     * type_id "520" gets textColor20, its own label and drawables, the all-day task title, and a
     * play icon set INVISIBLE, which still keeps its space.
     */
    private void bindSportItem(VHolder holder, final TaskBean bean) {
        holder.tv_name_three.setText(bean.name);
        holder.it_timer_three.setText(bean.settime);
        holder.tv_sharesport_all.setText("全天运动");
        boolean isToday = day.equals(dayForKey(objId));
        int sportcheckin_bg_text = context.getResources().getColor(R.color.textColor18);
        String sportcheckin_text = "运动打卡";
        int yundong_imgplay_visibility = View.VISIBLE;
        // type_id is parsed again for each range check. A non-numeric id would already have thrown
        // in bindItem.
        if (Integer.parseInt(bean.type_id) > 299 && Integer.parseInt(bean.type_id) < 400) {
            holder.img_avatar_three.setImageResource(R.drawable.yundong);
        }
        int dakawancheng_bg = R.drawable.dakawancheng_yundong;
        int daka_bg = R.drawable.daka_yundong;
        if (Integer.parseInt(bean.type_id) > 499 && Integer.parseInt(bean.type_id) < 600) {
            holder.img_avatar_three.setImageResource(R.drawable.lingshou);
            sportcheckin_bg_text = context.getResources().getColor(R.color.textColor20);
            sportcheckin_text = "零售打卡";
            yundong_imgplay_visibility = View.INVISIBLE;
            holder.tv_sharesport_all.setText("全天任务");
            dakawancheng_bg = R.drawable.dakawancheng_lingshou;
            daka_bg = R.drawable.daka_lingshou;
        }
        if (Integer.parseInt(bean.type_id) > 599 && Integer.parseInt(bean.type_id) < 700) {
            holder.img_avatar_three.setImageResource(R.mipmap.ic_launcher);
            sportcheckin_bg_text = context.getResources().getColor(R.color.textColor21);
            sportcheckin_text = "任务打卡";
            yundong_imgplay_visibility = View.INVISIBLE;
            dakawancheng_bg = R.drawable.dakawancheng_boss;
            daka_bg = R.drawable.daka_boss;
            holder.tv_sharesport_all.setText("全天任务");
        }

        // Same three states as the course row, but the active and done icons and the text colour
        // come from the range chosen above. The not-today state always uses the shared grey look.
        if (bean.is_daka == 0) {
            if (isToday) {
                holder.sportcheckin_text.setTextColor(sportcheckin_bg_text);
                holder.lay_sportcheckin.setClickable(true);
                holder.sportcheckin_img.setImageResource(daka_bg);
            } else {
                holder.sportcheckin_text.setTextColor(context.getResources().getColor(R.color.bg_select_text_normal));
                holder.lay_sportcheckin.setClickable(false);
                holder.sportcheckin_img.setImageResource(R.drawable.unkecheng);

            }
            holder.sportcheckin_text.setText(sportcheckin_text);
        } else {
            holder.sportcheckin_img.setImageResource(dakawancheng_bg);
            holder.sportcheckin_text.setText("打卡完成");
            holder.sportcheckin_text.setTextColor(sportcheckin_bg_text);
            holder.lay_sportcheckin.setClickable(false);
        }
        // INVISIBLE, unlike GONE, keeps the play icon's space in the layout.
        holder.yundong_imgplay.setVisibility(yundong_imgplay_visibility);

        //        3.全天课程图片显示
        loadTaskImage(holder, bean);
//        1.打卡dialog弹出
        holder.lay_sportcheckin.setOnClickListener(view -> {

            // Unlike the course row, the sport check-in first posts an EventMessage with code 15,
            // the type id and the name to RxBus, then opens the dialog.
            if (bean.is_daka == 0 && day.equals(dayForKey(objId))) {
                RxBus.getInstance().post(new EventMessage(15, bean.type_id, bean.name));
                uploadDialog = new AvatarUploadNewDialog((Activity) getContext(), true, 9,
                        bean.type_id, bean.name, objId, bean.task_id);
                uploadDialog.show();
            }
        });
//        2.绑定跳转事件
        holder.yundong_imgplay.setOnClickListener(view -> {
            openArticle(bean);
        });
//        3.图片点击绑定跳转事件
        holder.flay_imgs_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openArticle(bean);
            }
        });
        holder.lay_sharesport_all.setOnClickListener(v -> {
            Intent intent = new Intent(context, AllDayTaskActivity.class);
            intent.putParcelableArrayListExtra("TaskAllDay", data);
            intent.putExtra("TaskClicked", day.equals(dayForKey(objId)));
            intent.putExtra("day", day);
            // contentType follows the id range: 600 and up send "600", under 500 send "300", and
            // 500–599 send "500". For example, "560" sends "500" with the all-day task title.
            if (Integer.parseInt(bean.type_id) >= 600) {
                intent.putExtra("contentType", "600");
                intent.putExtra("titleValue", "全天任务");
            } else if (Integer.parseInt(bean.type_id) < 500) {
                intent.putExtra("contentType", "300");
                intent.putExtra("titleValue", "全天运动");
            } else {
                intent.putExtra("contentType", "500");
                intent.putExtra("titleValue", "全天任务");
            }
            intent.putExtra("objId", objId);
            context.startActivity(intent);
        });
        holder.it_timer_three.setOnClickListener(v -> {
            // The time picker opens only on today's list.
            if (day.equals(dayForKey(objId))) {
                Calendar startDate = Calendar.getInstance();
                startDate.set(2017, 7, 23);
                // The picker's range runs from the fixed start date to the current moment. The
                // builder opens it on now, and the setDate call below replaces that.
                Calendar endDate = Calendar.getInstance();
                String date = (String) holder.itTime.getText();
                TimePickerView pvTime = new TimePickerView.Builder(getContext(), (date1, view12) -> {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    // The time is formatted in GMT+8 whatever the device zone is. A device on UTC
                    // that picks 04:30 sends "12:30". The java.text and java.util classes work on
                    // every API level.
                    format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    final String dateString = format.format(date1);
                    // The request sends indexTaskText.obj_id, while the day check above used the
                    // objId field. The label shows the new time without waiting for the server's
                    // reply.
                    postSetTime(indexTaskText.obj_id, bean.type_id, dateString, view12, bean.task_id);
                    holder.it_timer_three.setText(dateString);
                }).setRangDate(startDate, endDate)
                        .setDate(endDate)
                        .setType(TimePickerView.Type.HOURS_MINS).build();
                // clear() resets every field, so only the time is set, on the epoch date.
                // Calendar.HOUR is the 12-hour field; with AM_PM cleared to AM, 12 rolls over to
                // noon, so the picker opens at 12:57.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.clear();
                selectedDate.set(Calendar.HOUR, 12);
                selectedDate.set(Calendar.MINUTE, 57);
                pvTime.setDate(selectedDate);
                pvTime.show();
            }
        });


    }

    /**
     * Fills the food section. Ids "201", "202" and "203" get the breakfast, lunch and dinner
     * check-in labels. Any other id leaves the label as the holder last had it.
     */
    private void bindFoodItem(VHolder holder, final TaskBean bean) {
        holder.tv_nameTwo.setText(bean.name);
        holder.itTimeTwo.setText(bean.settime);
        boolean isToday = day.equals(dayForKey(objId));
        if (bean.type_id.equals("201")) {
            holder.tv_checkin.setText("早餐打卡");

        } else if (bean.type_id.equals("202")) {
            holder.tv_checkin.setText("午餐打卡");

        } else if (bean.type_id.equals("203")) {
            holder.tv_checkin.setText("晚餐打卡");
        }
        if (bean.is_daka == 0) {
            if (isToday) {
                holder.tv_checkin.setTextColor(context.getResources().getColor(R.color.textColor17));
                holder.img_checkin.setImageResource(R.drawable.daka_yinshi);
                holder.layCheckIn.setClickable(true);
            } else {
                holder.img_checkin.setImageResource(R.drawable.unkecheng);
                holder.tv_checkin.setTextColor(context.getResources().getColor(R.color.bg_select_text_normal));
                holder.layCheckIn.setClickable(false);
            }
        } else {
            holder.img_checkin.setImageResource(R.drawable.dakawancheng_yinshi);
            holder.tv_checkin.setText("打卡完成");
            holder.layCheckIn.setOnClickListener(v -> {
            });
        }
        // Recipe items fill up to four slots. lay_imgsTwo1 is shown for one to four items and
        // lay_imgsTwo2 only for three or four. Slots past the item count become INVISIBLE and keep
        // their space, so three items leave only slot four INVISIBLE.
        if (bean.task_contentt != null && bean.task_contentt.size() > 0) {

            // Every slot is made visible first, so a recycled holder that showed fewer items is
            // reset before the switch hides the unused ones.
            holder.rectLayoutFour.setVisibility(View.VISIBLE);
            holder.rectLayoutThree.setVisibility(View.VISIBLE);
            holder.rectLayoutTwo.setVisibility(View.VISIBLE);
            holder.rectLayoutOne.setVisibility(View.VISIBLE);
            holder.layImgTwo.setVisibility(View.VISIBLE);
            ArrayList<String> list = new ArrayList<>();
            switch (bean.task_contentt.size()) {
                case 1:
                    holder.lay_imgsTwo1.setVisibility(View.VISIBLE);
                    holder.lay_imgsTwo2.setVisibility(View.GONE);
                    holder.rectLayoutFour.setVisibility(View.INVISIBLE);
                    holder.rectLayoutThree.setVisibility(View.INVISIBLE);
                    holder.rectLayoutTwo.setVisibility(View.INVISIBLE);

                    // Only the single-item case strips the query string before loading, as
                    // loadTaskImage does. The other cases pass each image URL unchanged.
                    if (bean.task_contentt.get(0).image.contains("?")) {

                        String ig = bean.task_contentt.get(0).image
                                .substring(0, bean.task_contentt.get(0).image
                                        .lastIndexOf("?"));
                        Log.e("asdla","" +ig);
                        ImageLoader2.loadImage(context, ig, holder.rectImageViewOneTwo);
                    } else {
                        ImageLoader2.loadImage(context, bean.task_contentt.get(0).image, holder.rectImageViewOneTwo);
                    }
                    list.add(bean.task_contentt.get(0).image);
                    holder.rect_Text_OneTwo.setText(bean.task_contentt.get(0).title);
                    break;
                case 2:
                    holder.lay_imgsTwo1.setVisibility(View.VISIBLE);
                    holder.lay_imgsTwo2.setVisibility(View.GONE);
                    holder.rectLayoutFour.setVisibility(View.INVISIBLE);
                    holder.rectLayoutThree.setVisibility(View.INVISIBLE);
                    ImageLoader2.loadImage(context, bean.task_contentt.get(1).image, holder.rectImageViewTwoTwo);
                    ImageLoader2.loadImage(context, bean.task_contentt.get(0).image, holder.rectImageViewOneTwo);
                    list.add(bean.task_contentt.get(1).image);
                    list.add(bean.task_contentt.get(0).image);
                    holder.rect_Text_OneTwo.setText(bean.task_contentt.get(0).title);
                    holder.rect_Text_TwoTwo.setText(bean.task_contentt.get(1).title);
                    break;
                case 3:
                    holder.lay_imgsTwo1.setVisibility(View.VISIBLE);
                    holder.lay_imgsTwo2.setVisibility(View.VISIBLE);
                    holder.rectLayoutFour.setVisibility(View.INVISIBLE);
                    ImageLoader2.loadImage(context, bean.task_contentt.get(2).image, holder.rectImageViewThreeTwo);
                    ImageLoader2.loadImage(context, bean.task_contentt.get(1).image, holder.rectImageViewTwoTwo);
                    ImageLoader2.loadImage(context, bean.task_contentt.get(0).image, holder.rectImageViewOneTwo);
                    list.add(bean.task_contentt.get(2).image);
                    list.add(bean.task_contentt.get(1).image);
                    list.add(bean.task_contentt.get(0).image);
                    holder.rect_Text_OneTwo.setText(bean.task_contentt.get(0).title);
                    holder.rect_Text_TwoTwo.setText(bean.task_contentt.get(1).title);
                    holder.rect_Text_ThreeTwo.setText(bean.task_contentt.get(2).title);
                    break;
                case 4:
                    holder.lay_imgsTwo1.setVisibility(View.VISIBLE);
                    holder.lay_imgsTwo2.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(context, bean.task_contentt.get(3).image, holder.rectImageViewFourTwo);
                    ImageLoader2.loadImage(context, bean.task_contentt.get(2).image, holder.rectImageViewThreeTwo);
                    ImageLoader2.loadImage(context, bean.task_contentt.get(1).image, holder.rectImageViewTwoTwo);
                    ImageLoader2.loadImage(context, bean.task_contentt.get(0).image, holder.rectImageViewOneTwo);
                    list.add(bean.task_contentt.get(3).image);
                    list.add(bean.task_contentt.get(2).image);
                    list.add(bean.task_contentt.get(1).image);
                    list.add(bean.task_contentt.get(0).image);
                    holder.rect_Text_OneTwo.setText(bean.task_contentt.get(0).title);
                    holder.rect_Text_TwoTwo.setText(bean.task_contentt.get(1).title);
                    holder.rect_Text_ThreeTwo.setText(bean.task_contentt.get(2).title);
                    holder.rect_Text_FourTwo.setText(bean.task_contentt.get(3).title);
                    break;
                // Five or more items hide both rows and every slot, while layImgTwo itself stays
                // visible.
                default:
                    holder.lay_imgsTwo1.setVisibility(View.GONE);
                    holder.lay_imgsTwo2.setVisibility(View.GONE);
                    holder.rectLayoutFour.setVisibility(View.INVISIBLE);
                    holder.rectLayoutThree.setVisibility(View.INVISIBLE);
                    holder.rectLayoutTwo.setVisibility(View.INVISIBLE);
                    holder.rectLayoutOne.setVisibility(View.INVISIBLE);
                    break;
            }
            if (bean != null && bean.task_contentt != null) {
                // Each slot opens the recipe of its own item by fb_id. Slots left INVISIBLE or
                // inside a GONE row take no taps, so get(i) is reached only for items that exist.
                holder.rectImageViewFourTwo.setOnClickListener(v -> {
                    if (bean.task_contentt.get(3) != null && bean.task_contentt.get(3).fb_id != null) {
                        ActivityUtils.startActivity(getContext(), RecipeDetailActivity.class,
                                new BundleBuilder()
                                        .putString("id", bean.task_contentt.get(3).fb_id)
                                        .getBundle());
                    }
                });
                holder.rectImageViewThreeTwo.setOnClickListener(v -> {
                    if (bean.task_contentt.get(2) != null && bean.task_contentt.get(2).fb_id != null) {
                        ActivityUtils.startActivity(getContext(), RecipeDetailActivity.class,
                                new BundleBuilder()
                                        .putString("id", bean.task_contentt.get(2).fb_id)
                                        .getBundle());
                    }
                });
                holder.rectImageViewTwoTwo.setOnClickListener(v -> {
                    if (bean.task_contentt.get(1) != null && bean.task_contentt.get(1).fb_id != null) {
                        ActivityUtils.startActivity(getContext(), RecipeDetailActivity.class,
                                new BundleBuilder()
                                        .putString("id", bean.task_contentt.get(1).fb_id)
                                        .getBundle());
                    }
                });
                holder.rectImageViewOneTwo.setOnClickListener(v -> {
                    if (bean.task_contentt.get(0) != null && bean.task_contentt.get(0).fb_id != null) {
                        ActivityUtils.startActivity(getContext(), RecipeDetailActivity.class,
                                new BundleBuilder()
                                        .putString("id", bean.task_contentt.get(0).fb_id)
                                        .getBundle());
                    }
                });
            }

        } else {
            // With no recipe items, the whole image block is hidden.
            holder.layImgTwo.setVisibility(View.GONE);
        }

        // Set after the done branch above, so it replaces the empty listener set there. It
        // re-checks is_daka and the day and, like the sport row, posts the code-15 event before
        // opening the dialog.
        holder.layCheckIn.setOnClickListener(view -> {
            if (bean.is_daka == 0 && day.equals(dayForKey(objId))) {
                RxBus.getInstance().post(new EventMessage(15, bean.type_id, bean.name));
                uploadDialog = new AvatarUploadNewDialog((Activity) getContext(), true, 9,
                        bean.type_id, bean.name, objId, bean.task_id);
                uploadDialog.show();
            }

        });
        // contentType "200" matches the food id range used by the group-two counts.
        holder.lay_sharefood_all.setOnClickListener(v -> {
            Intent intent = new Intent(context, AllDayTaskActivity.class);
            intent.putParcelableArrayListExtra("TaskAllDay", data);
            intent.putExtra("TaskClicked", day.equals(dayForKey(objId)));
            intent.putExtra("day", day);
            intent.putExtra("titleValue", "全天饮食");
            intent.putExtra("contentType", "200");
            intent.putExtra("objId", objId);
            context.startActivity(intent);
        });
        // Same picker as the sport row: it opens only on today's list, formats the pick as HH:mm
        // in GMT+8, posts it through postSetTime and writes it into itTimeTwo at once.
        holder.itTimeTwo.setOnClickListener(v -> {
            if (day.equals(dayForKey(objId))) {
                Calendar startDate = Calendar.getInstance();
                startDate.set(2017, 7, 23);
                Calendar endDate = Calendar.getInstance();
                String date = (String) holder.itTimeTwo.getText();
                TimePickerView pvTime = new TimePickerView.Builder(getContext(), (date1, view12) -> {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    final String dateString = format.format(date1);
                    postSetTime(indexTaskText.obj_id, bean.type_id, dateString, view12, bean.task_id);
                    holder.itTimeTwo.setText(dateString);
                }).setRangDate(startDate, endDate)
                        .setDate(endDate)
                        .setType(TimePickerView.Type.HOURS_MINS).build();
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.clear();
                selectedDate.set(Calendar.HOUR, 12);
                selectedDate.set(Calendar.MINUTE, 57);
                pvTime.setDate(selectedDate);
                pvTime.show();
            }
        });

    }

    /**
     * Fills the share section for group-one article rows. task_content must be non-null, because
     * subtitle and images are read without the check loadTaskImage makes. A null subtitle shows as
     * empty text.
     */
    private void bindShareItem(VHolder holder, final TaskBean bean) {
        holder.tv_name.setText(bean.name);
        holder.itTime.setText(bean.settime);
        if (bean.task_content.subtitle == null) {
            holder.tvTitle.setText("");
        } else {
            holder.tvTitle.setText(bean.task_content.subtitle);
        }
        boolean isToday = day.equals(dayForKey(objId));
        // Not shared and today: active share icon, clickable. Not shared on another day: grey and
        // not clickable. Shared: the active icon with the completed label, not clickable.
        if (bean.is_daka == 0) {
            holder.lay_share_text.setText("一键转发");
            if (isToday) {
                holder.lay_share_img.setImageResource(R.drawable.yijianzhuanfa);
                holder.lay_share_text.setTextColor(context.getResources().getColor(R.color.textColor16));
                holder.layShare.setClickable(true);
            } else {
                holder.lay_share_img.setImageResource(R.drawable.ic_share_black);
                holder.lay_share_text.setTextColor(context.getResources().getColor(R.color.bg_select_text_normal));
                holder.layShare.setClickable(false);
            }

        } else {
            //出去点击事件
            holder.lay_share_img.setImageResource(R.drawable.yijianzhuanfa);
            holder.lay_share_text.setText("转发完成");
            holder.layShare.setClickable(false);
        }

        // Holds every image URL, not only the three shown, so the preview can page past the third.
        // With five images, tapping slot three opens the preview at index 2 of five.
        final ArrayList<String> list = new ArrayList<>();
        if (bean.task_content.images != null && bean.task_content.images.size() > 0) {

            holder.rectLayoutThree.setVisibility(View.VISIBLE);
            holder.rectLayoutTwo.setVisibility(View.VISIBLE);
            holder.rectLayoutOne.setVisibility(View.VISIBLE);
            holder.rectImageViewThree.setVisibility(View.VISIBLE);
            holder.rectImageViewTwo.setVisibility(View.VISIBLE);
            holder.rectLayoutOne.setVisibility(View.VISIBLE);
            holder.layImg.setVisibility(View.VISIBLE);


            // One image leaves slots two and three INVISIBLE, two images leave slot three
            // INVISIBLE, and three or more fill all three slots from the first three URLs.
            switch (bean.task_content.images.size()) {
                case 1:
                    holder.rectImageViewThree.setVisibility(View.INVISIBLE);
                    holder.rectImageViewTwo.setVisibility(View.INVISIBLE);
                    ImageLoader2.loadImage(context, bean.task_content.images.get(0), holder.rectImageViewOne);
                    break;
                case 2:
                    holder.rectImageViewThree.setVisibility(View.INVISIBLE);
                    ImageLoader2.loadImage(context, bean.task_content.images.get(0), holder.rectImageViewOne);
                    ImageLoader2.loadImage(context, bean.task_content.images.get(1), holder.rectImageViewTwo);
                    break;
                default:
                    ImageLoader2.loadImage(context, bean.task_content.images.get(2), holder.rectImageViewThree);
                    ImageLoader2.loadImage(context, bean.task_content.images.get(1), holder.rectImageViewTwo);
                    ImageLoader2.loadImage(context, bean.task_content.images.get(0), holder.rectImageViewOne);
                    break;
            }
            list.addAll(bean.task_content.images);
            // Listeners are added only to slots that have an image. The others are INVISIBLE and
            // take no taps, though they keep any listener from an earlier bind.
            if (bean.task_content.images.size() >= 3) {
                holder.rectImageViewThree.setOnClickListener(v -> {
                    openImagePreview(list, 2);
                });
            }

            if (bean.task_content.images.size() >= 2) {
                holder.rectImageViewTwo.setOnClickListener(v -> {
                    openImagePreview(list, 1);
                });
            }

            if (bean.task_content.images.size() >= 1) {
                holder.rectImageViewOne.setOnClickListener(v -> {

                    openImagePreview(list, 0);
                });
            }
        } else {
            holder.layImg.setVisibility(View.GONE);
        }

        // Sharing checks only that the list is today's, not is_daka. images is cast to ArrayList,
        // so the list in task_content must be one, or the cast throws ClassCastException.
        holder.layShare.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (day.equals(dayForKey(objId))) {
                    if (context != null) {
                        WechatShareUtil.sharePhotoToWX(context, bean.task_content.subtitle, (ArrayList<String>) bean.task_content.images, null, -1);
                    }

                }
            }
        });
        // contentType "100" matches the group-one range that uses the share layout.
        holder.lay_share_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllDayTaskActivity.class);
                intent.putParcelableArrayListExtra("TaskAllDay", data);
                intent.putExtra("TaskClicked", (day.equals(dayForKey(objId))));
                intent.putExtra("day", day);
                intent.putExtra("contentType", "100");
                intent.putExtra("titleValue", "全天转发");
                intent.putExtra("objId", objId);
                context.startActivity(intent);

            }
        });
        // Same time picker as the other sections, with the result written into itTime.
        holder.itTime.setOnClickListener(v -> {
            if (day.equals(dayForKey(objId))) {
                Calendar startDate = Calendar.getInstance();
                startDate.set(2017, 7, 23);
                Calendar endDate = Calendar.getInstance();
                String date = (String) holder.itTime.getText();
                TimePickerView pvTime = new TimePickerView.Builder(getContext(), (date1, view12) -> {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    final String dateString = format.format(date1);
                    postSetTime(indexTaskText.obj_id, bean.type_id, dateString, view12, bean.task_id);
                    holder.itTime.setText(dateString);
                }).setRangDate(startDate, endDate)
                        .setDate(endDate)
                        .setType(TimePickerView.Type.HOURS_MINS).build();
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.clear();
                selectedDate.set(Calendar.HOUR, 12);
                selectedDate.set(Calendar.MINUTE, 57);
                pvTime.setDate(selectedDate);
                pvTime.show();
            }
        });
    }

    /**
     * Call this after data holds the day's tasks. It recounts each group, picks the lead ids from
     * the current list, then redraws. Until it runs, every total is 0 and bindItem hides every
     * article and food row.
     */
    public void updateDayAndObjId(String objId, String day) {
        // The key and day are stored first so the final redraw sees them. Every counter and lead
        // id is then reset, so counts from an earlier list or an earlier call do not add to this
        // one.
        this.objId = objId;
        this.day = day;


        //每种类型任务显示个数
        typeOneShown = 0;
        typeTwoShown = 0;
        typeThreeShown = 0;
        typeFourShown = 0;
        typeFiveShown = 0;
        typeSixShown = 0;
        //每种类型任务总个数
        typeOneTotal = 0;
        typeTwoTotal = 0;
        typeThreeTotal = 0;
        typeFourTotal = 0;
        typeFiveTotal = 0;
        typeSixTotal = 0;

        //每种任务的ID
        typeSixLeadTaskId = null;
        typeFiveLeadTaskId = null;
        typeFourLeadTaskId = null;
        typeThreeLeadTaskId = null;
        typeTwoLeadTaskId = null;
        typeOneLeadTaskId = null;


        // Groups are counted by id range: below 200, 200–299, 300–399, 400–499, 500–599 and
        // 600–699. Ids of 700 and up fall into no group. A group's lead id is the first row in
        // list order whose time is still ahead of now, and it is never replaced once set. With no
        // such row, the group's last row in list order leads. Example:
        // at 10:00 with times "09:00", "11:00", "12:00", the "11:00" row leads.
        String typeOneLastTaskId = null, typeTwoLastTaskId = null, typeThreeLastTaskId = null;
        String typeFourLastTaskId = null, typeFiveLastTaskId = null, typeSixLastTaskId = null;
        // type_id must parse as an integer here too. One bad row throws before anything is
        // redrawn.
        for (int i = 0; i < data.size(); i++) {
            final TaskBean bean = (TaskBean) data.get(i);
            int typeInt = Integer.parseInt(bean.type_id);
            // Group one takes every id under 200, negative ids included.
            if (typeInt < 200) {
                typeOneTotal++;
                typeOneLastTaskId = bean.task_id;
                if (typeOneLeadTaskId == null) {
                    typeOneLeadTaskId = pickUpcomingTaskId(typeOneLeadTaskId, bean.settime, bean.task_id);
                }
            } else if (typeInt < 300) {
                typeTwoTotal++;
                typeTwoLastTaskId = bean.task_id;
                if (typeTwoLeadTaskId == null) {
                    typeTwoLeadTaskId = pickUpcomingTaskId(typeTwoLeadTaskId, bean.settime, bean.task_id);
                }
            } else if (typeInt < 400) {
                typeThreeTotal++;
                typeThreeLastTaskId = bean.task_id;
                if (typeThreeLeadTaskId == null) {
                    typeThreeLeadTaskId = pickUpcomingTaskId(typeThreeLeadTaskId, bean.settime, bean.task_id);
                }
            } else if (typeInt < 500) {
                typeFourTotal++;
                typeFourLastTaskId = bean.task_id;
                if (typeFourLeadTaskId == null) {
                    typeFourLeadTaskId = pickUpcomingTaskId(typeFourLeadTaskId, bean.settime, bean.task_id);
                }
            } else if (typeInt < 600) {
                typeFiveTotal++;
                typeFiveLastTaskId = bean.task_id;
                if (typeFiveLeadTaskId == null) {
                    typeFiveLeadTaskId = pickUpcomingTaskId(typeFiveLeadTaskId, bean.settime, bean.task_id);
                }
            } else if (typeInt < 700) {
                typeSixTotal++;
                typeSixLastTaskId = bean.task_id;
                if (typeSixLeadTaskId == null) {
                    typeSixLeadTaskId = pickUpcomingTaskId(typeSixLeadTaskId, bean.settime, bean.task_id);
                }
            }
        }

        // An empty group has neither a lead nor a last id, so its lead stays null and its total
        // stays 0, and bindItem hides its rows.
        if (typeOneLeadTaskId == null) typeOneLeadTaskId = typeOneLastTaskId;
        if (typeTwoLeadTaskId == null) typeTwoLeadTaskId = typeTwoLastTaskId;
        if (typeThreeLeadTaskId == null) typeThreeLeadTaskId = typeThreeLastTaskId;
        if (typeFourLeadTaskId == null) typeFourLeadTaskId = typeFourLastTaskId;
        if (typeFiveLeadTaskId == null) typeFiveLeadTaskId = typeFiveLastTaskId;
        if (typeSixLeadTaskId == null) typeSixLeadTaskId = typeSixLastTaskId;

        // The redraw runs bindItem again for every row against the new totals and lead ids.
        notifyDataSetChanged();
    }

    /**
     * Stores the start day and day for keys "1" to "4" and ignores other keys. It does not redraw,
     * so call it before updateDayAndObjId, whose redraw reads dayForKey.
     */
    public void setDayValues(String key, String startDayValue, String dayValue) {
        switch (key) {
            case "1":
                startDayOne = startDayValue;
                dayOne = dayValue;
                break;
            case "2":
                startDayTwo = startDayValue;
                dayTwo = dayValue;
                break;
            case "3":
                startDayThree = startDayValue;
                dayThree = dayValue;
                break;
            case "4":
                startDayFour = startDayValue;
                dayFour = dayValue;
                break;
        }
    }

    /**
     * Returns the dialog from the latest check-in click, or null if no dialog has been opened
     * since this adapter was built.
     */
    public AvatarUploadNewDialog getUploadDialog(){
        return uploadDialog;
    }


    // returns taskId while its "HH:mm" time is still ahead of the current time, otherwise null
    public String pickUpcomingTaskId(String leadTaskId, String settime, String taskId) {
        // Reads the device clock in its default time zone. settime must hold a colon between two
        // integers, or split or parseInt throws. At 10:30, "10:45" returns taskId, while "10:30"
        // returns null because an equal minute is not ahead, and "09:59" also returns null.
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        String[] times = settime.split(":");
        int settingHour = Integer.parseInt(times[0]);
        int settingMinute = Integer.parseInt(times[1]);
        if (currentHour < settingHour) {
            return taskId;
        } else if (currentHour == settingHour && currentMinute < settingMinute) {
            return taskId;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only what createItemHolder builds,
        // which is always a VHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes RecyclerView's holder creation through createItemHolder, so every row gets the
        // same layout.
        return createItemHolder(parent, viewType);
    }

}
