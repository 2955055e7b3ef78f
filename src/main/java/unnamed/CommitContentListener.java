package unnamed;

import android.os.Bundle;

/**
 * Receives content (an image, a GIF) that an input method commits to an editor.
 */
public interface CommitContentListener {
    boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
}
