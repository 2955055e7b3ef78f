/*
 * Text watchers that re-check a login or password-reset screen's fields after each edit and enable
 * its submit button while they pass. Each subclass supplies only ready(); SubmitEnabler applies
 * it.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.privinia.android.module.user.databinding.ActivityForgotPswBinding
import com.privinia.android.module.user.databinding.LayoutLoginCodeBinding
import com.privinia.android.module.user.databinding.LayoutLoginPswBinding

/** Enables a screen's submit button while its fields hold what it needs. */
abstract class SubmitEnabler(private val submit: TextView) : TextWatcher {
    /**
     * Reads the bound views, not the edited text, so one rule can span several fields.
     */
    abstract fun ready(): Boolean

    /**
     * Runs after every edit, so a paste or a deletion updates the button as well.
     */
    override fun afterTextChanged(s: Editable?) {
        submit.isEnabled = ready()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/** A mainland mobile number: 11 digits. */
private fun CharSequence.isMobile() = length == 11 && all { it.isDigit() }

/**
 * For example, "12345678901" enables login; ten digits, or eleven characters with a space, do not.
 */
class CodePhoneTextWatcher(private val b: LayoutLoginCodeBinding) : SubmitEnabler(b.tvLogin) {
    override fun ready() = b.etPhone.text.isMobile()
}

class PswPhoneTextWatcher(private val b: LayoutLoginPswBinding) : SubmitEnabler(b.tvLogin) {
    override fun ready() = b.etPhone.text.isNotEmpty() && b.etPsw.text.isNotEmpty()
}

/**
 * Same rule as the phone watcher, so editing either field of the password screen refreshes the
 * button.
 */
class PswPasswordTextWatcher(private val b: LayoutLoginPswBinding) : SubmitEnabler(b.tvLogin) {
    override fun ready() = b.etPhone.text.isNotEmpty() && b.etPsw.text.isNotEmpty()
}

class PhoneTextWatcher(private val b: ActivityForgotPswBinding) : SubmitEnabler(b.tvSure) {
    override fun ready() = b.etPhone.text.isMobile()
}

/** The resend button before the countdown sets its text: not clickable. */
fun TextView.resetRetry() {
    // Only disables the button; its text is left as it is.
    isEnabled = false
}
