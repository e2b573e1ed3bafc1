package com.cydelin.utility;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpParser {
    
    /*
     * Prevent Instantiation.
     */
    private HttpParser() {
    }
    
    /**
     * Parse http query parameters in a string URL.
     *
     * @param u the URL
     * @return the map
     * @throws MalformedURLException the malformed url exception
     */
    public static Map<String, String> parseQuery(String u) throws MalformedURLException {
        // Throws MalformedURLException for text the URL parser rejects. A URL with no query gives
        // a null query and so an empty map.
        URL url = new URL(u);
        String query = url.getQuery();
        return parseQueryParms(query);
    }

    /**
     * Parse a query string passed to the server.
     * <p>
     * @warning This does not handle multi-value query strings correctly! (last
     * value wins)
     *
     * @param queryString A query string pulled from the URL.
     * @return a map containing the query parameters
     */
    public static Map<String, String> parseQueryParms(String queryString) {
        // Convert the query string to a hash map:
        Map<String, String> parms = new HashMap<String, String>();
        // Keys and values are kept as written, with no URL decoding.
        if (queryString != null) {
            String[] array = queryString.split("&");
            for (String s : array) {
                // Only exact "key=value" pairs are kept. "flag", "a=" (trailing empty parts are
                // dropped by split) and "a=b=c" are all skipped.
                String[] v = s.split("=");
                if (v != null && v.length == 2) {
                    parms.put(v[0], v[1]);
                }
            }
            return parms;
        } else {
            return parms;
        }
    }     
}
