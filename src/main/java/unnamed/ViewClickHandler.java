/*
 * A single click listener that picks its behaviour from an integer action code fixed at
 * construction. It casts the stored target and argument to whatever types that code expects, so
 * the creator must pair the code with matching objects or the click fails with a
 * ClassCastException. The branches toggle the main drawer, step through permission guides, route
 * the test screen, forward a goods click, send a chat message from the speech dialog, open a
 * product link, or, by default, open the album picker.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.Gravity;
import android.view.View;

import com.privinia.ai.android.common.ui.WebViewActivity;
import com.privinia.android.module.home.core.ChatConfigs;
import com.privinia.android.module.home.core.HomeSettings;
import com.privinia.android.module.home.core.jsbridge.model.ChatMsgBean;
import com.privinia.android.module.home.databinding.ActivityPermissionGuideBinding;
import com.privinia.android.module.home.databinding.DialogAsrBinding;
import com.privinia.android.module.home.databinding.HomeActivityMainBinding;
import com.privinia.android.module.home.model.CommonGoodsData;
import com.privinia.android.module.home.module.drawer.ZdmDrawerLayout;
import com.privinia.android.module.home.ui.activity.MainActivity;
import com.privinia.android.module.home.ui.activity.PermissionGuideActivity;
import com.privinia.android.module.home.ui.activity.TestActivity;
import com.privinia.android.module.home.ui.adapter.CommonGoodsAdapter;
import com.privinia.android.module.home.ui.dialog.AsrDialog;
import com.privinia.android.module.home.ui.dialog.ProductDetailDialog;
import com.privinia.android.module.home.ui.view.ChatInputView;
import com.privinia.android.module.home.vm.ChatVM;
import com.privinia.android.module.user.UserManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {

    /**
     * Codes 0 to 5 have their own branches, and any other value falls through to the album-opening
     * default.
     */
    public final int action;

    /**
     * Depending on the action this is an activity, adapter or dialog, or a Context in the default
     * branch.
     */
    public final Object target;

    /**
     * A binding, permission list, goods item or ChatInputView depending on the action, and ignored
     * by action 5.
     */
    public final Object argument;

    public ViewClickHandler(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final Object target = this.target;
        final Object argument = this.argument;

        switch (action) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                HomeActivityMainBinding binding = (HomeActivityMainBinding) argument;
                int i = MainActivity.FLAG_DEFAULT;
                // These checks throw at click time if the stored objects are null, before any UI
                // work happens.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_initView");
                SoftInputHelper.hide(activity);
                ZdmDrawerLayout drawerLayout = binding.drawerLayout;
                // The start drawer is closed when it exists and is open, and opened otherwise. If
                // the layout has no start drawer, the else branch throws IllegalArgumentException.
                View openedDrawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                if (openedDrawer != null && ZdmDrawerLayout.isDrawerViewOpen(openedDrawer)) {
                    View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                    if (drawer == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + ZdmDrawerLayout.gravityToString(Gravity.START));
                    }
                    drawerLayout.closeDrawer(drawer);
                } else {
                    View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                    if (drawer == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + ZdmDrawerLayout.gravityToString(Gravity.START));
                    }
                    drawerLayout.openDrawer(drawer);
                }
                break;
            }
            case 1: {
                int i = PermissionGuideActivity.INITIAL_INDEX;
                PermissionGuideActivity activity = (PermissionGuideActivity) target;
                ActivityPermissionGuideBinding binding = (ActivityPermissionGuideBinding) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_initView");
                // A null result means no guide is left to show, so the screen finishes instead of
                // requesting anything.
                PermissionGuide guide = activity.showFirstAvailableGuide(activity.getGuides());
                if (guide != null) {
                    guide.request();
                } else {
                    activity.finish();
                }
                break;
            }
            case 2: {
                int i = TestActivity.DEFAULT_FLAG;
                TestActivity activity = (TestActivity) target;
                List permissions = (List) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(permissions, "$permissions");
                // No session routes to login. With a session, all permissions granted routes to
                // welcome or main depending on the setting, and any refusal routes to the
                // permission guide. An empty list counts as all granted.
                if (UserManager.hasSession()) {
                    boolean allGranted = true;
                    for (Object element : permissions) {
                        PermissionGuide p = (PermissionGuide) element;
                        // isGranted is evaluated for every element, even after one is false,
                        // because it runs before the && combination. For example, with [true,
                        // false, true] all three are queried and allGranted ends false.
                        boolean granted = p.isGranted();
                        allGranted = allGranted && granted;
                    }
                    if (allGranted) {
                        if (HomeSettings.isShowWelcome()) {
                            ARouter.getInstance().getClass();
                            ARouter.getInstance().build("/home/welcome").navigation();
                        } else {
                            ARouter.getInstance().getClass();
                            ARouter.getInstance().build("/home/main").navigation();
                        }
                    } else {
                        ARouter.getInstance().getClass();
                        ARouter.getInstance().build("/home/permission_guide").navigation();
                    }
                } else {
                    ARouter.getInstance().getClass();
                    ARouter.getInstance().build("/user/login").navigation();
                }
                // The test screen finishes after every route.
                activity.finish();
                break;
            }
            case 3: {
                CommonGoodsAdapter adapter = (CommonGoodsAdapter) target;
                CommonGoodsData data = (CommonGoodsData) argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Function1 onClick = adapter.getOnMallClick();
                // Without a registered listener the click does nothing.
                if (onClick != null) {
                    onClick.invoke(data);
                }
                break;
            }
            case 4: {
                int i = AsrDialog.DEFAULT_STATE;
                AsrDialog dialog = (AsrDialog) target;
                DialogAsrBinding binding = (DialogAsrBinding) argument;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Stays null when there is no pending path, so the message then carries no
                // duration.
                String durationSeconds = null;
                String audioPath = dialog.getPendingText();
                if (audioPath != null) {
                    File file = new File(audioPath);
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    long durationMs = 0;
                    // Any failure to read or parse the duration is printed and leaves durationMs
                    // at 0. The finally block releases the retriever on both paths.
                    try {
                        try {
                            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                            // METADATA_KEY_DURATION, in milliseconds
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            // A missing duration key throws here, which the catch below turns into
                            // a zero duration.
                            Intrinsics.checkNotNull(extractMetadata);
                            durationMs = Long.parseLong(extractMetadata);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } finally {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // For example, 2450 ms becomes 2.45f seconds, which is passed to
                    // ApiConfig.roundToInt and then stored as a string.
                    float seconds = ((float) durationMs) / 1000.0f;
                    durationSeconds = String.valueOf(ApiConfig.roundToInt(seconds));
                }
                ChatVM chatViewModel = dialog.getChatViewModel();
                String inputText = binding.etInput.getText().toString();
                String attachedPath = dialog.getPendingText();
                // A new random UUID is created on every send, so two clicks never share an id.
                final String sessionId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(sessionId, "uuid.toString()");
                String chatLlmType = ChatConfigs.getChatLlmType();
                chatViewModel.sendMsg(new ChatMsgBean(inputText, null, attachedPath, null, sessionId, durationSeconds, chatLlmType, false));
                // The dialog is dismissed only after the message has been handed to the view
                // model.
                dialog.dismissSafely();
                break;
            }
            case 5: {
                int i = ProductDetailDialog.INITIAL_STATE;
                ProductDetailDialog dialog = (ProductDetailDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                CommonGoodsData commonGoodsData = dialog.getGoodsData();
                if (commonGoodsData != null) {
                    // cps_url is preferred, and the plain url is used only when cps_url is null.
                    // An empty cps_url is therefore not replaced and leads to the empty-link
                    // toast.
                    String url = commonGoodsData.getCps_url();
                    if (url == null) {
                        url = commonGoodsData.getUrl();
                    }
                    // A null or empty link shows a toast and opens nothing, while missing goods
                    // data shows a different toast.
                    if (url == null || url.length() == 0) {
                        ToastExtensionsKt.showToast(dialog, "跳转链接为空");
                    } else {
                        int webViewMode = WebViewActivity.DEFAULT_MODE;
                        // The web page is started from the dialog's context, with the goods title
                        // passed alongside the link.
                        WebViewActivity.Companion.start(dialog.requireContext(), url, commonGoodsData.getTitle());
                    }
                } else {
                    ToastExtensionsKt.showToast(dialog, "商品信息错误");
                }
                break;
            }
            default:
                // Every unmatched action code treats target as the Context and argument as the
                // ChatInputView, and passes along the view that was clicked.
                ChatInputView.openAlbum((Context) target, (ChatInputView) argument, view);
                break;
        }
    }
}
