package unnamed;

import android.content.Context;
import android.os.Build;

public final class EngineDefaults {
    /**
     * The default user agent: the platform's release and device model.
     */
    public static String defaultValue(Context context) {
        return "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")";
    }
}
