/*
 * Shows a list of Condition posts in item_conditions_person rows: avatar, name, time, text,
 * images, sound or video, likes, comments and an error-and-delete strip. onCreateViewHolder and
 * onBindViewHolder hand off to inflateHolder and bindHolder. bindHolder reads the Condition at the
 * position from the inherited data list and sets visibility, content and click listeners on every
 * view of the VHolder. Tags on the avatar and image views remember the URL last loaded, so a
 * recycled row reloads only when that URL changes. Clicks open detail, video, image preview or a
 * dialog, and deletes go through the inherited presenter cast to ConditionPresenter.
 */
package com.sylefen.ant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.activity.VideoPlayActivity;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionErrorView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.ConditionfeaturesView;
import com.sylefen.ant.ui.widget.DisplayTextView;
import com.sylefen.ant.ui.widget.PraiseListView;
import com.sylefen.ant.ui.widget.dialog.ConditionDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.ArrayList;

/**
 * 我的动态,详情adapter
 */
public class PersonsConditionAdapter extends BaseRecyclerAdapter {
  /**
   * Overwritten on every bind with the count of the row just bound, so it holds the last bound
   * row's value, not a total.
   */
  private int featuresCount;
  /**
   * firstLayout, featuresView and commentView are set only while position 0 is bound. They stay
   * null until then, and after recycling they point at whichever holder last showed row 0.
   */
  public LinearLayout firstLayout;
  public ConditionfeaturesView featuresView;
  public ConditionCommentView commentView;
  /**
   * Read once in the constructor from the "user_id" preference; rows posted by this user hide the
   * bottom menu icon.
   */
  private final String userId;
  /**
   * Nothing in this class changes it, so image clicks go to previewImages.
   */
  private boolean openImagesDirect = true;
  /**
   * "1" keeps the host open after opening the detail screen; any other non-null value finishes the
   * host, and null finishes nothing.
   */
  private String sourceType = "1";
  public int selectedIndex = 0;
  /**
   * One array shared by all rows and handed to DisplayTextView together with each row's position.
   */
  SparseArray<Integer> selectedStates;
  /**
   * Cast to Activity when a click finishes the host, so it must be an Activity if sourceType is
   * anything other than "1".
   */
  private Context hostContext;

  public PersonsConditionAdapter(Context context, ConditionPresenter presenter, String sourceType) {
    super(context, presenter);
    this.hostContext = context;
    this.sourceType = sourceType;
    selectedStates = new SparseArray<>();
    userId =  PreferenceUtil.getInstance().getString2("user_id");
  }

  /**
   * Runs at the start of every bind, so a recycled row never keeps the previous row's position
   * text; it reappears only when condition.position is non-null.
   */
  private void hidePosition(VHolder holder) {
    holder.tvPosition.setText("");
    holder.tvPosition.setVisibility(View.GONE);
  }

  /**
   * Inflates with no parent, so the row root's layout_ attributes are not resolved against the
   * RecyclerView.
   */
  public ItemViewHolder inflateHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_conditions_person, null);
    return new VHolder(view);
  }

  @Override
  public void bindHolder(ItemViewHolder vh, final int position) {
    if (vh == null)
      return;
    final VHolder holder = (VHolder) vh;
    hidePosition(holder);
    // Every element of data must be a Condition, or this cast throws.
    final Condition condition = (Condition) data.get(position);

    if (position == 0) {
      featuresView = holder.conditionFeatures;
      if (!TextUtils.isEmpty(condition.zhuanfa_num) && condition.zhuanfa_num.contains("+")) {
      }

      firstLayout = holder.layA;

      commentView = holder.conditionComment;
    }

    // Hidden first; the tag block below makes it visible again only for a non-empty images list.
    holder.conditionImage.setVisibility(View.GONE);

    // The tag holds the avatar URL last loaded. With no tag, a URL containing "http" is loaded and
    // tagged; otherwise the default avatar is shown and the tag stays empty.
    Object obj = holder.imgAvatar.getTag(R.id.glide_tag_id);
    if (obj == null || obj == "") {
      if (!TextUtils.isEmpty(condition.user_avatar) && (condition.user_avatar.contains("http") || condition.user_avatar.contains("https"))) {

        ImageLoader2.loadImage(context, condition.user_avatar, holder.imgAvatar, null, true);
        holder.imgAvatar.setTag(R.id.glide_tag_id, condition.user_avatar);
      } else {

        holder.imgAvatar.setImageResource(R.drawable.ic_default_avatar);
      }
    } else if (!((String) obj).equals(condition.user_avatar)) {  // 如果tag不同,重新加载头像
      if (!TextUtils.isEmpty(condition.user_avatar) && (condition.user_avatar.contains("http") || condition.user_avatar.contains("https"))) {

        ImageLoader2.loadImage(context, condition.user_avatar, holder.imgAvatar, null, true);
        holder.imgAvatar.setTag(R.id.glide_tag_id, condition.user_avatar);
      } else {

        holder.imgAvatar.setImageResource(R.drawable.ic_default_avatar);
        holder.imgAvatar.setTag(R.id.glide_tag_id, null);
      }
    }

    // Same scheme keyed by the first image URL. A list whose first URL matches the tag is not
    // passed to setImages again.
    Object objTag = holder.conditionImage.getTag(R.id.big_image_tag_id);
    if (objTag == null || objTag == "") {
      if (condition.images != null && condition.images.size() > 0) {
        holder.conditionImage.setVisibility(View.VISIBLE);
        holder.conditionImage.setImages(condition.images);
        holder.conditionImage.setTag(R.id.big_image_tag_id, condition.images.get(0));
      } else {
        holder.conditionImage.setVisibility(View.GONE);

      }
    } else {
      if (condition.images != null && condition.images.size() > 0) {
        holder.conditionImage.setVisibility(View.VISIBLE);
        if (!condition.images.get(0).equals((String) objTag)) {
          holder.conditionImage.setImages(condition.images);
          holder.conditionImage.setTag(R.id.big_image_tag_id, condition.images.get(0));
        }
      } else {
        holder.conditionImage.setVisibility(View.GONE);
      }
    }

    // The comment block is rebound on every bind.
    if (condition.comment_list != null && condition.comment_list.size() > 0) {
      holder.conditionComment.setVisibility(View.VISIBLE);
      holder.conditionComment.setData(condition);
    } else {
      holder.conditionComment.setVisibility(View.GONE);
    }
    // The list of likers comes from like_list, while the number passed to setDataCount is the
    // separate likes field.
    if (condition.like_list != null && condition.like_list.size() > 0) {
      holder.praiseList.setVisibility(View.VISIBLE);
      holder.praiseList.setConditionListData(condition);
      holder.praiseList.setDataCount(condition.likes);
    } else {
      holder.praiseList.setVisibility(View.GONE);
    }

    // user_id must be non-null here, or equals throws.
    if (condition.user_id.equals(userId)) {
      holder.imageBottom.setVisibility(View.GONE);
    } else {
      holder.imageBottom.setVisibility(View.VISIBLE);
    }
    // The listener is replaced on every bind so it captures this row's Condition. The dialog needs
    // context to be an Activity.
    holder.imageBottom.
        setOnClickListener
            ((View v) -> {
              ConditionDialog dialog = new ConditionDialog((Activity) context, (ConditionPresenter) presenter, condition.user_id, condition.is_friend, condition.twitter_id, condition.name, condition.talk_name, condition.content);
              dialog.show();
            });

    // The copy is passed on, not condition.images itself. This listener only fires while the image
    // view is visible, which requires a non-empty images list.
    holder.conditionImage.setOnClickListener(view -> {
      ArrayList<String> array = new ArrayList<>();
      for (int i = 0; i < condition.images.size(); i++) {
        array.add(condition.images.get(i));
      }
      if (openImagesDirect) {
        ActivityUtils.previewImages(context, array, 0);
      } else
        ActivityUtils.browseImages(context, array, 0);
    });

    holder.tvName.setText(condition.name);
    holder.tvTime.setText(condition.time);

    // When position is null, the view stays hidden from hidePosition.
    if (condition.position != null) {
      holder.tvPosition.setVisibility(View.VISIBLE);
      holder.tvPosition.setText(condition.position + "");
    }

    // user_level is a 1-based index into tierIcons: "3" shows tierIcons[2]. A non-numeric value or
    // one outside the array's range throws.
    if (condition.user_level != null && !condition.user_level.equals("")) {
      holder.person_item_level.
          setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(condition.user_level) - 1]);
    } else {
      holder.person_item_level.setImageDrawable(null);
    }

    holder.linearTalkName.setVisibility(View.VISIBLE);
    // The row is hidden whenever talk_name is null and content is empty. With talk_name "x",
    // choseLabel shows both parts. With talk_name null and content "hi", choseDisplay shows the
    // content alone. An empty but non-null talk_name falls through to choseDisplay.
    if (condition.talk_name == null && TextUtils.isEmpty(condition.talk_name) && condition.content == null && TextUtils.isEmpty(condition.content)
        || condition.talk_name == null && TextUtils.isEmpty(condition.content)) {
      holder.linearTalkName.setVisibility(View.GONE);
    } else if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
      holder.disPlayTextView.choseLabel("0", condition.talk_name, condition.content, position, selectedStates);
    } else {
      holder.disPlayTextView.choseDisplay(condition.content, position, selectedStates);
    }
    //动态类型
    if (condition.affix_type.equals("3")) {
      // affix_type must be non-null. "3" shows the sound view with affix as its data, and any
      // other value hides it.
      holder.conditionsound.setVisibility(View.VISIBLE);
      holder.conditionsound.setData(condition.affix);
    } else {
      holder.conditionsound.setVisibility(View.GONE);
    }
    if (condition.affix_type.equals("2")) {
      // For "2" the image view is hidden even when images exist; the first image serves as the
      // video cover, and null is passed when the list is empty.
      holder.conditionvideo.setVisibility(View.VISIBLE);
      holder.conditionImage.setVisibility(View.GONE);
      if (condition.images != null && !condition.images.toString().equals("[]")) {
        holder.conditionvideo.setData(condition.images.get(0), hostContext);
      } else {
        holder.conditionvideo.setData(null, hostContext);
      }
      //这里加个点击事件打开视频
      holder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The same cover rule is applied at click time; affix is passed as the video URL.
          String cover = condition.images != null && condition.images.size() > 0 ? condition.images.get(0) : null;
          ActivityUtils.startActivity(context, VideoPlayActivity.class, new BundleBuilder().putString("imagesurl", cover).putString("url", condition.affix).getBundle());
        }
      });
    } else {
      holder.conditionvideo.setVisibility(View.GONE);
    }
    // Reads the text that choseLabel or choseDisplay just put into disPlayTextView, so this call
    // must stay after that block.
    holder.conditionFeatures.
        setData(condition,
            position,
            (ConditionPresenter) presenter,
            holder.disPlayTextView.getContentv().getText().toString());  // 考虑一下直接传content
    featuresCount = holder.conditionFeatures.getCount();
    // Text clicks and clicks on the linear area behave the same: open the detail screen for this
    // twitter_id, then finish the host unless sourceType is null or "1".
    holder.disPlayTextView.setOnClickListener(v -> {
      ActivityUtils.startActivity(getActivity(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());
      if (sourceType == null) return;
      if (!sourceType.equals("1")) {

        if (hostContext != null) {
          ((Activity) hostContext).finish();
        }
      }
    });
    holder.linear.setOnClickListener(v -> {
      ActivityUtils.startActivity(getActivity(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());
      if (sourceType == null) return;
      if (!sourceType.equals("1")) {
        if (hostContext != null) {
          ((Activity) hostContext).finish();
        }
      }
    });

    // Only status "0" shows the error strip. Delete asks the presenter to delete on the server,
    // then removes the item locally. notifyDataSetChanged then rebinds the rows, so each delete
    // listener gets a fresh position.
    if ("0".equals(condition.status)) {
      holder.conditionError.setVisibility(View.VISIBLE);
      holder.conditionError.getTvDetele().setOnClickListener(view -> {
        ((ConditionPresenter) presenter).deleteCondition(condition.twitter_id);
        removeItem(position);
        notifyDataSetChanged();
      });
    } else {
      holder.conditionError.setVisibility(View.GONE);
    }
    // Reports the bound position and Condition; when no listener is set, the click does nothing.
    holder.itemView.setOnClickListener(v -> {
      if (listener != null)
        listener.onItemClick(position, condition, v);

    });
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast works because onCreateViewHolder always returns a VHolder, which is an
    // ItemViewHolder.
    this.bindHolder((ItemViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return this.inflateHolder(parent, viewType);
  }

  /**
   * Views are filled by ButterKnife.bind in the constructor. If binding throws, the exception is
   * printed and the fields stay unset.
   */
  static class VHolder extends ListViewHolder {

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.image_bottom)
    ImageView imageBottom;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.displaytextview)
    DisplayTextView disPlayTextView;
    @BindView(R.id.condition_features)
    ConditionfeaturesView conditionFeatures;
    @BindView(R.id.linear_talk_name)
    LinearLayout linearTalkName;
    @BindView(R.id.condition_image)
    ConditionImageView conditionImage;
    @BindView(R.id.person_item_level)
    ImageView person_item_level;
    @BindView(R.id.praise_list)
    PraiseListView praiseList;
    @BindView(R.id.condition_comment)
    ConditionCommentView conditionComment;
    @BindView(R.id.base_linear)
    BaseLinearLayout baseLinear;
    //错误信息提示
    @BindView(R.id.condition_error)
    ConditionErrorView conditionError;
    //动态音频
    @BindView(R.id.condition_sound)
    ConditionSoundView conditionsound;
    //动态视频
    @BindView(R.id.condition_video)
    ConditionVideoView conditionvideo;
    @BindView(R.id.lintime)
    LinearLayout lintime;
    @BindView(R.id.lay_a)
    LinearLayout layA;

    VHolder(View v) {
      super(v);
      try {
        ButterKnife.bind(this, v);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }
}
