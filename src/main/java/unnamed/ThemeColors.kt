package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.privinia.ai.android.R

/**
 * The theme's colours: primary (selected text), secondary (plain text) and the sheet background.
 */
object ThemeColors {
    fun primary(context: Context): Int = ContextCompat.getColor(context, R.color.base_colorPrimary)
    fun secondary(context: Context): Int = ContextCompat.getColor(context, R.color.base_color666666_DDDDDD)
    fun backgroundColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorFFFFFF)
}
