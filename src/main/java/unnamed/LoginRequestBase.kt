/*
 * Abstract base for login requests: subclasses carry message and optional geeTestModel state and
 * send the request through a UserRepository in the suspend requestLogin.
 */
package unnamed

import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.common.model.GeeTestModel
import com.privinia.android.module.user.model.BaseLoginBean
import com.privinia.android.module.user.repository.UserRepository

/**
 * 登录请求的封装基类
 */
abstract class LoginRequestBase<T: BaseLoginBean> {

    var message = ""
        get() {
            return field
        }

    var geeTestModel: GeeTestModel? = null

    /**
     * 通过 repo 发起请求
     *
     * @param repo 用户仓库
     */
    abstract suspend fun requestLogin(repo: UserRepository): Rest<T>
}
