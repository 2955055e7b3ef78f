package unnamed

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.privinia.ai.android.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoadingTest {
    @Test
    fun anAdapterImageLoadsThroughRequestStarter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val imageView = ImageView(activity)
        activity.setContentView(imageView)
        val loader = ImageOptions.Builder(imageView)
        loader.source = R.drawable.ic_avatar_default
        loader.radius = 3
        loader.into(imageView)
        // Glide decodes off the main thread and posts the result back to it.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (imageView.drawable is BitmapDrawable) return
            Thread.sleep(50)
        }
        throw AssertionError("image not loaded: ${imageView.drawable}")
    }
}
