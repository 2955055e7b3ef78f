/*
 * Base for RemoteContent types that reports zero length and a null MIME type, encoding and file
 * name, and whose writeTo writes nothing; subclasses supply only repeatability and header lookup.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractRemoteContent implements RemoteContent {

    public volatile String cachedName;

    @Override
    public long length() {
        return 0;
    }

    @Override
    public String mimeType() {
        return null;
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {

    }

    @Override
    public String getEncoding() {
        return null;
    }

    @Override
    public String getFileName() {
        return null;
    }

    public abstract boolean isRepeatable();

    public abstract String getHeader(String headerName, boolean ignoreCase);

}
