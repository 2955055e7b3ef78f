/*
 * Glide transformation that paints an image as a filled circle in a square output and can draw a
 * ring over its edge. The cache key, equals and hashCode all use both stroke fields, so different
 * settings are cached separately.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class CircleWithStrokeTransformation extends BitmapTransformation {
    // 默认值是0
    public final float strokeWidth;
    // 默认值是0
    public final int strokeColor;

    public CircleWithStrokeTransformation() {
        this(0);
    }

    /**
     * strokeColor is 0 from both constructors, so only the width varies between instances.
     */
    public CircleWithStrokeTransformation(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokeColor = 0;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Both fields are appended to a fixed id string, so each width gets its own disk cache
        // entry.
        messageDigest.update(("com.example.app.CircleWithStrokeTransformation.1" + this.strokeWidth + strokeColor).getBytes(CacheKey.UTF_8));
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        int min = Math.min(outWidth, outHeight);
        float size = (float) min;
        float stroke = strokeWidth;
        Bitmap output = bitmapPool.get(min, min, Bitmap.Config.ARGB_8888);
        output.setHasAlpha(true);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader has no matrix, so source pixels map one to one onto the output from its
        // top-left corner, and CLAMP stretches edge pixels if the source is smaller.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The diameter is size minus the stroke on both sides, truncated before halving: for a 200
        // by 150 request with stroke 4, size is 150 and radius is (int) 142 / 2 = 71, centred at
        // 75.
        float radius = ((float) ((int) (size - (stroke * 2.0f)))) / 2.0f;
        float center = size / 2.0f;
        canvas.drawCircle(center, center, radius, paint);
        if (stroke > 0.0f) {
            paint.setShader(null);
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            // The ring is centred on the same radius, so half the stroke covers the circle's edge
            // and half lies outside it.
            canvas.drawCircle(center, center, radius, paint);
        }
        return output;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CircleWithStrokeTransformation circleWithStrokeTransformation = (CircleWithStrokeTransformation) obj;
        if (Float.compare(circleWithStrokeTransformation.strokeWidth, this.strokeWidth) == 0 && this.strokeColor == circleWithStrokeTransformation.strokeColor) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float width = this.strokeWidth;
        return ((width != 0.0f ? Float.floatToIntBits(width) : 0) * 31) + this.strokeColor;
    }
}
