package unnamed;

import java.util.ArrayList;

/**
 * Told when the items for the chat input (the album's images) are granted.
 */
public interface ContentReceiver {
    void updateInputItems(ArrayList dataList);
}
