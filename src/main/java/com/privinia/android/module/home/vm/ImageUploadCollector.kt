package com.privinia.android.module.home.vm

import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.base.ktx.toJson
import com.privinia.ai.android.common.model.UpLoadBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stateless singleton, so one instance serves every image upload.
 */
object ImageUploadCollector : FlowCollector<Rest<UpLoadBean>> {
    override suspend fun emit(value: Rest<UpLoadBean>) {
        // 上传结果仅做序列化，结果不使用
        value.toJson()
    }

}
