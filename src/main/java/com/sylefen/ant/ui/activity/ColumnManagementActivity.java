/*
 * Lists the lessons of the user's column and keeps that list in step with edits made elsewhere.
 * BaseRecyclerActivity drives the list, with searchKey as request parameters and
 * ColumnManagementAdapter created in createAdapter. loadMyColumn stores the first column's id,
 * used by the edit button and the floating button's column dialog. RxBus events 2035, 2036 and
 * 2038 add, update and delete list items in place, and an affix type of "3" disables
 * pull-to-refresh until handler message 320 re-enables it. Overlay permission decides whether
 * onResume restarts TrackerService for playing audio.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.ColumnManagementAdapter;
import com.sylefen.ant.ui.mvp.presenter.ColumnPresenter;
import com.sylefen.ant.ui.mvp.view.ColumnListView;
import com.sylefen.ant.ui.mvp.model.ColumnLists;
import com.sylefen.ant.ui.mvp.model.ColumnManagement;
import com.sylefen.ant.ui.widget.dialog.MineColumnChooseDialog;
import com.sylefen.ant.ui.windowsbase.SuspendWindowManager;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.utils.ToastUtil;

import java.util.ArrayList;

public class ColumnManagementActivity extends BaseRecyclerActivity implements ColumnListView {

  @BindView(R.id.fab)
  ImageButton fab;
  /**
   * 顶部标题
   */
  @BindView(R.id.title_bar)
  TitleBar titleBar;
  /**
   * 内容
   */
  @BindView(R.id.iRecyclerView)
  IRecyclerView iRecyclerView;
  /**
   * 刷新
   */
  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;
  /**
   * 没有订单图片
   */
  @BindView(R.id.imageview)
  ImageView imageView;
  /**
   * 整个界面显示内容的layout
   */
  @BindView(R.id.lay_body)
  FrameLayout layBody;
  /**
   * 主体布局
   */
  @BindView(R.id.lay_data)
  LinearLayout layData;
  /**
   * 主体加载
   */
  @BindView(R.id.lay_load)
  LinearLayout layLoad;

  /**
   * Always empty here; getRequestParams returns it as the list's request parameters.
   */
  private String searchKey = new String();
  private ColumnManagementAdapter adapter;
  /**
   * 附件类型状态
   */
  private String affixState = "0";
  private boolean floatingEnabled = false;


  /**
   * Message 0 swaps the loading layout for the data layout; message 320 re-enables pull-to-refresh
   * after a timed pause.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          DialogUtil.dismissLoading();
          layLoad.clearAnimation();
          layLoad.setVisibility(View.GONE);
          layData.setVisibility(View.VISIBLE);
          break;

        //允许刷新
        case 320:
          refreshLayout.setEnabled(true);
          break;
      }
      super.handleMessage(msg);
    }
  };


  @Override
  public void showMessage(String msg) {
    String resultMessage;
    // "1" reports that a lesson is now shown; any other value reports that it is hidden.
    if (msg.equals("1")) {
      resultMessage = getString(R.string.display_success);
    } else {
      resultMessage = getString(R.string.hidden_success);
    }
    ToastUtil.showToast(this, resultMessage);
  }
  private String selectedColumnId;
  /**
   * 专栏id
   */
  private String columnId;

  @Override
  public void showMessageWithCode(String msg, int code) {
    adapter.getData().size();

    // The code argument is used as the adapter position of the item to remove.
    adapter.removeItem(code);

    ToastUtil.showToast(getContext(), msg);
  }

  @Override
  public void showColumns(ArrayList<ColumnLists> columnLists) {
    // Only the first column's id is kept; an empty list leaves the previous value.
    if (columnLists.size() > 0) {
      columnId = columnLists.get(0).column_id;
    }
  }

  @Override
  public Object getRequestParams() {
    return searchKey;
  }

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override
  public ActivityDelegate getAdapter() {
    return createAdapter();
  }


  @Override
  protected int provideContentViewId() {
    return R.layout.activity_column_management;
  }

  public ColumnPresenter newPresenter() {
    return new ColumnPresenter();
  }

  @Override
  public void initListeners() {
    /* 编辑栏目 */
    titleBar.getImgRight().setOnClickListener(v -> {
      // The edit screen opens only once a column id has arrived from loadMyColumn.
      if (!TextUtils.isEmpty(columnId)) {
        ActivityUtils.startActivity(getContext(), ColumnEditDataActivity.class, new BundleBuilder().putString("column_id", columnId).getBundle());
      }
    });
    /* 打开专栏选择对话框 */
    fab.setOnClickListener(view -> {
      selectedColumnId = adapter.getColumnId();
      // An adapter id of "0", or none while no lesson is listed, falls back to the first column's id.
      if (TextUtils.isEmpty(selectedColumnId) || "0".equals(selectedColumnId)) {
        selectedColumnId = columnId;
      }
      // The dialog is given the chosen column id after the fallback above.
      MineColumnChooseDialog dialog = new MineColumnChooseDialog(getContext(), "1", selectedColumnId);
      dialog.init().show();
    });

  }

  @Override
  protected void initThings(Bundle savedInstanceState) {
    super.initThings(savedInstanceState);
    ((ColumnPresenter) presenter).refresh();
    titleBar.setView(this);
    DialogUtil.showLoading(getContext());
    // The loading layout is hidden after a fixed second, whether or not the first page has
    // arrived.
    handler.sendEmptyMessageDelayed(0, 1000);

    /*专栏管理列表*/
    addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
        .subscribe(eventMessage -> {
          switch (eventMessage.code) {
            case 2035: {
              ColumnManagement columnManagement = (ColumnManagement) eventMessage.data;
              // Event 2035 appends the new lesson carried in eventMessage.data.
              adapter.addItem(columnManagement);
              adapter.notifyDataChanged();

              if (columnManagement.affix_type.equals("3")) {
                affixState = "3";
                refreshLayout.setEnabled(false);
                // Refresh stays off for 10 * 1000 = 10000 ms, after which message 320 turns it
                // back on.
                handler.sendEmptyMessageDelayed(320, 10 * 1000);
              } else {
                affixState = "0";
              }
            }
            break;
            case 2036: {
              int position;
              try {
                // Event 2036 carries the item position as text; a non-number drops the event.
                position = Integer.parseInt(eventMessage.text);
              } catch (Exception e) {
                return;
              }

              ColumnManagement nowCache = (ColumnManagement) eventMessage.data;

              // Fields are copied into the existing list object instead of replacing it, so the
              // adapter keeps the same instance.
              ColumnManagement cache = (ColumnManagement) adapter.getData().get(position);
              cache.title = nowCache.title;
              cache.subtitle = nowCache.subtitle;
              cache.content = nowCache.content;
              cache.image = nowCache.image;
              cache.affix_type = nowCache.affix_type;
              cache.affix = nowCache.affix;
              cache.status = nowCache.status;
              cache.is_read = nowCache.is_read;
              adapter.notifyDataChanged();

              if (nowCache.affix_type.equals("3")) {
                affixState = "3";
                refreshLayout.setEnabled(false);
                handler.sendEmptyMessageDelayed(320, 10 * 1000);
              } else {
                affixState = "0";
              }
            }
            break;
            /*删除*/
            case 2038: {
              String deletePosition = eventMessage.text;
              // Event 2038 with empty text removes nothing and shows no toast.
              if (!TextUtils.isEmpty(deletePosition)) {
                int position = Integer.parseInt(deletePosition);
                // With more than one item the removal is also animated via notifyItemRemoved; the
                // last item is only removed.
                if (adapter.getData().size() > 1) {
                  adapter.removeItem(position);
                  adapter.notifyItemRemoved(position);
                } else {
                  adapter.removeItem(position);
                }

                ToastUtil.showToast(getContext(), getString(R.string.delete_success));
              }
            }
          }
        }, Throwable::printStackTrace));

    ((ColumnPresenter) presenter).loadMyColumn();

    // Overlay permission granted enables the floating window; otherwise a stored "CLOSE" value of
    // "1" keeps it off without asking, and any other value requests permission.
    if (SuspendWindowManager.getInstance().checkPermission(this)) {
      floatingEnabled = true;
      App.getInstance().chosesuspend = false;
    } else {
      PreferenceUtil.initWithContext(getContext());
      String is_close = PreferenceUtil.getString2("CLOSE");
      if (!TextUtils.isEmpty(is_close) && is_close.equals("1")) {
        floatingEnabled = false;
        App.getInstance().chosesuspend = true;
      } else {
        SuspendWindowManager.getInstance().applyPermission(this);
      }
    }

  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1234 is the request code used when opening ArticleDeLocalActivity; with affixState "3"
    // refresh is paused for 5000 ms.
    if (resultCode == RESULT_OK && requestCode == 1234) {
      if (affixState.equals("3")) {
        refreshLayout.setEnabled(false);
        handler.sendEmptyMessageDelayed(320, 5 * 1000);
      }
    }
    if (requestCode == SuspendWindowManager.REQUEST_OVERLAY) {
      // canDrawOverlays exists only from API 23, so on older versions floatingEnabled is left as
      // it was.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
        if (!Settings.canDrawOverlays(this)) {
          floatingEnabled = false;
        } else {
          floatingEnabled = true;
          App.getInstance().chosesuspend = false;
        }
      }
    }
  }

  @Override
  public void onItemClick(int position, Object object, View view) {
    ColumnManagement columnManagement = (ColumnManagement) object;

    if (!TextUtils.isEmpty(columnManagement.lesson_id)) {
      if (columnManagement.affix.startsWith("http://") && columnManagement.image.startsWith("http://")) {
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("lesson_id", columnManagement.lesson_id).putString("close", "close").getBundle());
      } else if (columnManagement.affix_type.equals("1")
          || columnManagement.affix_type.equals("2")) {
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("lesson_id", columnManagement.lesson_id).putString("close", "close").getBundle());
      } else {
        ActivityUtils.startActivityForResult(((Activity) getContext()), ArticleDeLocalActivity.class, new BundleBuilder().putSerializable("item", columnManagement).getBundle(), 1234);
      }
    } else {
      ActivityUtils.startActivityForResult(((Activity) getContext()), ArticleDeLocalActivity.class, new BundleBuilder().putSerializable("item", columnManagement).getBundle(), 1234);
    }

  }

  /**
   * Each call builds a new adapter and stores it in the field that the event handlers and floating
   * button read.
   */
  public BaseRecyclerAdapter createAdapter() {
    adapter = new ColumnManagementAdapter(getContext(), (ColumnPresenter) presenter);
    return adapter;
  }

  @Override
  protected void onDestroy() {
    // Clears pending 0 and 320 messages so they do not touch views after the screen is destroyed.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Permission is checked again on each resume because it may have changed in system settings.
    if (SuspendWindowManager.getInstance().checkPermission(this)) {
      floatingEnabled = true;
      App.getInstance().chosesuspend = false;
    } else {
      floatingEnabled = false;
      App.getInstance().chosesuspend = true;
    }
    // While audio plays, TrackerService gets an open and then an update command if the overlay is
    // allowed and a player exists; without the overlay the audio flag is cleared.
    if (App.getInstance().isaudio) {
      if (floatingEnabled) {
        if (App.getInstance().audioSaveNews != null) {
          if (App.getInstance().audioSaveNews.audioplayer != null) {
            startService(new Intent(getApplication(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_OPEN));
            getContext().startService(new Intent(getContext(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_UPDATE));
          }
        }
      } else {
        App.getInstance().isaudio = false;
      }
    }
  }
}
