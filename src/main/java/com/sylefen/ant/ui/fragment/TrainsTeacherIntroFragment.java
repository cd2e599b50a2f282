/*
 * Shows a teacher or topic introduction with a buy button. initView reads the ids, position, price
 * and type from the arguments, labels the button and loads the teacher by author id, or by zhuanti
 * id when the author id is empty. Confirming the dialog always buys by zhuanti id. The presenter
 * answers through showTeacherDetail and showTeacherError.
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
import com.sylefen.ant.ui.mvp.model.Teacher;
import com.sylefen.ant.ui.mvp.presenter.TeacherCoursePresenter;
import com.sylefen.ant.ui.mvp.view.TeacherDetailView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.shapview.RectButton;

public class TrainsTeacherIntroFragment extends BaseMvpFragment implements TeacherDetailView {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rect_start)
    RectButton rectStart;
    @BindView(R.id.tv_all_course)
    TextView tvAllCourse;
    /**
     * Used for loadTeacher when non-empty, and passed on to the teacher screen from the
     * all-courses link.
     */
    private String authorId;
    private String zhuantiId;
    private int position;
    private String price;
    private String type;
    private static TrainsTeacherIntroFragment instance;
    private AlertDialog.Builder dialogBuilder;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        dialogBuilder = new AlertDialog.Builder(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            authorId = bundle.getString("author_id");
            zhuantiId = bundle.getString("zhuanti_id");
            // Position for the event posted after a successful purchase, 0 when the key is
            // missing.
            position = bundle.getInt("position");
            price = bundle.getString("price");
            type = bundle.getString("type");
            // Example: price "30" shows the start text, then "30", then the food stamps string,
            // with no numeric check. A null or empty price shows the plain start text.
            rectStart.setText(TextUtils.isEmpty(price) ? getString(R.string.start_course) : getString(R.string.start_course) + price + getString(R.string.food_stamps_colon_type));
            // Any non-empty type hides the all-courses link.
            if (!TextUtils.isEmpty(type)){
                tvAllCourse.setVisibility(View.GONE);
            }
        }
        // Both branches call loadTeacher. Without author_id, zhuanti_id is sent instead.
        if (!TextUtils.isEmpty(authorId)){
            ((TeacherCoursePresenter) presenter).loadTeacher(authorId);
        }else {
            ((TeacherCoursePresenter) presenter).loadTeacher(zhuantiId);
        }

    }

    public TeacherCoursePresenter createPresenter() {
        return new TeacherCoursePresenter();
    }

    @Override
    public void showTeacherDetail(Teacher teacher) {
        // Fills the content text with the teacher's desc field.
        tvContent.setText(teacher.desc);
    }

    @Override
    public void showTeacherError(String message) {
        // Every message finishes the activity. A buy_success match posts event 58 with "1" and
        // position and opens the course news screen, and any other text is shown as a toast.
        finishActivity();
        if (getString(R.string.buy_success).equals(message)) {
            RxBus.getInstance().post(new EventMessage(58, "1", position));
            ActivityUtils.startActivity(getContext(), TrainCourseNewsActivity.class, new BundleBuilder().putString("zhuanti_id", zhuantiId).getBundle());
        }else {
            ToastUtil.showToast(getContext(), message);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trains_teacher_intro;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void bindListeners() {
        // Each tap reconfigures the shared builder and shows a new cancelable confirm dialog.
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
                        // Confirming buys by zhuantiId only. Unlike the course intro, there is no
                        // single-course branch here.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((TeacherCoursePresenter) presenter).buyZhuanti(zhuantiId);
                        }
                    })
                    .setCancelable(true)
                    .show();
        });
        tvAllCourse.setOnClickListener(v -> {
            // Opens the teacher screen with both ids, then finishes the current activity.
            ActivityUtils.startActivity(getContext(), TrainCourseTeacherActivity.class, new BundleBuilder().putString("author_id", authorId).putString("zhuanti_id", zhuantiId).getBundle());
            finishActivity();
        });
    }
}
