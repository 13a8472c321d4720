// Backend stand-in (stubs/backend): JSON helpers of the stand-in server that replaces the app's
// backend. Every answer is the app's BaseResponse envelope: success, status, errorCode, messages, result.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A business error: answered with HTTP 200 and the envelope's fail status and message. */
    static final class Failure extends RuntimeException {
        final String status;

        Failure(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    private Json() {
    }

    static <T> T need(T value, String message) {
        check(value != null, message);
        return value;
    }

    static void check(boolean condition, String message) {
        if (!condition) throw new Failure("fail", message);
    }

    static JsonObject reply(boolean success, String status, String message) {
        JsonObject o = obj("success", success, "status", status, "errorCode", success ? 0 : 1, "messages", new JsonArray());
        if (message != null) o.getAsJsonArray("messages").add(message);
        return o;
    }

    static JsonObject ok(Object result) {
        JsonObject o = reply(true, "okay", null);
        if (result != null) o.add("result", GSON.toJsonTree(result));
        return o;
    }

    static JsonObject fail(String message) {
        return reply(false, "fail", message);
    }

    /** Builds an object from name, value pairs. */
    static JsonObject obj(Object... nameValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < nameValues.length; i += 2) o.add((String) nameValues[i], GSON.toJsonTree(nameValues[i + 1]));
        return o;
    }

    static String s(JsonElement o, String name) {
        JsonElement e = o == null || !o.isJsonObject() ? null : o.getAsJsonObject().get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonElement o, String name) {
        try {
            String v = s(o, name);
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long n(JsonElement o, String name) {
        return (long) d(o, name);
    }

    static boolean bool(JsonElement o, String name) {
        String v = s(o, name);
        return "true".equals(v) || "1".equals(v);
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** The objects of an array member; an absent member gives an empty list. */
    static List<JsonObject> list(JsonObject o, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement a = o.get(name);
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(List<JsonObject> items, String name, Object value) {
        for (JsonObject o : items) if (same(s(o, name), String.valueOf(value))) return o;
        return null;
    }

    static JsonObject find(List<JsonObject> items, long id) {
        return find(items, "id", id);
    }

    /** Equal as text, or as numbers (1 and 1.0). */
    static boolean same(String a, String b) {
        if (a == null || b == null || a.equals(b)) return a != null && a.equals(b);
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static JsonArray arr(List<JsonObject> items) {
        return map(items, o -> o);
    }

    static JsonArray map(List<JsonObject> items, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(f.apply(o));
        return a;
    }

    static List<JsonObject> where(List<JsonObject> items, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (test.test(o)) out.add(o);
        return out;
    }

    /** One page of items as {count, list}, with page from 1 and page_size 20 when absent. */
    static JsonObject page(Req r, List<JsonObject> items) {
        return page(r, items, o -> o);
    }

    static JsonObject page(Req r, List<JsonObject> items, Function<JsonObject, JsonObject> f) {
        long size = r.num("page_size", 20), page = Math.max(1, r.num("page", 1));
        if (size <= 0) size = 20;
        List<JsonObject> part = new ArrayList<>();
        for (long i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) part.add(items.get((int) i));
        return obj("count", items.size(), "list", map(part, f));
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static String hex(int length) {
        return (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "").substring(0, length);
    }
}
