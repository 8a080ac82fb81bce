// Part of the NoHttp stand-in: sends one Request over HttpURLConnection on the calling thread
// (NoHttp.startRequestSync hands its work here, where Request.parseResponse can be reached).
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SyncExecutor {
    private static final int TIMEOUT_MS = 10000;

    private SyncExecutor() {
    }

    /**
     * A POST goes to the URL with its query string and an empty body. Never throws.
     */
    public static <T> Response<T> execute(Request<T> request) {
        int code = -1;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(escape(request.url())).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setRequestMethod(request.getRequestMethod().name());
            if (request.getRequestMethod() == RequestMethod.POST) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return new Response<T>(null, new IOException("HTTP error " + code));
            }
            byte[] body = readAll(connection.getInputStream());
            return new Response<T>(request.parseResponse(body), null);
        } catch (Exception e) {
            return new Response<T>(null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Percent-encodes what a URL may not carry raw (non-ASCII text, spaces), as Android's client does. */
    private static String escape(String url) throws IOException {
        StringBuilder escaped = new StringBuilder();
        for (byte b : url.getBytes("UTF-8")) {
            if (b <= ' ' || b == 0x7f) {
                escaped.append(String.format("%%%02X", b & 0xff));
            } else {
                escaped.append((char) b);
            }
        }
        return escaped.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
