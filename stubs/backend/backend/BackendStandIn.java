// Backend stand-in (stubs/backend): the app's own backend can't be had, so this small HTTP server
// (JDK com.sun.net.httpserver + gson) serves its API under /api/v9/ on 127.0.0.1 with in-memory
// state, starting from stubs/backend/data.json. One-time codes are printed to the log in place of
// an SMS. Payments are never made here: checkDonate answers unpaid unless a test calls markPaid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.Json.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStandIn {
    static final String PREFIX = "/api/v9/";

    interface Route {
        JsonObject serve(Req r) throws Exception;
    }

    /** Thrown where a call needs a user and has no valid Bearer token: answered with 401. */
    static final class Unauthorized extends RuntimeException {
    }

    final JsonObject data;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, JsonObject> accessTokens = new HashMap<>();
    final Map<String, JsonObject> refreshTokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final List<JsonObject> places, demands = new ArrayList<>(), reports = new ArrayList<>(), donations = new ArrayList<>(),
            cars = new ArrayList<>(), abuseReports = new ArrayList<>(), notifications = new ArrayList<>(),
            forms = new ArrayList<>(), polls = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long sequence = 1000;
    private HttpServer server;
    private ExecutorService pool;

    BackendStandIn(JsonObject data) {
        this.data = data;
        places = list(data, "places");
        for (JsonObject place : places) {
            for (JsonObject demand : list(place, "demands")) {
                demand.addProperty("place_id", n(place, "id"));
                demands.add(demand);
            }
            place.remove("demands");
        }
        for (JsonObject account : list(data, "accounts"))
            accounts.put(s(account, "username"), account);
        accountRoutes();
        new Services(this);
    }

    /** Starts the stand-in on 127.0.0.1 at the given port (0: a free one). */
    public static BackendStandIn start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json"))).getAsJsonObject();
        BackendStandIn backend = new BackendStandIn(data);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext(PREFIX, backend::handle);
        backend.pool = Executors.newCachedThreadPool();
        backend.server.setExecutor(backend.pool);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] stand-in serving " + backend.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for the app's backend.url setting. */
    public String url() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The one-time code last sent to a phone (00 + dial code + number), or null. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** The bytes kept for an uploaded file, by its file name or path. */
    public synchronized byte[] file(String nameOrPath) {
        return files.get(nameOrPath.substring(nameOrPath.lastIndexOf('/') + 1));
    }

    /** For tests only: the billing stand-in answers unpaid until a test marks a payment paid. */
    public synchronized void markPaid(String hash) {
        JsonObject donation = find(donations, "hash", hash);
        if (donation != null) donation.addProperty("status", true);
    }

    /** For tests only: a place's review passes, as the backend's staff would pass it. */
    public synchronized void verifyPlace(long placeId) {
        JsonObject place = find(places, placeId);
        if (place != null) place.addProperty("is_verified", true);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject out;
        String path = exchange.getRequestURI().getPath();
        try {
            Req r = new Req(exchange, PREFIX);
            Route route = routes.get(r.path);
            if (route == null && r.path.contains("/")) {
                route = routes.get(r.path.substring(0, r.path.lastIndexOf('/')) + "/{}");
                r.arg = r.path.substring(r.path.lastIndexOf('/') + 1);
            }
            synchronized (this) {
                out = route == null ? null : route.serve(r);
            }
            if (out == null) {
                code = 404;
                out = fail("No such path: " + path);
            }
        } catch (Failure e) {
            out = reply(false, e.status, e.getMessage());
        } catch (Unauthorized e) {
            code = 401;
            out = fail("Please log in");
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = fail(String.valueOf(e));
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " -> " + code + " " + s(out, "status"));
        byte[] bytes = GSON.toJson(out).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    long nextId() {
        return ++sequence;
    }

    /** The account of a valid Bearer token; none gives null, a wrong one 401. */
    JsonObject optionalUser(Req r) {
        if (r.authorization == null || !r.authorization.startsWith("Bearer ")) return null;
        JsonObject account = accessTokens.get(r.authorization.substring(7).trim());
        if (account == null) throw new Unauthorized();
        return account;
    }

    JsonObject user(Req r) {
        JsonObject account = optionalUser(r);
        if (account == null) throw new Unauthorized();
        return account;
    }

    void notify(JsonObject account, String title, String message, String objectType, long objectId) {
        notifications.add(0, obj("id", nextId(), "user_id", n(account, "id"), "title", title, "message", message,
                "body", message, "sent_date", now(), "object_type", objectType, "object_id", objectId, "is_read", "0",
                "created_at", now(), "updated_at", now()));
    }

    /** An account by its phone, or by a verified second phone. */
    JsonObject account(String phone) {
        if (phone == null) return null;
        if (accounts.containsKey(phone)) return accounts.get(phone);
        for (JsonObject a : accounts.values())
            for (JsonObject u : list(a, "usernames")) if (phone.equals(s(u, "phone")) && bool(u, "is_verified")) return a;
        return null;
    }

    /** 00, a known country's dial code, then 10 digits. */
    boolean validPhone(String phone) {
        if (phone == null || !phone.matches("\\d+")) return false;
        for (JsonObject country : list(data, "countries")) {
            String dial = "00" + s(country, "dial_code").substring(1);
            if (phone.startsWith(dial) && phone.length() == dial.length() + 10) return true;
        }
        return false;
    }

    /** "Sends" the pending code of a phone (a new one if none is pending) by printing it. */
    private JsonObject sendCode(String phone) {
        String code = codes.computeIfAbsent(phone, p -> String.format(Locale.ROOT, "%05d", random.nextInt(100000)));
        System.out.println("[backend] SMS to " + phone + ": your code is " + code);
        return reply(true, "verify_otp_sent", "A code was sent to " + phone);
    }

    private void takeCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Failure("verify_otp_invalid", "The code is not valid");
        codes.remove(phone);
    }

    private static String newPassword(Req r) {
        String password = r.str("password");
        check(password != null && password.length() >= 4, "The password needs at least 4 characters");
        return password;
    }

    JsonObject profile(JsonObject a) {
        JsonObject p = a.deepCopy();
        p.remove("password");
        JsonArray phones = new JsonArray();
        phones.add(s(a, "username"));
        for (JsonObject u : list(a, "usernames")) if (bool(u, "is_verified")) phones.add(s(u, "phone"));
        p.add("phones", phones);
        p.addProperty(s(a, "username").startsWith("00964") ? "mobileIraq" : "mobileIran", s(a, "username"));
        JsonObject place = find(places, n(a, "place_id"));
        if (place != null) p.add("place", Services.placeOut(this, place, true));
        p.addProperty("notification_unread", notifications.stream()
                .filter(x -> n(x, "user_id") == n(a, "id") && "0".equals(s(x, "is_read"))).count());
        return p;
    }

    private JsonObject tokens(JsonObject account) {
        String access = hex(32), refresh = hex(32);
        accessTokens.put(access, account);
        refreshTokens.put(refresh, account);
        return obj("access", access, "refresh", refresh);
    }

    private JsonObject secondPhone(JsonObject account, String phone) {
        return find(list(account, "usernames"), "phone", phone);
    }

    private void accountRoutes() {
        on("account/check-account", r -> {
            String username = r.str("username");
            if (!validPhone(username)) throw new Failure("check_username_not_valid", "The phone number is not valid");
            return account(username) != null ? ok(null) : fail("No account has this number");
        });
        on("account/register", r -> {
            String username = r.str("username"), password = newPassword(r), name = r.str("fullname");
            check(validPhone(username), "The phone number is not valid");
            check(!blank(name), "Enter your name");
            JsonObject a = account(username);
            check(a == null || !bool(a, "confirmed"), "This number already has an account");
            if (a == null) {
                a = obj("id", nextId(), "username", username, "confirmed", false, "place_id", 0, "store_id", 0,
                        "usernames", new JsonArray(), "identity_status", "NOT_SENT",
                        "sana", obj("is_sana", false, "roles", new JsonArray(), "categories", new JsonArray()));
                accounts.put(username, a);
            }
            a.addProperty("password", password);
            a.addProperty("fullname", name.trim());
            sendCode(username);
            return ok(null);
        });
        on("account/verify", r -> {
            String username = r.str("username");
            JsonObject a = accounts.get(username);
            check(a != null && s(a, "password").equals(r.str("password")), "Wrong phone number or password");
            if (blank(r.str("code"))) return sendCode(username);
            takeCode(username, r.str("code"));
            a.addProperty("confirmed", true);
            return ok(null);
        });
        on("account/login", r -> {
            String[] credentials = {"", ""};
            if (r.authorization != null && r.authorization.startsWith("Basic ")) {
                credentials = new String(Base64.getDecoder().decode(r.authorization.substring(6).trim()), UTF_8).split(":", 2);
            }
            JsonObject a = account(credentials[0]);
            check(a != null && credentials.length == 2 && credentials[1].equals(s(a, "password")), "Wrong phone number or password");
            if (!bool(a, "confirmed")) throw new Failure("login_not_verified", "Verify your phone number first");
            JsonObject result = tokens(a);
            result.add("profile", profile(a));
            return ok(result);
        });
        on("account/refresh-token", r -> {
            JsonObject a = refreshTokens.remove(String.valueOf(r.str("token")));
            if (a == null) throw new Unauthorized();
            return ok(tokens(a));
        });
        on("account/logout", r -> {
            user(r);
            accessTokens.remove(r.authorization.substring(7).trim());
            return ok(null);
        });
        on("account/change-password", r -> {
            JsonObject a = user(r);
            check(s(a, "password").equals(r.str("password_old")), "The current password is wrong");
            a.addProperty("password", newPassword(r));
            return ok(null);
        });
        on("account/forget-password", r -> {
            check(accounts.containsKey(r.str("username")), "No account has this number");
            return sendCode(r.str("username"));
        });
        on("account/verify-forget-password", r -> {
            JsonObject a = need(accounts.get(r.str("username")), "No account has this number");
            String password = newPassword(r);
            takeCode(r.str("username"), r.str("code"));
            a.addProperty("password", password);
            a.addProperty("confirmed", true);
            return ok(null);
        });
        on("account/second-phone/add", r -> {
            JsonObject a = user(r);
            String phone = r.str("phone");
            check(validPhone(phone), "The phone number is not valid");
            check(account(phone) == null, "This number belongs to an account");
            if (secondPhone(a, phone) == null) a.getAsJsonArray("usernames").add(obj("phone", phone, "is_verified", false));
            return sendCode(phone);
        });
        on("account/second-phone/verify", r -> {
            JsonObject second = need(secondPhone(user(r), r.str("phone")), "Add this number first");
            check(account(r.str("phone")) == null, "This number belongs to an account");
            takeCode(r.str("phone"), r.str("code"));
            second.addProperty("is_verified", true);
            return ok(null);
        });
        on("account/second-phone/remove", r -> {
            JsonObject a = user(r);
            a.getAsJsonArray("usernames").remove(need(secondPhone(a, r.str("phone")), "This number is not on your account"));
            return ok(null);
        });
    }
}
