/*
 * One click listener serves many screens. The id fixed at construction selects a branch of
 * onClick, and target is cast to the type that branch expects. Most branches close their screen
 * with finish or dismissSafely; others start a task, navigate, open a page or run a callback. If
 * the id and target do not match, the click throws ClassCastException, and any id outside 0 to 12
 * treats target as a Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.privinia.ai.android.base.dialog.BaseDialog;
import com.privinia.ai.android.common.ui.ImageBrowserActivity;
import com.privinia.android.module.home.core.jsbridge.model.GLMData;
import com.privinia.android.module.home.ui.activity.GuideActivity;
import com.privinia.android.module.home.ui.activity.TestActivity;
import com.privinia.android.module.home.ui.activity.WelComeActivity;
import com.privinia.android.module.home.ui.dialog.FeedbackReportDialog;
import com.privinia.android.module.home.ui.dialog.ProductDetailDialog;
import com.privinia.android.module.user.ui.activity.ForgotPswActivity;
import com.privinia.android.module.user.ui.activity.ThreePartyLoginActivity;
import com.privinia.android.module.user.ui.activity.UserInfoActivity;
import com.privinia.android.module.user.ui.activity.UserInfoDetailActivity;
import com.privinia.android.module.user.ui.activity.UserInfoManagerActivity;
import com.privinia.android.module.user.ui.activity.VerifyCodeActivity;
import com.privinia.android.module.user.ui.view.AgreementView;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch, so it must agree with the runtime type of target.
     */
    public final int id;
    public final Object target;

    public ClickActionListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0:
                ImageBrowserActivity imageBrowserActivity = (ImageBrowserActivity) target;
                // Closing the image browser is the whole action; cases 1, 6, 7 and 10 do the same
                // for their activities.
                imageBrowserActivity.finish();
                break;
            case 1:
                GuideActivity guideActivity = (GuideActivity) target;
                guideActivity.finish();
                break;
            case 2:
                TestActivity testActivity = (TestActivity) target;
                // Starts the GLM core with a hard-coded prompt, app label and "SELECT" mode,
                // passing 0 and null as the remaining arguments.
                testActivity.getGlmCore().startGlm(new GLMData("打开京东app，搜索\"apple watch 红色\"，按顺序点击打开前10个商品的详情页查看，并记录标题、价格、规格信息。每次点击查看完成后使用一次到多次返回操作返回到搜索结果页，并继续操作。然后输出每个商品详情页的标题、价格、规格信息。", "京东", "SELECT", ""), 0, null);
                return;
            case 3:
                WelComeActivity welComeActivity = (WelComeActivity) target;
                ARouter.getInstance().getClass();
                // Navigates to the "/home/main" route first, then finishes the welcome screen.
                ARouter.getInstance().build("/home/main").navigation();
                welComeActivity.finish();
                break;
            case 4:
                AgreementDialog agreementDialog = (AgreementDialog) target;
                // Opens a fixed privacy-policy page inside the agreement dialog.
                agreementDialog.openUrl("https://m.app.example/agreement?type=privacyPolicy");
                break;
            case 5:
                ProductDetailDialog productDetailDialog = (ProductDetailDialog) target;
                productDetailDialog.dismissSafely();
                break;
            case 6:
                ForgotPswActivity forgotPswActivity = (ForgotPswActivity) target;
                forgotPswActivity.finish();
                break;
            case 7:
                ThreePartyLoginActivity threePartyLoginActivity = (ThreePartyLoginActivity) target;
                threePartyLoginActivity.finish();
                break;
            case 8:
                UserInfoActivity userInfoActivity = (UserInfoActivity) target;
                // Opens the detail screen with an explicit Intent and leaves the current activity
                // running.
                userInfoActivity.startActivity(new Intent(userInfoActivity, UserInfoDetailActivity.class));
                return;
            case 9:
                UserInfoManagerActivity userInfoManagerActivity = (UserInfoManagerActivity) target;
                userInfoManagerActivity.showDeleteAllChatDialog();
                break;
            case 10:
                VerifyCodeActivity verifyCodeActivity = (VerifyCodeActivity) target;
                verifyCodeActivity.finish();
                break;
            case 11:
                AgreementDialog dialog = (AgreementDialog) target;
                // The privacy callback is optional; the dialog is dismissed afterwards whether or
                // not a callback ran.
                Function0<?> callback = dialog.getPrivacyCallback();
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismissSafely();
                return;
            case 12:
                // The cast checks for FeedbackReportDialog, although only the BaseDialog method is called.
                BaseDialog baseDialog = (FeedbackReportDialog) target;
                baseDialog.dismissSafely();
                return;
            default:
                // Fallback for every other id: target must be a Context, and the clicked view is
                // passed on with it.
                AgreementView.openPrivacyPolicy((Context) target, v);
                break;
        }
    }
}
