/*
 * Loads the picture URLs of one goods album and shows them in a ViewPager, one ImageView per page.
 * initThings stores the goods id and asks GoodsImagesPresenter to load. The id is offered through
 * getPhotoPath on the PhotoView interface, and the response comes back to showPhoto, which builds
 * the adapter.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.AlbumImg;
import com.sylefen.ant.ui.mvp.presenter.GoodsImagesPresenter;
import com.sylefen.ant.ui.mvp.view.PhotoView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * The pictures of one album of the goods album list, to swipe through. The starter passes the
 * goods "id" and the album's place in the list ("pos" of "total"), shown as the title.
 */
public class ImagesActivity extends BaseMvpActivity implements PhotoView {

    private TitleBar titleBar;
    private ViewPager viewPager;

    private String goodsId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_images;
    }

    @Override
    public BasePresenter createPresenter() {
        return new GoodsImagesPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsId = bundle.getString("id");
            // The title is the album's position over the count: pos 2 and total 5 give "2/5". A
            // missing int reads as 0.
            titleBar.setTitle(bundle.getInt("pos") + "/" + bundle.getInt("total"));
        }
        ((GoodsImagesPresenter) presenter).loadGoodsImages();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public String getPhotoPath() {
        return goodsId;
    }

    @Override
    public void showPhoto(HttpResponse resp) {
        if (!resp.isOk()) {
            show(resp.getMsg());
            return;
        }
        // The response data must be an AlbumImg. Its URL list fixes the page count and is captured
        // by the adapter, so a later response replaces the whole adapter.
        ArrayList<String> images = ((AlbumImg) resp.getData()).goods_images_url;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // Pages are created lazily as the pager needs them, and each one starts the image
                // load for its own URL.
                ImageLoader2.loadImage(container.getContext(), images.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page's view when it leaves the range the pager keeps, so only nearby
                // pages stay in the container.
                container.removeView((View) object);
            }
        });
    }
}
