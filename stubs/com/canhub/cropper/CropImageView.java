// Plain stand-in for the CanHub cropper view: shows a bitmap and keeps a crop rect in image pixels.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private final Rect crop = new Rect();
    private boolean fixed;
    private int aspectX = 1;
    private int aspectY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Loads at once; the crop starts as the whole image (or the fixed ratio's largest centred rect).
    public void setImageUriAsync(Uri uri) {
        // Only the URI's file path is decoded, so a content URI gives a null bitmap here, whereas
        // CanHub reads it through the content resolver.
        bitmap = BitmapFactory.decodeFile(uri.getPath());
        setImageBitmap(bitmap);
        if (bitmap == null) return;
        crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (fixed) fitRatio();
    }

    public Rect getCropRect() {
        return bitmap == null ? null : new Rect(crop);
    }

    public void setCropRect(Rect rect) {
        crop.set(rect);
        if (bitmap != null && !crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) crop.setEmpty();
    }

    public void i(int w, int h) {
        aspectX = w;
        aspectY = h;
        fixed = true;
        if (bitmap != null) fitRatio();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        fixed = fixedAspectRatio;
        if (fixed && bitmap != null) fitRatio();
    }

    private void fitRatio() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = w, ch = h;
        if ((long) w * aspectY > (long) h * aspectX) cw = (int) ((long) h * aspectX / aspectY);
        else ch = (int) ((long) w * aspectY / aspectX);
        int left = (w - cw) / 2, top = (h - ch) / 2;
        crop.set(left, top, left + cw, top + ch);
    }
}
