/*
 * Shows a pull-to-refresh list of Condition items through ShowCdRVAdapter and ConditionPresenter2,
 * using the params array given at construction. On start it calls the presenter's loadSwitch.
 * showAttributes stores the twitter_on value it receives, and getRequestParams copies that value
 * into params[1]. One RxBus subscription edits the adapter in place for insert, delete, like,
 * unlike and single-row refresh events, and restarts loading from page 1 for others. showMessage
 * records the position at which newly announced items are inserted.
 */
package com.sylefen.ant.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.adapter.ShowCdRVAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionLikeItem;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter2;
import com.sylefen.ant.ui.mvp.view.ModifyView;
import com.sylefen.ant.ui.widget.dialog.CheckInAnimaDialog;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Lint's ValidFragment check is silenced because the only constructor takes params; getInstance is
 * the way to create one.
 */
@SuppressLint("ValidFragment")
public class ShowCdRVFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, ModifyView {
  /**
   * Returned as the list's request parameters; once twitterOn is known it overwrites index 1, so
   * the array needs at least two slots.
   */
  String[] params = null;
  String twitterOn = null;
  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;
  private static ShowCdRVFragment instance;
  /**
   * Set by showMessage and used as the adapter's insert position for new items; a non-numeric
   * message resets it to 0, and a null message leaves it unchanged.
   */
  private int currentPage;
  /**
   * Row index of the most recent deletion request from a code 37 event.
   */
  private int targetPosition;
  ShowCdRVAdapter adapter13;

  public ShowCdRVFragment(String [] params) {
    this.params = params;
  }

  public static ShowCdRVFragment getInstance(String [] params) {
    return new ShowCdRVFragment(params);
  }

  private void setupRefreshLayout(View view) {
    if (refreshLayout == null) return;
    // Any rows already in the adapter are cleared when the refresh layout is set up, so a
    // re-created view starts with an empty list.
    if(adapter13 != null) adapter13.getData().clear();
    refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
    refreshLayout.setOnRefreshListener(this);
  }

  public ConditionPresenter2 createPresenter() {
    return new ConditionPresenter2();
  }

  @Override
  public void showCount(int count){
    // count is used as a row index: the item at that position is removed from the data and the
    // removal is animated.
    adapter13.removeItem(count);
    adapter13.notifyItemRemoved(count);
  }

  private String text = new String();

  @Override
  public void showTitleState(int position,  String zhuanfa_num,boolean isHasData) {
    // Any failure, such as a stale index or a row that is not a Condition, is swallowed and leaves
    // the list as it was.
    try {
      if (isHasData) {
          ((Condition) adapter.getData().get(position)).zhuanfa_num = zhuanfa_num;
          adapter.getRecyclerAdapter().notifyDataSetChanged();
      }
    } catch (Exception e) {

    }
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    setupRefreshLayout(view);
    ((ConditionPresenter2) presenter).loadSwitch();

    // A single subscriber dispatches on o.code; codes it does not match are ignored. The return
    // statements below only end the handling of the current event.
    addSubscription(RxBus.getInstance().toObservable(EventMessage.class)
          .subscribe(o -> {
              if(o.code == 3) {
                Condition condition = (Condition) o.data;
                // Only an item with xiuchang_show == 1 shows the check-in dialog and is inserted
                // at currentPage; others are dropped.
                if(condition.xiuchang_show == 1) {
                  new CheckInAnimaDialog(getContext(), 1).init().show();
                  adapter13.setInsertPosition(currentPage);
                  adapter13.addItem(condition);
                }
              }else if(o.code == 21){
                if (iRecyclerView == null) return;
                iRecyclerView.smoothScrollToPosition(0);
                ((ConditionPresenter2) presenter).page = 1;
                ((ConditionPresenter2) presenter).loadData();
              }else if(o.code == 37){
                // The target row arrives as text and the analysis value as data; a non-numeric
                // text makes parseInt throw inside the subscriber.
                if ("1".equals(o.extra))
                {
                  String condition_analyse = o.data.toString();
                  targetPosition = Integer.parseInt(o.text);
                  ((ConditionPresenter2) presenter).deleteCondition(condition_analyse,targetPosition);
                }
              }else if(o.code == 3006){
                if ("1".equals(o.text)) {
                  if (iRecyclerView == null) return;
                  iRecyclerView.scrollToPosition(0);
                  ((ConditionPresenter2) presenter).page = 1;
                  ((ConditionPresenter2) presenter).loadData();
                }
              }else if(o.code == 2043){
                String dynamic_id = o.text;
                String type = o.extra;
                int position = (int) o.data;
                ((ConditionPresenter2) presenter).updateForwardCount(dynamic_id , position , type);

              }else if(o.code == 19){
                int position = (int) o.data;
                String type = o.text;
                // Type "2" marks the row liked. It puts the current user's avatar first in
                // like_list, creating the list if needed, and increments a non-empty likes string,
                // e.g. "5" becomes "6".
                if("2".equals(type)){
                  Condition condition = (Condition) adapter13.data.get(position);
                  if(condition.like_list == null){
                    condition.like_list = new ArrayList<ConditionLikeItem>();
                  }
                  condition.like_list.add(0,new ConditionLikeItem("", MineFragment.avatarUrl, ""));
                  if(!TextUtils.isEmpty(condition.likes))condition.likes = String.valueOf(Integer.parseInt(condition.likes) +1);
                  condition.is_like = 1;
                  adapter13.notifyDataSetChanged();
                }else if("1".equals(type)){
                  ArrayList items = adapter13.data;
                  // Type "1" checks the position against the list size first, then removes only
                  // the first like entry whose avatar equals MineFragment.avatarUrl and decrements
                  // likes. A null avatar stops the search. is_like becomes 0 whether or not an
                  // entry was found.
                  if(position <= items.size() -1){
                    Condition condition = (Condition) items.get(position);
                    if(condition.like_list != null && condition.like_list.size() >0){
                      for (int i = 0; i<condition.like_list.size();i++) {
                        try {
                          if (condition.like_list.get(i).user_avatar.equals(MineFragment.avatarUrl)) {
                            condition.like_list.remove(i);
                            try {
                              condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                            }catch (Exception e){

                            }
                            break;
                          }
                        }catch (Exception E){
                          break;
                        }
                      }
                    }
                    condition.is_like = 0;
                    adapter13.notifyDataSetChanged();
                  }
                }
              }else if(o.code == 2066){
                int position = (int) o.data;
                // Only events whose text is "xiuchang" refresh the row; a null text would throw
                // here.
                if(o.text.equals("xiuchang")){
                  adapter13.refreshItem(position);
                }
                return;
              }


          }));
  }

  @Override
  public void showAttributes(ModifyAttributes attributes) {
    this.twitterOn = String.valueOf(attributes.twitter_on);
  }

  @Override
  public void showMessage(String message) {
    if (message != null) {
      try {
        currentPage = Integer.parseInt(message);
      } catch (Exception e) {
        currentPage = 0;
      }
    }

  }

  @Override
  public void showResult(String result) {

  }

  @Override
  public void setListeners() {

  }

  @Override
  public Object getRequestParams(){
    // Writes into the caller's array in place, so every later read sees the stored value; a null
    // array is returned as null and left alone.
    if(twitterOn != null && params!= null){
      params[1] = twitterOn;
    }
    return params;
  }

  @Override
  public ActivityDelegate createAdapter() {
    return buildAdapter();
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_show_cd_rv;
  }

  public BaseRecyclerAdapter buildAdapter() {
    adapter13 = new ShowCdRVAdapter(getContext(), (ConditionPresenter2) presenter);
    return adapter13;
  }

  @Override
  public BasePresenter getPresenter() {
    return createPresenter();
  }

  @Override
  public void onItemClick(int position, Object listData, View v) {
    Condition condition = (Condition) listData;
    if (condition.affix_type.equals("2")) {
      if (!condition.affix.startsWith("http://")) {
        ToastUtil.showToast(getContext(), getString(R.string.check_dynamic_details_later));
        return;
      }
    }
    ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());
  }

  @Override
  public void onRefresh() {
    // Posts code 2066, resets the presenter to page 1 and calls loadSwitch again, so a
    // pull-to-refresh repeats the startup load.
    RxBus.getInstance().post(new EventMessage(2066, Integer.valueOf(0),"Refresh"));
    ((ConditionPresenter2) presenter).page = 1;
    ((ConditionPresenter2) presenter).loadSwitch();
  }

}
