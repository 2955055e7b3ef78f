/*
 * Fluent byte writer: byte, int and long writes return the sink for chaining, while string writes
 * return a ByteSinkResult.
 */
package unnamed;

import java.nio.charset.Charset;

public interface ByteSink {

    ByteSink writeBytes(byte[] bytes);

    ByteSink writeInt(int value);

    ByteSink writeLong(long value);

    ByteSinkResult writeString(CharSequence text, Charset charset);
}
