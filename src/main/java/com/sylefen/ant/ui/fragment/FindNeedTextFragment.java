/*
 * Holds a count text, a progress bar, a number text and two custom views. On setup it only reads
 * the "cat_id" argument into catId. getPresenter builds a fresh ClassPresenter through
 * createPresenter on each call.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.ClassPresenter;
import com.sylefen.ant.ui.mvp.view.WalletView;
import com.sylefen.ant.ui.widget.NeedImagesView;
import com.sylefen.ant.ui.widget.NeedTextView;
import com.tellelia.base.presenter.BasePresenter;

public class FindNeedTextFragment extends BaseMvpFragment<ClassPresenter> implements WalletView {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.need_text)
    NeedTextView needText;
    @BindView(R.id.need_images)
    NeedImagesView needImages;

    /**
     * Starts empty. If arguments exist without a "cat_id" key, Bundle.getString returns null and
     * replaces it.
     */
    private String catId = new String();
    private static FindNeedTextFragment instance;
    
    
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        // Without arguments, catId keeps its empty value.
        if (bundle!=null){
            catId= bundle.getString("cat_id");
        }

    }

    @Override
    public void bindListeners() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_need_text;
    }

    public ClassPresenter createPresenter() {
        return new ClassPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

}
