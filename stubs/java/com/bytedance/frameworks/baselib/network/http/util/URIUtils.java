// Stands in for TTNet's URI helpers.
package com.bytedance.frameworks.baselib.network.http.util;

import java.net.URI;
import java.net.URISyntaxException;

public final class URIUtils {
    /** The URI of a URL, or null when it does not parse. */
    public static URI safeCreateUri(String url) {
        try {
            return new URI(url);
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
