package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.Buffer
import okio.ByteString
import okio.Options
import okio.Source

/**
 * A [Source] that keeps the bytes it has read in an internal [Buffer].
 */
interface BufferedSource : Source, ReadableByteChannel {

  /** Returns this source's internal buffer. */
  val buffer: Buffer

  @Throws(IOException::class)
  fun readIntValue(): Int

  /** Returns true if there are no more bytes in this source. */
  @Throws(IOException::class)
  fun exhausted(): Boolean

  @Throws(IOException::class)
  fun select(options: Options): Int

  @Throws(IOException::class)
  fun readLongValue(): Long

  @Throws(IOException::class)
  fun readStringOfSize(size: Long): String

  /**
   * require declares no result, while request returns a Boolean, so only request can report a
   * shortfall as a value.
   */
  @Throws(IOException::class)
  fun require(byteCount: Long)

  /**
   * The Buffer overload takes an explicit byteCount; the ByteArray overload reads into the whole
   * array.
   */
  @Throws(IOException::class)
  fun readFully(sink: Buffer, byteCount: Long)

  /** Reads and discards `byteCount` bytes from this source. */
  @Throws(IOException::class)
  fun skip(byteCount: Long)

  @Throws(IOException::class)
  fun readLongNumber(): Long

  @Throws(IOException::class)
  fun readStringUpTo(limit: Long): String

  @Throws(IOException::class)
  fun readString(charset: Charset): String

  /** Returns an input stream that reads from this source. */
  fun inputStream(): InputStream

  @Throws(IOException::class)
  fun readByteString(): ByteString

  /** Returns a source that reads ahead without consuming the bytes of this one. */
  fun peek(): okio.BufferedSource

  @Throws(IOException::class)
  fun readByteString(byteCount: Long): ByteString

  @Throws(IOException::class)
  fun readByte(): Byte

  @Throws(IOException::class)
  fun readFully(sink: ByteArray)

  @Throws(IOException::class)
  fun readInt(): Int

  @Throws(IOException::class)
  fun readLong(): Long

  @Throws(IOException::class)
  fun readShort(): Short

  @Throws(IOException::class)
  fun request(byteCount: Long): Boolean

  @Throws(IOException::class)
  fun readAll(sink: Buffer): Long

  @Throws(IOException::class)
  fun readStringValue(): String

  @Throws(IOException::class)
  fun readByteArray(): ByteArray
}
