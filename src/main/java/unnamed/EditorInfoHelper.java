/*
 * Stores the text around an input field's cursor, plus two cursor offsets, in an EditorInfo's
 * extras bundle under fixed string keys. A nested class passes a sub-text straight to the platform
 * method added in API 30.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoHelper {

    public static final String[] EMPTY_ARRAY = new String[0];

    /**
     * Sets the text surrounding the cursor
     */
    public static void setSurroundingText(EditorInfo editorInfo,
        CharSequence surroundingText, int cursorOffset, int cursorOffsetOnSelection) {
        Bundle bundle = editorInfo.extras;
        // A fresh EditorInfo may have null extras, so a bundle is created and assigned back before
        // anything is put into it.
        if (bundle == null) {
            editorInfo.extras = bundle = new Bundle();
        }

        // The text is copied into a SpannableStringBuilder so its spans are kept; a null text
        // stores a null value under the key.
        final SpannableStringBuilder builder =
            surroundingText != null ? new SpannableStringBuilder(surroundingText) : null;
        bundle.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        // Both offsets are stored as given, with no check against the text's length.
        bundle.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", cursorOffset);
        bundle.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", cursorOffsetOnSelection);
    }

    public static final class Api30Impl {
        public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence subText) {
            // Passing 0 states that the sub-text begins at offset 0 of the editor's full text.
            editorInfo.setInitialSurroundingSubText(subText, 0);
        }
    }
}
