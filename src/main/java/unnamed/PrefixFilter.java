package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A filename filter that only accepts filenames starting with the given prefix.
 */
public final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        // The match is case-sensitive and ignores the directory argument.
        return name.startsWith(prefix);
    }
}
