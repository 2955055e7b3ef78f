/*
 * Serves one target view in three roles, and each method uses that view in its own way.
 * updateInputItems treats the view as a ChatInputView and runs its photo callback. commitContent
 * turns content committed by an input method into a ContentInfoCompat and offers it to the view.
 * perform treats the view as a DrawerLayout and closes a drawer child. The class keeps no state
 * apart from the target.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Gravity;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.privinia.android.module.home.ui.view.ChatInputView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ChatInputContentCallback implements
        CommitContentListener, AccessibilityViewCommand, ContentReceiver {
    public final View target;

    @Override
    public void updateInputItems(ArrayList dataList) {
        // The album was granted: the view's photo callback opens the album (false: no camera).
        Function1<Boolean, ?> photoCallback = ((ChatInputView) this.target).getPhotoCallback();
        // A missing callback makes this a no-op.
        if (photoCallback != null) {
            photoCallback.invoke(false);
        }
    }

    public final boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // Read permission is requested only on API 25 and up, and only when the grant flag is set;
        // on other paths the content goes to the view without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // flag 1: the IME granted read access to the content URI
            if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {

                try {
                    // If the permission request fails, the content is dropped and false is
                    // returned before anything reaches the view.
                    inputContentInfo.impl.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }

                InputContentInfo inputContentInfoFramework = (InputContentInfo)
                        inputContentInfo.impl.getInputContentInfo();
                // The bundle is copied rather than written into, so the caller's opts never gets
                // the extra key; a null opts gets a fresh bundle.
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                        inputContentInfoFramework);
            }
        }

        ClipData clip = new ClipData(inputContentInfo.impl.getDescription(),
                new ClipData.Item(inputContentInfo.impl.getContentUri()));

        // Source 2: the content comes from the input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContentInfo.impl.getLinkUri());
        builder.setExtras(opts);

        // performReceiveContent returns the part of the content the view did not consume, so true
        // means all of it was taken.
        return ViewCompat.performReceiveContent(this.target, builder.build()) == null;
    }


    public ChatInputContentCallback(View target) {
        super();
        this.target = target;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments action) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        boolean handled;
        // A drawer view is a child laid out at the left or right edge.
        int gravity = Gravity.getAbsoluteGravity(((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity, view.getLayoutDirection());
        // Absolute gravity resolves START and END against the layout direction, so a START drawer
        // in a right-to-left layout counts as RIGHT here.
        boolean isDrawerView = (gravity & (Gravity.LEFT | Gravity.RIGHT)) != 0;
        // A drawer locked open is left open, and a view that is not a drawer is ignored; both
        // report the command as unhandled.
        if (isDrawerView && drawerLayout.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.closeDrawer(view);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
