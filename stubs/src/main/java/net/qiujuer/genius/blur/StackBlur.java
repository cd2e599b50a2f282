// Stand-in for Genius-Android's net.qiujuer.genius.blur.StackBlur: a plain Java blur (triangle kernel, as a stack blur).
package net.qiujuer.genius.blur;

import android.graphics.Bitmap;

public class StackBlur {

    /**
     * Blurs with a triangle kernel of the given radius (two box passes per direction). Returns a
     * new bitmap unless canReuseInBitmap is true and the original is mutable; null gives null.
     */
    public static Bitmap blur(Bitmap original, int radius, boolean canReuseInBitmap) {
        if (original == null) {
            return null;
        }
        Bitmap bitmap = canReuseInBitmap && original.isMutable()
                ? original : original.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int left = radius / 2;
        int right = radius - left;
        boxPass(pix, tmp, w, h, true, left, right);
        boxPass(tmp, pix, w, h, true, right, left);
        boxPass(pix, tmp, w, h, false, left, right);
        boxPass(tmp, pix, w, h, false, right, left);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each colour channel over the window [i - before, i + after] along rows
     * (horizontal) or columns, repeating the edge pixels; alpha is kept.
     */
    private static void boxPass(int[] src, int[] dst, int w, int h, boolean horizontal, int before, int after) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int size = before + after + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            int r = 0, g = 0, b = 0;
            for (int k = -before; k <= after; k++) {
                int p = src[start + clamp(k, len) * step];
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                int index = start + i * step;
                dst[index] = (src[index] & 0xff000000) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                int out = src[start + clamp(i - before, len) * step];
                int in = src[start + clamp(i + after + 1, len) * step];
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
