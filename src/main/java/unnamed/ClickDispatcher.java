package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privinia.ai.android.base.dialog.BaseDialog;
import com.privinia.ai.android.base.dialog.BaseSheetBottomDialog;
import com.privinia.android.module.home.databinding.DialogCommonGoodsBinding;
import com.privinia.android.module.home.model.CommonGoodsData;
import com.privinia.android.module.home.ui.dialog.ChatReportDialog;
import com.privinia.android.module.home.ui.dialog.CommonGoodsDialog;
import com.privinia.android.module.home.ui.dialog.GlmTipDialog;
import com.privinia.android.module.home.ui.dialog.ProductDetailDialog;
import com.privinia.android.module.home.ui.dialog.SearchsDialog;
import com.privinia.android.module.home.ui.dialog.SortType;
import com.privinia.android.module.home.ui.view.ChatInputView;
import com.privinia.android.module.user.databinding.DialogPcaptchaBinding;
import com.privinia.android.module.user.databinding.LayoutLoginPswBinding;
import com.privinia.android.module.user.ui.activity.LoginDetailActivity;
import com.privinia.android.module.user.ui.activity.PrivacyManagerActivity;
import com.privinia.android.module.user.ui.activity.PrivacyUndoActivity;
import com.privinia.android.module.user.ui.activity.UserInfoActivity;
import com.privinia.android.module.user.ui.activity.VerifyCodeActivity;
import com.privinia.android.module.user.ui.dialog.CaptchaFlag;
import com.privinia.android.module.user.ui.view.AgreementView;
import com.privinia.android.module.user.vm.LoginVm;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

/**
 * Shared click listener; {@code type} selects which handler runs on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and fixes the class target must have; a mismatched pair throws
     * ClassCastException at click time.
     */
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // Types 0 to 15 have their own branch; any other value uses the default branch, which
        // needs a Context target.
        switch (i) {
            case 0:
                {
                    AgreementDialog dialog = (AgreementDialog) obj;
                    dialog.openWebPage("https://m.app.example/agreement?type=userAgreement");
                    return;
                }
            case 1:
                {
                    BaseDialog dialog = (ChatReportDialog) obj;
                    dialog.h0();
                    return;
                }
            case 2:
                {
                    CommonGoodsDialog dialog = (CommonGoodsDialog) obj;
                    Context context = dialog.getContext();
                    // Without a context the highlight colour is skipped, but the typeface and list
                    // reset below still run.
                    if (context != null) {
                        DialogCommonGoodsBinding binding = (DialogCommonGoodsBinding) dialog.binding;
                        int color = ColorUtil.getHighlightColor(context);
                        binding.tvAll.setTextColor(color);
                    }
                    DialogCommonGoodsBinding binding = (DialogCommonGoodsBinding) dialog.binding;
                    Typeface typeface = ((DialogCommonGoodsBinding) dialog.binding).tvTitle.getTypeface();
                    // Style 1 is Typeface.BOLD, applied on top of the title's own typeface.
                    binding.tvAll.setTypeface(typeface, 1);
                    // Clear any selected keyword
                    List<KeyWordItem> keyWords = dialog.keyWords;
                    if (keyWords != null) {
                        // index follows the list position so that only rows whose selection was
                        // actually cleared get notified.
                        int index = 0;
                        for (KeyWordItem item : keyWords) {
                            if (item.selected) {
                                item.selected = false;
                                dialog.keyWordsAdapter.notifyItemChanged(index);
                            }
                            index++;
                        }
                    }
                    // Show the full goods list again in the current sort order
                    List<CommonGoodsData> goodsList = dialog.goodsList;
                    List<CommonGoodsData> shown = null;
                    if (goodsList != null) {
                        SortType sortType = dialog.sortType;
                        // A non-default sort goes through sortGoods so the sorted order is kept;
                        // only the default order sets the raw list directly.
                        if (sortType != SortType.DEFAULT) {
                            dialog.sortGoods(goodsList, sortType);
                        } else {
                            dialog.goodsAdapter.setList((Collection) goodsList);
                        }
                        shown = goodsList;
                    }
                    // Stays null when goodsList is null, so displayList never points at a stale
                    // filtered list.
                    dialog.displayList = shown;
                    return;
                }
            case 3:
                {
                    GlmTipDialog dialog = (GlmTipDialog) obj;
                    // The callback runs before h0, so it still sees the dialog as it was when
                    // clicked.
                    if (dialog.onConfirm != null) {
                        dialog.onConfirm.invoke();
                    }
                    dialog.h0();
                    return;
                }
            case 4:
                {
                    BaseSheetBottomDialog dialog = (ProductDetailDialog) obj;
                    dialog.g0();
                    return;
                }
            case 5:
                {
                    BaseDialog dialog = (SearchsDialog) obj;
                    dialog.h0();
                    return;
                }
            case 6:
                ChatInputView.expandMore$lambda8$lambda1((ChatInputView) obj, view);
                return;
            case 7:
                {
                    Activity activity = (LoginDetailActivity) obj;
                    activity.finish();
                    return;
                }
            case 8:
                {
                    // Toggle password visibility
                    LayoutLoginPswBinding binding = (LayoutLoginPswBinding) obj;
                    ImageView toggle = binding.ivShowPassword;
                    // The selected state is flipped first and then read back, so selected means
                    // the password is shown as plain text.
                    toggle.setSelected(!toggle.isSelected());
                    boolean selected = toggle.isSelected();
                    EditText input = binding.etPassword;
                    if (selected) {
                        input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Puts the cursor back at the end after the transformation changes.
                    input.setSelection(input.getText().length());
                    return;
                }
            case 9:
                {
                    Context context = (PrivacyManagerActivity) obj;
                    context.startActivity(new Intent(context, PrivacyUndoActivity.class));
                    return;
                }
            case 10:
                PrivacyUndoActivity.initView$lambda0((PrivacyUndoActivity) obj);
                return;
            case 11:
                UserInfoActivity.initView$lambda0((UserInfoActivity) obj);
                return;
            case 12:
                {
                    // Resend the login verification code
                    VerifyCodeActivity activity = (VerifyCodeActivity) obj;
                    Intent intent = activity.getIntent();
                    String phone = intent != null ? intent.getStringExtra("LOGIN_PHONE_NUMBER") : null;
                    // Without a phone number in the launching intent, nothing is sent and the
                    // click does nothing.
                    if (phone != null) {
                        LoginVm.sendCode$default(activity.getViewModel(), new WeakReference<>(activity), phone,
                                CaptchaFlag.LOGIN.getValue(), null, 24);
                    }
                    return;
                }
            case 13:
                {
                    ShowPrivacyReductionDialogEventListenerKt data = (ShowPrivacyReductionDialogEventListenerKt) obj;
                    if (data.onClick != null) {
                        data.onClick.invoke();
                    }
                    return;
                }
            case 14:
                {
                    Fragment fragment = (PrivacyFragment) obj;
                    AppCompatActivity activity = null;
                    Context context = fragment.V();
                    // The page opens only when the fragment's context is an AppCompatActivity;
                    // otherwise the click is ignored.
                    if (context instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) context;
                    }
                    if (activity != null) {
                        WebActivityLauncher.open(activity, "https://m.app.example/agreement?type=privacyPolicy",
                                "\u9690\u79c1\u653f\u7b56");
                    }
                    return;
                }
            case 15:
                {
                    CaptchaDialog dialog = (CaptchaDialog) obj;
                    String code = ((DialogPcaptchaBinding) dialog.binding).etCode.getText().toString();
                    // An empty code shows a toast and keeps the dialog open; only non-empty input
                    // is stored.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show(dialog, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    } else {
                        // The code is stored before h0 so that it is already set when h0 runs.
                        dialog.captchaCode = code;
                        dialog.h0();
                    }
                    return;
                }
            default:
                // Catch-all for any type without its own case.
                AgreementView.openUserAgreement$lambda0((Context) obj, view);
                return;
        }
    }
}
