/*
 * Adapts a non-null action into a nullable-value callback and drops null values.
 */
package com.privinia.ai.android.base.ktx

class LiveDataObserver(private val action: (Any) -> Unit) : (Any?) -> Unit {
    override fun invoke(t: Any?) = onChanged(t)
    private fun onChanged(t: Any?) {
        if (t != null) action.invoke(t)
    }
}
