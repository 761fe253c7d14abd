// Stand-in for the app's backend (not available here): one parsed POST request - its form fields
// (x-www-form-urlencoded), its uploaded "file" part (multipart/form-data) or its JSON body.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds one request object from an HttpExchange by reading the whole body, then merging any raw
 * query-string pairs into the form map. By Content-Type, it then either decodes a URL-encoded body
 * into that same map (a body field overwrites a query field with the same key), splits a multipart
 * body at its boundary, or keeps the body as JSON text. In a multipart body, the part named file
 * fills file and fileName, and other named parts become form fields. Endpoint code reads fields
 * through str and num, which throw ApiError with code 1 for a missing key or a non-integer value.
 */
final class Request {
    /** An answer {success:false, statusCode, errorMsg}; thrown by endpoint code. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String message) {
            this("1", message);
        }

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Map<String, String> form = new HashMap<>();
    String json = "";
    byte[] file;          // the part named "file", if any
    String fileName = "";
    String token;         // the bearer token of an auth/ request

    static Request read(HttpExchange exchange) throws IOException {
        Request r = new Request();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) r.parseForm(query);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            r.parseMultipart(body, boundaryOf(type));
        } else {
            r.json = new String(body, StandardCharsets.UTF_8);
        }
        return r;
    }

    boolean has(String key) {
        return form.containsKey(key);
    }

    String str(String key) {
        String value = form.get(key);
        if (value == null) throw new ApiError("缺少参数 " + key);
        return value;
    }

    String str(String key, String fallback) {
        return form.getOrDefault(key, fallback);
    }

    int num(String key) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数格式错误 " + key);
        }
    }

    int num(String key, int fallback) {
        return has(key) ? num(key) : fallback;
    }

    private void parseForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String boundaryOf(String contentType) {
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) return param.substring(9).replace("\"", "");
        }
        throw new ApiError("缺少 multipart boundary");
    }

    /** Splits the body at "--boundary" lines; keeps the "file" part's bytes and text parts as form fields. */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) break;
            int end = indexOf(body, nextDelimiter, headersEnd + 4);
            if (end < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, end);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if ("file".equals(name)) {
                file = content;
                fileName = filename == null ? "" : filename;
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static String headerParam(String headers, String param) {
        String key = " " + param + "=\"";
        int i = headers.indexOf(key);
        if (i < 0) key = ";" + param + "=\"";
        i = headers.indexOf(key);
        if (i < 0) return null;
        int from = i + key.length();
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
