/*
 * Forwards each Rest emitted by the version-check flow unchanged to CommonVM.versionResult,
 * without inspecting its success or content.
 */
package com.privinia.ai.android.common.vms

import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.common.model.AppVersionBean
import kotlinx.coroutines.flow.FlowCollector

class VersionCheckCollector<T>(val vm: CommonVM) : FlowCollector<T> {


    override suspend fun emit(value: T) {
        value as Rest<AppVersionBean?>
        vm.versionResult.update(value)
    }

}
