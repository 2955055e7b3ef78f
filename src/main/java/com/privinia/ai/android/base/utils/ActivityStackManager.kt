package com.privinia.ai.android.base.utils

import android.app.Activity

/**
 * The app's live activities, oldest first, as JPLifecycleCallBack reports them.
 */
object ActivityStackManager {
    private val stack = mutableListOf<Activity>()

    fun add(activity: Activity) {
        stack.add(activity)
    }

    fun remove(activity: Activity) {
        stack.remove(activity)
    }

    fun getTopActivity(): Activity? = stack.lastOrNull()

    fun getActivityStack(): List<Activity> = stack.toList()
}
