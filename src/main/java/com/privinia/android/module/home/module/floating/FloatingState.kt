/*
 * Lists the states a FloatingView takes through its state property.
 */
package com.privinia.android.module.home.module.floating

enum class FloatingState {
    DEFAULT,
    WELT,
    MOVE,
    GONE,
}
