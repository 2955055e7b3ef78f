/*
 * Static helpers that get the ICU UTC time zone, take the first entry of a LocaleList, and wrap a
 * Spliterator in a Stream.
 */
package unnamed;

import android.icu.util.TimeZone;
import android.os.LocaleList;

import java.util.Locale;
import java.util.Spliterator;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Static wrappers around platform APIs.
 */
public final class CompatHelper {


    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    /**
     * Returns the first locale of the list.
     */
    public static Locale getPrimaryLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    public static Stream toStream(Spliterator spliterator) {
        // false makes the stream sequential, and it reads the spliterator only when a terminal
        // operation runs.
        return StreamSupport.stream(spliterator, false);
    }

 }
