package com.privinia.ai.android.base.ktx

internal object PhoneNumberMasker : (MatchResult) -> CharSequence {
    override fun invoke(it: MatchResult): CharSequence {
        // Groups 1 and 3 are kept; whatever group 2 matched becomes four asterisks.
        val s1 = it.groupValues[1]
        val s2 = it.groupValues[3]
        return "$s1****$s2"
    }
}
