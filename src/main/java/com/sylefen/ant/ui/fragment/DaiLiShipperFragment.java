/*
 * Lists sales records in a pull-to-refresh list through a SalesListPresenter, and sends the "type"
 * argument as the request value. initView reads the argument, asks the presenter to load, opens a
 * loading dialog, and posts a delayed handler message that closes the dialog 1.5 seconds later
 * whatever the load does. Tapping a row packs its code, time and names, plus its detail models
 * serialized to a string, into a bundle for the goods details screen.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.DaiLiShipperGoodsDetailsActivity;
import com.sylefen.ant.ui.adapter.DaiLiShipperAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.DaiLiShipper;
import com.sylefen.ant.ui.mvp.presenter.SalesListPresenter;
import com.sylefen.ant.ui.mvp.view.WithdrawView;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.io.IOException;
import java.util.List;

public class DaiLiShipperFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, WithdrawView {
    private static DaiLiShipperFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lay_body)
    FrameLayout layBody;

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Request value for getRequestParams; it is replaced by the "type" argument when arguments
     * exist, and becomes null if that key is absent.
     */
    private String type = new String();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dai_li_shipper;
    }

    @Override
    public Object getRequestParams() {
        return type;
    }

    public SalesListPresenter createPresenter() {
        return new SalesListPresenter();
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        return new DaiLiShipperAdapter(getContext());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        ((SalesListPresenter) presenter).loadData();
        DialogUtil.showLoadingText(getContext(), getString(R.string.load));
        // The dialog closes on this 1500 ms timer, not on the load result.
        handler.sendEmptyMessageDelayed(0, 1500);
        initRefreshLayout();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        DaiLiShipper.ListsBean listsBean = (DaiLiShipper.ListsBean) item;
        // Order is Code, CreateTime, toName, FromName; the details screen receives this array as
        // "data", together with type "0".
        String[] data = {listsBean.Code, listsBean.CreateTime, listsBean.toName, listsBean.FromName};
        List<DaiLiShipper.ListsBean.SalesDetailModelsBean> salesDetailModels = listsBean.SalesDetailModels;
        String salesDetailModels2String = "";
        try {
            // If serializing the detail list throws IOException, the details screen is not opened
            // and only the stack trace is printed.
            salesDetailModels2String = OrmliteSaveUntil.SceneList2String(salesDetailModels);

            ActivityUtils.startActivity(getContext(), DaiLiShipperGoodsDetailsActivity.class,
                    new BundleBuilder().putString("type", "0").putStringArray("data", data).putSerializable("list", salesDetailModels2String).getBundle());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void bindListeners() {

    }

    // dismisses the loading dialog after the delayed message
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0, sent from initView, closes the dialog.
            if (msg.what == 0) {

                DialogUtil.dismissLoading();
            }
            super.handleMessage(msg);
        }
    };

}
