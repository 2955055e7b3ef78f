/*
 * Gson object constructor that returns a new, empty LinkedTreeMap on each call.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

public final class LinkedTreeMapSupplier implements ObjectConstructor<Object> {
    @Override
    public final Object construct() {
        return new LinkedTreeMap<>();
    }
}
