/*
 * Hosts a WebView that loads a web page for the stored user id and turns image taps and long
 * presses into the app's image preview. initView configures the view once through initWebSettings
 * and then loads the page. After each page finishes, PageWebViewClient injects a script that sends
 * every img click to ImageJsInterface.openImage, which is exposed to the page as "imagelistner".
 * Link navigations are handed to WebviewActivity rather than loaded in place, and certificate
 * errors cancel the load.
 */
package com.sylefen.ant.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.BlankPresenter;
import com.sylefen.ant.ui.mvp.view.ExchangeView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.VersionUtils;
import com.utils.WebviewActivity;

import java.util.ArrayList;

public class RidingIntroductionFragment extends BaseMvpFragment implements ExchangeView{

    /**
     * When true, previews use previewImages; when false, previewImagesAlt. The long-press handler
     * and the JavaScript bridge both read it, and this class never sets it to false.
     */
    private boolean                                openImageDirectly = true;
    @BindView(R.id.web)
    WebView     webContent;
    private static RidingIntroductionFragment instance;
  /**
   * The user id is concatenated directly after this prefix, so the prefix has to end with the
   * parameter name and '='.
   */
  String url = "http://api.app.example/H5/need_zhibo.html?uid=";

    public BlankPresenter createPresenter() {
        return new BlankPresenter();
    }

  @Override
  protected void initView(View v, Bundle savedInstanceState) {
    initWebSettings();
    // num is 0 to 999 and makes the URL vary between loads; e.g. user id "42" and num 317 append
    // "42&rad317" to the prefix.
    int num = (int) (Math.random() * 1000);
    PreferenceUtil sp = PreferenceUtil.getInstance();
    String uid = sp.getString2("user_id");
    String pageUrl = url+uid+"&rad"+num;
    Log.e("dahkd", "url:" + pageUrl);
    webContent.setVerticalScrollBarEnabled(false);
    webContent.loadUrl(pageUrl);
  }

  private void initWebSettings() {
    // With no bound WebView, no settings, bridge, client or long-press handler are installed.
    if (webContent != null) {
      WebSettings webSettings = webContent.getSettings();
      // JavaScript has to be on for the page and for the injected click script; PageWebViewClient
      // switches it on again at every page start and finish.
      webSettings.setJavaScriptEnabled(true);
      webSettings.setBlockNetworkImage(false);
      webSettings.setAllowFileAccess(true);
      webSettings.setBuiltInZoomControls(false);
      webSettings.setSupportZoom(false);
      webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      webSettings.setDefaultTextEncodingName("utf-8");
      webSettings.setDomStorageEnabled(true);
      webSettings.setSupportMultipleWindows(true);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setUseWideViewPort(true);
      webSettings.setAppCacheEnabled(true);
      int verCode = VersionUtils.getVersionCode(App.getInstance().getApplicationContext());
      // Appends app version code and name, phone brand and model, and SDK level and release as
      // name/value pairs separated by ';', placed directly after the default agent string with no
      // space between them.
      String ua = webSettings.getUserAgentString() + "type/android;app_version_code/" + verCode + ";app_version_name/" + VersionUtils.getVersionName(App.getInstance().getApplicationContext()) + ";phone_brand/" + android.os.Build.BRAND + ";phone_model/" + android.os.Build.MODEL + ";system_version_code/" + android.os.Build.VERSION.SDK_INT + ";system_version_name/" + android.os.Build.VERSION.RELEASE;
      webSettings.setUserAgentString((ua));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        int mode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
        webSettings.setMixedContentMode(mode);
      }
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      // The name passed here must match window.imagelistner in injectImageClickScript; the page
      // can call only methods annotated with @JavascriptInterface.
      webContent.addJavascriptInterface(new ImageJsInterface(getContext()), "imagelistner");
      webContent.setWebViewClient(new PageWebViewClient());

      webContent.setLongClickable(true);

      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
      }
      // A long press on an image previews its URL and returns true to consume the event; any other
      // hit type returns false, so the default long-press handling runs.
      webContent.setOnLongClickListener(view -> {
        WebView.HitTestResult result = webContent.getHitTestResult();

        int type = result.getType();
        if (type == WebView.HitTestResult.IMAGE_TYPE) {

          String url = result.getExtra();

          ArrayList<String> params = new ArrayList<>();
          params.add(url);

          if (openImageDirectly) {
            ActivityUtils.previewImages(getContext(), params, 0);
          } else {
            ActivityUtils.previewImagesAlt(getContext(), params, 0);
          }

          return true;
        }
        return false;
      });


    }
  }


  private class PageWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
      view.getSettings().setJavaScriptEnabled(true);
      // Handlers are attached only to img elements present when the page finishes loading; images
      // added afterwards get no click handler.
      injectImageClickScript();
      super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      view.getSettings().setJavaScriptEnabled(true);
      super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Both branches return true, so the WebView never follows a link itself. The "title" extra
      // is "http" for http and https links and "no" for any other scheme.
      if (url.startsWith("https://") || url.startsWith("http://")) {
        ActivityUtils.startActivity(getContext(), WebviewActivity.class, new BundleBuilder().putString("from", url).putString("title", "http").getBundle());
      } else {
        ActivityUtils.startActivity(getContext(), WebviewActivity.class, new BundleBuilder().putString("from", url).putString("title", "no").getBundle());
      }
      return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Every certificate error aborts the load rather than continuing.
      handler.cancel();
    }
  }


  public WebView getWebView() {
    return webContent;
  }

  public class ImageJsInterface {
    private Context context;

    public ImageJsInterface(Context context) {
      this.context = context;
    }

    @JavascriptInterface
    public void openImage(String img) {
      ArrayList<String> params = new ArrayList<>();
      // Cuts off any query string before previewing; e.g. "a.jpg?w=200" becomes "a.jpg", and a
      // source without '?' is used unchanged.
      int queryStart = img.indexOf("?");
      params.add(queryStart >= 0 ? img.substring(0, queryStart) : img);

      if (openImageDirectly) {
        ActivityUtils.previewImages(context, params, 0);
      } else {
        ActivityUtils.previewImagesAlt(context, params, 0);
      }
    }
  }

  // Makes every image on the page open the image viewer when tapped.
  private void injectImageClickScript() {
    // this.src in the script gives the image's resolved absolute URL, which is what openImage
    // receives.
    if (webContent != null) {
      webContent.loadUrl("javascript:(function(){" +
          "var objs = document.getElementsByTagName('img'); " +
          "for(var i=0;i<objs.length;i++)  " +
          "{    " +
          "objs[i].onclick=function()     " +
          " {          " +
          "window.imagelistner.openImage(this.src);      }  }})()");
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_riding_introduction;
  }

  @Override
  public BasePresenter getPresenter() {
    return createPresenter();
  }

  @Override
  public void setListeners() {
  }

}
