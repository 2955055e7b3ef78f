/*
 * Regex replacement transform that keeps groups 1 and 3 and replaces group 2 with exactly four
 * asterisks.
 */
package com.privinia.ai.android.base.ktx

internal object PhoneNumberMasker : (MatchResult) -> CharSequence {
    override fun invoke(it: MatchResult): CharSequence {
        val prefix = it.groupValues[1]
        val suffix = it.groupValues[3]
        return "$prefix****$suffix"
    }
}
