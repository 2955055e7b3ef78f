/*
 * A Glide bitmap transformation that scales an image to fill the requested size and crops the
 * overflow evenly around the center. It identifies itself to Glide's caches by a fixed id,
 * equality rule and hash, so every instance shares the same cached results.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class CenterCropTransform extends BitmapTransformation {

    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey.UTF_8);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writing the same id bytes for every instance makes disk-cache entries for this crop
        // distinct from other transformations while being reusable across instances.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Delegates to Glide's center crop, which may take the output bitmap from the pool instead
        // of allocating one.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        // Any two instances are equal because the transformation has no settings, which matches
        // the constant hash below.
        return o instanceof CenterCropTransform;

    }

    @Override
    public final int hashCode() {
        // fixed hash of the transformation id
        return -599754482;
    }
}
