/*
 * Binds one lesson of a column to a list row. setColumnItem fills the image, title, subtitle,
 * reader and like counts, time and learner text, marks the liked and collected states, and sets
 * what a tap does. The is_look flag chooses between open access and read-gated access. In
 * read-gated mode only lessons whose is_read is "1" open ArticleAndCommentDetialActivity, and
 * other lessons show a prompt toast instead.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleAndCommentDetialActivity;
import com.sylefen.ant.ui.mvp.model.TrainColumMore;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ItemColumnMoreView extends BaseLinearLayout {
    private ParentView parentView;
    private LinearLayout linear;
    private TextView tvTitle;
    private ImageView image;
    private TextView tvContent;
    private ImageView imageRead;
    private TextView tvReadCount;
    private ImageView imageLike;
    private TextView tvLikeCount;
    private ImageView imageColect;
    private TextView tvColect;
    private TextView tvread;
    private TextView tvtime;
    private TextView tvpeople;

    public ItemColumnMoreView(Context context) {
        this(context, null);
    }

    public ItemColumnMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Kept so the toast in the click listener can use the constructing context.
     */
    private Context context;

    public ItemColumnMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            parentView = (ParentView) context;
        }
        inflate(context, R.layout.widget_item_column_, this);
        setOrientation(LinearLayout.VERTICAL);
        linear = (LinearLayout) findViewById(R.id.linear);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        image = (ImageView) findViewById(R.id.image);
        tvContent = (TextView) findViewById(R.id.tv_content);
        imageRead = (ImageView) findViewById(R.id.image_read);
        tvReadCount = (TextView) findViewById(R.id.tv_read_count);
        imageLike = (ImageView) findViewById(R.id.image_like);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        imageColect = (ImageView) findViewById(R.id.image_colect);
        tvColect = (TextView) findViewById(R.id.tv_colect);
        tvread = (TextView) findViewById(R.id.textview_isread);
        tvtime = (TextView) findViewById(R.id.tv_time);
        tvpeople = (TextView) findViewById(R.id.tv_people);
        // Added after inflation, so the divider sits below the row content: full width and one
        // pixel high.
        addView(new LineView(getContext()), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));

    }

    public void setColumnItem(TrainColumMore.LessonBean lessonBean, int is_look) {
        // An empty or null image URL shows bg_need_error instead of loading anything.
        if (!TextUtils.isEmpty(lessonBean.image)) {
            // Load the image without its query string
            String imageIndexOfStr = lessonBean.image;
            // Cuts the URL at the first '?': "a.jpg?w=100" becomes "a.jpg". A URL without '?' is
            // used unchanged.
            if (lessonBean.image.contains("?")) {
                imageIndexOfStr = lessonBean.image.substring(0, lessonBean.image.indexOf("?"));
            }
            ImageLoader2.loadImage(getContext(), imageIndexOfStr, image, false);
        } else {
            image.setImageResource(R.drawable.bg_need_error);
        }
        tvTitle.setText(lessonBean.title);
        tvContent.setText(lessonBean.subtitle);
        tvReadCount.setText(lessonBean.reader);
        tvLikeCount.setText(lessonBean.likes);
        // The read label shows only in read-gated mode (is_look 0) when is_read equals the string
        // "1". Any other is_look value, or any other is_read text, hides it.
        if (is_look == 0 && lessonBean.is_read.equals("1")) {
            tvread.setVisibility(VISIBLE);
        } else {
            tvread.setVisibility(GONE);
        }
        tvtime.setText(lessonBean.addtime);
        // The learner text is the reader count followed by the people and learn strings, or blank
        // when there is no reader count.
        tvpeople.setText(!TextUtils.isEmpty(lessonBean.reader) ? lessonBean.reader + parentView.getContext().getString(R.string.people)+parentView.getContext().getString(R.string.learn): "");
        // A flag of 1 swaps in the liked or collected icon; any other value leaves the current
        // image as it is.
        if (lessonBean.is_like == 1) {
            imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
        }
        if (lessonBean.is_collect == 1) {
            imageColect.setImageResource(R.drawable.icon_train_collect);
        }
        // With is_look 0, a lesson whose is_read is not "1" only shows the please-read toast.
        // Every other case opens the detail screen with lesson_id and title.
        linear.setOnClickListener(view -> {
            if (is_look == 0) {
                if (!lessonBean.is_read.equals("1")) {
                    ToastUtil.showToast(context,parentView.getContext().getString(R.string.please_go_ahead_and_read_it));
                } else {
                    ActivityUtils.startActivity(getContext(), ArticleAndCommentDetialActivity.class,
                            new BundleBuilder()
                                    .putString("lesson_id", lessonBean.lesson_id)
                                    .putString("title", lessonBean.title)
                                    .getBundle());
                }

            } else {
                ActivityUtils.startActivity(getContext(), ArticleAndCommentDetialActivity.class,
                        new BundleBuilder()
                                .putString("lesson_id", lessonBean.lesson_id)
                                .putString("title", lessonBean.title)
                                .getBundle());
            }

        });
    }


}
