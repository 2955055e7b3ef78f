/*
 * Routes clicks from many screens through one listener. Each instance pairs a target object with
 * an integer case, and onClick casts the target to the type that case expects before acting on it.
 * Cases dismiss dialogs, finish or start activities, open agreement pages, toggle password
 * visibility, resend a login code, reset a goods filter and submit a captcha. If the target's type
 * does not match its case, the cast throws ClassCastException when clicked, so the pairing chosen
 * at construction must agree with the switch.
 */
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
import com.privinia.ai.android.base.utils.ToastUtils;
import com.privinia.ai.android.common.ui.WebViewActivity;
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
     * Selects the branch in onClick; values 0 to 15 have their own case, and every other value,
     * negatives included, runs the default branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its required runtime type depends on type, for example a
     * CommonGoodsDialog for 2 or a LayoutLoginPswBinding for 8.
     */
    public final Object target;

    /**
     * Arguments come target first, then type, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    // Opens the user agreement address through the dialog's own openUrl, while
                    // case 14 starts WebViewActivity itself.
                    AgreementDialog dialog = (AgreementDialog) obj;
                    dialog.openUrl("https://m.app.example/agreement?type=userAgreement");
                    return;
                }
            case 1:
                {
                    // Cases 1, 4 and 5 differ only in the dialog type the cast demands; each just
                    // calls dismissSafely.
                    BaseDialog dialog = (ChatReportDialog) obj;
                    dialog.dismissSafely();
                    return;
                }
            case 2:
                {
                    CommonGoodsDialog dialog = (CommonGoodsDialog) obj;
                    Context context = dialog.getContext();
                    // The primary colour is applied only when the dialog has a context, but the
                    // bold typeface below is set either way.
                    if (context != null) {
                        DialogCommonGoodsBinding binding = (DialogCommonGoodsBinding) dialog.binding;
                        int color = ThemeColors.INSTANCE.primary(context);
                        binding.tvAll.setTextColor(color);
                    }
                    DialogCommonGoodsBinding binding = (DialogCommonGoodsBinding) dialog.binding;
                    // Takes tvSort's current typeface with bold style, so tvAll keeps the same
                    // font family as the sort label.
                    Typeface typeface = ((DialogCommonGoodsBinding) dialog.binding).tvSort.getTypeface();
                    binding.tvAll.setTypeface(typeface, Typeface.BOLD);
                    // Clear any selected keyword
                    List<KeywordItem> keyWords = dialog.getKeywordList();
                    if (keyWords != null) {
                        int index = 0;
                        for (KeywordItem item : keyWords) {
                            // Only items that were selected get redrawn, each at its list
                            // position; index advances for every item so positions stay aligned
                            // with the adapter.
                            if (item.selected) {
                                item.selected = false;
                                dialog.keyWordsAdapter.notifyItemChanged(index);
                            }
                            index++;
                        }
                    }
                    // Show the full goods list again in the current sort order
                    List<CommonGoodsData> goodsList = dialog.getGoodsList();
                    List<CommonGoodsData> shown = null;
                    if (goodsList != null) {
                        SortType sortType = dialog.sortType;
                        // A non-default sort order is reapplied through sortGoods instead of
                        // handing the list to the adapter unchanged with setItems.
                        if (sortType != SortType.DEFAULT) {
                            dialog.sortGoods(goodsList, sortType);
                        } else {
                            dialog.goodsAdapter.setItems(goodsList);
                        }
                        shown = goodsList;
                    }
                    // filteredGoods becomes the whole goods list itself, or null when getGoodsList
                    // returned null.
                    dialog.filteredGoods = shown;
                    return;
                }
            case 3:
                {
                    GlmTipDialog dialog = (GlmTipDialog) obj;
                    // The callback runs before dismissSafely, so it still sees the dialog as it was when
                    // clicked.
                    if (dialog.getRightClickCallback() != null) {
                        dialog.getRightClickCallback().invoke();
                    }
                    // The dialog closes whether or not a callback was set.
                    dialog.dismissSafely();
                    return;
                }
            case 4:
                {
                    BaseSheetBottomDialog dialog = (ProductDetailDialog) obj;
                    dialog.dismissSafely();
                    return;
                }
            case 5:
                {
                    BaseDialog dialog = (SearchsDialog) obj;
                    dialog.dismissSafely();
                    return;
                }
            case 6:
                // The clicked view is passed to openCamera along with the input view.
                ChatInputView.openCamera((ChatInputView) obj, view);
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
                    ImageView toggle = binding.tvEyes;
                    // The toggle is flipped first and then read back, so a selected eye means the
                    // password is shown as plain text and an unselected one hides it.
                    toggle.setSelected(!toggle.isSelected());
                    boolean selected = toggle.isSelected();
                    EditText input = binding.etPsw;
                    if (selected) {
                        input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Puts the cursor after the last character, so typing continues at the end
                    // after the mode switch.
                    input.setSelection(input.getText().length());
                    return;
                }
            case 9:
                {
                    Context context = (PrivacyManagerActivity) obj;
                    // Opens the undo screen with an explicit intent, using the manager activity as
                    // the context.
                    context.startActivity(new Intent(context, PrivacyUndoActivity.class));
                    return;
                }
            case 10:
                PrivacyUndoActivity.showUndoPrivacyDialog((PrivacyUndoActivity) obj);
                return;
            case 11:
                UserInfoActivity.showLogoutSheet((UserInfoActivity) obj);
                return;
            case 12:
                {
                    // Resend the login verification code
                    VerifyCodeActivity activity = (VerifyCodeActivity) obj;
                    Intent intent = activity.getIntent();
                    // A missing intent or a missing extra leaves phone null, and then no request
                    // is sent.
                    String phone = intent != null ? intent.getStringExtra("LOGIN_PHONE_NUMBER") : null;
                    if (phone != null) {
                        // The activity is handed over inside a WeakReference, so the request does
                        // not hold it strongly; the LOGIN captcha flag marks this as a login code.
                        activity.getLoginVm().getMobileCode(new WeakReference<>(activity), phone,
                                CaptchaFlag.LOGIN.getValue(), "", null);
                    }
                    return;
                }
            case 13:
                {
                    UserItem data = (UserItem) obj;
                    // A row without an onClick action ignores the click.
                    if (data.onClick != null) {
                        data.onClick.invoke();
                    }
                    return;
                }
            case 14:
                {
                    Fragment fragment = (AgreementDialog) obj;
                    AppCompatActivity activity = null;
                    Context context = fragment.getContext();
                    // Only an AppCompatActivity host can start the page; a null context or any
                    // other kind of context does nothing.
                    if (context instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) context;
                    }
                    if (activity != null) {
                        // Starts WebViewActivity with the privacy policy address and a fixed title
                        // string.
                        WebViewActivity.Companion.start(activity, "https://m.app.example/agreement?type=privacyPolicy",
                                "\u9690\u79c1\u653f\u7b56");
                    }
                    return;
                }
            case 15:
                {
                    CaptchaDialog dialog = (CaptchaDialog) obj;
                    String code = ((DialogPcaptchaBinding) dialog.binding).captchaInput.getText().toString();
                    // An empty input shows a fixed toast and leaves the dialog as it is;
                    // TextUtils.isEmpty only counts a length of zero as empty, so input made of
                    // spaces still passes.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.INSTANCE.showToast("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    } else {
                        // The code is stored before confirm so that it is already set when confirm runs.
                        dialog.captchaCode = code;
                        dialog.confirm();
                    }
                    return;
                }
            default:
                // Any case not listed lands here, so the target must then be a Context; the
                // clicked view is passed along.
                AgreementView.openUserAgreement((Context) obj, view);
                return;
        }
    }
}
