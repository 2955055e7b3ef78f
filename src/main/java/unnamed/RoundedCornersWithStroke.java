/*
 * Glide transformation that redraws a bitmap into a pooled ARGB_8888 bitmap of the target size. It
 * fills a rounded rectangle, inset by the stroke width, with the source image, then strokes the
 * outline of the same rectangle. The disk cache key includes radius and stroke width, so results
 * for different settings are cached separately.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class RoundedCornersWithStroke
extends BitmapTransformation {
    public final float radius;
    public final float strokeWidth;

    public RoundedCornersWithStroke(float radius, float strokeWidth) {
        this.radius = radius;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The two floats are joined without a separator; for example, radius 8.0 and stroke 2.0
        // give rounded_corners_with_stroke_8.02.00.
        messageDigest.update(("rounded_corners_with_stroke_" + this.radius + this.strokeWidth + "0").getBytes());
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader does not scale the source, so the source is drawn at its own size from the
        // top-left corner, and CLAMP repeats its edge pixels wherever the shape extends past it.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float size = this.strokeWidth;
        // With width 100, height 80 and stroke 2, the rectangle runs from (2,2) to (98,78), which
        // leaves room for the stroke.
        RectF rectF = new RectF(size, size, (float)width - size, (float)height - size);
        float cornerRadius = this.radius;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setShader(null);
        // The second pass reuses the same paint without a shader and outlines the rectangle, with
        // the stroke centred on its edge.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0);
        paint.setStrokeWidth(size);
        // The outline uses the same corner radius as the fill, so the two shapes line up.
        size = this.radius;
        canvas.drawRoundRect(rectF, size, size, paint);
        return result;
    }
}
