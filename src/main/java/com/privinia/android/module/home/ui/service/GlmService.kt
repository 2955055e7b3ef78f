/*
 * An accessibility service whose lifecycle overrides only call the superclass. Its event handler
 * matches five event types and takes no action on any of them.
 */
package com.privinia.android.module.home.ui.service

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

class GlmService : AccessibilityService() {
    override fun onCreate() {
        super.onCreate()
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // event.let also runs for a null event. The safe call then gives null, so no branch of the
        // when matches.
        event.let {
            when (it?.eventType) {
                AccessibilityEvent.TYPE_VIEW_CLICKED -> {

                }

                AccessibilityEvent.TYPE_VIEW_FOCUSED -> {}
                AccessibilityEvent.TYPE_VIEW_SCROLLED -> {}
                AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED -> {}
                AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED -> {}
            }
        }
    }

    override fun onInterrupt() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
