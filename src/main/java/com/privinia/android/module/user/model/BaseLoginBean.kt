/*
 * Abstract base for login models, carrying an optional privinia_id.
 */
package com.privinia.android.module.user.model

import androidx.annotation.Keep

@Keep
abstract class BaseLoginBean(
    val privinia_id: String? = null
)
