// Stands in for TTNet's cookie parser: finds one cookie's value in a Set-Cookie header.
package com.bytedance.frameworks.baselib.network.http.parser;

public final class CookieParser {
    public static String getSpecialCookie(String setCookie, String name) {
        if (setCookie == null) {
            return null;
        }
        for (String part : setCookie.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                return part.substring(eq + 1).trim();
            }
        }
        return null;
    }
}
