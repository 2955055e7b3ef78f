/*
 * Runs the assistant's automation flow for one activity. startGlm checks every permission guide;
 * when any is missing, it requests them, keeps the call as a pending task and shows a toast, and
 * onRestart replays that task once all are granted. With permissions in place, a search or an
 * order item opens a GlmTipDialog whose cancel and timeout both report the question as failed
 * through the repository. The activity is held weakly, and destroy clears the pending task and the
 * dismiss callback so neither outlives it.
 */
package com.privinia.android.module.home.module.glm

import androidx.appcompat.app.AppCompatActivity
import com.privinia.ai.android.R
import com.privinia.ai.android.common.CommonApplication
import com.privinia.android.module.home.core.jsbridge.model.GLMData
import com.privinia.android.module.home.repository.HomeRepository
import com.privinia.android.module.home.ui.dialog.GlmTipDialog
import kotlinx.coroutines.launch
import unnamed.ConfirmDialogHelper
import unnamed.NotificationPermission
import unnamed.GuideStepOne
import unnamed.PermissionGuide
import unnamed.showToastForActivity
import java.lang.ref.WeakReference

class GlmCore(
    private val activityRef: WeakReference<AppCompatActivity>,
    private val repository: HomeRepository,
) {
    /**
     * The default guides are the notification permission, then the first guide step. setTools
     * swaps the list, and onRestart rechecks whichever list is current.
     */
    var permissions: List<PermissionGuide> = listOf(
        NotificationPermission(activityRef),
        GuideStepOne(activityRef),
    )
    /**
     * This is set on each startGlm call. AddFloatingViewCallback runs it before relaunching the
     * app, and stop clears it.
     */
    var dismissCallback: (() -> Unit)? = null

    /** A task held back for missing permissions: onRestart starts it once they are granted. */
    private var pending: (() -> Unit)? = null

    init {
        ConfirmDialogHelper(activityRef)
    }

    fun startGlm(glmBean: GLMData, questionId: Int, dismissCallback: (() -> Unit)?) {
        this.dismissCallback = dismissCallback
        // A finishing or destroyed activity counts as gone, and the whole call then does nothing.
        val activity = activityRef.get()?.takeUnless { process ->
            process.isFinishing || process.isDestroyed
        }
        if (activity != null) {
            // every missing permission is requested before the result is checked
            if (
                permissions
                    .map { permission ->
                        if (!permission.isGranted) {
                            permission.request()
                            false
                        } else {
                            true
                        }
                    }
                    .all { it }
                    .not()
            ) {
                // The retry captures the same arguments, so a second blocked call before onRestart
                // replaces the first; the dismiss callback is already stored above.
                pending = { startGlm(glmBean, questionId, dismissCallback) }
                activity.showToastForActivity("请先开启相关权限")
                return
            }
            // The search and order checks run independently, and an item that matches neither
            // shows no dialog and reports nothing.
            if (glmBean.isSearch()) {
                val tipText = "正在帮你打开「${glmBean.plat}」自动查询并总结"
                GlmTipDialog().also {
                    with(it) {
                        this.tipText = tipText
                        iconRes = R.drawable.ic_glm_dialog_search
                        leftButtonText = "取消自动查询"
                        rightButtonText = "好的"
                    }
                    // Cancelling reports the question as failed, with empty text and status 2.
                    it.leftClickCallback = {
                        reportQuestion(questionId)
                    }
                    it.rightClickCallback = {
                    }
                    val fm = activity.supportFragmentManager
                    it.showSafely(fm, "GlmTipDialog")
                    // The toast is posted to the UI thread, so this callback may run on any
                    // thread; afterwards the dialog is dismissed and the question is reported as
                    // failed.
                    it.timeoutCallback = {
                        activity.runOnUiThread {
                            activity.showToastForActivity(
                                "因未获自动化流程授权，暂无法获取站外数据，目前小助手正专注于总结站内搜索相关结果"
                            )
                        }
                        it.dismissSafely()
                        reportQuestion(questionId)
                    }
                }
            }
            // This follows the same dialog flow as the search case, with order text and icon.
            if (glmBean.isOrder()) {
                GlmTipDialog().also {
                    with(it) {
                        tipText = "我可以帮你自动下单，确认授权后，我就能帮你自动生成订单啦。"
                        iconRes = R.drawable.ic_glm_dialog_buy
                        leftButtonText = "取消"
                        rightButtonText = "好的"
                    }
                    it.leftClickCallback = { reportQuestion(questionId) }
                    it.rightClickCallback = { }
                    val fm = activity.supportFragmentManager
                    it.showSafely(fm, "GlmTipDialog")
                    it.timeoutCallback = {
                        activity.runOnUiThread {
                            activity.showToastForActivity(
                                "因未获自动化流程授权，暂无法获取站外数据，目前小助手正专注于总结站内搜索相关结果"
                            )
                        }
                        it.dismissSafely()
                        reportQuestion(questionId)
                    }
                }
            }
        }
    }

    /** The permissions that a task needs before it starts (the test screen's are the guide's). */
    fun setTools(tools: List<PermissionGuide>) {
        permissions = tools
    }

    /**
     * Back from the settings pages that request() opened: the held-back task starts if all are
     * granted, posted so that its dialog is shown once the activity has started again.
     */
    fun onRestart() {
        // Nothing happens unless a task is pending and every guide in the current list reports
        // granted; otherwise the task waits for the next restart.
        val task = pending?.takeIf { permissions.all { it.isGranted } } ?: return
        // Clearing the task before posting it keeps a second onRestart from queuing the same task
        // twice.
        pending = null
        // If the activity is already gone, the task is dropped.
        activityRef.get()?.window?.decorView?.post { task() }
    }

    /** The activity is gone: neither a held-back task nor a dismiss callback outlives it. */
    fun destroy() {
        pending = null
        stop()
    }

    /** Stops the pending automation: its dismiss callback no longer runs. */
    fun stop() {
        dismissCallback = null
    }

    fun reportQuestion(questionId: Int) {
        // The report runs in the application-wide scope, so it continues after this activity is
        // destroyed; instance must already be set.
        val scope = CommonApplication.instance!!.coroutineScope
        scope.launch {
            report(questionId, "", false)
        }
    }

    /**
     * The status code is 1 for success and 2 otherwise; for example, reportQuestion(7) sends
     * question 7 with empty text and status 2.
     */
    private suspend fun report(questionId: Int, text: String, isSuccess: Boolean) {
        // The repository's flow is collected to completion by ReportCollector, which discards each
        // emitted result.
        repository.upAutoGLM(
            UpAutoGLMBean(
                questionId,
                text,
                when (isSuccess) {
                    true -> 1
                    false -> 2
                }
            )
        ).collect(ReportCollector)
    }
}
