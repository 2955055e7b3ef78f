package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The sink of a request's upload: the provider (handler) fills the buffer (payload) and the sink
 * sends it; its steps run on the upload executor, and a failing step is reported to the request.
 */
public abstract class ClipContentInfo {
    public final AtomicInteger progress = new AtomicInteger();
    public final UploadRequest request;
    public final Executor executor;
    public final Handler handler;
    public final Object payload;

    protected ClipContentInfo(UploadRequest request, Executor executor, Handler handler, Object payload) {
        this.request = request;
        this.executor = executor;
        this.handler = handler;
        this.payload = payload;
    }

    public void submit(ThrowingRunnable task) {
        executor.execute(new ErrorReportingRunnable(request, task));
    }

    public interface Handler {
        void handle(ClipContentInfo sink, Object payload) throws Exception;
    }
}
