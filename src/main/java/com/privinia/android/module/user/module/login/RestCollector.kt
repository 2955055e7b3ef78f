/*
 * A flow collector that overwrites the shared reference with each emitted result, so once
 * collection ends the reference holds only the last one.
 */
package com.privinia.android.module.user.module.login

import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.user.model.UserInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RestCollector(private val ref: Ref.ObjectRef<Rest<UserInfo>>): FlowCollector<Rest<UserInfo>> {
    override suspend fun emit(value: Rest<UserInfo>) {
        ref.element = value
    }
}
