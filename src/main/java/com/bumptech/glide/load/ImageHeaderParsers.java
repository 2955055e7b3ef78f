package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Helpers that ask each header parser in turn and return the first answer that is not "unknown".
 */
public final class ImageHeaderParsers {

  /**
   * Returns the first orientation a parser finds, or -1 if none does.
   */
  public static int getOrientation(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
    if (is == null) {
      return -1;
    }

    // mark and reset need mark support, so the stream is wrapped when it lacks it; every parser
    // must start reading from the same position.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, arrayPool);
    }

    // Each parser may read up to 5 MiB before the stream is reset for the next one.
    is.mark(5 * 1024 * 1024);

    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result;
      try {
        result = parser.getOrientation(is, arrayPool);
      } finally {
        // Reset runs even if the parser throws, so the next parser or the caller sees the stream
        // from the mark.
        is.reset();
      }
      if (result != -1) {
        return result;
      }
    }
    return -1;
  }

  /**
   * Returns the first type that is not UNKNOWN. Returns UNKNOWN for a null stream or when no
   * parser recognises it.
   */
  public static ImageHeaderParser.ImageType getType(ArrayPool arrayPool, InputStream is,
                                                          List<ImageHeaderParser> parsers) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, arrayPool);
    }

    // Each parser may read up to 5 MiB before the stream is reset for the next one.
    is.mark(5 * 1024 * 1024);

    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(is);
      } finally {
        is.reset();
      }
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * ByteBuffer form of getType. The buffer needs no wrapping or mark.
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                            ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(buffer);
      } finally {
        // Rewinds even if the parser throws, so the buffer is not left mid-read.
        ByteBufferUtil.rewind(buffer);
      }
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

}
