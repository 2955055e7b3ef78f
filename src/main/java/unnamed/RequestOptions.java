/*
 * A small mutable record of request options, compared and hashed over all six fields. withLevel
 * and the copy constructor produce new instances, and the static block builds DEFAULT from a
 * level-0 copy.
 */
package unnamed;

import java.util.Arrays;

public final class RequestOptions {
    public static final RequestOptions DEFAULT;

    static {
        // DEFAULT ends up at level 0 with strict true, and every other field at its false, zero or
        // null default.
        RequestOptions options = new RequestOptions().withLevel(0);
        RequestOptions strict = new RequestOptions(options);
        strict.strict = true;
        DEFAULT = strict;
        RequestOptions options2 = new RequestOptions().withLevel(1);
        RequestOptions strict2 = new RequestOptions(options2);
        strict2.strict = true;
        RequestOptions options3 = new RequestOptions().withLevel(2);
        RequestOptions strict3 = new RequestOptions(options3);
        strict3.strict = true;
        RequestOptions options4 = new RequestOptions();
        options4.flagged = true;
        RequestOptions options5 = new RequestOptions();
        RequestOptions enabledOptions = new RequestOptions(options5);
        enabledOptions.enabled = true;
        RequestOptions options6 = enabledOptions.withLevel(2);
        options6.withLevel(2);
        options6.withLevel(1);
        options6.withLevel(0);
    }

    public int level;
    public boolean strict;
    public boolean enabled;
    public byte mode;
    public byte[] data;
    public boolean flagged;

    public RequestOptions() {
        // A fresh instance starts at level 2; every other field keeps the Java default.
        this.level = 2;
    }

    public RequestOptions(RequestOptions o) {
        this.level = o.level;
        this.strict = o.strict;
        this.enabled = o.enabled;
        this.mode = o.mode;
        // The data array reference is shared with the source, so changing its bytes affects both
        // instances.
        this.data = o.data;
    }

    public final RequestOptions withLevel(int level) {
        // The receiver is left unchanged, so callers must use the returned copy.
        RequestOptions o = new RequestOptions(this);
        o.level = level;
        return o;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RequestOptions)) {
            return false;
        }
        RequestOptions other = (RequestOptions) o;
        // Arrays.equals compares data by content and treats two null arrays as equal.
        return (this.level == other.level
                && this.strict == other.strict
                && this.enabled == other.enabled
                && this.mode == other.mode
                && Arrays.equals(this.data, other.data)
                && this.flagged == other.flagged);
    }

    @Override
    public final int hashCode() {
        // The hash starts from a seed of 1147 with a multiplier of 37. Each boolean adds 1 when
        // false and 0 when true, and a null array hashes to 0. For a fresh instance the first step
        // is (1147 + 2) × 37 + 1 = 42514, and larger values wrap around as int arithmetic.
        int result = (((((1147 + this.level) * 37 + (!this.strict ? 1 : 0)) * 37 + (!this.enabled ? 1 : 0)) * 37 + this.mode) * 37 + Arrays.hashCode(this.data)) * 37 + (!this.flagged ? 1 : 0);
        return result;
    }
}
