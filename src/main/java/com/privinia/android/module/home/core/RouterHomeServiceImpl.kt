/*
 * Registered at the /home/service route as the RouterHomeService: refreshing prepares the speech
 * engine environment with the application context and application, and home visibility follows the
 * stored welcome flag.
 */
package com.privinia.android.module.home.core

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.services.RouterHomeService

@Route(path = "/home/service")
class RouterHomeServiceImpl: RouterHomeService {
    override fun init(context: Context) {

    }

    override fun refresh() {
        SpeechEngineGenerator.PrepareEnvironment(BaseApplication.context,
            BaseApplication.application)
    }

    override fun isHomeVisible(): Boolean {
        // True unless SHOW_WELCOME has been stored as false.
        return HomeSettings.isShowWelcome()
    }
}
