package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class SystemPropertyUtils {

    /**
     * Reads "METHOD URL VERSION" and fails on anything else.
     */
    public static RawRequest readRequestLine(InputStream input) throws IOException {
        String[] parts = readLine(input).split(" ");
        if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty() || !parts[2].startsWith("HTTP/")) {
            throw new IOException("malformed request line");
        }
        return new RawRequest(parts[0], parts[1]);
    }

    /**
     * Reads the header lines of the request up to the empty line, leaving the body unread.
     */
    public static List<Header> readHeaders(InputStream input, RawRequest request) throws IOException {
        List<Header> headers = new ArrayList<>();
        for (String line = readLine(input); !line.isEmpty(); line = readLine(input)) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                throw new IOException("malformed header in " + request.method + " " + request.url);
            }
            headers.add(new Header(line.substring(0, colon).trim(), line.substring(colon + 1).trim()));
        }
        return headers;
    }

    // Byte by byte, so that nothing past the line is taken from the stream.
    private static String readLine(InputStream input) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b = input.read(); b != '\n'; b = input.read()) {
            if (b < 0) {
                throw new IOException("unexpected end of stream");
            }
            if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }
}
