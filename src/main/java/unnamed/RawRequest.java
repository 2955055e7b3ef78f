package unnamed;

/**
 * The request line of an HTTP request: its method and the URL as the client wrote it.
 */
public final class RawRequest {
    public final String method;
    public final String url;

    public RawRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
