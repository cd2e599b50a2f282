/*
 * Shows one post's detail screen: a header with the post, a recycler list of its comments, like
 * and collect toggles, and a comment bar whose input can switch between the soft keyboard and a
 * paged emoji grid. initThings reads the post id from the intent extras and asks the presenter to
 * load the post. The presenter then calls back showCondition, which fills the header and calls the
 * presenter's loadData, and showComment, which puts each newly sent comment at the top. The
 * TextWatcher copies whatever is typed into commentContent, and the send button posts that text
 * with replyToUserId and replyToName, which onItemClick sets when a comment is tapped. The bottom
 * bar, send bar, emoji pager and its dots are shown and hidden by several handlers, by focus
 * changes on the input and by the back key, so these handlers must stay in step with each other.
 */
package com.sylefen.ant.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.ConditionDetailAdapter;
import com.sylefen.ant.ui.adapter.GridPagerAdapter;
import com.sylefen.ant.ui.adapter.emoji.EmojiAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionComment;
import com.sylefen.ant.ui.mvp.presenter.ConditionDetailPresenter;
import com.sylefen.ant.ui.mvp.view.ConditionView;
import com.sylefen.ant.ui.widget.EmojiIndicatorView;
import com.sylefen.ant.ui.widget.KeyBoardShowListener;
import com.sylefen.ant.ui.widget.dialog.CheckInAnimaDialog;
import com.sylefen.ant.ui.widget.header.HeaderConditoin;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.utils.GlobalOnItemClickManagerUtils;
import com.widget.GridViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 高手心情详情页面
 */
public class ConditionDetailActivity extends
        BaseRecyclerActivity implements TextWatcher, View.OnFocusChangeListener, ConditionView
{
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.image_comment)
    ImageView imageComment;
    @BindView(R.id.linear_comment)
    LinearLayout linearComment;
    @BindView(R.id.image_like)
    ImageView imageLike;
    @BindView(R.id.linear_like)
    LinearLayout linearLike;
    @BindView(R.id.image_collect)
    ImageView imageCollect;
    @BindView(R.id.linear_collect)
    LinearLayout linearCollect;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.linear_send)
    LinearLayout linearSend;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.edit_content)
    EditText editContent;

    @BindView(R.id.condition_detail_vp)
    GridViewPager condition_detail_vp;

    @BindView(R.id.iv_emojiKeyboard)
    ImageView iv_emojiKeyboard;

    @BindView(R.id.ll_emojibottom)
    LinearLayout ll_emojibottom;
    @BindView(R.id.ll_point_group)
    EmojiIndicatorView ll_point_group;

    /**
     * Post id taken from the "twitter_id" extra; it is passed to every presenter call in this
     * class and is also returned as the request parameter.
     */
    private String twitterId;
    /**
     * Holds the input text after every change via onTextChanged; send and the editor action check
     * this value for emptiness instead of reading editContent.
     */
    private String commentContent;
    //头部
    private HeaderConditoin headerView;
    /**
     * Assigned only when the comment button or a comment row is tapped; the other handlers reuse
     * that stored instance to show and hide the soft keyboard.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Set when the keyboard is opened for a comment or a reply; a header tap hides the keyboard
     * only while this is true, and then resets it.
     */
    boolean keyboardOpen;
    //评论个数
    private int commentCount;

    /**
     * Null until showCondition stores the loaded post; while it is null, the RxBus handler ignores
     * its praise events.
     */
    Condition condition;
    private ConditionDetailAdapter adapter;
    //是否已从头部获取评论个数
    boolean countLoaded;
    /**
     * Reply target, filled by onItemClick and sent with each comment; it stays an empty string
     * until a comment row is tapped.
     */
    private String replyToUserId = "";
    private String replyToName = "";
    //点赞状态
    int likeState = 1;
    /**
     * The buttons toggle the like and collect states between 0 and 1; showCondition overwrites
     * both with the post's is_like and is_collect.
     */
    int collectState = 1;
    private int position;
    private int currentIndex = 0;

    @Override
    protected void addHeader()
    {
        super.addHeader();

        // headerView is assigned only here, and initThings and initListeners call methods on it.
        headerView = new HeaderConditoin(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    /**
     * 表情键盘
     */
    protected void initPageListener()
    {
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(editContent);

        // Keeps the dot indicator in step with the emoji pages. previousPage lives in the
        // listener, so each selection animates from the last selected page: going from page 0 to
        // page 2 passes (0, 2), and 2 is then stored.
        condition_detail_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            // 前一个页卡索引
            int previousPage = 0;

            /**
             * 当页卡滑动状态发生改变的时候回调该方法
             */
            @Override
            public void onPageScrollStateChanged(int arg0)
            {

            }

            /**
             * 当页卡滑动的时候回调此方法
             */
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {
            }

            /**
             * 当页卡选中的时候回调此方法
             */
            @Override
            public void onPageSelected(int index)
            {
                // 设置遍历小圆点的起点与终点，实现页卡切换
                ll_point_group.playByStartPointToNext(previousPage, index);
                previousPage = index;
            }
        });
    }

    /**
     * 初始化表情键盘
     */
    private void initEmojiPager()
    {
        int screenWidth = DensityUtils.getScreenWidth(this);
        int spacing = DensityUtils.dip2px(this, 12);
        // Sizes are in pixels: seven columns share the screen with eight 12dp gaps. At 1080 px
        // wide with 36 px spacing, the item width is (1080 - 288) / 7 = 113, and the pager height,
        // two rows plus six gaps, is 226 + 216 = 442.
        int itemWidth = (screenWidth - spacing * 8) / 7;

        // 显示的表情
        List<String> singlePageEmoji = new ArrayList<>();

        List<GridView> allEmojiList = new ArrayList<>();
        GridView emojiView;
        // The emojis are cut into pages of 20, and each page becomes its own GridView; 45 emojis
        // give pages of 20, 20 and 5, which means three grids and three indicator dots.
        for (String emoji : EmojiAndTierIcons.emojis)
        {
            singlePageEmoji.add(emoji);

            // 每20个表情为一组，用户界面现实一组表情
            if (singlePageEmoji.size() == 20)
            {
                // 删除键
                emojiView = createEmojiGrid(singlePageEmoji, screenWidth, spacing, itemWidth, itemWidth * 2 + spacing * 6);
                allEmojiList.add(emojiView);
                // 只保留显示的表情，方便下次装载
                singlePageEmoji = new ArrayList<>();
            }
        }

        // 如果表情数量没有满一组则直接生成
        if (singlePageEmoji.size() > 0)
        {
            emojiView = createEmojiGrid(singlePageEmoji, screenWidth, spacing, itemWidth, itemWidth * 2 + spacing * 6);
            allEmojiList.add(emojiView);
        }

        // An empty emoji list yields no pages and an indicator with zero dots.
        ll_point_group.initIndicator(allEmojiList.size());

        // 创建ViewPager适配器
        GridPagerAdapter pagerAdapter = new GridPagerAdapter(allEmojiList);
        condition_detail_vp.setAdapter(pagerAdapter);

        // 设置ViewPager的尺寸
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, itemWidth * 2 + spacing * 6);
        // The pager gets the same two-row height that is passed to each grid as its height.
        condition_detail_vp.setLayoutParams(params);

    }

    /**
     * 创建显示表情的GridView
     */
    private GridView createEmojiGrid(List<String> emojis, int width,
                                     int padding, int spacing, int itemWidth)
    {
        // Callers pass (screen width, 12dp spacing, item width, two-row height). So in this body,
        // padding is the 12dp gap, spacing is the per-item width handed to EmojiAdapter, and
        // itemWidth is the grid's layout height.
        GridView gridView = new GridView(this);
        // 单击GridView的时候不产生任何消息
        gridView.setSelector(android.R.color.transparent);
        // 设置GridView的列数为7
        gridView.setNumColumns(7);
        // 设置gridView的四周内边距
        gridView.setPadding(padding, padding, padding, padding);
        // 设置gridView的水平间距
        gridView.setHorizontalSpacing(padding);
        // 设置gridView的竖直间距
        gridView.setVerticalSpacing(padding * 2);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, itemWidth );
        gridView.setLayoutParams(params);

        // 设置数据适配器
        EmojiAdapter emojiAdapter = new EmojiAdapter(this, emojis, spacing);
        gridView.setAdapter(emojiAdapter);
        // 对GridView的Item单击事件监听
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The last adapter position acts as a delete key: a DEL key-down event is sent to the
            // input, which edits the text as a hardware backspace would.
            if (position == parent.getAdapter().getCount() - 1)
            {
                editContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
            else
            {
                int index = editContent.getSelectionStart();//光标位置
                // 添加表情
                String emoji = (String) parent.getAdapter().getItem(position);
                // The emoji is appended to the end of the text, not inserted at the cursor, and
                // setText runs the TextWatcher so commentContent picks it up. The cursor then
                // moves to its old start plus the emoji's length, for example from 5 to 7 for a
                // two-char emoji.
                editContent.setText(editContent.getText().append( emoji));
                editContent.setSelection(index + emoji.length());
            }

        });

        return gridView;
    }

    @Override
    protected void initThings(Bundle savedInstanceState)
    {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);

        // Without extras, twitterId stays null, loadCondition is never called, and getRequestParam
        // returns null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            //动态id
            twitterId = bundle.getString("twitter_id");
            // getInt returns 0 when the "position" extra is absent.
            position = bundle.getInt("position");
            ((ConditionDetailPresenter) presenter).loadCondition(twitterId);
        }

        // The presenter is handed to the header whether or not the extras were present.
        headerView.setPresenter(((ConditionDetailPresenter) presenter));

        //键盘
        new KeyBoardShowListener(this).setKeyboardListener(isShow -> {
            //键盘关闭  可见性设置
            if (isShow)
                return;
            //如果正在展示表情布局 return
            if (condition_detail_vp.getVisibility() == View.VISIBLE)
                return;
            // When the keyboard closes and the emoji pager is not showing, the send bar is swapped
            // back for the like/collect bar. With the pager open, the send bar stays so emojis can
            // still be picked.
            linearBottom.setVisibility(View.VISIBLE);
            linearSend.setVisibility(View.GONE);
        },this);

        // Events with code 44 update the header's praise avatars: text "2" calls setAddAvator and
        // text "1" calls setDeleteAvator. Both are skipped until showCondition has stored the
        // post, and other codes and texts are ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            if (message.code == 44)
            {
                String flag = message.text;
                if ("2".equals(flag))
                {
                    if (condition == null)
                    {
                        return;

                    }
                    else
                    {
                        headerView.getPraiseList().setAddAvator();
                    }
                }
                else if ("1".equals(flag))
                {
                    if (condition == null)
                    {
                        return;

                    }
                    else
                    {
                        headerView.getPraiseList().setDeleteAvator();
                    }
                }
            }
        }));
        initEmojiPager();
        initPageListener();

    }

    @Override
    public void initListeners()
    {
        //文本框输入
        editContent.addTextChangedListener(ConditionDetailActivity.this);
        //当输入完成的时候
        editContent.setOnEditorActionListener((v, actionId, event) -> {
            // Both unspecified and send IME actions go through tvSend's click handler, so the
            // empty check and the posting live in one place. Returning true consumes every editor
            // action, including those not handled here.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEND)
            {
                if (TextUtils.isEmpty(commentContent))
                {
                    ToastUtil.showToast(getContext(), getString(R.string.enter_comment_content));
                }
                else
                {
                    tvSend.performClick();
                }
            }
            return true;
        });

        /**
         * 点赞
         */
        linearLike.setOnClickListener(v -> {
            ((ConditionDetailPresenter) presenter).like(twitterId);
            // The presenter is called before the local toggle, and the icon flips at once without
            // waiting for a reply: 0 becomes 1 with the praised icon, and any other value becomes
            // 0.
            if (likeState == 0)
            {
                likeState = 1;
                imageLike.setImageResource(R.drawable.icon_new_condition_praise);
            }
            else
            {
                likeState = 0;
                imageLike.setImageResource(R.drawable.ic_new_train_like_normal);
            }
        });
        /**
         * 收藏
         */
        linearCollect.setOnClickListener(v -> {
            // Collect flips the same way, 0 to 1 and anything else to 0, and then the presenter's
            // loadComment is called with the post id.
            if (collectState == 0)
            {
                collectState = 1;
                imageCollect.setImageResource(R.drawable.icon_train_collect);
            }
            else
            {
                collectState = 0;
                imageCollect.setImageResource(R.drawable.icon_train_collect_normal);
            }

            ((ConditionDetailPresenter) presenter).loadComment(twitterId);
        });

        /**
         * 评论
         */
        linearComment.setOnClickListener(v -> {

            // keyboardOpen lets a later header tap close the keyboard; the IME manager is fetched
            // here and kept for the other handlers.
            keyboardOpen = true;
            linearBottom.setVisibility(View.GONE);
            linearSend.setVisibility(View.VISIBLE);
            //获得焦点
            editContent.setFocusable(true);
            editContent.requestFocus();
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard when it is hidden; because it is a toggle,
            // calling it while the keyboard is up hides it.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        });
        //表情隐藏
        editContent.setOnFocusChangeListener(this);
        //点击了条目其他区域
        headerView.setOnClickListener(v -> {
            // Tapping the header closes the keyboard only if the comment button or a reply opened
            // it.
            if (keyboardOpen)
            {
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                keyboardOpen = false;
            }
        });

        tvSend.setOnClickListener(v -> {
            // commentContent is checked instead of the field's text; after the previous send it is
            // empty, because the setText below runs the TextWatcher.
            if (TextUtils.isEmpty(commentContent))
            {
                ToastUtil.showToast(getContext(), getString(R.string.enter_comment_content));
                return;
            }

            ((ConditionDetailPresenter) presenter).addComment(twitterId, commentContent, replyToUserId, replyToName);
            // Clearing the text resets commentContent through onTextChanged. clearFocus then runs
            // onFocusChange with false, which hides the keyboard, clears the reply hint and, if
            // the emoji pager was hidden, shows it until showComment hides it again.
            editContent.setText("");
            editContent.clearFocus();

        });

        /**
         * 表情键盘
         */
        iv_emojiKeyboard.setOnClickListener(v -> {
            // To open the pager, clearFocus first runs onFocusChange, which hides the keyboard and
            // shows the pager. The steps below then set the keyboard icon, reset to the first page
            // and show the dots.
            if (condition_detail_vp.getVisibility() == View.GONE)
            {
                editContent.clearFocus();

                //显示表情条目
                iv_emojiKeyboard.setImageResource(com.sylefen.ant.R.drawable.group_topic_keyboard);
                //将软键盘收回
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);

                condition_detail_vp.setVisibility(View.VISIBLE);
                condition_detail_vp.setCurrentItem(0);

                ll_point_group.setVisibility(View.VISIBLE);
                return;
            }

            // To close the pager, it and its dots are hidden, the keyboard is toggled back on and
            // the input is refocused. onFocusChange with true then finds the pager already gone
            // and does nothing more.
            iv_emojiKeyboard.setImageResource(com.sylefen.ant.R.drawable.group_topic_expression);
            condition_detail_vp.setVisibility(View.GONE);

            ll_point_group.setVisibility(View.GONE);

            //显示软键盘
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            editContent.setFocusable(true);
            editContent.requestFocus();
        });

        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // dy is in pixels per scroll event. A move of more than 10 in either direction
                // while the input has focus hides the keyboard, so small jitters leave it open.
                if (editContent.hasFocus() && (dy > 10 || dy < -10))
                {
                    InputMethodManager inputmanger = (InputMethodManager)
                            recyclerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputmanger.isActive())
                    {
                        inputmanger.hideSoftInputFromWindow(recyclerView.getApplicationWindowToken(), 0);
                    }
                }

            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_condition_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        return createConditionPresenter();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return createConditionAdapter();
    }

    @Override
    public Object getRequestParam() {
        return twitterId;
    }

    public ConditionDetailPresenter createConditionPresenter() {
        return new ConditionDetailPresenter();
    }

    public BaseRecyclerAdapter createConditionAdapter() {
        // The adapter is kept in a field so showComment can insert new comments into it directly.
        adapter = new ConditionDetailAdapter(getContext());
        return adapter;
    }


    @Override
    public void showCondition(Condition condition)
    {
        // Storing the post also enables the RxBus praise-avatar updates set up in initThings.
        this.condition = condition;
        //点赞状态
        likeState = condition.is_like;
        collectState = condition.is_collect;
        // Icons are set only for state 1; for any other value the layout's default drawables stay,
        // but the numeric states are still copied for the toggles.
        if (condition.is_collect == 1)
        {
            imageCollect.setImageResource(R.drawable.icon_train_collect);
        }
        if (condition.is_like == 1)
        {
            imageLike.setImageResource(R.drawable.icon_new_condition_praise);
        }
        // The header receives the post before the presenter's loadData is requested.
        headerView.setData(condition, (ConditionDetailPresenter) presenter, this);
        ((ConditionDetailPresenter) presenter).loadData();

    }


    @Override
    public void showComment(ConditionComment conditionComment, int state)
    {
        // The incoming comment's fields are copied into a new ConditionComment, which goes to the
        // top of the list at index 0.
        adapter.addComment(0, new ConditionComment(
                conditionComment.user_id,
                conditionComment.user_name,
                conditionComment.comment,
                conditionComment.comment_id,
                conditionComment.time,
                conditionComment.user_avatar,
                conditionComment.user_level,
                conditionComment.name,
                conditionComment.f_user_id,
                conditionComment.f_user_name));
        //首次评论时从头部获取评论个数
        if (countLoaded == false)
        {
            // The header's count is read only until one value is found. If it returns "7",
            // commentCount becomes 7 and this insert makes it 8. If it returns null, countLoaded
            // stays false and the count grows from the field's own value, starting at 1.
            // Integer.parseInt throws NumberFormatException on text that is not a plain integer.
            String headerCount = headerView.getCount();
            if (headerCount != null)
            {
                commentCount = Integer.parseInt(headerCount);
                countLoaded = true;
            }
        }
        //评论个数
        commentCount++;
        headerView.setCount(String.valueOf(commentCount));
        // After a send, the list returns to the top and the emoji pager, dots and send bar are
        // closed, leaving the like/collect bar showing.
        iRecyclerView.scrollToPosition(0);
        iv_emojiKeyboard.setImageResource(com.sylefen.ant.R.drawable.group_topic_expression);
        condition_detail_vp.setVisibility(View.GONE);

        ll_point_group.setVisibility(View.GONE);

        linearBottom.setVisibility(View.VISIBLE);
        linearSend.setVisibility(View.GONE);
        //动画
        if (!(state == 0 || state == -1))
        {
            // The check-in animation dialog runs for any state except 0 and -1, and receives that
            // state.
            new CheckInAnimaDialog(getContext(), state).init().show();
        }
    }

    @Override
    public void onErrorFail(int i, String s, View.OnClickListener listener)
    {
        // The code and message passed in are ignored: the base error view always gets code 2, the
        // fixed "暂无动态" text and the empty-state drawable, and only the retry listener is passed
        // on.
        super.onError(2, "暂无动态", getContext().getResources().getDrawable(R.drawable.ic_new_load_nothing), listener);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Runs on every edit, including the setText calls from emoji insertion and from send, so
        // commentContent always holds the current text.
        commentContent = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            // Gaining focus closes the emoji pager if it is open, so the keyboard and the pager
            // are not both shown.
            if (condition_detail_vp.getVisibility() == View.VISIBLE)
            {
                iv_emojiKeyboard.setImageResource(com.sylefen.ant.R.drawable.group_topic_expression);
                condition_detail_vp.setVisibility(View.GONE);

                ll_point_group.setVisibility(View.GONE);
            }
        }
        else
        {
            // Losing focus hides the keyboard and clears any reply hint. If the pager is hidden,
            // it then opens with the keyboard icon, so leaving the input switches to emoji mode.
            inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
            editContent.setHint("");
            if (condition_detail_vp.getVisibility() == View.GONE)
            {
                //将软键盘收回
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);

                iv_emojiKeyboard.setImageResource(com.sylefen.ant.R.drawable.group_topic_keyboard);
                condition_detail_vp.setVisibility(View.VISIBLE);

                ll_point_group.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 回复
     */
    @Override
    public void onItemClick(int position, Object data, View view)
    {
        // Tapping a comment starts a reply. It takes the same steps as the comment button, then
        // adds a hint built from the reply string and the comment's name, and sets the reply
        // target fields that the next send passes to addComment.
        ConditionComment conditionComment = (ConditionComment) data;
        //弹出键盘
        keyboardOpen = true;
        linearBottom.setVisibility(View.GONE);
        linearSend.setVisibility(View.VISIBLE);
        //获得焦点
        editContent.setFocusable(true);
        editContent.requestFocus();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        editContent.setHint(getString(R.string.reply) + "：" + conditionComment.name);
        replyToUserId = conditionComment.user_id;
        replyToName = conditionComment.name;

    }

    /**
     * 表情面板显示时，返回键先关闭表情面板
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back with the emoji pager open only closes the pager and restores the like/collect bar.
        // super.onKeyDown is skipped, so the activity's default back handling does not start for
        // this press. Any other key, or back with the pager hidden, goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && condition_detail_vp.getVisibility() == View.VISIBLE)
        {

            iv_emojiKeyboard.setImageResource(com.sylefen.ant.R.drawable.group_topic_expression);
            condition_detail_vp.setVisibility(View.GONE);
            ll_point_group.setVisibility(View.GONE);
            linearBottom.setVisibility(View.VISIBLE);
            linearSend.setVisibility(View.GONE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
