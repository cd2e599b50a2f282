/*
 * A slide-to-verify captcha dialog. After the captcha view's first layout, it records the swipe
 * range and height and asks the server for an image sized to that range. The reply gives an image
 * URL and a position percentage, which setImg turns into the puzzle piece's coordinates. When the
 * user releases the slider, the position is sent for matching as a percentage, together with the
 * phone and type given at construction. A match posts a success event and closes the dialog. A
 * mismatch fetches a fresh image and resets the slider. Any network or parse failure shows a toast
 * and closes the dialog.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.SlideSeekbar;
import com.sylefen.ant.ui.widget.validateimg.SwipeCaptchaView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateImgDialog extends ToYDialog {

    SwipeCaptchaView mSwipeCaptchaView;
    SlideSeekbar mSeekBar;

    private ImageView closeiv;
    private TextView textview;
    private double sliding;
    private int conwidth, conheight;
    private String phone, type;

    public ValidateImgDialog(Context context, String phone, String type) {
        super(context);
        this.phone = phone;
        this.type = type;
        setStyle(2);
    }

    /**
     * The width passed in is the captcha view's maximum swipe value, so the server can build an
     * image that fits the slider's range.
     */
    public void getDatas(int width) {

        OkHttpUtils.get().url("https://api.app.example/Verify/getImg")
                .addParams("width", String.valueOf(width))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                setfail();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "datas" key throws JSONException, which reaches the catch below.
                    // Only a present but empty value takes this branch.
                    if (TextUtils.isEmpty(jsonObject.getString("datas"))) {
                        setfail();
                        return;
                    }
                    jsonObject = jsonObject.getJSONObject("datas");
                    String s = jsonObject.getString("image");
                    // This single percentage places the piece on both axes in setImg.
                    int type = jsonObject.getInt("value");
                    if (!TextUtils.isEmpty(s)) {
                        setImg(s, type);
                    } else setfail();
                } catch (JSONException e) {
                    e.printStackTrace();
                    setfail();
                }
            }
        });


    }

    @Override
    protected void initView(View view) {

        mSwipeCaptchaView = (SwipeCaptchaView) view.findViewById(R.id.swipeCaptchaView);
        mSeekBar = (SlideSeekbar) view.findViewById(R.id.dragBar);
        textview = view.findViewById(R.id.textview);
        closeiv = view.findViewById(R.id.imageview_close);
        closeiv.setOnClickListener(v -> ValidateImgDialog.this.dismiss());

        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                // Disabling the bar stops further drags from triggering another match while the
                // dialog closes.
                mSeekBar.setEnabled(false);
                Toast.makeText(getContext(), TextUtils.isEmpty(mSwipeCaptchaView.getInfo()) ?
                        view.getContext().getString(R.string.authentication) +
                        view.getContext().getString(R.string.success) : mSwipeCaptchaView.getInfo(), Toast.LENGTH_SHORT).show();
                // Code 6 with "success" is how subscribers on the app-wide bus learn that
                // verification passed. They must listen for this exact pair.
                RxBus.getInstance().post(new EventMessage(6, "success"));
                dismiss();
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(getContext(), TextUtils.isEmpty(mSwipeCaptchaView.getInfo()) ?
                        view.getContext().getString(R.string.authentication) +
                        view.getContext().getString(R.string.fail) : mSwipeCaptchaView.getInfo(), Toast.LENGTH_SHORT).show();
                // A failed attempt gets a new puzzle rather than a retry on the same one. It
                // reuses the range recorded at first layout.
                getDatas(conwidth);
                mSeekBar.setProgress(0);
                textview.setVisibility(View.VISIBLE);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sliding = progress;
                mSwipeCaptchaView.setCurrentSwipeValue(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                textview.setVisibility(View.GONE);
                // The bar's maximum is set to the captcha's swipe range on every touch, so
                // progress units equal swipe units. That keeps setCurrentSwipeValue and the
                // percentage below consistent.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // slider position as a percentage of the full swipe range
                int percent = (int) (sliding / mSwipeCaptchaView.getMaxSwipeValue() * 100);
                // Because sliding is a double, the division is not truncated to zero. For example,
                // progress 150 with a range of 300 gives 50.
                mSwipeCaptchaView.matchCaptcha(percent, phone, type);
            }
        });
        mSwipeCaptchaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed right away, so the range is measured and the image
                // fetched only once, on the first layout pass.
                mSwipeCaptchaView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // conwidth holds the swipe range, not the view's pixel width, and both the request
                // and the x coordinate are based on it.
                conwidth = mSwipeCaptchaView.getMaxSwipeValue();
                conheight = mSwipeCaptchaView.getHeight();
                getDatas(conwidth);
            }
        });


    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_validateimg;
    }


    public void setImg(String url, int type) {
        // The guard skips loading when the dialog has no context, since Glide needs one.
        if (getContext() == null) return;
        Glide.with(getContext()).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // the server gives the captcha position as a percentage of the view size
                        int x = (int) (conwidth * type * 0.01);
                        // Example: with conwidth 600, conheight 300 and value 40, x is 240 and y
                        // is 120. The bitmap must be set before createCaptcha, so the piece is cut
                        // from the new image.
                        int y = (int) (conheight * type * 0.01);
                        mSwipeCaptchaView.setImageBitmap(resource);
                        mSwipeCaptchaView.createCaptcha(x, y);
                    }
                });
    }

    public void setfail() {
        // Without a context, neither the toast text nor the toast can be built, so the method
        // returns silently.
        if (getContext() == null) return;
        Toast.makeText(getContext(), getContext().getString(R.string.the_network_is_not_good), Toast.LENGTH_SHORT).show();
        // Closing on failure means the user has to reopen the dialog to try again.
        dismiss();
    }
}
