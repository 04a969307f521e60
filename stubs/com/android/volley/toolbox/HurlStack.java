// Stand-in for the HttpURLConnection stack of the app's Volley fork (not served by any registry).
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Performs requests with java.net.HttpURLConnection. */
public class HurlStack implements HttpStack {

    @Override
    public NetworkResponse performRequest(Request<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Any method code other than POST, PUT or DELETE is sent as GET; Volley's HurlStack
            // also sends HEAD, OPTIONS, TRACE and PATCH and throws on an unknown code.
            switch (request.getMethod()) {
                case Request.Method.POST:
                    connection.setRequestMethod("POST");
                    break;
                case Request.Method.PUT:
                    connection.setRequestMethod("PUT");
                    break;
                case Request.Method.DELETE:
                    connection.setRequestMethod("DELETE");
                    break;
                default:
                    connection.setRequestMethod("GET");
                    break;
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() == null || field.getValue() == null) {
                    continue;
                }
                // Repeated values of one header are joined with ";" into a single entry, whereas
                // Volley's HurlStack hands each value on as a separate header.
                StringBuilder value = new StringBuilder();
                for (String v : field.getValue()) {
                    if (value.length() > 0) {
                        value.append(';');
                    }
                    value.append(v);
                }
                headers.put(field.getKey(), value.toString());
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new NetworkResponse(status, readAll(in), headers);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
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
