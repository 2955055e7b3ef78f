package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs the steps of the native library lookup.
 */
public class LibraryLogger {
    private static final Logger LOGGER = Logger.getLogger(LibraryLogger.class.getName());

    public static void log(String format, Object... args) {
        LOGGER.log(Level.FINE, String.format(format, args));
    }
}
