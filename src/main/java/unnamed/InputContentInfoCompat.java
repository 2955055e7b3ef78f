/*
 * Holds the details of inserted content (content URI, description, link URI) behind
 * InputContentInfoImpl, so callers use the same calls on every API level. On API 25 and up, the
 * values live in a platform InputContentInfo, and permission requests go to it. Below that,
 * InputContentInfoBase only stores the three values, returns null for the platform object and
 * ignores requestPermission. The compat object chooses its implementation once, in the
 * constructor.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final InputContentInfoImpl impl;

    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo inputContentInfo;

        /**
         * Adopts an existing platform object; the argument must be an InputContentInfo or the cast
         * throws.
         */
        public InputContentInfoApi25(Object inputContentInfoApi25) {
            inputContentInfo = (InputContentInfo) inputContentInfoApi25;
        }

        public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
            inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public final Uri getContentUri() {
            return inputContentInfo.getContentUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return inputContentInfo.getDescription();
        }

        @Override
        public final Uri getLinkUri() {
            return inputContentInfo.getLinkUri();
        }

        /**
         * Gives callers the wrapped platform object itself.
         */
        @Override
        public final Object getInputContentInfo() {
            return inputContentInfo;
        }

        @Override
        public final void requestPermission() {
            inputContentInfo.requestPermission();
        }
    }

    public static final class InputContentInfoBase implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public final Uri getContentUri() {
            return contentUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return description;
        }

        @Override
        public final Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public final Object getInputContentInfo() {
            // No platform object exists below API 25, so null is returned.
            return null;
        }

        /**
         * There is nothing to request below API 25, so this does nothing.
         */
        @Override
        public final void requestPermission() {
        }
    }

    public interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        Object getInputContentInfo();

        void requestPermission();
    }

    /**
     * Wraps an implementation that is already built, without any version check.
     */
    public InputContentInfoCompat(InputContentInfoApi25 inputContentInfo) {
        impl = inputContentInfo;
    }

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // InputContentInfo exists only from API 25, so older devices get the plain holder instead.
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new InputContentInfoApi25(contentUri, description, linkUri);
        } else {
            impl = new InputContentInfoBase(contentUri, description, linkUri);
        }
    }
}
