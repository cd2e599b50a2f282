/*
 * Drives the bottom bar of a talk detail screen. It has comment, like, collect and share buttons,
 * plus a send row with an input box that replaces them while typing. init inflates the layout and
 * registers the bar as the input's TextWatcher, so the content field always holds the current
 * text. setTalk sets the initial icons and wires clicks to the presenter, so setPresenter must be
 * called before any of those clicks. changeKeyBoard swaps between the button row and the send row.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Talk;
import com.sylefen.ant.ui.mvp.presenter.TalkPresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class TalkDetailBottomBar extends BaseLinearLayout implements TextWatcher {
    private ParentView view;
    private LinearLayout linearComment;
    private ImageView imageComment;
    private TextView tvContent;
    private LinearLayout linearLike;
    private ImageView imageLike;
    private TextView tvLike;
    private LinearLayout linearStar;
    private ImageView imageStar;
    private TextView tvStar;
    private LinearLayout linearShare;
    private ImageView imageShare;
    private LinearLayout linearLayout;
    private LinearLayout layBottomBar;
    private LinearLayout linearSend;
    private EditText editContent;
    private TextView tvSend;
    private TalkPresenter presenter;
    /**
     * Updated on every text change and read by the send click. It stays null until the user first
     * types.
     */
    private String content;

    public TalkDetailBottomBar(Context context) {
        this(context, null);
    }

    public TalkDetailBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalkDetailBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) this.view = (ParentView) context;
        inflate(context, R.layout.widget_talk_detail_bottom_bar, this);
        /**
         * 评论区
         */
        linearComment = findViewById(R.id.linear_comment);
        imageComment = findViewById(R.id.image_comment);
        tvContent = findViewById(R.id.tv_content);
        linearLike = findViewById(R.id.linear_like);
        imageLike = findViewById(R.id.image_like);
        tvLike = findViewById(R.id.tv_like);
        linearStar = findViewById(R.id.linear_star);
        imageStar = findViewById(R.id.image_star);
        tvStar = findViewById(R.id.tv_star);
        linearShare = findViewById(R.id.linear_share);
        imageShare = findViewById(R.id.image_share);
        linearLayout = findViewById(R.id.linear);
        layBottomBar = findViewById(R.id.lay_bottom_bar);
        linearSend = findViewById(R.id.linear_send);
        tvSend = findViewById(R.id.tv_send);
        editContent = findViewById(R.id.edit_content);
        // Registering here is what keeps content in step with the input box.
        editContent.addTextChangedListener(this);
    }

    /**
     * Asks the input method to show the keyboard for editContent, with no extra flags.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 打开软键盘
        imm.showSoftInput(editContent, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Records the whole current text on each edit, not just the changed span.
        content = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Passing true makes the input focusable, focuses it, toggles the soft keyboard and shows the
     * send row in place of the buttons. Passing false makes the input non-focusable and restores
     * the button row, with no keyboard call.
     */
    public void changeKeyBoard(boolean keyboardState) {
        editContent.setFocusable(keyboardState);
        editContent.setFocusableInTouchMode(keyboardState);
        if (keyboardState) {
            editContent.setFocusable(true);
            editContent.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's state, so if it is already showing this call
            // can hide it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            linearLayout.setVisibility(GONE);
            linearSend.setVisibility(VISIBLE);
        } else {
            linearLayout.setVisibility(VISIBLE);
            linearSend.setVisibility(GONE);
        }
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    /**
     * Replaces the view that changeKeyBoard shows and hides, and returns this so calls can be
     * chained.
     */
    public TalkDetailBottomBar setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        return this;
    }

    public LinearLayout getLinearSend() {
        return linearSend;
    }

    /**
     * Replaces the send row that changeKeyBoard toggles, and returns this so calls can be chained.
     */
    public TalkDetailBottomBar setLinearSend(LinearLayout linearSend) {
        this.linearSend = linearSend;
        return this;
    }

    public void setPresenter(TalkPresenter presenter) {
        this.presenter = presenter;
    }


    public void setTalk(Talk talk) {
        // A flag of 0 shows the normal icon, and any other value shows the active one. The same
        // rule applies to the star below.
        imageLike.setImageResource(talk.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise);
        imageStar.setImageResource(talk.is_collect == 0 ? R.drawable.icon_new_articles_star_normal : R.drawable.icon_new_articles_star_click);
        linearComment.setOnClickListener(view -> {
            changeKeyBoard(true);
        });
        // Sends only non-empty text through the presenter; null or empty text shows the
        // enter-comment toast.
        tvSend.setOnClickListener(v -> {
            if (content != null && !content.isEmpty()) {
                presenter.addComment(talk.talk_id, content);
            } else {
                ToastUtil.showToast(getContext(), R.string.enter_comment_content);
            }

        });
        //点赞
        linearLike.setOnClickListener(v -> presenter.praiseTalk(talk.talk_id, response -> {
            if (response.isOk()) {
                talk.is_like = 1;
                imageLike.setImageResource(R.drawable.icon_new_condition_praise);
            } else {
                ToastUtil.showToast(getContext(), response.getMsg());
            }
            return false;
        }));
        //收藏
        linearStar.setOnClickListener(v -> presenter.collectTalk(talk.talk_id, response -> {
            // Collect flips only when the response is ok, and the response message is shown either
            // way.
            if (response.isOk()) {
                // Flips between 0 and 1, so a collected talk, 1, becomes 0 and gets the normal
                // star again.
                talk.is_collect = talk.is_collect == 0 ? 1 : 0;
                imageStar.setImageResource(talk.is_collect == 0 ? R.drawable.icon_new_articles_star_normal : R.drawable.icon_new_articles_star_click);
            }
            ToastUtil.showToast(getContext(), response.getMsg());
            return false;
        }));

    }
}
