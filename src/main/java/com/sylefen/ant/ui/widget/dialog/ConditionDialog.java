/*
 * Fits five screen presenters into one dialog. Each public constructor turns its presenter's
 * follow method into a FollowAction and converts its isFriend form into a boolean. The private
 * constructor stores everything and sets bottom placement. When the dialog first binds its layout,
 * the follow button gets its label and its follow type from that boolean. The report button opens
 * ReportDeticalActivity with the post's fields, and every button closes the dialog.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ReportDeticalActivity;
import com.sylefen.ant.ui.mvp.presenter.ConditionDetailPresenter;
import com.sylefen.ant.ui.mvp.presenter.ConditionManagePresenter;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter2;
import com.sylefen.ant.ui.mvp.presenter.SearchPresenter2;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;

/**
 * Menu under another user's post: follow or unfollow the author (through the screen's presenter)
 * and report the post.
 */
public class ConditionDialog extends YDialog {

    /** Follow type sent to the server: 1 follows, 2 cancels the follow. */
    private static final int FOLLOW = 1;
    private static final int UNFOLLOW = 2;

    /**
     * Common shape of the presenters' follow methods, taking a follow type and a user id. Each
     * constructor binds one of them with a method reference.
     */
    private interface FollowAction {
        void follow(int type, String userId);
    }

    private final Activity activity;
    private final FollowAction followAction;
    private final String userId;
    private final boolean isFriend;
    private final String twitterId;
    private final String name;
    private final String talkName;
    private final String content;

    public ConditionDialog(Activity activity, ConditionPresenter presenter, String userId, int isFriend,
                           String twitterId, String name, String talkName, String content) {
        // Here isFriend is an int: only 1 counts as already following, and any other value shows
        // the follow label.
        this(activity, presenter::addAttention4, userId, isFriend == 1, twitterId, name, talkName, content);
    }

    public ConditionDialog(Activity activity, ConditionManagePresenter presenter, String userId, int isFriend,
                           String twitterId, String name, String talkName, String content) {
        this(activity, presenter::addAttention, userId, isFriend == 1, twitterId, name, talkName, content);
    }

    public ConditionDialog(Activity activity, ConditionPresenter2 presenter, String userId, int isFriend,
                           String twitterId, String name, String talkName, String content) {
        this(activity, presenter::followUser, userId, isFriend == 1, twitterId, name, talkName, content);
    }

    public ConditionDialog(Activity activity, ConditionDetailPresenter presenter, String userId, int isFriend,
                           String twitterId, String name, String talkName, String content) {
        this(activity, presenter::addAttention, userId, isFriend == 1, twitterId, name, talkName, content);
    }

    public ConditionDialog(Activity activity, SearchPresenter2 presenter, String userId, String isFriend,
                           String twitterId, String name, String talkName, String content) {
        // Search results give isFriend as text. "1".equals is false for null and for any other
        // string, so those read as not following.
        this(activity, presenter::addAttention5, userId, "1".equals(isFriend), twitterId, name, talkName, content);
    }

    /**
     * All state is fixed here. After a follow or unfollow, this dialog's isFriend and label do not
     * change.
     */
    private ConditionDialog(Activity activity, FollowAction followAction, String userId, boolean isFriend,
                            String twitterId, String name, String talkName, String content) {
        super(activity);
        this.activity = activity;
        this.followAction = followAction;
        this.userId = userId;
        this.isFriend = isFriend;
        this.twitterId = twitterId;
        this.name = name;
        this.talkName = talkName;
        this.content = content;
        // Style 2 puts the sheet at the bottom across the full width.
        setStyle(2);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.widget_app_condition_dialog;
    }

    @Override
    protected void initView(View view) {
        TextView tvFollow = view.findViewById(R.id.tv_follow);
        // The label and the action come from the same flag. Following shows cancel_attention and
        // sends UNFOLLOW (2); otherwise it shows focus_on and sends FOLLOW (1).
        tvFollow.setText(isFriend ? R.string.cancel_attention : R.string.focus_on);
        tvFollow.setOnClickListener(v -> {
            followAction.follow(isFriend ? UNFOLLOW : FOLLOW, userId);
            // The dialog closes right after handing off the request; it does not wait for the
            // presenter's result.
            dismiss();
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            // The report screen starts from the given activity and gets the post id, name, talk
            // name and content under these keys.
            ActivityUtils.startActivity(activity, ReportDeticalActivity.class, new BundleBuilder()
                    .putString("twitter_id", twitterId)
                    .putString("name", name)
                    .putString("talkName", talkName)
                    .putString("content", content)
                    .getBundle());
            dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
