/*
 * Routes a tapped goods item: its shop name picks a platform entry, and its link opens in the
 * in-app web view.
 */
package com.privinia.android.module.home.module.buy

import androidx.appcompat.app.AppCompatActivity
import com.privinia.ai.android.common.ui.WebViewActivity
import com.privinia.android.module.home.model.CommonGoodsData
import unnamed.showToastForActivity

class OpenOtherAppUtils {

    enum class PlatFormEnum(val mallName: String, val canSDK: Boolean, val canGLM: Boolean) {
        JD("京东", false, false),
        TB("淘宝精选", false, false),
        TM("天猫精选", false, false),
        ;
    }

    companion object OtherAppOpener {

        fun open(activity: AppCompatActivity, data: CommonGoodsData) {
            // Shop names are matched exactly against each mallName, so a shop name not in the
            // table leaves pf null.
            val pf = PlatFormEnum.values().firstOrNull {
                data.shop_name == it.mallName
            }
            // A null pf counts as false here, so unknown shops also reach the web view; every
            // listed entry has canSDK false.
            if (pf?.canSDK == true) {
                return
            }
            // The CPS link wins over the plain link when both are present.
            val url = data.cps_url ?: data.url
            if (url != null) {
                WebViewActivity.start(activity, url, data.title ?: "")
            } else {
                activity.showToastForActivity("跳转参数错误")
            }
        }
    }
}
