/*
 * Supplies the screen width as a no-argument function, read from the application context on each
 * call.
 */
package com.privinia.android.module.home.module.floating

import com.privinia.ai.android.base.BaseApplication
import unnamed.ScreenUtils

object ScreenWidthProvider : () -> Int {
    override fun invoke(): Int {
        return ScreenUtils.getScreenWidth(BaseApplication.context)
    }
}
