package com.privinia.ai.android.base.module.oaid

/**
 * How an OAID request ended: not supported on the device, limited by the user, unknown, or
 * successful.
 */
enum class OaidCode {
    NOT_SUPPORT,
    LIMIT,
    UNKNOWN,
    SUCCESS
}
