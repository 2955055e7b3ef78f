/*
 * Reads the screen's width and height in pixels from the context's display metrics, and converts
 * sp sizes to pixels with those same metrics.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

/**
 * The screen's size in pixels.
 */
object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
