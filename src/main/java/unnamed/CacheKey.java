/*
 * Cache-key contract covering equality, hashing and writing the key into a MessageDigest, with a
 * shared UTF_8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {

    Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    void updateDigest(MessageDigest messageDigest);
}
