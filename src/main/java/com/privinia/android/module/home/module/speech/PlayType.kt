/*
 * Maps play states to int codes: -1 error, 1 playing, 0 default.
 */
package com.privinia.android.module.home.module.speech

import androidx.annotation.Keep

@Keep
enum class PlayType(val state: Int) {
    ERROR(-1), PLAYING(1), DEFAULT(0)
}
