package unnamed;

import java.nio.charset.Charset;

/**
 * A sink that takes byte ranges and encoded strings, and gives itself back to chain calls.
 */
public interface ByteString extends ByteSink, ByteSinkResult {
    ByteString putByteRange(int offset, int length, byte[] bytes);

    ByteString encodeString(CharSequence charSequence, Charset charset);
}
