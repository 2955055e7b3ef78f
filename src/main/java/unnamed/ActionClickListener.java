/*
 * Routes a click to one of many actions chosen by the integer code given at construction, casting
 * the stored target to the type that code expects. The actions close activities, dismiss dialogs
 * after running their optional callbacks, open web pages or the store listing, sort goods, and
 * remove a window view. Each constructor call must pair its code with a target of the matching
 * type, or the cast in onClick throws ClassCastException. Codes 0 to 16 have their own handling
 * and any other value takes the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privinia.ai.android.base.BaseApplication;
import com.privinia.ai.android.base.core.DeviceSettings;
import com.privinia.ai.android.base.utils.ToastUtils;
import com.privinia.ai.android.base.dialog.BaseDialog;
import com.privinia.ai.android.common.ui.WebViewActivity;
import com.privinia.android.module.home.ui.activity.PermissionGuideActivity;
import com.privinia.android.module.home.ui.dialog.ChatReportDialog;
import com.privinia.android.module.home.ui.dialog.CommonGoodsDialog;
import com.privinia.android.module.home.ui.dialog.GlmTipDialog;
import com.privinia.android.module.home.ui.view.ChatInputView;
import com.privinia.android.module.user.ui.activity.ForgotPswDetailActivity;
import com.privinia.android.module.user.ui.activity.LoginDetailActivity;
import com.privinia.android.module.user.ui.activity.PrivacyManagerActivity;
import com.privinia.android.module.user.ui.activity.PrivacyUndoActivity;
import com.privinia.android.module.user.ui.activity.UserInfoActivity;
import com.privinia.android.module.user.ui.view.AgreementView;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed Object because its real type depends on action; for example, action 13 expects a
     * UserInfoActivity and action 6 a CommonGoodsDialog.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        Object object = this.target;
        switch (n) {
            default: {
                // Any unlisted code treats the target as a Context and hands it, together with the
                // clicked view, to a static AgreementView method.
                AgreementView.openChinaUnicomAgreement((Context)object, view);
                return;
            }
            case 16: {
                CaptchaDialog dialog = (CaptchaDialog)object;
                dialog.dismiss();
                return;
            }
            case 15: {
                // Read as a Fragment only to get its context, which is null while the fragment is
                // detached.
                Fragment fragment = (AgreementDialog)object;
                Context context = fragment.getContext();
                AppCompatActivity activity = null;
                if (context instanceof AppCompatActivity) {
                    activity = (AppCompatActivity)context;
                }
                // When the context is not an AppCompatActivity, including when it is null, the
                // click does nothing.
                if (activity != null) {
                    WebViewActivity.Companion.start(activity, "https://m.app.example/agreement?type=userAgreement",
                            "\u7528\u6237\u534f\u8bae");
                }
                return;
            }
            case 14: {
                UserItem item = (UserItem)object;
                // Delegates entirely to the item's own click function, so the item decides what
                // the click means.
                item.onClick.invoke();
                return;
            }
            case 13: {
                Activity activity = (UserInfoActivity)object;
                activity.finish();
                return;
            }
            case 12: {
                Context context = (PrivacyUndoActivity)object;
                Intent intent = new Intent(context, WebViewActivity.class);
                // The page address and title are passed as the web_url and web_title extras of the
                // intent.
                intent.putExtra("web_url", "https://m.app.example/agreement?type=privacyPolicy");
                intent.putExtra("web_title", "\u9690\u79c1\u653f\u7b56");
                context.startActivity(intent);
                return;
            }
            case 11: {
                Context context = (PrivacyManagerActivity)object;
                context.startActivity(new Intent(context, PrivacyUndoActivity.class));
                return;
            }
            case 10: {
                Context context = (LoginDetailActivity)object;
                // The device id from DeviceSettings is appended as the s query parameter, between
                // fixed f and v parameters.
                String url = "https://h5.service.example/user/retrievepass?f=app_android&s="
                        + DeviceSettings.getDeviceId(true) + "&v=1.0.0";
                if (url.length() == 0) {
                    ToastUtils.showToast("url\u4e3a\u7a7a");
                } else {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("web_url", url);
                    intent.putExtra("web_title", "\u5fd8\u8bb0\u5bc6\u7801");
                    context.startActivity(intent);
                }
                return;
            }
            case 9: {
                Activity activity = (ForgotPswDetailActivity)object;
                activity.finish();
                return;
            }
            case 8: {
                ChatInputView.onActionClick((ChatInputView)object, view);
                return;
            }
            case 7: {
                GlmTipDialog dialog = (GlmTipDialog)object;
                Function0<?> onConfirm = dialog.getLeftClickCallback();
                // The confirm callback is optional. When it is present it runs before the dialog
                // is dismissed.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                dialog.dismissSafely();
                return;
            }
            case 6: {
                CommonGoodsDialog dialog = (CommonGoodsDialog)object;
                // A null filtered list is sorted as an empty list, and nextSort supplies the order
                // applied on this click.
                dialog.sortGoods(dialog.filteredGoods != null ? dialog.filteredGoods : Collections.emptyList(), dialog.sortType.nextSort());
                return;
            }
            case 5: {
                BaseDialog dialog = (ChatReportDialog)object;
                dialog.dismissSafely();
                return;
            }
            case 4: {
                AgreementDialog dialog = (AgreementDialog)object;
                // Same order as the tip dialog: the optional callback runs first and the dialog is
                // dismissed afterwards.
                Function0<?> onConfirm = dialog.getUserAgreementCallback();
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                dialog.dismissSafely();
                return;
            }
            case 3: {
                Activity activity = (PermissionGuideActivity)object;
                activity.finish();
                return;
            }
            case 2: {
                ConfirmDialogHelper helper = (ConfirmDialogHelper)object;
                WindowManager manager = null;
                // The window service is taken from the application context rather than from the
                // helper, and if it is not a WindowManager nothing is removed.
                Object systemService = BaseApplication.context.getSystemService("window");
                if (systemService instanceof WindowManager) {
                    manager = (WindowManager)systemService;
                }
                if (manager != null) {
                    manager.removeView(helper.view);
                }
                return;
            }
            case 1: {
                VersionUpdateDialog dialog = (VersionUpdateDialog)object;
                // getContext returns null when the dialog is not attached, and then no intent is
                // started.
                Context context = dialog.getContext();
                if (context != null) {
                    String packageName = context.getPackageName();
                    // Open the store app, fall back to the web store page
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("market://details?id=".concat(packageName)));
                        // NEW_TASK lets the dialog's context start an activity even when that
                        // context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                                .concat(packageName)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                // The dialog is dismissed even when it had no context and nothing was launched.
                dialog.dismissSafely();
                return;
            }
            // Code 0 has an empty case that leaves the switch, so it alone reaches the sheet
            // handling below; every other branch returns first.
            case 0: 
        }
        SheetFragment sheetFragment = (SheetFragment)object;
        // The close callback runs before the sheet is dismissed, and a null callback is skipped.
        Function0<?> onConfirm = sheetFragment.getClose();
        if (onConfirm != null) {
            onConfirm.invoke();
        }
        sheetFragment.dismissSafely();
    }
}
