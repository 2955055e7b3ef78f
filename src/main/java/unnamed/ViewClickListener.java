/*
 * Runs one of several click actions, chosen by caseIndex, on the object held in owner. Each case
 * casts owner to the type it expects, so the index and owner must be paired correctly at
 * construction or the cast throws ClassCastException. The actions include dismissing a sheet or
 * dialog, removing a floating view, leaving the guide screen, starting a fixed task on the test
 * screen, opening privacy or web pages, showing a delete dialog, running a stored action, and a
 * default agreement-image click.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.privinia.ai.android.base.BaseApplication;
import com.privinia.ai.android.base.dialog.BaseDialog;
import com.privinia.ai.android.base.ktx.GlobalKt;
import com.privinia.ai.android.common.ui.WebViewActivity;
import com.privinia.android.module.home.core.HomeSettings;
import com.privinia.android.module.home.core.jsbridge.model.GLMData;
import com.privinia.android.module.home.ui.activity.GuideActivity;
import com.privinia.android.module.home.ui.activity.TestActivity;
import com.privinia.android.module.user.UserManager;
import com.privinia.android.module.user.ui.activity.PrivacyDownloadActivity;
import com.privinia.android.module.user.ui.activity.PrivacyManagerActivity;
import com.privinia.android.module.user.ui.activity.PrivacyUndoActivity;
import com.privinia.android.module.user.ui.activity.UserInfoActivity;
import com.privinia.android.module.user.ui.activity.UserInfoManagerActivity;
import com.privinia.android.module.user.ui.view.AgreementView;

import kotlin.jvm.functions.Function0;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; values 0 to 9 select a case and any other value falls through to the
     * default branch.
     */
    public final int caseIndex;
    public final Object owner;

    public ViewClickListener(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {

        // the case index selects which screen's click action runs on the owner
        switch (caseIndex) {

            // The sheet's action runs only if it is set, but the sheet is dismissed either way.
            case 0: {
                SheetFragment self = (SheetFragment) owner;
                Function0<?> invokable = self.getAction();
                if (invokable != null) {
                    invokable.invoke();
                }
                self.dismissSafely();
                return;
            }

            case 1: {
                BaseDialog self = (VersionUpdateDialog) owner;
                self.dismissSafely();
                return;
            }

            case 2: {
                ConfirmDialogHelper self = (ConfirmDialogHelper) owner;
                Context appContext = BaseApplication.application;
                // The view is removed through the application's window service; if that service is
                // not a WindowManager, nothing happens.
                Object systemService = BaseApplication.application.getSystemService("window");
                WindowManager windowManager =
                        systemService instanceof WindowManager ? (WindowManager)systemService : null;
                if (windowManager != null) {
                    windowManager.removeView(self.view);
                }
                return;
            }

            case 3: {
                GuideActivity self = (GuideActivity) owner;
                // Without a session the route is login. With a session, the route is welcome when
                // HomeSettings says to show it, and main otherwise. Each branch passes self as the
                // screen navigated from.
                if (UserManager.hasSession()) {
                    if (HomeSettings.isShowWelcome()) {
                        ARouter.getInstance();
                        GlobalKt.navigateAndFinish(ARouter.getInstance().build("/home/welcome"), self);
                    } else {
                        ARouter.getInstance();
                        GlobalKt.navigateAndFinish(ARouter.getInstance().build("/home/main"), self);
                    }
                } else {
                    ARouter.getInstance();
                    GlobalKt.navigateAndFinish(ARouter.getInstance().build("/user/login"), self);
                }
                return;
            }

            case 4: {
                TestActivity self = (TestActivity) owner;
                // The task starts with a fixed description, an app label and the type 'ORDER',
                // with 0 and null as the remaining arguments.
                GLMData gLMData = new GLMData("打开淘宝，搜索框输入文本：```https://e.tb.cn/h.68mDDqXHkRg4lU0?tk=bl32Vchjbw6```，然后点击搜索后跳转到商品详情页，点击加入购物车，选择默认规格，点击确认加入购物车", "淘宝", "ORDER", "");
                self.getGlmCore().startGlm(gLMData, 0, null);
                return;
            }

            case 5: {
                PrivacyManagerActivity self = (PrivacyManagerActivity) owner;
                self.startActivity(new Intent(self, PrivacyDownloadActivity.class));
                return;
            }

            case 6: {
                PrivacyUndoActivity self = (PrivacyUndoActivity) owner;
                Intent intent = new Intent(self, WebViewActivity.class);
                // The web screen receives a fixed agreement address and title through the web_url
                // and web_title extras.
                intent.putExtra("web_url", "https://m.app.example/agreement?type=userAgreement");
                intent.putExtra("web_title", "用户协议");
                self.startActivity(intent);
                return;
            }

            case 7: {
                UserInfoActivity self = (UserInfoActivity) owner;
                // A VIEW intent opens a fixed external page; any failure, such as no app able to
                // handle it, is swallowed, so the click then does nothing.
                try {
                    Uri parseUrl = Uri.parse("https://beian.miit.gov.cn");
                    self.startActivity(new Intent("android.intent.action.VIEW", parseUrl));
                    return;
                } catch (Throwable t) {
                    return;
                }
            }

            case 8: {
                UserInfoManagerActivity self = (UserInfoManagerActivity) owner;
                self.showDeleteAllChatDialog();
                return;
            }

            case 9: {
                // Unlike case 0, this only runs the stored action and dismisses nothing.
                ClickData other = (ClickData) owner;
                Function0<?> invokable = other.getAction();
                if (invokable != null) {
                    invokable.invoke();
                }
                return;
            }

            default: {
                // The default case expects owner to be an ImageView and passes it, together with
                // the clicked view, to AgreementView.onSelectClick.
                ImageView self = (ImageView) owner;
                AgreementView.onSelectClick(self, it);
                return;
            }
        }
    }
}
