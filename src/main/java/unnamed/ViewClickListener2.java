/*
 * Handles clicks for two screens, chosen by kind: 0 for the feedback screen, any other value for
 * the privacy manager screen. The binding and activity are cast to that screen's types on each
 * click, so a mismatched pair makes onClick throw ClassCastException. The feedback branch checks
 * the text length, hides the keyboard, shows loading and submits the text with the captured image
 * files to the view model. The privacy branch either opens permission settings or requests image
 * read permission, leaving the result to MediaPermissionListener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.privinia.ai.android.base.mvvm.v.BaseActivity;
import com.privinia.android.module.user.databinding.ActivityFeedbackBinding;
import com.privinia.android.module.user.databinding.ActivityPrivacyManagerBinding;
import com.privinia.android.module.user.ui.activity.FeedBackActivity;
import com.privinia.android.module.user.ui.activity.MediaPermissionListener;
import com.privinia.android.module.user.ui.activity.PrivacyManagerActivity;
import com.privinia.android.module.user.vm.FeedbackVM;

public final class ViewClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ViewBinding binding;
    public final BaseActivity activity;

    public ViewClickListener2(ViewBinding viewBinding, BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.binding = viewBinding;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityFeedbackBinding activityFeedbackBinding = (ActivityFeedbackBinding) this.binding;
                FeedBackActivity feedBackActivity = (FeedBackActivity) this.activity;
                int i = FeedBackActivity.DEFAULT_CODE;
                EditText editText = activityFeedbackBinding.etContent;

                // The limit is on character count: 200 characters pass, while 201 show the toast
                // and stop before anything is submitted.
                if (editText.getText().length() > 200) {
                    ToastExtensionsKt.showToastForActivity(feedBackActivity, "最多可输入200字");
                    return;
                }

                SoftInputHelper.INSTANCE.hide(feedBackActivity);
                feedBackActivity.showLoading(null, false);
                // The text is converted to a String for submit, and the last three arguments are
                // always null from this listener.
                feedBackActivity.getViewModel().submit(editText.getText().toString(), feedBackActivity.getCapturedImgListFile(), null, null, null);
                return;

            default:
                ActivityPrivacyManagerBinding activityPrivacyManagerBinding = (ActivityPrivacyManagerBinding) this.binding;
                PrivacyManagerActivity privacyManagerActivity = (PrivacyManagerActivity) this.activity;
                int i4 = PrivacyManagerActivity.DEFAULT_FLAG;
                // With the switch off at click time, no permission is requested; the user is sent
                // to the permission settings instead.
                if (!activityPrivacyManagerBinding.switchImags.isChecked()) {
                    ApiConfig.openPermissionSettings(privacyManagerActivity);
                    return;
                } else {
                    // Image permission depends on the target SDK level and the device version
                    String str = privacyManagerActivity.getApplicationInfo().targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                    // Targets of 33 (Android 13) and above use READ_MEDIA_IMAGES on devices of
                    // Android 13 and above; older targets or devices use READ_EXTERNAL_STORAGE.
                    PermissionRequest request = ApiConfig.permissionsFor(privacyManagerActivity);
                    request.add(str);
                    request.request(new MediaPermissionListener(activityPrivacyManagerBinding, privacyManagerActivity));
                    return;
                }
        }
    }
}
