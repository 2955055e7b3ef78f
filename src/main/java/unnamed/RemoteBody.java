package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A response body that is read as a stream.
 */
public interface RemoteBody {
    InputStream in() throws IOException;
}
