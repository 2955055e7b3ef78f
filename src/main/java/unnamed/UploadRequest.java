package unnamed;

import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request run over a URLConnection: its state and the error it met.
 */
public class UploadRequest {
    public final AtomicInteger state = new AtomicInteger();
    public volatile Exception error;

    public void reportError(Exception e) {
        error = e;
    }

    /**
     * Uploads the body through the connection's output stream.
     */
    public static final class Stream extends ClipContentInfo {
        public final URLConnection connection;
        public WritableByteChannel channel;
        public OutputStream outputStream;

        public Stream(UploadRequest request, Executor executor, URLConnection connection, Handler handler, Object payload) {
            super(request, executor, handler, payload);
            this.connection = connection;
        }
    }

    /**
     * Hands a filled read buffer to the request's writer.
     */
    public static final class UploadSink {
        public final UploadRequest request;
        public final Writer writer;

        public UploadSink(UploadRequest request, Writer writer) {
            this.request = request;
            this.writer = writer;
        }
    }

    public interface Writer {
        void write(UploadRequest request, ByteSink2 sink, ByteBuffer buffer);
    }
}
