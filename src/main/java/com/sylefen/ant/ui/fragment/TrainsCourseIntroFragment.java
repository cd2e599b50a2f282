/*
 * Shows the introduction for a single course or a course bundle, with a buy button. initView reads
 * the ids, list position, price and type from the arguments, labels the button, and loads either
 * course details by course id or the latest news by zhuanti id. Confirming the buy dialog buys the
 * course when a course id exists, and otherwise buys the bundle. The presenter answers through
 * showCourseDetail, showCourseNews and showCourseMessage.
 */
package com.sylefen.ant.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TrainCourseNewsActivity;
import com.sylefen.ant.ui.activity.TrainCourseTeacherActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.TrainCourseDetails;
import com.sylefen.ant.ui.mvp.model.TrainCourseNews;
import com.sylefen.ant.ui.mvp.presenter.CourseBuyPresenter;
import com.sylefen.ant.ui.mvp.view.TrainCourseNewsView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.shapview.RectButton;

public class TrainsCourseIntroFragment extends BaseMvpFragment implements TrainCourseNewsView {

    /**
     * A non-empty courseId selects the single-course path for both loading and buying, while an
     * empty or null one selects the zhuanti path.
     */
    String courseId;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_all_course)
    TextView tvAllCourse;
    @BindView(R.id.rect_start)
    RectButton rectStart;
    private String authorId;
    private String zhuantiId;
    /**
     * List position taken from the arguments and sent in the event posted after a successful
     * purchase. Bundle.getInt gives 0 when the key is absent.
     */
    private int position;
    private String price;
    private String type;
    private static TrainsCourseIntroFragment instance;
    private AlertDialog.Builder dialogBuilder;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // One builder is kept for the fragment and reused on every tap of the buy button.
        dialogBuilder = new AlertDialog.Builder(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("course_id");
            authorId = bundle.getString("author_id");
            zhuantiId = bundle.getString("zhuanti_id");
            position = bundle.getInt("position");
            price = bundle.getString("price");
            type = bundle.getString("type");
            // Example: price "30" shows the start text, then "(", then "30", then the food stamps
            // string. A price of "0" or "-5" shows the plain start text, and "abc" makes parseInt
            // throw, which the catch also turns into the plain text.
            if (!TextUtils.isEmpty(price)){
                try {
                    if (Integer.parseInt(price) > 0){
                        rectStart.setText(getString(R.string.start_course)+"("+price+getString(R.string.food_stamps_colon_type));
                    }else {
                        rectStart.setText(getString(R.string.start_course));
                    }
                } catch (Exception e) {
                    rectStart.setText(getString(R.string.start_course));
                }
            }else {
                rectStart.setText(getString(R.string.start_course));
            }
            // Any non-empty type hides the all-courses link.
            if (!TextUtils.isEmpty(type)){
                tvAllCourse.setVisibility(View.GONE);
            }
        }
        // With no arguments, courseId is null, so the news branch runs with a null zhuantiId as
        // well.
        if (!TextUtils.isEmpty(courseId)){
            ((CourseBuyPresenter) presenter).loadCourseInfo(courseId);
        }else {
            ((CourseBuyPresenter) presenter).loadLastNews(zhuantiId);
        }
    }

    public CourseBuyPresenter createPresenter() {
        return new CourseBuyPresenter();
    }

    @Override
    public void showCourseDetail(TrainCourseDetails trainCourseDetails) {
        tvContent.setText(trainCourseDetails.subtitle);
    }

    @Override
    public void showCourseNews(TrainCourseNews trainCourseNews) {
        // Posts an event with code 58 and "1" each time news arrives, before the subtitle is
        // shown.
        RxBus.getInstance().post(new EventMessage(58, "1"));
        tvContent.setText(trainCourseNews.subtitle);
    }

    @Override
    public void showCourseMessage(String message) {
        // The hosting activity is finished for every message. Only an exact match with the
        // buy_success string also posts the event with position and opens the course news screen
        // for zhuantiId.
        finishActivity();
        if (getString(R.string.buy_success).equals(message)) {
            RxBus.getInstance().post(new EventMessage(58, "1", position));
            ActivityUtils.startActivity(getContext(), TrainCourseNewsActivity.class, new BundleBuilder().putString("zhuanti_id", zhuantiId).getBundle());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trains_course_intro;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void bindListeners() {
        // Each tap sets the title, message and both buttons on the shared builder again, then
        // shows a new cancelable dialog.
        rectStart.setOnClickListener(v -> {
            dialogBuilder.setTitle(getString(R.string.kindly_reminder))
                    .setMessage(R.string.are_you_sure_to_buy)
                    .setNegativeButton(getString(R.string.cancel),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.ensure),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!TextUtils.isEmpty(courseId)){
                                ((CourseBuyPresenter) presenter).buyCourse2(courseId);
                            }else {
                                ((CourseBuyPresenter) presenter).buyCourseBundle(zhuantiId);
                            }
                        }
                    })
                    .setCancelable(true)
                    .show();
        });
        tvAllCourse.setOnClickListener(v -> {
            // Opens the teacher screen with the author and zhuanti ids, then finishes the current
            // activity.
            ActivityUtils.startActivity(getContext(), TrainCourseTeacherActivity.class, new BundleBuilder().putString("author_id", authorId).putString("zhuanti_id", zhuantiId).getBundle());
            finishActivity();
        });
    }
}
