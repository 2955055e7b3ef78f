/*
 * Names the three horizontal positions a floating view can take.
 */
package com.privinia.android.module.home.module.floating

enum class FloatingLocation {
    LEFT,
    RIGHT,
    CENTER,
}
