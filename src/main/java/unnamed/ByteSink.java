package unnamed;

import java.nio.charset.Charset;

/**
 * Write methods return the sink so calls chain; writeString returns a ByteSinkResult instead.
 */
public interface ByteSink {

    ByteSink writeBytes(byte[] paramArrayOfByte);

    ByteSink writeInt(int paramInt);

    ByteSink writeLong(long paramLong);

    ByteSinkResult writeString(CharSequence paramCharSequence, Charset paramCharset);
}
