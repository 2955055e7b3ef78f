package com.privinia.android.module.home.vm

import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.base.utils.ToastUtils
import com.privinia.ai.android.common.model.UpLoadBean
import com.privinia.android.module.home.core.jsbridge.model.ChatMsgBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * The message goes to the page with the uploaded image's URL; a failed upload sends it without the
 * image and shows why.
 */
class ImageUploadCollector(private val msg: ChatMsgBean, private val vm: ChatVM) : FlowCollector<Rest<UpLoadBean>> {
    override suspend fun emit(value: Rest<UpLoadBean>) {
        if (!value.isSuccess) ToastUtils.showToast(value.error_msg)
        vm.messageLiveData.value = msg.copy(imgs = value.value?.url)
    }

}
