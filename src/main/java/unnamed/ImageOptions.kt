package unnamed

import android.widget.ImageView

/**
 * An image load as the adapters ask for it: the host it is tied to, the source, placeholder and
 * error drawables and a corner radius, loaded into an ImageView by RequestStarter.
 */
class ImageOptions {
    class Builder(@JvmField val host: Any) {
        @JvmField var source: Any? = null
        @JvmField var placeholder: Int = 0
        @JvmField var error: Int = 0
        @JvmField var radius: Int = 0
        @JvmField var imageView: ImageView? = null

        /** 5 (rounded corners) when a radius is set, else no transformation. */
        val transformType: Int get() = if (radius > 0) 5 else 0

        fun into(imageView: ImageView) {
            this.imageView = imageView
            RequestStarter().loadInto(this)
        }
    }
}
