/*
 * Part of the backend stand-in (see Backend): one request's parameters, from the query string and from
 * a url-encoded or multipart form body, and its uploaded files.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Request {
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Store.Upload> files = new HashMap<>();

    /** The parameter's value, or "" when it was not sent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    static Request parse(HttpExchange ex) throws IOException {
        Request req = new Request();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            req.form(query);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            req.multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            req.form(new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private void form(String text) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart > body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = headers.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String filename = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String ctype = headers.matches("(?s).*Content-Type:\\s*([^\\r\\n]+).*")
                        ? headers.replaceFirst("(?s).*Content-Type:\\s*([^\\r\\n]+).*", "$1").trim()
                        : "application/octet-stream";
                files.put(name, new Store.Upload(filename, ctype, content));
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
