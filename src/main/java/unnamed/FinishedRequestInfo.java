package unnamed;

/**
 * What is known about a request once it has finished.
 */
public abstract class FinishedRequestInfo {
    public interface Listener {
        void onRequestFinished(FinishedRequestInfo info);
    }
}
