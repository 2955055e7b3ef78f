/*
 * Invoking it reports the GLM bean's question id through the activity's chat core, and does
 * nothing if the id or the core is null.
 */
package com.privinia.android.module.home.ui.activity

import com.privinia.android.module.home.core.jsbridge.model.GLMBean

class ReportQuestionAction(
  private val activity: MainActivity,bean: GLMBean
) : Function0<Unit> {
  private val bean: GLMBean
  init {
    this.bean = bean
  }

  override operator fun invoke() {
    activity.chatVm.glmCore?.reportQuestion(bean.question_id ?: return)
  }
}
