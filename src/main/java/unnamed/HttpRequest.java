/*
 * Holds a request's method, URL, headers, body and metrics in final fields, with a
 * case-insensitive header lookup. RequestBuilder derives a new request from an existing one and
 * lets only the URL change.
 */
package unnamed;

import java.util.List;

/**
 * An HTTP request as the interceptors see it. metrics, when present, takes the time each
 * interceptor step took.
 */
public final class HttpRequest {
    public final String method;
    public final String url;
    public final List<Header> headers;
    public final RemoteContent body;
    public final Metrics metrics;

    public HttpRequest(String method, String url, List<Header> headers, RemoteContent body, Metrics metrics) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.metrics = metrics;
    }

    /**
     * The match ignores case, and the first match wins: with "Accept: a" then "accept: b",
     * getHeader("ACCEPT") returns the first. It returns null when no header matches.
     */
    public Header getHeader(String name) {
        for (Header header : headers) {
            if (header.name.equalsIgnoreCase(name)) {
                return header;
            }
        }
        return null;
    }

    /**
     * Durations in milliseconds of the interceptor steps.
     */
    public static final class Metrics {
        /**
         * These are plain mutable longs that start at 0, so a step that was never recorded reads
         * as 0 ms.
         */
        public long readHeaderForCommandDuration;
        public long cacheDuration;
        public long filterCookieDuration;
        public long combineParamsDuration;
        public long addTokenIntoListDuration;
        public long requestTicketDuration;
        public long equipAddDuration;
    }

    public static final class RequestBuilder {
        private final HttpRequest request;
        private String url;
        /**
         * This starts as the same list object as the source request's headers, not a copy, so
         * changing it also changes the original request's headers.
         */
        public List<Header> headers;

        public RequestBuilder(HttpRequest request) {
            this.request = request;
            this.url = request.url;
            this.headers = request.headers;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest build() {
            // Method, body and metrics come from the source request; the metrics object is shared,
            // so both requests write timings into it.
            return new HttpRequest(request.method, url, headers, request.body, request.metrics);
        }
    }
}
