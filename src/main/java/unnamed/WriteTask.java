/*
 * Writes one buffer into a sink through the owning upload sink's writer, but only while the
 * request is in the expected state.
 */
package unnamed;

import com.ttnet.org.chromium.net.impl.DataSink;

import java.nio.ByteBuffer;

public final class WriteTask implements ThrowingRunnable {
    public final ByteSink2 sink;
    public final UploadRequest.UploadSink owner;
    public final ByteBuffer buffer;

    public WriteTask(UploadRequest.UploadSink uploadSink, DataSink byteSink, ByteBuffer byteBuffer) {
        this.owner = uploadSink;
        this.sink = byteSink;
        this.buffer = byteBuffer;
    }

    @Override
    public void run() throws Exception {
        UploadRequest.UploadSink uploadSink = owner;
        // Only hand the buffer on when the request's state moves from 5 to 4.
        if (uploadSink.request.state.compareAndSet(5, 4)) {
            // If the state was not 5, run returns without writing and the buffer is left unused.
            uploadSink.writer.write(uploadSink.request, sink, buffer);
        }
    }
}
