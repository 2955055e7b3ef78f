/*
 * Runs EmojiCompat over text typed into an EditText. onTextChanged handles only insertions and
 * replacements, processing just the changed range once EmojiCompat is loaded; while it is loading,
 * it registers an EmojiReloadCallback that is created on first need and kept in emojiCallback.
 * When initialization finishes, that callback calls reprocessEmoji, which processes the whole text
 * and restores the selection. The callback holds the EditText through a WeakReference, so it does
 * not keep the view alive.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher
{

  public EmojiReloadCallback emojiCallback;

  public final EditText editText;

  public boolean enabled;

  public final boolean skipProcessing;

  public static void reprocessEmoji(EditText editText, int loadState)
  {
    if ((loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) || (editText == null) || (!editText.isAttachedToWindow())) {
      return;
    }
    Editable editable = editText.getEditableText();
    // The selection is read before process() runs so it can be put back afterwards.
    int selectionStart = Selection.getSelectionStart(editable);
    int selectionEnd = Selection.getSelectionEnd(editable);
    EmojiCompat emojiCompat = EmojiCompat.get();
    int length;
    if (editable == null) {
      length = 0;
    } else {
      length = editable.length();
    }
    emojiCompat.process(editable, 0, length);
    // Restore the selection that was there before reprocessing
    if ((selectionStart >= 0) && (selectionEnd >= 0)) {
      Selection.setSelection(editable, selectionStart, selectionEnd);
    } else if (selectionStart >= 0) {
      Selection.setSelection(editable, selectionStart);
    } else if (selectionEnd >= 0) {
      Selection.setSelection(editable, selectionEnd);
    }
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
  {
    EditText localEditText = this.editText;
    // isInEditMode is true inside layout preview tools, where no processing is done.
    if ((!localEditText.isInEditMode()))
    {

    // 1 means the change is not processed
    int i = 1;

      // When disabled, i stays 1. When enabled, i becomes 0 if skipProcessing is true or
      // EmojiCompat is configured.
      if (this.enabled) {
        if ((!this.skipProcessing) && !EmojiCompat.isConfigured()) {
          i = 1;
        } else {
          i = 0;
        }
      }
      // before <= count means the change did not shrink the text; a deletion such as before 2,
      // count 0 is skipped.
      if (i == 0 && before <= count)
      {
      // Emoji spans can only be added to Spannable text, so plain sequences are left alone.
      if ((charSequence instanceof Spannable)) {
        EmojiCompat localCompat = EmojiCompat.get();
        int curr = localCompat.getLoadState();
        // Once loaded (1), only the changed range is processed: start 5 and count 3 give 5 to 8.
        // Loading (0) and default (3) register the callback. Failed (2) does nothing.
        if (curr != 0) {
          if (curr != 1) {
            if (curr != 3) {
              return;
            }
          } else {
            localCompat = EmojiCompat.get();
            i = start + count;
            localCompat.process((Spannable) charSequence, start, i);
            return;
          }
        }
          localCompat = EmojiCompat.get();
          // Created once and reused, so later changes made while loading register the same
          // callback object.
          if (this.emojiCallback == null) {
            this.emojiCallback = new EmojiReloadCallback(localEditText);
          }
          localCompat.registerInitCallback(this.emojiCallback);
        }
      }
    }
  }

  public EmojiTextWatcher(EditText requestEditText)
  {
    this.editText = requestEditText;
    // With skipProcessing false, an enabled watcher processes text only when
    // EmojiCompat.isConfigured() is true.
    this.skipProcessing = false;

      this.enabled = true;
    }

  public static final class EmojiReloadCallback extends EmojiCompat.InitCallback
  {

    public final WeakReference<EditText> editTextRef;

    public EmojiReloadCallback(EditText editText)
    {
      this.editTextRef = new WeakReference(editText);
    }

    @Override
    public final void onInitialized()
    {
      // get() returns null once the view is collected, which reprocessEmoji treats as nothing to
      // do; 1 is the loaded state, so its state check passes.
      EmojiTextWatcher.reprocessEmoji((EditText)this.editTextRef.get(), 1);
    }
  }
}
