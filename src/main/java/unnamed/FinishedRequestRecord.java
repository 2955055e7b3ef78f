package unnamed;

/**
 * The finished-request details that the engine records for one request.
 */
public final class FinishedRequestRecord extends FinishedRequestInfo {
    public final String url;

    public FinishedRequestRecord(String url) {
        this.url = url;
    }
}
