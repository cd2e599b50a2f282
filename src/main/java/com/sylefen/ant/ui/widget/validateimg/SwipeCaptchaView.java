package com.sylefen.ant.ui.widget.validateimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.tellelia.utils.DensityUtils;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Slide captcha: the picture shows a gap, and a piece cut from it slides along the gap's row as
 * the user drags. Where the user let go (as a percentage of the slide range) is sent with the
 * phone number; the server's answer decides the match and sends the SMS code.
 */
public class SwipeCaptchaView extends AppCompatImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    private static final int PIECE_DP = 40;

    private final int pieceSize;
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCaptchaMatchCallback callback;
    private Bitmap piece;
    private int gapX;
    private int gapY;
    private int swipeValue;
    private String info;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
        pieceSize = DensityUtils.dpToPx(context, PIECE_DP);
        gapPaint.setColor(Color.argb(160, 0, 0, 0));
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
    }

    /**
     * The server's last word on a match, or null before the first answer.
     */
    public String getInfo() {
        return info;
    }

    /**
     * How far the piece can slide: the view's width less the piece.
     */
    public int getMaxSwipeValue() {
        return getWidth() - pieceSize;
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = value;
        invalidate();
    }

    /**
     * Cuts the piece at (x, y) out of the picture now shown, leaving a gap there, and puts the
     * piece back at the start of its row.
     */
    public void createCaptcha(int x, int y) {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        gapX = Math.max(0, Math.min(x, getWidth() - pieceSize));
        gapY = Math.max(0, Math.min(y, getHeight() - pieceSize));
        Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shown);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        piece = Bitmap.createBitmap(shown, gapX, gapY, pieceSize, pieceSize);
        swipeValue = 0;
        invalidate();
    }

    /**
     * Sends the slide (0-100) as the captcha of the code request: type "2" is the forgotten
     * password code, any other type the register/modify code.
     */
    public void matchCaptcha(int percent, String phone, String type) {
        Observable<RES> request = "2".equals(type)
                ? NetEngine.getService().getSendPswMsg(phone, String.valueOf(percent))
                : NetEngine.getService().getSendMsg(phone, String.valueOf(percent));
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB<RES>(getContext()) {
                    @Override
                    public void next(RES res) {
                        info = res.getMsg();
                        if (callback == null) {
                            return;
                        }
                        if (res.isOk(context)) {
                            callback.matchSuccess(SwipeCaptchaView.this);
                        } else {
                            callback.matchFailed(SwipeCaptchaView.this);
                        }
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (piece == null) {
            return;
        }
        canvas.drawRect(gapX, gapY, gapX + pieceSize, gapY + pieceSize, gapPaint);
        canvas.drawBitmap(piece, swipeValue, gapY, null);
    }
}
