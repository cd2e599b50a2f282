/*
 * Renders the body of an article-style detail page: title, reader count, time, an optional header
 * image and an attachment include. The content is shown as HTML in a WebView or, when there is no
 * HTML, as the subtitle in a TextView. init inflates the layout and prepares the WebView once, and
 * each of the four setters then maps one model type onto the same views. The setters differ in
 * detail: only setArticleData opens web_url on tap, only the two column setters load the small
 * image, and only setColumnData hides the include again when the type is not "2".
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ArticleNews;
import com.sylefen.ant.ui.mvp.model.ColumnManagement;
import com.sylefen.ant.ui.mvp.model.TrainColumArticleDetails;
import com.sylefen.ant.ui.mvp.model.TrainCourseDetails;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.utils.WebViewUtils;
import com.utils.WebviewActivity;

public class ArticleDetailsToView extends LinearLayout {
    private LinearLayout linearContent;
    private ImageView imageBg;
    private TextView tvArticleTitle;
    private LinearLayout linearReaderCount;
    private TextView tvContent;
    private View includeview;
    private ImageView image;
    private TextView tvTime;
    private WebView webContent;
    public ArticleDetailsToView(Context context) {
        this(context, null);
    }

    public ArticleDetailsToView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleDetailsToView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_articleto_details, this);
        linearContent = findViewById(R.id.linear_content);
        imageBg = findViewById(R.id.image_bg);
        tvArticleTitle = findViewById(R.id.tv_article_title);
        linearReaderCount = findViewById(R.id.linear_reader_count);
        tvCount = findViewById(R.id.tv_count);
        tvTime = findViewById(R.id.tv_time);
        includeview = findViewById(R.id.include);
        image = findViewById(R.id.image);
        webContent = findViewById(R.id.web_content);
        // JavaScript is enabled so scripts inside the loaded article HTML can run.
        webContent.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webContent.getSettings();
        // Images that the HTML loads over the network are not blocked.
        webSettings.setBlockNetworkImage(false);
        // allow passive http resources such as images inside https pages
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        tvContent = findViewById(R.id.tv_content);
    }

    public ImageView getImageBg() {
        return imageBg;
    }

    public View getIncludeview() {
        return includeview;
    }

    public WebView getWebContent() {
        return webContent;
    }

    private TextView tvCount;
    private ParentView view;

    public void setArticleData(ArticleNews articleData) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the subtitle
        // text view.
        if (TextUtils.isEmpty(articleData.content)) {
            webContent.setVisibility(GONE);
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(articleData.subtitle);
        } else {
            // The WebView is hidden in the fallback branch but never made visible here, so its
            // visibility when content exists comes from the layout.
            tvContent.setVisibility(GONE);
            // The raw content is wrapped by WebViewUtils.getHtmlData before loading. With a null
            // base URL, relative links and image paths have no page address to resolve against.
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(articleData.content), "text/html", "utf-8", null);
        }
        if (!TextUtils.isEmpty(articleData.web_url)){
            // The listener is added only when web_url is non-empty, and it opens WebviewActivity
            // with that URL under the "from" key.
            webContent.setOnClickListener((v)-> ActivityUtils.startActivity(getContext(), WebviewActivity.class,new BundleBuilder().putString("from",articleData.web_url).getBundle()));
        }
        tvArticleTitle.setText(articleData.title);

        tvCount.setText(articleData.reader);
        tvTime.setText(articleData.addtime);
        // Type "2" shows the include; any other type leaves it as it was, because this setter
        // never hides it.
        if ("2".equals(articleData.affix_type)) {
            includeview.setVisibility(VISIBLE);
        }
    }

    public void setColumnData(TrainColumArticleDetails articleData) {
        if (TextUtils.isEmpty(articleData.content)) {
            webContent.setVisibility(GONE);
            // Unlike setArticleData, an empty subtitle hides the text view too, so neither body
            // view is shown.
            if (TextUtils.isEmpty(articleData.subtitle)){
                tvContent.setVisibility(GONE);
            }else {
                tvContent.setVisibility(VISIBLE);
                tvContent.setText(articleData.subtitle);
            }
        } else {
            tvContent.setVisibility(GONE);
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(articleData.content), "text/html", "utf-8", null);
        }
        tvArticleTitle.setText(articleData.title);
        tvCount.setText(articleData.reader);
        tvTime.setText(articleData.addtime);
        // The small image view is loaded whatever affix_type is; only imageBg depends on it below.
        ImageLoader2.loadImage(getContext(),articleData.image,image,false);
        // A null image or affix type "3" hides the header. Null is checked first because calling
        // contains on it below would throw.
        if (articleData.image ==null||"3".equals(articleData.affix_type)){
            imageBg.setVisibility(GONE);
        }else {
            imageBg.setVisibility(VISIBLE);
            // Case-sensitive substring test: "a/b.jpg" and "a/B.JPG" load, but "a/b.jpeg" and
            // "a/b.PNG" fall to the error background.
            if (articleData.image.contains("jpg")||articleData.image.contains("JPG")||articleData.image.contains("png")){
                ImageLoader2.displayImage(getContext(),articleData.image,imageBg,null);
            }else {
                // setBackgroundResource sets the background, not the image content, so any image
                // already in imageBg stays drawn on top of it.
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        }
        // Both branches set the include, so this setter fully decides its visibility on each call.
        if ("2".equals(articleData.affix_type)) {
            includeview.setVisibility(VISIBLE);
        } else {
            includeview.setVisibility(GONE);
        }
    }

    /**
     * Same mapping as setColumnData for the ColumnManagement model, except that here the include
     * is only ever shown, never hidden.
     */
    public void setColumnLocalData(ColumnManagement articleData) {
        if (TextUtils.isEmpty(articleData.content)) {
            webContent.setVisibility(GONE);
            if (TextUtils.isEmpty(articleData.subtitle)){
                tvContent.setVisibility(GONE);
            }else {
                tvContent.setVisibility(VISIBLE);
                tvContent.setText(articleData.subtitle);
            }
        } else {
            tvContent.setVisibility(GONE);
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(articleData.content), "text/html", "utf-8", null);
        }
        tvArticleTitle.setText(articleData.title);
        tvCount.setText(articleData.reader);
        tvTime.setText(articleData.addtime);
        ImageLoader2.loadImage(getContext(),articleData.image,image,false);
        if (articleData.image ==null||"3".equals(articleData.affix_type)){
            imageBg.setVisibility(GONE);
        }else {
            imageBg.setVisibility(VISIBLE);
            if (articleData.image.contains("jpg")||articleData.image.contains("JPG")||articleData.image.contains("png")){
                ImageLoader2.displayImage(getContext(),articleData.image,imageBg,null);
            }else {
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        }
        if ("2".equals(articleData.affix_type)) {
            includeview.setVisibility(VISIBLE);
        }
    }

    /**
     * Course data uses the article fallback, which shows the subtitle even when it is empty, and
     * the column rules for the header image. It never loads the small image view.
     */
    public void setCourseData(TrainCourseDetails data) {
        if (TextUtils.isEmpty(data.content)) {
            webContent.setVisibility(GONE);
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(data.subtitle);
        } else {
            tvContent.setVisibility(GONE);
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(data.content), "text/html", "utf-8", null);
        }
        tvArticleTitle.setText(data.title);
        tvCount.setText(data.reader);
        tvTime.setText(data.addtime);
        if (data.image ==null||"3".equals(data.affix_type)){
            imageBg.setVisibility(GONE);
        }else {
            imageBg.setVisibility(VISIBLE);
            if (data.image.contains("jpg")||data.image.contains("JPG")||data.image.contains("png")){
                ImageLoader2.displayImage(getContext(),data.image,imageBg,null);
            }else {
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        }
        if ("2".equals(data.affix_type)) {
            includeview.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the attachment include; of the setters, only setColumnData also hides it.
     */
    public void setHihe() {
        includeview.setVisibility(GONE);
    }

    /**
     * Overwrites the reader count with the integer as text, so 305 becomes "305".
     */
    public void setTvCount(int s) {
        tvCount.setText(s + "");
    }
}
