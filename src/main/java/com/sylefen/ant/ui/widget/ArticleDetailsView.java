/*
 * Shows one article's detail page: a title, a reader count, a time, an optional background image,
 * an optional voice bar, and a body that is either HTML in a WebView or plain subtitle text. Each
 * of the four setters reads the same fields from its own model type and follows the same steps:
 * pick the body view, fill the texts, decide the background image, then reveal the voice bar for
 * affix type "2". Visibility is only switched, never reset, so results build up across calls on
 * the same instance. The getters let outside code reach the voice bar's seek bar, time labels, gif
 * and the WebView.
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
import android.widget.SeekBar;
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

/**
 * 描述：文章详情视图
 */
public class ArticleDetailsView extends LinearLayout {

    private LinearLayout linearContent;
    private ImageView imageBg,imageGif;
    private TextView tvArticleTitle;
    private LinearLayout linearReaderCount;
    private TextView tvCount, tvTime;

    /**
     * Voice bar widgets: this class only makes the bar visible, and the getters below hand its
     * parts to other code.
     */
    private LinearLayout linearVoice;
    private TextView tvStartTime, tvAudioEndTime,tvActionContent;
    private SeekBar probar;
    private WebView webContent;
    /**
     * Assigned only when the hosting Context implements ParentView; otherwise it stays null.
     */
    private ParentView view;
    private TextView tvContent;
    private ImageView image;

    public ArticleDetailsView(Context context) {
        this(context, null);
    }

    public ArticleDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflating must come before every findViewById call, because the child views exist only after
     * the layout is inflated into this view.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {


        if (context instanceof ParentView) {
            this.view = (ParentView) context;
        }

        inflate(context, R.layout.widget_article_details, this);
        linearContent = (LinearLayout) findViewById(R.id.linear_content);

        imageBg = (ImageView) findViewById(R.id.image_bg);
        tvArticleTitle = (TextView) findViewById(R.id.tv_article_title);
        linearReaderCount = (LinearLayout) findViewById(R.id.linear_reader_count);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvTime = (TextView) findViewById(R.id.tv_time);
        linearVoice = (LinearLayout) findViewById(R.id.linear_voice);
        imageGif= (ImageView) findViewById(R.id.image_gif);
        tvActionContent= (TextView) findViewById(R.id.tv_action_content);
        probar = (SeekBar) findViewById(R.id.progressbar);
        tvStartTime = (TextView) findViewById(R.id.tv_startTime);
        tvAudioEndTime = (TextView) findViewById(R.id.tv_audio_end_time);
        image = (ImageView) findViewById(R.id.image);
        webContent = (WebView) findViewById(R.id.web_content);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // Script support lets the HTML body run its scripts. On Lollipop and later, compatibility
        // mode lets some http resources load inside a page, which is blocked by default from that
        // level on.
        WebSettings settings = webContent.getSettings();
        //让WebView能够执行javaScript
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);//解决图片不显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

    }

    public ImageView getImageBg() {
        return imageBg;
    }

    public ImageView getImageGif() {
        return imageGif;
    }

    public LinearLayout getLinearVoice() {
        return linearVoice;
    }

    public SeekBar getProbar() {
        return probar;
    }


    public TextView getTvActionContent() {
        return tvActionContent;
    }

    public TextView getTvAudioEndTime() {
        return tvAudioEndTime;
    }

    public TextView getTvStartTime() {
        return tvStartTime;
    }

    public WebView getWebContent(){
        return webContent;
    }

    /**
     * Fills the view from a news article. Views are only shown or hidden here, never reset, so a
     * second call on the same instance keeps earlier state such as a visible voice bar.
     */
    public void setArticleData(ArticleNews arc){
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the subtitle in
        // the TextView. Exactly one of tvContent and webContent is visible after this branch.
        if (TextUtils.isEmpty(arc.content)) {
            webContent.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(arc.subtitle);
        } else {
            tvContent.setVisibility(View.GONE);
            webContent.setVisibility(View.VISIBLE);
            String data = WebViewUtils.getHtmlData(arc.content);
            // The body is wrapped by WebViewUtils.getHtmlData and loaded with a null base URL. The
            // page then has about:blank as its base, so only absolute URLs inside the content
            // resolve.
            webContent.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }


        // A tap on the body opens WebviewActivity with web_url under the key "from". An empty
        // web_url adds no listener, but a listener set by an earlier call stays in place.
        if (!TextUtils.isEmpty(arc.web_url)) {
            webContent.setOnClickListener(view -> {
                ActivityUtils.startActivity(getContext(), WebviewActivity.class, new
                        BundleBuilder().putString("from", arc.web_url).getBundle());
            });
        }

        // A type "3" article or a null image hides the background. For example, image "x/a.jpg"
        // with type "1" is shown and loaded; "x/a.gif" with type "1" is shown with the
        // bg_need_error background instead.
        if (arc.image!=null&&!"3".equals(arc.affix_type)) {
            imageBg.setVisibility(VISIBLE);
            // The test looks for the substring anywhere in the URL, not only at the end. So
            // "x/pngs/a.webp" passes, while "x/a.PNG" does not.
            if(arc.image.contains("jpg")||arc.image.contains("JPG")||arc.image.contains("png")){
                ImageLoader2.loadImageWithCallback(getContext(), arc.image, imageBg, null);
            }else{
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }

        }else{
            imageBg.setVisibility(GONE);
        }
        tvArticleTitle.setText(arc.title);
        tvCount.setText(arc.reader);
        tvTime.setText(arc.addtime);

        // This only turns the bar on. Any other affix type leaves it as a previous call left it.
        if("2".equals(arc.affix_type)){
            linearVoice.setVisibility(VISIBLE);
        }

    }

    /**
     * Same steps as setArticleData, with two differences: no web_url tap handler, and the image is
     * also loaded into the separate image view.
     */
    public void setColumnData(TrainColumArticleDetails column){
        if (TextUtils.isEmpty(column.content)) {
            webContent.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(column.subtitle);
        } else {
            tvContent.setVisibility(View.GONE);
            webContent.setVisibility(View.VISIBLE);
            String data = WebViewUtils.getHtmlData(column.content);
            webContent.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }

        tvArticleTitle.setText(column.title);
        tvCount.setText(column.reader);
        tvTime.setText(column.addtime);
        // The image view is loaded before the type and extension checks, so it gets the URL even
        // when affix type is "3" or imageBg falls back to the error background.
        ImageLoader2.loadImage(getContext(), column.image, image, false);
        if(column.image!=null&&!"3".equals(column.affix_type)){
            imageBg.setVisibility(VISIBLE);
            if(column.image.contains("jpg")||column.image.contains("JPG")||column.image.contains("png")){
                ImageLoader2.loadImageWithCallback(getContext(), column.image, imageBg, null);
            }else{
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        }else{
            imageBg.setVisibility(GONE);
        }

        if("2".equals(column.affix_type)){
            linearVoice.setVisibility(VISIBLE);
        }
    }

    /**
     * Follows the same steps as setColumnData, including the load into the image view, but reads
     * the fields from a ColumnManagement.
     */
    public void setColumnLocalData(ColumnManagement column){
        if (TextUtils.isEmpty(column.content)) {
            webContent.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(column.subtitle);
        } else {
            tvContent.setVisibility(View.GONE);
            webContent.setVisibility(View.VISIBLE);
            String data = WebViewUtils.getHtmlData(column.content);
            webContent.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }

        tvArticleTitle.setText(column.title);
        tvCount.setText(column.reader);
        tvTime.setText(column.addtime);
        ImageLoader2.loadImage(getContext(), column.image, image, false);
        if(column.image!=null&&!"3".equals(column.affix_type)){
            imageBg.setVisibility(VISIBLE);
            if(column.image.contains("jpg")||column.image.contains("JPG")||column.image.contains("png")){
                ImageLoader2.loadImageWithCallback(getContext(), column.image, imageBg, null);
            }else{
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        }else{
            imageBg.setVisibility(GONE);
        }
        if("2".equals(column.affix_type)){
            linearVoice.setVisibility(VISIBLE);
        }
    }

    /**
     * Same steps as setColumnData, but the image view is not loaded.
     */
    public void setCourseData(TrainCourseDetails course){
        if (TextUtils.isEmpty(course.content)) {
            webContent.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(course.subtitle);
        } else {
            tvContent.setVisibility(View.GONE);
            webContent.setVisibility(View.VISIBLE);
            String data = WebViewUtils.getHtmlData(course.content);
            webContent.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }

        tvArticleTitle.setText(course.title);
        tvCount.setText(course.reader);
        tvTime.setText(course.addtime);
        if(course.image!=null&&!"3".equals(course.affix_type)){
            imageBg.setVisibility(VISIBLE);
            if(course.image.contains("jpg")||course.image.contains("JPG")||course.image.contains("png")){
                ImageLoader2.loadImageWithCallback(getContext(), course.image, imageBg, null);
            }else{
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        }else{
            imageBg.setVisibility(GONE);
        }
        if("2".equals(course.affix_type)){
            linearVoice.setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces the reader text with the decimal form of the count, for example 42 becomes "42".
     * The rest of the page is left as it is.
     */
    public void setTvCount(int reader){
        tvCount.setText(String.valueOf(reader));
    }


}
