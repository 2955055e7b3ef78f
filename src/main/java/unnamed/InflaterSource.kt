package unnamed

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import okio.Buffer
import okio.BufferedSource
import okio.Source
import okio.Timeout

/**
 * A source that uses [`Inflater`][Inflater] to decompress data read from
 * another source.
 */
internal class InflaterSource(
        private val source: BufferedSource,
        private val inflater: Inflater
) : Source {
  private var bufferBytesHeldByInflater = 0
  private var closed: Boolean = false

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

    // A pass can inflate nothing while the inflater still wants input, so it repeats until bytes
    // come out, the stream ends, or the source runs dry.
    while (true) {
      check(!closed) { "closed" }
      val bytesInflated = readOrInflate(sink, byteCount)
      if (bytesInflated > 0L) return bytesInflated
      // A finished stream, or one stopped waiting for a preset dictionary, is reported as end of
      // data.
      if (inflater.finished() || inflater.needsDictionary()) return -1L
      if (source.exhausted()) throw EOFException("source exhausted prematurely")
    }
  }

  @Throws(IOException::class)
  private fun readOrInflate(sink: Buffer, byteCount: Long): Long {
    if (byteCount == 0L) return 0L
    return inflate(sink, byteCount)
  }

  /**
   * Decompresses deflated bytes into `sink`. Returns the number of bytes
   * inflated, which may be 0. Never returns -1.
   */
  @Throws(IOException::class)
  private fun inflate(sink: Buffer, byteCount: Long): Long {
    try {
      // Output is capped at one segment's size (8192 bytes) a pass.
      val maxToInflate = minOf(byteCount, 8192L).toInt()
      val tail = ByteArray(maxToInflate)

      // If the inflater needs input, refill it.
      refill()

      val bytesInflated = inflater.inflate(tail, 0, maxToInflate)
      // This must follow each inflate call so that the source skips exactly the bytes the inflater
      // consumed.
      releaseInflatedBytes()
      if (bytesInflated > 0) {
        sink.write(tail, 0, bytesInflated)
        return bytesInflated.toLong()
      } else {
        return 0L
      }
    } catch (e: DataFormatException) {
      throw IOException(e)
    }
  }

  @Throws(IOException::class)
  private fun refill() {
    if (!inflater.needsInput() || source.exhausted()) return

    // Copy up to one segment from the BufferedSource to the Inflater.
    // Records how many source bytes are lent to the inflater, without removing them from the
    // source buffer yet.
    bufferBytesHeldByInflater = minOf(source.buffer.size, 8192L).toInt()
    inflater.setInput(source.buffer.peek().readByteArray(bufferBytesHeldByInflater.toLong()))
  }

  private fun releaseInflatedBytes() {
    if (bufferBytesHeldByInflater == 0) return
    // If 8192 bytes were handed over and 100 remain, 8092 are skipped and 100 stay held.
    val toRelease = bufferBytesHeldByInflater - inflater.remaining
    bufferBytesHeldByInflater -= toRelease
    source.skip(toRelease.toLong())
  }

  override fun timeout(): Timeout {
    return source.timeout()
  }

  @Throws(IOException::class)
  override fun close() {
    // Repeated calls do nothing, so the inflater is ended only once.
    if (closed) return
    inflater.end()
    closed = true
    source.close()
  }
}
