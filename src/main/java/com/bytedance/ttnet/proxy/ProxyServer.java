/*
 * Runs a local HTTP proxy on the loopback interface. The constructor binds the first free port
 * from 9000 to 9100, and start hands the server to a SocketAcceptThread exactly once. Each client
 * connection is served by ClientHandler, which reads the request line and takes one of two paths.
 * A CONNECT becomes a raw TCP tunnel made of two StreamPipes, one of them on the shared executor.
 * Any other method is re-issued through an INetworkApi built for the request's host, and the
 * upstream status, headers and body are written back; failures are reported with the custom
 * statuses 491, 591 or 592.
 */
package com.bytedance.ttnet.proxy;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.bytedance.ttnet.http.RequestContext;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Call;
import unnamed.Collectable;
import unnamed.Header;
import unnamed.HttpResponse;
import unnamed.InterceptorChain;
import unnamed.ProxyThreadFactory;
import unnamed.RawRequest;
import unnamed.RemoteBody;
import unnamed.RemoteContent;
import unnamed.SystemPropertyUtils;

public final class ProxyServer {

    /**
     * Cached pool with no core threads and no upper bound, whose idle threads die after 60
     * seconds. Because the SynchronousQueue holds no tasks, each submit runs at once on an idle or
     * new thread rather than waiting. It runs the target-to-client half of CONNECT tunnels.
     */
    public static final ThreadPoolExecutor executor;

    static {
        executor = new ThreadPoolExecutor(
                0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                new ProxyThreadFactory()
        );
    }

    /**
     * Stays null when every port from 9000 to 9100 fails with BindException, because the loop then
     * ends without assigning a socket.
     */
    public final ServerSocket serverSocket;

    /**
     * Port that was actually bound; remains 0 when no port in the range could be bound.
     */
    public int port = 0;

    /**
     * Set by the first successful start so that later or concurrent calls launch no second accept
     * thread.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    public ProxyServer() throws IOException {
        ServerSocket socket = null;
        // Tries 101 ports in order. A BindException means the port is taken, so the loop moves on;
        // any other IOException aborts the constructor. A backlog of 0 makes ServerSocket use its
        // default backlog.
        for (int port = 9000; port <= 9100; port++) {
            try {
                socket = new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
                this.port = port;
                break;
            } catch (IOException e) {
                if (!(e instanceof BindException)) {
                    throw e;
                }
            }
        }
        serverSocket = socket;
    }

    /**
     * Starts accepting clients, once.
     */
    public void start() {
        // compareAndSet lets exactly one caller switch false to true, so repeated start calls are
        // no-ops.
        if (running.compareAndSet(false, true)) {
            new SocketAcceptThread(this).start();
        }
    }

    /**
     * Closes each non-null resource and only prints close failures, so one failing close does not
     * skip the rest.
     */
    public static void closeAll(Closeable[] resources) {
        for (Closeable closeable : resources) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Serves one client connection. run fills the input and output fields, which handleRequest,
     * handleConnect and the request-body writer read, so those methods must only run after run has
     * set them.
     */
    public static final class ClientHandler implements Runnable {
        public final Socket socket;
        public InputStream input;
        public OutputStream output;

        public ClientHandler(Socket clientSocket) {
            this.socket = clientSocket;
        }

        @Override
        public final void run() {
            try {
                // 3-second read timeout: a client that stalls this long makes a read throw, which
                // lands in the catch below and answers 491.
                socket.setSoTimeout(3000);
                this.input = socket.getInputStream();
                this.output = socket.getOutputStream();

                // read start line
                final RawRequest request = SystemPropertyUtils.readRequestLine(input);

                // For CONNECT, the url is the target authority in "host:port" form and is passed
                // on as the tunnel target.
                if ("CONNECT".equalsIgnoreCase(request.method)) {
                    handleConnect(request.url, request);
                } else {
                    handleRequest(request);
                }
            } catch (Throwable t) {
                // Any failure escaping the handlers, such as a bad request line or the unchecked
                // wrapper from handleRequest, is answered with 491 "Parse Request Failed".
                try {
                    writeResponse(output, null, HttpVersion.HTTP1_1.code, 491, 0);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                t.printStackTrace();
            } finally {
                // Closes the client streams once the handler returns; for a tunnel that is only
                // after the client-to-target pipe ends.
                closeAll(new Closeable[] {input, output});
            }
        }

        /**
         * Writes only a status line and header block, with no body and no flush. protocolVersion
         * is an HttpVersion code, and code is the HTTP status. A non-zero errCode adds an
         * x-tt-mnet-err header.
         */
        public static void writeResponse(
                OutputStream output,
                List<Header> headers,
                int protocolVersion, int code, int errCode
        ) throws IOException {
            final StringBuilder msgBuilder = new StringBuilder();
            msgBuilder.append("HTTP/");
            final String httpVersionString;
            // Any code from 10 through 39 counts as QUIC and is written as 3.0; for example, 39
            // gives "HTTP/3.0".
            if (protocolVersion >= HttpVersion.QUIC_32.code && protocolVersion <= HttpVersion.QUIC_T051.code) {
                httpVersionString = "3.0";
            } else {
                // The remaining codes follow the HttpVersion enum; an unknown code falls back to
                // 1.1.
                switch (protocolVersion) {
                    case 4:
                        httpVersionString = "2.0";
                        break;
                    case 9:
                        httpVersionString = "1.0";
                        break;
                    case 8:
                        httpVersionString = "0.9";
                        break;
                    case 1:
                        httpVersionString = "1.1";
                        break;
                    default:
                        httpVersionString = "1.1";
                        break;
                }
            }
            msgBuilder.append(httpVersionString);

            msgBuilder.append(" ").append(code).append(" ");

            // message
            switch (code) {
                case 200:
                    msgBuilder.append("OK");
                    break;
                case 201:
                    msgBuilder.append("Created");
                    break;
                case 400:
                    msgBuilder.append("Bad Request");
                    break;
                case 401:
                    msgBuilder.append("Unauthorized");
                    break;
                case 402:
                    msgBuilder.append("Payment Required");
                    break;
                case 403:
                    msgBuilder.append("Forbidden");
                    break;
                case 404:
                    msgBuilder.append("Not Found");
                    break;
                case 405:
                    msgBuilder.append("Method Not Allowed");
                    break;
                case 406:
                    msgBuilder.append("Not Acceptable");
                    break;
                case 407:
                    msgBuilder.append("Proxy Authentication Required");
                    break;
                case 408:
                    msgBuilder.append("Request Timeout");
                    break;
                case 409:
                    msgBuilder.append("Conflict");
                    break;
                case 410:
                    msgBuilder.append("Gone");
                    break;
                case 411:
                    msgBuilder.append("Length Required");
                    break;
                case 412:
                    msgBuilder.append("Precondition Failed");
                    break;
                case 413:
                    msgBuilder.append("Payload Too Large");
                    break;
                case 414:
                    msgBuilder.append("URI Too Long");
                    break;
                case 415:
                    msgBuilder.append("Unsupported Media Type");
                    break;
                case 416:
                    msgBuilder.append("Range Not Satisfiable");
                    break;
                case 417:
                    msgBuilder.append("Expectation Failed");
                    break;
                case 418:
                    msgBuilder.append("I'm a teapot");
                    break;
                case 500:
                    msgBuilder.append("Internal Server Error");
                    break;
                case 501:
                    msgBuilder.append("Not Implemented");
                    break;
                case 502:
                    msgBuilder.append("Bad Gateway");
                    break;
                case 503:
                    msgBuilder.append("Service Unavailable");
                    break;
                case 504:
                    msgBuilder.append("Gateway Timeout");
                    break;
                case 505:
                    msgBuilder.append("HTTP Version Not Supported");
                    break;
                case 506:
                    msgBuilder.append("Variant Also Negotiates");
                    break;
                case 425:
                    msgBuilder.append("Too Early");
                    break;
                case 426:
                    msgBuilder.append("Upgrade Required");
                    break;
                case 428:
                    msgBuilder.append("Precondition Required");
                    break;
                case 429:
                    msgBuilder.append("Too Many Requests");
                    break;
                case 431:
                    msgBuilder.append("Request Header Fields Too Large");
                    break;
                case 451:
                    msgBuilder.append("Unavailable For Legal Reasons");
                    break;
                case 510:
                    msgBuilder.append("Not Extended");
                    break;
                case 511:
                    msgBuilder.append("Network Authentication Required");
                    break;
                case 491:
                    msgBuilder.append("Parse Request Failed");
                    break;
                case 591:
                case 592:
                    msgBuilder.append("MNet Request Failed");
                    break;
                // An unlisted status gets a single space as its reason, so 299 yields "HTTP/1.1
                // 299  " with two spaces before CRLF.
                default:
                    msgBuilder.append(" ");
                    break;
            }

            msgBuilder.append("\r\n");

            // Headers that are null, or that have an empty name or value, are skipped.
            if (headers != null) {
                for (Header h : headers) {
                    if (h == null) {
                        continue;
                    }

                    final String key = h.name;
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }

                    final String value = h.value;
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }

                    // Removing content-encoding and content-length, together with chunked
                    // transfer-encoding below, leaves the response without framing headers. The
                    // client therefore reads the raw body until the socket closes, which happens
                    // when the StreamPipe ends.
                    if (
                            (key.equalsIgnoreCase("content-encoding"))
                            ||
                            (key.equalsIgnoreCase("content-length"))
                    ) {
                        continue;
                    }

                    // Only the value chunked is dropped; any other transfer-encoding value is
                    // passed through.
                    if (
                            (key.equalsIgnoreCase("transfer-encoding"))
                            &&
                            (value.equalsIgnoreCase("chunked"))
                    ) {
                        continue;
                    }

                    // Written as "name:value" with no space after the colon.
                    msgBuilder.append(key).append(":").append(value).append("\r\n");
                }
            }

            // Every response written here carries x-tt-request-ua:mnet, including the error
            // answers.
            msgBuilder.append("x-tt-request-ua:mnet").append("\r\n");
            if (errCode != 0) {
                msgBuilder.append("x-tt-mnet-err").append(":").append(errCode).append("\r\n");
            }
            msgBuilder.append("\r\n");

            // getBytes uses the platform default charset.
            final byte[] msg = msgBuilder.toString().getBytes();
            output.write(msg);
        }

        /**
         * Relays a non-CONNECT request. It reads the headers, splits the URL into host and path,
         * picks the INetworkApi call for the method, executes it, writes the status and headers,
         * and then pipes the body.
         */
        public final void handleRequest(final RawRequest request) {
            List<Header> headers = new ArrayList<>();
            try {
                // Header read failures are rethrown unchecked so that run's catch answers 491.
                headers = SystemPropertyUtils.readHeaders(input, request);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }

            final Map<String, String> parameters = new LinkedHashMap<>();
            Pair<String, String> pair = null;
            try {
                // pair.first is used as the host for getSsRetrofit and pair.second as the relative
                // path. If parseUrl throws, pair stays null and the dereference below throws
                // NullPointerException, which run turns into 491.
                pair =
                        UrlUtils.parseUrl(request.url, parameters);
            } catch (IOException e) {
                e.printStackTrace();
            }
            final String host = pair.first;
            final String relativePath = pair.second;

            final INetworkApi api =
                    RetrofitUtils
                            .getSsRetrofit(host)
                            .create(INetworkApi.class);

            final String contentType =
                    RetrofitUtils.getHeaderValueIgnoreCase(headers, "Content-Type");

            final String contentLengthString =
                    RetrofitUtils.getHeaderValueIgnoreCase(headers, "Content-Length");
            // A missing or non-numeric Content-Length yields -1, which selects the chunked copy in
            // writeTo; for example, "1024" gives 1024 and "abc" gives -1.
            final long length = contentLengthString != null ?
                    safeParseLong(contentLengthString, -1) : -1;

            Call<RemoteBody> result = null;
            Call<Void> head = null;

            // Declared outside the try so the catch can reuse it. If execute throws, it is still
            // the empty list.
            List<Header> resultHeaders = new ArrayList<>();
            try {
                final RequestContext context = new RequestContext();

                // Lower-cased so the switch matches any letter case; the default locale is used.
                final String method = request.method.toLowerCase();
                switch (method) {
                    case "post":
                        // fall through
                    case "put":
                        // fall through
                    case "patch": {
                        // Body source for post, put and patch: when the API writes the request,
                        // writeTo streams the body directly from the client's input.
                        final RemoteContent content = new RemoteContent() {
                            @Override
                            public
                            String fileName() {
                                return null;
                            }

                            @Override
                            public
                            String md5() {
                                return null;
                            }

                            @Override
                            public
                            String mimeType() {
                                return contentType;
                            }

                            @Override
                            public
                            long length() {
                                return length;
                            }

                            @Override
                            public
                            void writeTo(OutputStream os) throws IOException {
                                Logger.d("c", "write to " + length);

                                final int bufferSize = 4096;
                                final byte[] buffer = new byte[bufferSize];
                                // -1 means there is no usable Content-Length, so the body is
                                // treated as chunked and copied raw, size lines included, until
                                // the terminating zero chunk.
                                if (length == -1) {
                                    // chunked body: copy until the empty chunk "0\r\n" followed by the final "\r\n"
                                    int offset = 0;
                                    // endWithR marks that the last bytes were CRLF, meaning the
                                    // next byte starts a line; lastChunk marks that a line "0" was
                                    // just seen.
                                    boolean endWithR = false;
                                    boolean lastChunk = false;
                                    boolean finished = false;
                                    boolean endOfStream = false;

                                    while (true) {
                                        // Filling stops two bytes short because a single pass can
                                        // store up to three bytes; a '0' at offset 4093 reaches
                                        // 4096 exactly.
                                        while (offset < buffer.length - 2) {
                                            final int b = input.read();
                                            if (b < 0) {
                                                endOfStream = true;
                                                break;
                                            }

                                            buffer[offset++] = (byte) b;

                                            if (b == '\r') {
                                                final int b2 = input.read();
                                                buffer[offset++] = (byte) b2;

                                                // Trace for "\r\n0\r\n\r\n": the first CRLF sets
                                                // endWithR, the '0' plus CRLF sets lastChunk, and
                                                // the final CRLF sets finished.
                                                if (b2 == '\n') {
                                                    endWithR = true;
                                                    if (lastChunk) {
                                                        finished = true;
                                                        break;
                                                    }
                                                }

                                                continue;
                                            }

                                            if (endWithR) {
                                                if (b == '0') {
                                                    final int b2 = input.read();
                                                    final int b3 = input.read();
                                                    buffer[offset++] = (byte) b2;
                                                    buffer[offset++] = (byte) b3;

                                                    if (b2 == '\r' && b3 == '\n') {
                                                        lastChunk = true;
                                                    }
                                                }

                                                endWithR = false;
                                            }
                                        }

                                        // Each filled buffer is forwarded, then reused from offset
                                        // 0 until the terminator or end of stream is reached.
                                        os.write(buffer, 0, offset);

                                        if (finished || endOfStream) {
                                            return;
                                        } else {
                                            offset = 0;
                                        }
                                    }
                                } else {
                                    // Known length: blocks are copied until total reaches length.
                                    // An early end of stream throws, for example "request body
                                    // ended at 100 of 1024".
                                    int total = 0;
                                    try {
                                        while (total < length) {
                                            final int read = input.read(buffer, 0, buffer.length);
                                            if (read < 0) {
                                                throw new IOException("request body ended at " + total + " of " + length);
                                            }
                                            total += read;

                                            os.write(buffer, 0, read);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        throw e;
                                    }
                                }

                                Logger.d("c", "read end");
                            }
                        };

                        // The three body methods share one content object, and only the API call
                        // differs.
                        if ("post".equalsIgnoreCase(method)) {
                            result = api.doPost(relativePath, parameters, headers, context, content);
                            break;
                        } else if ("put".equalsIgnoreCase(method)) {
                            result = api.doPut(relativePath, parameters, headers, context, content);
                            break;
                        } else {
                            result = api.doPatch(relativePath, parameters, headers, context, content);
                            break;
                        }
                    }
                    // get, head, delete and options send no body.
                    case "get":
                        result = api.doGet(relativePath, parameters, headers, context);
                        break;
                    case "head":
                        head = api.doHead(relativePath, parameters, headers, context);
                        break;
                    case "delete":
                        result = api.doDelete(relativePath, parameters, headers, context);
                        break;
                    case "options":
                        result = api.doOptions(relativePath, parameters, headers, context);
                        break;
                    // Any other method, such as trace, throws and is answered 592 by the catch
                    // below.
                    default:
                        throw new IOException("unsupported method: " + method);
                }

                // At most one of result or head is set, depending on the method.
                if (result != null) {
                    // r.result supplies the upstream status and headers, and r.body supplies the
                    // response stream that is piped to the client.
                    final InterceptorChain<RemoteBody, HttpRequestInfo> r = result.execute();
                    resultHeaders = r.result.headers;

                    // When the call is Collectable, doCollect runs before the response is written.
                    if (result instanceof Collectable) {
                        final Collectable c = (Collectable) result;
                        c.doCollect();
                    }

                    writeResponse(output, resultHeaders, HttpVersion.HTTP1_1.code, r.result.status, 0);
                    // Runs on this thread, and StreamPipe closes both the body stream and the
                    // client output when the copy ends.
                    new StreamPipe(r.body.in(), output, Direction.RESPONSE).run();
                } else if (head != null) {
                    // A HEAD answer sends headers only, with no body.
                    final HttpResponse headResult = head.execute().result;
                    resultHeaders = headResult.headers;

                    writeResponse(output, resultHeaders, HttpVersion.HTTP1_1.code, headResult.status, 0);
                }
            } catch (Throwable t) {
                try {
                    // A CronetIOException with a positive status relays that status; otherwise it
                    // answers 591 with the internal error code in x-tt-mnet-err. Any other failure
                    // answers 592.
                    if (t instanceof CronetIOException) {
                        final int cronetError = ((CronetIOException) t).getCronetInternalErrorCode();
                        final int serverCode = ((CronetIOException) t).getStatusCode();

                        if (serverCode > 0) {
                            writeResponse(output, resultHeaders, HttpVersion.HTTP1_1.code, serverCode, 0);
                        } else {
                            writeResponse(output, null, HttpVersion.HTTP1_1.code, 591, cronetError);
                        }
                    } else {
                        writeResponse(output, null, HttpVersion.HTTP1_1.code, 592, 0);
                    }
                } catch (Throwable t2) {
                    t2.printStackTrace();
                }
                t.printStackTrace();
            }
        }

        /**
         * Returns the default for null or non-numeric input; for example, "abc" with 443 returns
         * 443.
         */
        private static int safeParseInt(String s, int defaultValue) {
            int value = defaultValue;
            try {
                value = Integer.parseInt(s);
            } catch (Throwable exception) {
                // keep the default value
            }
            return value;
        }

        private static long safeParseLong(String s, long defaultValue) {
            long value = defaultValue;
            try {
                value = Long.parseLong(s);
            } catch (Throwable exception) {
                // keep the default value
            }

            return value;
        }

        /**
         * Opens a raw tunnel to the CONNECT target. A target without ':' makes substring throw
         * StringIndexOutOfBoundsException, which escapes to run and is answered 491.
         */
        public final void handleConnect(String host, RawRequest requestLine) {
            Socket targetSocket = null;
            try {
                // The CONNECT headers are read and discarded so that the tunnel starts at the
                // client's first payload byte.
                SystemPropertyUtils.readHeaders(input, requestLine);

                final int index = host.indexOf(':');
                final String realHost = host.substring(0, index);
                final String realPortString = host.substring(index + 1);

                // For example, "host:8443" connects to 8443, while "host:abc" falls back to 443.
                int realPort = 443;
                realPort = safeParseInt(realPortString, realPort);

                // Connects to the target directly with a plain socket, not through the network
                // API.
                targetSocket = new Socket(realHost, realPort);
                final OutputStream targetOutputStream = targetSocket.getOutputStream();
                final InputStream targetInputStream = targetSocket.getInputStream();

                // The 200 "Connection established" reply is sent and flushed before any tunneled
                // bytes, so the client knows it may start sending.
                final StringBuilder builder = new StringBuilder();
                builder.append("HTTP/1.1").append(" ");

                final int code = HttpURLConnection.HTTP_OK;
                builder.append(code).append(" ");
                builder.append("Connection established").append("\r\n");

                builder.append("Proxy-agent").append(": ").append("proxy").append("\r\n");

                builder.append("\r\n");

                final byte[] message = builder.toString().getBytes();

                output.write(message);
                output.flush();

                // The target-to-client half runs on the shared executor while this thread copies
                // client to target.
                executor.submit(new StreamPipe(targetInputStream, output, Direction.RESPONSE));
                // Runs here, so that run() closes the client streams only when the tunnel ends.
                new StreamPipe(input, targetOutputStream, Direction.REQUEST).run();
            } catch (IOException e) {
                // Only setup failures reach here, such as an unknown host or a refused connection,
                // because StreamPipe handles its own errors. The target socket is closed and 592
                // is answered.
                e.printStackTrace();
                closeAll(new Closeable[] {targetSocket});
                try {
                    writeResponse(output, null, HttpVersion.HTTP1_1.code, 592, 0);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }

        /**
         * Copies one stream to another in 4096-byte blocks, flushing each block, until end of
         * stream or an error, and then closes both streams. Closing a socket stream closes its
         * socket, so when one tunnel half ends, the other half's next read or write fails and it
         * ends too.
         */
        public static final class StreamPipe implements Runnable {
            public final Direction direction;
            public final OutputStream out;
            public final InputStream in;

            public StreamPipe(InputStream in, OutputStream out, Direction direction) {
                this.in = in;
                this.out = out;
                this.direction = direction;
            }

            @Override
            public final void run() {
                try {
                    final int bufferSize = 4096;
                    final byte[] buffer = new byte[bufferSize];
                    while (true) {
                        final int len = in.read(buffer, 0, bufferSize);
                        if (len == -1) {
                            break;
                        }
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Logger.d("c", "finally " + direction);
                    closeAll(new Closeable[] {in, out});
                }
            }
        }
    }

    /**
     * Labels StreamPipe log lines only; it does not change how copying works.
     */
    public enum Direction {
        REQUEST,
        RESPONSE;
    }

    /**
     * Numeric codes that writeResponse maps to version strings; any value from 10 through 39 is
     * treated as QUIC.
     */
    public enum HttpVersion {
        HTTP1_1(1),
        HTTP2(4),
        HTTP0_9(8),
        HTTP1_0(9),
        QUIC_32(10),
        QUIC_T051(39);

        final int code;

        HttpVersion(int i) {
            this.code = i;
        }
    }
}
