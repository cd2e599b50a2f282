/*
 * A horizontal action bar for one feed post, either a Condition or a search-result DataBean, with
 * delete, like, comment and share controls and a forward counter. Callers bind a row through one
 * of the setData, setListData or setNEWData variants, passing the post, its list position, a
 * presenter and a share title. Every variant except the search-result one shows the delete control
 * only when the post's user_id matches the user id read at construction. The variants then attach
 * like and share listeners and show or hide the forward count from zhuanfa_num. Like callbacks
 * change the post model in place and then either refresh the adapter through the presenter's view
 * or post an RxBus event. getData asks the server for a forward and, when it succeeds, increments
 * the counter on screen.
 */
package com.sylefen.ant.ui.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.fragment.MineFragment;
import com.sylefen.ant.ui.mvp.presenter.ConditionManagePresenter;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter2;
import com.sylefen.ant.ui.mvp.presenter.NewsPresenter;
import com.sylefen.ant.ui.mvp.presenter.SearchPresenter2;
import com.sylefen.ant.ui.mvp.view.ConditionEditView;
import com.sylefen.ant.ui.mvp.view.HomeView2;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionLikeItem;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.sylefen.ant.ui.widget.dialog.OneKeyDialog;
import com.sylefen.ant.ui.widget.utils.ShareVideoUtils;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.WechatShareUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionfeaturesView extends AutoLinearLayout {


    private TextView tvTimeNew;
    private ImageView imageDelete;
    private ImageView imageLikeClick;
    private ImageView imageComment;
    private ImageView imageShare;
    private TextView tvForwarding;
    private LinearLayout linearLike;
    private LinearLayout linearDelete;
    private LinearLayout linearComment;
    private LinearLayout linearShare;
    /**
     * Read once in init from preferences under "user_id", so a value stored later is not seen by
     * this instance. It is compared with each post's user_id and written into new like_list
     * entries; the equals calls on it assume it is non-null.
     */
    private String userId;
    /**
     * Set only when the host Context implements ParentView. The share listeners and the overloads
     * that append R.string.people dereference it, so they need such a host.
     */
    private ParentView view;
    /**
     * The list position from the most recent bind, written by most setData variants before they
     * attach listeners.
     */
    int position;
    int count;

    /**
     * Exposes the like icon so callers can restyle it or replace its listener after a bind.
     */
    public ImageView getImageLikeClick() {
        return imageLikeClick;
    }

    public LinearLayout getLinearShare() {
        return linearShare;
    }

    /**
     * Every constructor assigns the same Context here. The chained constructors assign it again
     * after delegating, which leaves the value unchanged.
     */
    Context con;
    /**
     * Delegates through the two-argument constructor to the three-argument one, where the layout
     * is inflated and the child views are bound.
     */
    public ConditionfeaturesView(Context context) {

        this(context, null);
        con=context;
    }

    public ConditionfeaturesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        con=context;
    }

    /**
     * The only constructor that calls super and init. The other two reach it through this(...), so
     * inflation happens exactly once per instance.
     */
    public ConditionfeaturesView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        con=context;
        init(context, attrs, defStyleAttr);


    }

    /**
     * Inflates widget_condition_features into this layout and then looks up its children. The
     * findViewById calls only work after inflate has attached the layout, so these steps must stay
     * in this order.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The ParentView check keeps the cast from throwing when the view sits in a host of
        // another type; in that case view stays null.
        if (context instanceof ParentView) this.view = (ParentView) context;
        inflate(context, R.layout.widget_condition_features, this);
        setOrientation(LinearLayout.HORIZONTAL);
        tvTimeNew = (TextView) findViewById(R.id.tv_time_new);
        imageDelete = (ImageView) findViewById(R.id.image_delete);
        imageLikeClick = (ImageView) findViewById(R.id.image_like_click);

        imageComment = (ImageView) findViewById(R.id.image_comment);
        imageShare = (ImageView) findViewById(R.id.image_share);
        tvForwarding = (TextView) findViewById(R.id.tv_forwarding);
        linearDelete = (LinearLayout) findViewById(R.id.linear_delete);
        linearLike = (LinearLayout) findViewById(R.id.linear_like);
        linearComment = (LinearLayout) findViewById(R.id.linear_comment);
        linearShare = (LinearLayout) findViewById(R.id.linear_share);
        userId = PreferenceUtil.getInstance().getString2("user_id");
    }

    /**
     * Shows the delete control only on the current user's own posts. The dialog receives
     * "dynamic1", the post id, the position and a last argument that each caller picks ("1" here,
     * and "2", "-1" or "3" in the other binders).
     */
    private void setDel(final Condition condition, final int position) {
        if (userId.equals(condition.user_id)) {
            linearDelete.setVisibility(VISIBLE);
            linearDelete.setOnClickListener(v -> {
                new DeleteHintsDialog(getContext(), "dynamic1", condition.twitter_id, position, "1").show();

            });
        } else linearDelete.setVisibility(GONE);
    }

    /**
     * Attaches one click listener that chooses among three outcomes: an error toast for a video
     * that is not yet uploaded, OneKeyDialog for non-video posts, or a WeChat video share for
     * affix_type "2".
     */
    private void setShare(final Condition condition, final int position, final String mShareTitle) {
        linearShare.setOnClickListener(v -> {
            // a video posted just now whose file is not yet uploaded cannot be shared
            if (condition.time.equals(view.getContext().getString(R.string.just)) && condition.affix_type.equals("2") && (!condition.affix.startsWith("http://") && !condition.affix.startsWith("https://"))) {

               ToastUtil.showToast(getContext(),view.getContext().getString(R.string.share_mistakes));

            } else {
                // Non-video posts go to OneKeyDialog, which needs an Activity, so the cast assumes
                // this view was inflated with an Activity context.
                if (!condition.affix_type.equals("2")) {
                    if (getContext() != null) {
                        new OneKeyDialog((Activity) getContext(), mShareTitle, condition.images, condition.affix, condition.affix_type, null, position, condition.twitter_id, condition.zhuanfa_num).show();

                    }
                } else {

                    if (WechatShareUtil.isWeixinAvilible(getContext())) {
                        // The first image, if there is one, serves as the video thumbnail. With a
                        // null or empty images list, null is passed on.
                        String imgUrl = null;
                        if (condition.images != null && condition.images.size() > 0) {
                            imgUrl = condition.images.get(0);
                        }
                        // Copies the trimmed title to the clipboard before launching the share, so
                        // the user can paste it into the forward as the following toast tells
                        // them.
                        ClipboardManager cm = (ClipboardManager) (getContext().getSystemService(Context.CLIPBOARD_SERVICE));
                        cm.setText(mShareTitle.trim());
                        ShareVideoUtils.setShare(getContext(), imgUrl, mShareTitle, condition.affix);
                        ToastUtil.showToast(getContext(),view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                        // Posts EventMessage 2046 with the post id and the position to RxBus
                        // subscribers. It fires as soon as the share is launched, not after the
                        // share is confirmed.
                        RxBus.getInstance().post(new EventMessage(2046, condition.twitter_id, position));
                    } else {

                        // When WeChat is not available, the user sees the R.string.version_low
                        // toast and nothing is shared.
                        ToastUtil.showToast(getContext(),view.getContext().getString(R.string.version_low));
                    }
                }
            }
        });
    }

    /**
     * Same decision path as the Condition overload, reading the same field names from a
     * search-result item.
     */
    private void setShare(final SearchAll.TwitterBean.DataBean item, final int position, final String mShareTitle) {
        linearShare.setOnClickListener(v -> {
            // a video posted just now whose file is not yet uploaded cannot be shared
            if (item.time.equals(view.getContext().getString(R.string.just)) && item.affix_type.equals("2") && (!item.affix.startsWith("http://") && !item.affix.startsWith("https://"))) {

               ToastUtil.showToast(getContext(),view.getContext().getString(R.string.share_mistakes));

            } else {
                if (!item.affix_type.equals("2")) {
                    if (getContext() != null) {
                        new OneKeyDialog((Activity) getContext(), mShareTitle, item.images, item.affix, item.affix_type, null, position, item.twitter_id, item.zhuanfa_num).show();

                    }
                } else {

                    if (WechatShareUtil.isWeixinAvilible(getContext())) {
                        String imgUrl = null;
                        if (item.images != null && item.images.size() > 0) {
                            imgUrl = item.images.get(0);
                        }
                        ClipboardManager cm = (ClipboardManager) (getContext().getSystemService(Context.CLIPBOARD_SERVICE));
                        cm.setText(mShareTitle.trim());
                        ShareVideoUtils.setShare(getContext(), imgUrl, mShareTitle, item.affix);
                        ToastUtil.showToast(getContext(),view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                        RxBus.getInstance().post(new EventMessage(2046, item.twitter_id, position));
                    } else {

                        ToastUtil.showToast(getContext(),view.getContext().getString(R.string.version_low));
                    }
                }
            }
        });
    }

    /**
     * The icon is filled only when is_like is 1; both 0 and any other value map to the normal
     * drawable. The listener sits on the whole like container.
     */
    private void setPraise(final Condition condition, final int position, final ConditionManagePresenter conditionPresenter) {
        imageLikeClick.setImageResource(condition.is_like == 1 ? R.drawable.icon_new_condition_praise : condition.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise_normal);
        linearLike.setOnClickListener(v ->

                conditionPresenter.like(condition.twitter_id, new ResponseCallback() {
                    @Override
                    public boolean onResAccept(HttpResponse t) {
                        if (t.isOk()) {
                            if (condition.is_like == 1) {
                                condition.is_like = 0;
                                if (condition.like_list == null)
                                    condition.like_list = new ArrayList<>();
                                int size = condition.like_list.size();

                                // Only the first five like_list entries are searched for the
                                // current user, and i < size guards short lists. Example: with
                                // entries [a, me, b] and likes "7", index 1 is removed and likes
                                // becomes "6". If the user's entry sits past index 4, nothing is
                                // removed and likes keeps its value.
                                for (int i = 0; i < 5; i++) {
                                    if (i < size && Objects.equals(condition.like_list.get(i).user_id, userId)) {
                                        condition.like_list.remove(i);

                                        // An empty or "0" count is clamped to "0" instead of going
                                        // negative. Any other value goes through Integer.parseInt,
                                        // which throws NumberFormatException if the text is not a
                                        // plain integer.
                                        condition.likes = TextUtils.isEmpty(condition.likes) || condition.likes.equals("0") ? "0" : String.valueOf(Integer.parseInt(condition.likes) - 1);
                                        break;
                                    }
                                }
                            } else {
                                if (condition.like_list == null)
                                    condition.like_list = new ArrayList<>();
                                // The current user is prepended with the avatar URL held
                                // statically in MineFragment, so the newest liker appears first.
                                condition.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl,""));
                                // An empty count stays empty rather than becoming "1". Example:
                                // "4" becomes "5", while "" is left as it is.
                                if (!TextUtils.isEmpty(condition.likes))
                                    condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                                condition.is_like = 1;
                            }
                            // Receivers tell the source list apart by the third argument ("guzhu"
                            // here), so keep each overload's tag unchanged. The adapter refresh
                            // below goes through the presenter's ConditionEditView.
                            EventMessage message=new EventMessage(2066, position,"guzhu");
                            RxBus.getInstance().post(message);
                            // The adapter row is refreshed only after the model has been changed,
                            // so the rebind reads the new is_like and likes.
                            conditionPresenter.view.getAdapter().updateItem(position, condition);
                        }
                        return false;
                    }
                }));
    }

    /**
     * Unlike the other overloads, this one puts the listener on the icon itself, so only taps on
     * the image trigger a like. It refreshes the adapter but posts no RxBus event.
     */
    private void setPraise(final Condition condition, final int position, final ConditionPresenter conditionPresenter) {
        imageLikeClick.setImageResource(condition.is_like == 1 ? R.drawable.icon_new_condition_praise : condition.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise_normal);
        imageLikeClick.setOnClickListener(v ->

                conditionPresenter.searchConditionLike(condition.twitter_id, new ResponseCallback() {
                    @Override
                    public boolean onResAccept(HttpResponse t) {
                        if (t.isOk()) {
                            if (condition.is_like == 1) {
                                condition.is_like = 0;
                                if (condition.like_list == null)
                                    condition.like_list = new ArrayList<>();
                                int size = condition.like_list.size();
                                for (int i = 0; i < 5; i++) {
                                    if (i < size && Objects.equals(condition.like_list.get(i).user_id, userId)) {
                                        condition.like_list.remove(i);
                                        condition.likes = TextUtils.isEmpty(condition.likes) || condition.likes.equals("0") ? "0" : String.valueOf(Integer.parseInt(condition.likes) - 1);
                                        break;
                                    }
                                }
                            } else {
                                if (condition.like_list == null)
                                    condition.like_list = new ArrayList<>();
                                   condition.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl,""));
                                if (!TextUtils.isEmpty(condition.likes))
                                    condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                                condition.is_like = 1;
                            }
                           // None of the like callbacks touch imageLikeClick directly; the icon
                           // changes only when the row is bound again, which this adapter update
                           // triggers.
                           conditionPresenter.view.getAdapter().updateItem(position, condition);
                        }
                        return false;
                    }
                }));


    }

    /**
     * Search results do not like in place: a tap opens ConditionDetailActivity with the post id.
     * Here is_like is a String, so the icon choice compares "1" and "0" and calls equals on it.
     */
    private void setPraise(final SearchAll.TwitterBean.DataBean item, final int position, final SearchPresenter2 conditionPresenter) {
        imageLikeClick.setImageResource(item.is_like.equals("1") ? R.drawable.icon_new_condition_praise : item.is_like.equals("0") ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise_normal);
        linearLike.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class,new BundleBuilder().putString("twitter_id",item.twitter_id).getBundle());
        });
    }

    /**
     * Toggles the same way as the other like callbacks but never updates the adapter. Redrawing
     * depends on whoever subscribes to event 2066 with the "xiuchang" tag.
     */
    public void setNewPraise(final Condition item, final int position, final ConditionPresenter2 conditionPresenter) {
        imageLikeClick.setImageResource(item.is_like == 1 ? R.drawable.icon_new_condition_praise : item.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise_normal);
        linearLike.setOnClickListener(v ->
                conditionPresenter.loadConditionLike(item.twitter_id, new ResponseCallback() {
                    @Override
                    public boolean onResAccept(HttpResponse t) {
                        if (t.isOk()) {
                            if (item.is_like == 1) {
                                item.is_like = 0;
                                if (item.like_list == null)
                                    item.like_list = new ArrayList<>();
                                int size = item.like_list.size();
                                for (int i = 0; i < 5; i++) {
                                    if (i < size && Objects.equals(item.like_list.get(i).user_id, userId)) {
                                        item.like_list.remove(i);
                                        item.likes = TextUtils.isEmpty(item.likes) || item.likes.equals("0") ? "0" : String.valueOf(Integer.parseInt(item.likes) - 1);
                                        break;
                                    }
                                }
                            } else {
                                if (item.like_list == null)
                                    item.like_list = new ArrayList<>();
                                item.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl,""));
                                if (!TextUtils.isEmpty(item.likes))
                                    item.likes = String.valueOf(Integer.parseInt(item.likes) + 1);
                                item.is_like = 1;
                            }
                            EventMessage eventMessage=new EventMessage(2066, position,"xiuchang");
                            RxBus.getInstance().post(eventMessage);
                        }
                        return false;
                    }
                }));

    }

    public int getCount() {
        return count;
    }

    /**
     * Sends a GET with the post id and, when the response status is "1", shows the counter and
     * adds one to it. Network errors reach an empty onError, so the counter stays as it was.
     */
    public void getData(String twitter_id, final String zhuanfa_num) {
        OkHttpUtils.get()
                .url("https://api.shop.example/User/Twitter/zhuanfa_num")
                .addParams("twitter_id", twitter_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);

                            if (obj.getString("status").equals("1")) {
                                tvForwarding.setVisibility(VISIBLE);
                                // A capped "999+" value is shown unchanged, because it cannot be
                                // incremented.
                                if ("999+".equals(zhuanfa_num)) {
                                return;
                            }
                            try {
                                // Increments whatever text is on screen. Example: "5" becomes "6".
                                // Empty text or text carrying the R.string.people suffix fails to
                                // parse and falls through to the catch.
                                int num = Integer.parseInt(tvForwarding.getText().toString().trim());
                                num++;
                                tvForwarding.setText(String.valueOf(num));
                            }catch (Exception e){
                                // After a failed parse, the counter is set to "1" only when the
                                // bound count was empty or "0". Otherwise the existing text is
                                // left as it is.
                                if(TextUtils.isEmpty(zhuanfa_num)||zhuanfa_num.equals("0")) {
                                    tvForwarding.setText("1");
                                }
                            }


                            }

                        } catch (JSONException e) {
                            // A response without a "status" key, or with a body that is not JSON,
                            // ends up here and changes nothing in the UI.
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Binds through the shared helpers: owner-only delete, like through the manage presenter with
     * an adapter refresh, then share.
     */
    public void setData(final Condition condition, final int position, ConditionManagePresenter conditionPresenter, String mShareTitle) {
        this.position = position;
        setDel(condition, position);
        setPraise(condition, position, conditionPresenter);
        setShare(condition, position, mShareTitle);
        // When zhuanfa_num is empty, the counter keeps whatever visibility and text the previous
        // binding left on this row.
        if (!TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {

                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num);
            }
        }
    }

    /**
     * The delete control is only shown or hidden here. No listener is attached, so any listener
     * from an earlier bind of this row stays in place.
     */
    public void setData(final Condition condition, final int position, NewsPresenter presenter, String mShareTitle) {

        if (userId.equals(condition.user_id)) {
            linearDelete.setVisibility(VISIBLE);
        } else linearDelete.setVisibility(GONE);
        // The initial state goes into the background drawable, while a click sets the foreground
        // image to the filled icon. A click never reverts the icon, and the result of
        // presenter.like is not observed here.
        imageLikeClick.setBackgroundResource(condition.is_like == 1 ? R.drawable.icon_new_condition_praise : R.drawable.icon_new_condition_praise_normal);
        linearLike.setOnClickListener(v ->{
            presenter.like(condition.twitter_id);
            imageLikeClick.setImageResource(R.drawable.icon_new_condition_praise);
        });
        setShare(condition, position, mShareTitle);
        if (!TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {

                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num);
            }
        }

    }

    /**
     * Inline version of the manage-presenter like that also posts event 2066 with the "guzhu" tag
     * but does no adapter refresh. The delete dialog receives "2" as its last argument.
     */
    public void setData(final Condition item, final int position, final ConditionManagePresenter conditionPresenter, String mShareTitle, String pos) {
        this.position = position;
        if (userId.equals(item.user_id)) {
            linearDelete.setVisibility(VISIBLE);
            linearDelete.setOnClickListener(v -> {
                new DeleteHintsDialog(getContext(), "dynamic1", item.twitter_id, position, "2").show();
            });
        } else linearDelete.setVisibility(GONE);
        imageLikeClick.setBackgroundResource(item.is_like == 1 ? R.drawable.icon_new_condition_praise : item.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise_normal);
        linearLike.setOnClickListener(v ->

                conditionPresenter.like(item.twitter_id, new ResponseCallback() {
                    @Override
                    public boolean onResAccept(HttpResponse t) {
                        if (t.isOk()) {
                            if (item.is_like == 1) {
                                item.is_like = 0;
                                if (item.like_list == null)
                                    item.like_list = new ArrayList<>();
                                int size = item.like_list.size();

                                for (int i = 0; i < 5; i++) {
                                    if (i < size && Objects.equals(item.like_list.get(i).user_id, userId)) {
                                        item.like_list.remove(i);

                                        item.likes = TextUtils.isEmpty(item.likes) || item.likes.equals("0") ? "0" : String.valueOf(Integer.parseInt(item.likes) - 1);
                                        break;
                                    }
                                }
                            } else {
                                if (item.like_list == null)
                                    item.like_list = new ArrayList<>();
                                item.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl,""));
                                if (!TextUtils.isEmpty(item.likes))
                                    item.likes = String.valueOf(Integer.parseInt(item.likes) + 1);
                                item.is_like = 1;
                            }
                            EventMessage eventMessage=new EventMessage(2066, position,"guzhu");
                            RxBus.getInstance().post(eventMessage);
                        }
                        return false;
                    }
                }));
        setShare(item, position, mShareTitle);

        if (item.zhuanfa_num != null && !TextUtils.isEmpty(item.zhuanfa_num)) {
            if ("0".equals(item.zhuanfa_num)) {

                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                // In this binder the count is shown with the R.string.people text appended, which
                // getData's integer parse cannot read.
                tvForwarding.setText(item.zhuanfa_num +  view.getContext().getString(R.string.people));
            }
        }
    }

    /**
     * Binds delete (dialog argument "-1"), the initial like icon and share, but attaches no like
     * listener. Any earlier like listener on this row therefore stays active, and the forward
     * counter is not touched.
     */
    public void setData(final Condition condition, final int position, final ConditionManagePresenter conditionPresenter, String mShareTitle, String pos, String position1) {
        this.position = position;
        if (userId.equals(condition.user_id)) {
            linearDelete.setVisibility(VISIBLE);
            linearDelete.setOnClickListener(v -> {
                new DeleteHintsDialog(getContext(), "dynamic1", condition.twitter_id, position, "-1").show();
            });
        } else linearDelete.setVisibility(GONE);
        imageLikeClick.setBackgroundResource(condition.is_like == 1 ? R.drawable.icon_new_condition_praise : condition.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise_normal);
        setShare(condition, position, mShareTitle);
    }
    /**
     * Binder that reaches the like request through ConditionPresenter.searchConditionLike. It also
     * forces imageDelete visible for the owner and tags its 2066 event "personal". The log calls
     * print the two ids being compared.
     */
    public void setData(final Condition item, final int position, final ConditionPresenter conditionPresenter, String mShareTitle) {
        Log.e("adaskd",userId+"====="+item.user_id);
        if (userId.equals(item.user_id)) {
            Log.e("adaskd","相等");
            linearDelete.setVisibility(VISIBLE);
            imageDelete.setVisibility(VISIBLE);
            linearDelete.setOnClickListener(v -> {
                new DeleteHintsDialog(getContext(), "dynamic1", item.twitter_id, position, "3").show();
            });
        } else
        {
            Log.e("adaskd","GONE");
            linearDelete.setVisibility(GONE);
        }
        imageLikeClick.setBackgroundResource(item.is_like == 1 ? R.drawable.icon_new_condition_praise : item.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise_normal);
        linearLike.setOnClickListener(v ->

                conditionPresenter.searchConditionLike(item.twitter_id, new ResponseCallback() {
                    @Override
                    public boolean onResAccept(HttpResponse t) {
                        if (t.isOk()) {
                            if (item.is_like == 1) {
                                item.is_like = 0;
                                if (item.like_list == null) item.like_list = new ArrayList<>();
                                int size = item.like_list.size();

                                for (int i = 0; i < 5; i++) {
                                    if (i < size && Objects.equals(item.like_list.get(i).user_id, userId)) {
                                        item.like_list.remove(i);

                                        item.likes = TextUtils.isEmpty(item.likes) || item.likes.equals("0") ? "0" : String.valueOf(Integer.parseInt(item.likes) - 1);
                                        break;
                                    }
                                }
                            } else {
                                if (item.like_list == null) item.like_list = new ArrayList<>();
                                item.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl,""));
                                if (!TextUtils.isEmpty(item.likes))
                                    item.likes = String.valueOf(Integer.parseInt(item.likes) + 1);
                                item.is_like = 1;
                            }
                            EventMessage eventMessage=new EventMessage(2066, position,"personal");
                         RxBus.getInstance().post(eventMessage);
                        }
                        return false;
                    }
                }));
        setShare(item, position, mShareTitle);
        if (!TextUtils.isEmpty(item.zhuanfa_num)) {
            if ("0".equals(item.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(item.zhuanfa_num);
            }
        }
    }

    /**
     * Binds delete with dialog argument "2", the initial like icon and share, but attaches no like
     * listener. The count is shown with the R.string.people suffix.
     */
    public void setData(final Condition condition, final int position, final ConditionPresenter2 conditionPresenter, String mShareTitle, String pos) {
        this.position = position;
        if (userId.equals(condition.user_id)) {
            linearDelete.setVisibility(VISIBLE);

            linearDelete.setOnClickListener(v -> {

                new DeleteHintsDialog(getContext(), "dynamic1", condition.twitter_id, position, "2").show();

            });
        } else linearDelete.setVisibility(GONE);
        imageLikeClick.setBackgroundResource(condition.is_like == 1 ? R.drawable.icon_new_condition_praise : condition.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise_normal);

        setShare(condition, position, mShareTitle);
        if (condition.zhuanfa_num != null && !TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {

                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num +  view.getContext().getString(R.string.people));
            }
        }
    }

    /**
     * Search-result binder: the like tap opens the detail screen, there is no delete handling, and
     * the counter is hidden for empty or "0".
     */
    public void setData(final SearchAll.TwitterBean.DataBean item, String mShareTitle, SearchPresenter2 conditionPresenter) {
        position=position;
        setPraise(item, 1, conditionPresenter);
        setShare(item, position, mShareTitle);
        // zhuanfa_num may carry a "+" suffix. The counter is hidden when the value is empty or
        // "0".
        if (TextUtils.isEmpty(item.zhuanfa_num) || "0".equals(item.zhuanfa_num)) {

            tvForwarding.setVisibility(GONE);
        } else {
            tvForwarding.setVisibility(VISIBLE);
            tvForwarding.setText(item.zhuanfa_num);
        }
    }

    /**
     * Same steps as the five-argument ConditionPresenter2 setData, including delete argument "2"
     * and the suffixed count, without a like listener.
     */
    public void setListData(final Condition condition, final int position, final ConditionPresenter2 conditionPresenter, String mShareTitle, String pos) {
        this.position = position;
        if (userId.equals(condition.user_id)) {
            linearDelete.setVisibility(VISIBLE);

            linearDelete.setOnClickListener(v -> {

                new DeleteHintsDialog(getContext(), "dynamic1", condition.twitter_id, position, "2").show();

            });
        } else linearDelete.setVisibility(GONE);
        imageLikeClick.setBackgroundResource(condition.is_like == 1 ? R.drawable.icon_new_condition_praise : condition.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise_normal);
        setShare(condition, position, mShareTitle);
        if (condition.zhuanfa_num != null && !TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num +  view.getContext().getString(R.string.people));
            }
        }
    }

    /**
     * Composes setDel, setNewPraise and setShare, so likes here post the "xiuchang" event. The
     * forward count is shown without a suffix, which getData can parse.
     */
    public void setNEWData(final Condition condition, final int position, ConditionPresenter2 conditionPreseter, String mShareTitle) {
        this.position = position;
        setDel(condition, position);
        setNewPraise(condition, position, conditionPreseter);
        setShare(condition, position, mShareTitle);
        if (!TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num);
            }
        }
    }



}
