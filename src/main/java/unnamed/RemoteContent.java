package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Content sent as a request body: its length, type, encoding, file name and bytes.
 */
public interface RemoteContent {
    long length();

    String mimeType();

    void writeTo(OutputStream output) throws IOException;

    String getEncoding();

    String getFileName();
}
