package com.privinia.ai.android.base.services

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The user module's service, found through ARouter at /user/service.
 */
interface RouterUserService : IProvider {
    fun logout()

    fun getToken(): String

    fun getUserId(): String
}
