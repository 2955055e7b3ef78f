package unnamed

import android.widget.CompoundButton
import com.privinia.ai.android.base.core.AppSettings

/**
 * Keeps the data manager switch's state under AppSettings.KEYS.DATA_MANAGER.
 */
class SwitchCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        CacheUtil.save(isChecked, AppSettings.KEYS.DATA_MANAGER.name)
    }
}
