/*
 * Holds a response's status, headers and body. Header lookups match names ignoring case:
 * getHeaders collects every match in order, and getHeader returns the first match or null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A raw HTTP response: status, headers, body and the call's extra info.
 */
public final class HttpResponse {
    public final String url;
    public final int status;
    public final List<Header> headers;
    public final RemoteBody body;
    public final Object extraInfo;

    public HttpResponse(String url, int status, List<Header> headers, RemoteBody body, Object extraInfo) {
        this.url = url;
        this.status = status;
        this.headers = headers;
        this.body = body;
        this.extraInfo = extraInfo;
    }

    /**
     * The result is never null; with no match, it is an empty list.
     */
    public List<Header> getHeaders(String name) {
        List<Header> found = new ArrayList<>();
        for (Header header : headers) {
            if (header.name.equalsIgnoreCase(name)) {
                found.add(header);
            }
        }
        return found;
    }

    /**
     * Builds the full list and takes its first element, so with two Set-Cookie headers the first
     * one is returned.
     */
    public Header getHeader(String name) {
        List<Header> found = getHeaders(name);
        return found.isEmpty() ? null : found.get(0);
    }
}
