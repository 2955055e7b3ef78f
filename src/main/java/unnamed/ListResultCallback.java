package unnamed;

import java.util.ArrayList;

/**
 * Receives a list of results and a flag that comes with it.
 */
public interface ListResultCallback {
    void onResult(ArrayList list, boolean flag);
}
