// Stands in for TTNet's URL helpers: splits a URL into its origin, path and decoded query parameters.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UrlUtils {
    /** Gives (scheme://host[:port], path) and puts each query parameter in params, the last value winning. */
    public static Pair<String, String> parseUrl(String url, Map<String, String> params) throws IOException {
        LinkedHashMap<String, List<String>> all = new LinkedHashMap<>();
        Pair<String, String> parts = parseUrlWithValueList(url, all);
        for (Map.Entry<String, List<String>> e : all.entrySet()) {
            params.put(e.getKey(), e.getValue().get(e.getValue().size() - 1));
        }
        return parts;
    }

    /** Gives (scheme://host[:port], path) and puts every value of each query parameter in params. */
    public static Pair<String, String> parseUrlWithValueList(String url, LinkedHashMap<String, List<String>> params) throws IOException {
        URL u = new URL(url);
        if (u.getQuery() != null) {
            for (String pair : u.getQuery().split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
                }
            }
        }
        return new Pair<>(u.getProtocol() + "://" + u.getAuthority(), u.getPath());
    }
}
