/*
 * Creates its dialogs as AppCompatDialog with the fragment's theme, and applies the DialogFragment
 * style constants to them through AppCompat.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        //实例化对应样式的dialog
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());
        return dialog;
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        // Dialogs that aren't AppCompatDialog get the base setup unchanged.
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog appCompatDialog = (AppCompatDialog) dialog;
            // STYLE_NORMAL matches no case and leaves the dialog unchanged.
            switch (style) {
                case STYLE_NO_INPUT:
                    // no-input style: the window takes neither focus nor touches
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // fall through
                case STYLE_NO_TITLE:
                case STYLE_NO_FRAME:
                    // The no-title, no-frame and no-input styles all end here, removing the title
                    // through the dialog's AppCompat delegate.
                    appCompatDialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
