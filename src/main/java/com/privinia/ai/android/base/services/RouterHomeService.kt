package com.privinia.ai.android.base.services

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The home module's service, found through ARouter at /home/service.
 */
interface RouterHomeService : IProvider {
    fun refresh()

    fun isHomeVisible(): Boolean
}
