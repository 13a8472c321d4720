// Backend stand-in (stubs/backend): one request to the stand-in server that replaces the app's
// backend. Parameters are read from the query, a form body or a JSON body; multipart files are kept.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Req {
    /** One uploaded file: the part's name, its file name and its bytes. */
    record Part(String name, String fileName, byte[] bytes) {
    }

    final String method;
    final String path;
    final String authorization;
    String arg;
    JsonObject body = new JsonObject();
    final List<Part> parts = new ArrayList<>();
    private final Map<String, List<String>> params = new HashMap<>();

    Req(HttpExchange exchange, String prefix) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath().substring(prefix.length()).replaceAll("/+$", "");
        authorization = exchange.getRequestHeaders().getFirst("Authorization");
        addParams(exchange.getRequestURI().getRawQuery());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            readParts(raw, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        } else if (type.contains("urlencoded")) {
            addParams(new String(raw, UTF_8));
        } else if (raw.length > 0) {
            JsonElement e = JsonParser.parseString(new String(raw, UTF_8));
            if (e.isJsonObject()) body = e.getAsJsonObject();
        }
    }

    private void addParams(String query) {
        if (query == null) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            add(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String v) {
        try {
            return URLDecoder.decode(v, UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name.replace("[]", ""), k -> new ArrayList<>()).add(value);
    }

    private void readParts(byte[] raw, String boundary) {
        for (String chunk : new String(raw, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split), data = chunk.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attribute(head, "name"), fileName = attribute(head, "filename");
            byte[] bytes = data.getBytes(ISO_8859_1);
            if (fileName == null) add(String.valueOf(name), new String(bytes, UTF_8));
            else parts.add(new Part(name, fileName, bytes));
        }
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** A parameter by its JSON name: query or form first, then the JSON body. */
    String str(String name) {
        List<String> values = params.get(name);
        return values != null ? values.get(0) : Json.s(body, name);
    }

    long num(String name, long absent) {
        String v = str(name);
        try {
            return Json.blank(v) ? absent : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    Double dbl(String name) {
        String v = str(name);
        try {
            return Json.blank(v) ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Every value of a repeated parameter (name or name[]), or of a JSON array. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>(params.getOrDefault(name, new ArrayList<>()));
        JsonElement a = body.get(name);
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) out.add(e.isJsonPrimitive() ? e.getAsString() : Json.s(e, "id"));
        out.removeIf(Json::blank);
        return out;
    }
}
