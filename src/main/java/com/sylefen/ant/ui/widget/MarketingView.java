/*
 * Builds a vertical list from the shared row layout in one of two modes. setData shows courses
 * with a picture and starts the article screen on tap. setKeHudata shows customers as name over
 * mobile with no picture, and on tap sends their fields to the given handler. Both clear the list
 * first and go through addRow, which hides the picture when the URL is null.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.mvp.model.Client;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

/**
 * A list of rows: either the marketing department's courses (tap opens the article) or the
 * customers matching a search (tap hands the customer to the screen's handler).
 */
public class MarketingView extends BaseLinearLayout {

    public MarketingView(Context context) {
        this(context, null);
    }

    public MarketingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setData(List<HealthCourses> list) {
        // Each fill replaces all rows, so courses and customers are never mixed in one list.
        removeAllViews();
        for (HealthCourses course : list) {
            View row = addRow(course.image, course.title, course.subtitle);
            row.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder().putString("article_id", course.article_id).getBundle()));
        }
    }

    /**
     * Each customer's fields go to the handler in a message's data under the field names.
     */
    public void setKeHudata(List<Client> clients, Handler handler) {
        removeAllViews();
        for (Client client : clients) {
            // Null hides the picture. The title is the name from getName(), and the second line is
            // the mobile number.
            View row = addRow(null, client.getName(), client.mobile);
            row.setOnClickListener(v -> {
                // A new bundle is built on each tap from the client captured for this row, so its
                // fields are read when the row is tapped.
                Bundle data = new Bundle();
                data.putString("name", client.getName());
                data.putString("kehu_id", client.kehu_id);
                data.putString("mobile", client.mobile);
                data.putString("province_id", client.province_id);
                data.putString("city_id", client.city_id);
                data.putString("province_name", client.province_name);
                data.putString("city_name", client.city_name);
                data.putString("address", client.address);
                // obtainMessage binds the message to this handler. Its what code stays 0, so only
                // the bundle says which customer was picked.
                Message msg = handler.obtainMessage();
                msg.setData(data);
                handler.sendMessage(msg);
            });
        }
    }

    private View addRow(String imageUrl, String title, String sub) {
        View row = inflate(getContext(), R.layout.widget_app_row, null);
        ImageView image = row.findViewById(R.id.image);
        // Only null hides the image. An empty string is still handed to the loader.
        if (imageUrl == null) {
            image.setVisibility(GONE);
        } else {
            ImageLoader2.loadImage(getContext(), imageUrl, image);
        }
        ((TextView) row.findViewById(R.id.tv_title)).setText(title);
        ((TextView) row.findViewById(R.id.tv_sub)).setText(sub);
        addView(row);
        return row;
    }
}
