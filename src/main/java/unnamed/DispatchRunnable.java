package unnamed;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * One Runnable type serves two actions; kind picks the action, and the three Object fields are
 * cast to match it.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public DispatchRunnable(Object target, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PAGView) this.target).setPathAsync((String) this.firstArg, (PAGFile.LoadListener) this.secondArg);
                return;
            // Every kind other than 0 forwards the throwable in secondArg to the request callback
            // as a failure.
            default:
                ExecutorCallAdapterFactory.ExecutorCall.ForwardingCallback callback = (ExecutorCallAdapterFactory.ExecutorCall.ForwardingCallback) this.target;
                ((retrofit2.Callback) this.firstArg).onFailure(callback.outer, (Throwable) this.secondArg);
        }
    }
}
