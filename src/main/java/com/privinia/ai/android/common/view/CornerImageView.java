/*
 * An ImageView that cuts its four corners into rounded arcs. init turns corner into pixels and
 * builds two paints. draw renders the normal view into an offscreen ARGB_8888 bitmap, has the four
 * helpers erase each corner piece with the DST_OUT paint, and then copies the bitmap onto the real
 * canvas. Each helper bounds its arc by a corner-by-corner square, so the visible rounding has
 * radius corner/2. The helpers read getWidth and getHeight, so they only make sense once the view
 * has a size, which draw checks first.
 */
package com.privinia.ai.android.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.privinia.ai.android.base.BaseApplication;

import unnamed.StyleableAttrs;

@SuppressLint({"AppCompatCustomView"})
@Keep
public class CornerImageView extends ImageView {
    // Holds dp until init runs and pixels afterwards; it is the side of each corner's square.
    private int corner;
    // White, antialiased and set to DST_OUT, so wherever it draws, the destination's alpha is
    // cleared in proportion to the paint's alpha, with soft edges.
    private Paint paint;
    // Has no xfermode, so the finished bitmap is drawn over the canvas normally and its erased
    // corners show whatever lies behind the view.
    private Paint bitmapPaint;

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 2 is a dp value that init scales to pixels.
        corner = 2;
        init(context, attrs);
    }


    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        corner = 2;
        init(context, attrs);
    }

    public CornerImageView(Context context) {
        super(context);
        corner = 2;
        init(context, (AttributeSet) null);
    }

    // With null attrs, init treats this corner as dp and scales it.
    public CornerImageView(final Context context, final int corner) {
        super(context);
        this.corner = corner;
        init(context, null);
    }

    // Bottom-left cut: two edge lines, then a line to the arc start (corner/2, height) and a 90°
    // sweep to (0, height - corner/2). close returns to the start, so only the area outside the
    // arc is enclosed.
    private void drawLeftDown(final Canvas canvas) {
        final Path path = new Path();
        path.moveTo(0.0f, (float) (this.getHeight() - this.corner));
        path.lineTo(0.0f, (float) this.getHeight());
        path.lineTo((float) this.corner, (float) this.getHeight());
        path.arcTo(new RectF(0.0f, (float) (this.getHeight() - this.corner), (float) this.corner, (float) this.getHeight()), 90.0f, 90.0f);
        path.close();
        canvas.drawPath(path, this.paint);
    }

    // The negative sweep runs from the top midpoint (corner/2, 0) to (0, corner/2), so the arc
    // bows toward the view's centre and the piece removed is the top-left corner outside it.
    private void drawLeftUp(final Canvas canvas) {
        final Path path = new Path();
        path.moveTo(0.0f, (float) this.corner);
        path.lineTo(0.0f, 0.0f);
        path.lineTo((float) this.corner, 0.0f);
        path.arcTo(new RectF(0.0f, 0.0f, (float) this.corner, (float) this.corner), -90.0f, -90.0f);
        path.close();
        canvas.drawPath(path, this.paint);
    }

    // The sweep runs from the right midpoint (width, height - corner/2) to the bottom midpoint
    // (width - corner/2, height).
    private void drawRightDown(final Canvas canvas) {
        final Path path = new Path();
        path.moveTo((float) (this.getWidth() - this.corner), (float) this.getHeight());
        path.lineTo((float) this.getWidth(), (float) this.getHeight());
        path.lineTo((float) this.getWidth(), (float) (this.getHeight() - this.corner));
        path.arcTo(new RectF((float) (this.getWidth() - this.corner), (float) (this.getHeight() - this.corner), (float) this.getWidth(), (float) this.getHeight()), 0.0f, 90.0f);
        path.close();
        canvas.drawPath(path, this.paint);
    }

    // The sweep runs from the top midpoint (width - corner/2, 0) to the right midpoint (width,
    // corner/2).
    private void drawRightUp(final Canvas canvas) {
        final Path path = new Path();
        path.moveTo((float) this.getWidth(), (float) this.corner);
        path.lineTo((float) this.getWidth(), 0.0f);
        path.lineTo((float) (this.getWidth() - this.corner), 0.0f);
        path.arcTo(new RectF((float) (this.getWidth() - this.corner), 0.0f, (float) this.getWidth(), (float) this.corner), -90.0f, 90.0f);
        path.close();
        canvas.drawPath(path, this.paint);
    }

    private void init(final Context context, final AttributeSet attrs) {
        boolean inPixels = false;
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.cornerImageView);
            // Whether index 0 is present alone decides whether the dp scaling below is skipped.
            inPixels = array.hasValue(0);
            // When the attribute is absent, this resets corner to the default 2, which is then
            // scaled as dp.
            this.corner = array.getDimensionPixelSize(0, 2);
            array.recycle();
        }
        // The application object is used only when getContext returns null, and only to read the
        // display density.
        final Context viewContext = this.getContext();
        Context resourceContext;
        if (viewContext == null) {
            resourceContext = BaseApplication.application;
        } else {
            resourceContext = viewContext;
        }

        // dp values (the default and the constructor's) are scaled here; the attribute is already in
        // pixels. Rounding is to nearest, e.g. 2 at density 2.75 gives (int)(5.5 + 0.5) = 6.
        if (!inPixels) {
            corner = (int) (this.corner * resourceContext.getResources().getDisplayMetrics().density + 0.5f);
        }
        (this.paint = new Paint()).setColor(-1);
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        (this.bitmapPaint = new Paint()).setXfermode(null);
    }

    @Override
    public void draw(final Canvas canvas) {
        Bitmap bitmap = null;

        try {
            try {
                // createBitmap rejects a zero width or height, so an unsized view draws nothing.
                if (this.getWidth() == 0) {
                    return;
                }
                if (this.getHeight() == 0) {
                    return;
                }
                // Draw into an offscreen bitmap, cut the four corners out of it, then copy it to the canvas.
                bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
                final Canvas bitmapCanvas = new Canvas(bitmap);
                // super.draw paints both the background and the image into the bitmap, so the cuts
                // apply to both.
                super.draw(bitmapCanvas);
                // The cuts must follow super.draw: DST_OUT only removes pixels that are already
                // present.
                this.drawLeftUp(bitmapCanvas);
                this.drawRightUp(bitmapCanvas);
                this.drawLeftDown(bitmapCanvas);
                this.drawRightDown(bitmapCanvas);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.bitmapPaint);
                bitmap.recycle();
                return;
            } finally {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (bitmap != null) {
                bitmap.recycle();
                return;
            }
            return;
        }
    }
}
