/*
 * Holds a UserRepository parameter but defines no behaviour of its own.
 */
package com.privinia.android.module.user.vm

import com.privinia.android.module.user.repository.UserRepository
import unnamed.AbstractHolder

class LoginActivityVM(
    repository: UserRepository
) : AbstractHolder() {

}
