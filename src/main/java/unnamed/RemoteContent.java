package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body: its type and length, and how to write it out.
 */
public interface RemoteContent {
    String fileName();

    String md5();

    String mimeType();

    long length();

    void writeTo(OutputStream output) throws IOException;

    default String getEncoding() {
        return null;
    }

    default String getFileName() {
        return fileName();
    }
}
