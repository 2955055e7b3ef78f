package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.privinia.android.module.home.module.drawer.ZdmDrawerLayout;
import com.privinia.android.module.home.ui.view.ChatInputView;

import java.util.ArrayList;

/**
 * target is cast to a different view type in each method, so each method works only when target is
 * that type.
 */
public final class ChatInputContentCallback implements
        CommitContentListener, ViewCompatListener, ContentReceiver {
    public final View target;

    @Override
    public void updateInputItems(ArrayList dataList) {
        ChatInputView.onAlbumGranted(((ChatInputView) this.target), dataList);
    }

    public final boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // Below API 25 no permission is requested and opts is passed on unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // flag 1: the IME granted read access to the content URI
            if ((flags & 1) != 0) {

                try {
                    inputContentInfo.impl.requestPermission();
                } catch (Exception e) {
                    // A failed permission request returns false, so no content is delivered.
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }

                InputContentInfo inputContentInfoFramework = (InputContentInfo)
                        inputContentInfo.impl.getInputContentInfo();
                // opts is copied rather than changed, so the caller's Bundle stays untouched. A
                // null opts becomes a new Bundle.
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                        inputContentInfoFramework);
            }
        }

        ClipContent.Builder builder;
        ClipData clip = new ClipData(inputContentInfo.impl.getDescription(),
                new ClipData.Item(inputContentInfo.impl.getContentUri()));

        // API 31 and up uses the platform builder, older levels the compat one; both get the same
        // source value 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new ClipContent.Api31Builder(clip, 2);
        } else {
            builder = new ClipContent.CompatBuilder(clip, 2);
        }
        builder.setLinkUri(inputContentInfo.impl.getLinkUri());
        builder.setExtras(opts);

        // Returns true only when performReceiveContent returns null.
        return ViewSupport.performReceiveContent(this.target, builder.build()) == null;
    }


    public ChatInputContentCallback(View arg1) {
        super();
        this.target = arg1;
    }

    @Override
    public boolean perform(View view, ViewCompatListener.Arguments action) {
        ZdmDrawerLayout drawerLayout = (ZdmDrawerLayout) this.target;
        int[] themeAttrs = ZdmDrawerLayout.THEME_ATTRS;
        boolean handled;
        // Only drawer views whose lock mode isn't 2 are closed; anything else reports not handled.
        if (ZdmDrawerLayout.isDrawerView(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
