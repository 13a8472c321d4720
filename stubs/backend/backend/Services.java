// Backend stand-in (stubs/backend): the app's content endpoints in the stand-in server (init data,
// places and their needs, uploads, donations, transport offers, store, news, notifications, pages
// and the field-survey forms), computed from the requests and the in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Json.*;

final class Services {
    /** Place members taken from the add/update input (place member=input member where they differ). */
    private static final String[] PLACE_FIELDS = {"title", "description", "location_address", "capacity_male", "capacity_female",
            "toilet", "shower", "meal_cap_breakfast", "meal_cap_noon", "meal_cap_dinner", "meal_cap_snack", "service_start_date",
            "service_end_date", "contact_phone", "lat=location_lat", "lng=location_lng", "path=path_identifier", "address=location_address"};
    /** Transport filter parameter, then the offer member it compares. */
    private static final String[][] CAR_FILTERS = {{"vehicle_type", "vehicle_type_id"}, {"cargo_type", "cargo_type_id"},
            {"origin_city", "origin_city_id"}, {"origin_country", "origin_country_id"}, {"dest_city", "destination_city_id"},
            {"dest_country", "destination_country_id"}};

    private final BackendStandIn b;
    private final JsonObject data;

    Services(BackendStandIn backend) {
        b = backend;
        data = backend.data;
        general();
        places();
        donations();
        store();
        survey();
    }

    private List<JsonObject> data(String name) {
        return list(data, name);
    }

    private static JsonObject byArg(List<JsonObject> items, Req r) {
        return need(find(items, "id", r.arg), "Not found: " + r.arg);
    }

    private static boolean contains(String text, String part) {
        return blank(part) || String.valueOf(text).toLowerCase().contains(part.trim().toLowerCase());
    }

    private void general() {
        JsonObject pages = data.getAsJsonObject("pages");
        b.on("service/init", r -> ok(data.get("init")));
        b.on("service/update-version", r -> {
            JsonObject app = data.getAsJsonObject("app").deepCopy();
            app.addProperty("url", "http://127.0.0.1:" + b.port() + s(app, "url"));
            return ok(app);
        });
        b.on("service/static-page/{}", r -> ok(need(pages.get(r.arg), "No such page: " + r.arg)));
        b.on("service/cities", r -> ok(data.get("cities")));
        b.on("service/countries", r -> ok(data.get("countries")));
        b.on("service/report-abuse", r -> {
            JsonObject user = b.user(r);
            String type = r.str("object_type");
            check(!blank(r.str("report")), "Write what is wrong");
            check(!"donate_subject_car".equals(type) || find(b.cars, r.num("object_id", 0)) != null, "No such offer");
            b.abuseReports.add(obj("user_id", n(user, "id"), "report", r.str("report"), "object_type", type, "object_id", r.num("object_id", 0)));
            return ok(null);
        });
        b.on("news/categories", r -> ok(data.get("news_categories")));
        b.on("news", r -> {
            List<String> categories = r.list("cat");
            return ok(page(r, where(data("news"), x -> categories.isEmpty() || categories.contains(s(x, "category_id"))), this::newsOut));
        });
        b.on("news/{}", r -> ok(newsOut(byArg(data("news"), r))));
        b.on("notifications", r -> {
            long userId = n(b.user(r), "id");
            JsonObject page = page(r, where(b.notifications, x -> n(x, "user_id") == userId), JsonObject::deepCopy);
            for (JsonObject x : list(page, "list")) find(b.notifications, n(x, "id")).addProperty("is_read", "1");
            return ok(page);
        });
    }

    private JsonObject newsOut(JsonObject news) {
        JsonObject o = news.deepCopy();
        o.add("category", find(data("news_categories"), n(news, "category_id")));
        return o;
    }

    /** A place with its donation progress (paid donations only) and, if asked, its needs. */
    static JsonObject placeOut(BackendStandIn b, JsonObject place, boolean withDemands) {
        JsonObject o = place.deepCopy();
        long id = n(place, "id"), direct = 0, demand = 0;
        for (JsonObject donation : where(b.donations, x -> bool(x, "status") && n(x, "place_id") == id)) {
            if (n(donation, "demand_id") > 0) demand += n(donation, "total");
            else direct += n(donation, "total");
        }
        o.add("progress", obj("total_direct", direct, "total_demand", demand, "total", direct + demand));
        if (withDemands) o.add("demands", map(where(b.demands, d -> n(d, "place_id") == id), d -> demandOut(b, d, false)));
        return o;
    }

    /** A need: total is the worth of its items, collect what paid donations gave to it. */
    static JsonObject demandOut(BackendStandIn b, JsonObject demand, boolean withPlace) {
        JsonObject o = demand.deepCopy();
        long total = 0, collect = 0;
        for (JsonObject item : list(demand, "items")) total += n(item, "total") * n(item, "amount");
        for (JsonObject donation : b.donations)
            if (bool(donation, "status") && n(donation, "demand_id") == n(demand, "id")) collect += n(donation, "total");
        o.addProperty("total", total);
        o.addProperty("collect", collect);
        if (withPlace) o.add("place", placeOut(b, find(b.places, n(demand, "place_id")), false));
        return o;
    }

    /** A need of the user's verified place: each item's amount is how many it needs, priced from the init data. */
    private JsonObject addDemand(Req r) {
        JsonObject place = need(ownPlace(r), "You have no place");
        check(bool(place, "is_verified"), "Your place is not verified yet");
        JsonArray items = new JsonArray();
        for (JsonObject item : list(r.body, "items")) {
            JsonObject known = null;
            for (JsonObject subject : list(data.getAsJsonObject("init"), "donates"))
                if (known == null) known = find(list(subject, "donate_items"), n(item, "id"));
            need(known, "Unknown item: " + n(item, "id"));
            check(n(item, "amount") > 0, "Say how many " + s(known, "title") + " are needed");
            items.add(obj("id", n(known, "id"), "title", s(known, "title"), "icon", s(known, "icon"), "total", n(item, "amount"), "amount", n(known, "amount")));
        }
        check(items.size() > 0, "Choose the items needed");
        b.demands.add(0, obj("id", b.nextId(), "place_id", n(place, "id"), "status", false, "has_report", false, "created_at", now(), "items", items));
        return ok(null);
    }

    private JsonObject ownPlace(Req r) {
        return find(b.places, n(b.user(r), "place_id"));
    }

    private void places() {
        b.on("place/places", r -> ok(map(where(b.places, p -> !"REJECTED".equals(s(p, "status"))), p -> placeOut(b, p, true))));
        b.on("place/places/{}", r -> ok(placeOut(b, byArg(b.places, r), true)));
        b.on("account/place/{}", r -> {
            JsonObject place = need(ownPlace(r), "You have no place");
            check(same(s(place, "id"), r.arg), "This is not your place");
            return ok(placeOut(b, place, true));
        });
        b.on("place/find", r -> {
            String term = String.valueOf(r.str("term")).trim();
            return ok(map(where(b.places, p -> term.equalsIgnoreCase(s(p, "serial")) || term.equalsIgnoreCase(s(p, "place_identifier"))
                    || !term.isEmpty() && contains(s(p, "title"), term)), p -> obj("id", n(p, "id"), "title", s(p, "title"), "serial", s(p, "serial"))));
        });
        b.on("account/demands", r -> {
            long placeId = n(b.user(r), "place_id");
            return ok(map(where(b.demands, d -> placeId > 0 && n(d, "place_id") == placeId), d -> demandOut(b, d, true)));
        });
        b.on("place/demands", r -> "POST".equals(r.method) ? addDemand(r) : ok(page(r, b.demands, d -> demandOut(b, d, true))));
        b.on("place/features", r -> ok(data.get("place_features")));
        b.on("place/types", r -> ok(data.get("place_types")));
        b.on("place/add", r -> {
            check(ownPlace(r) == null, "You have a place already; edit it instead");
            return savePlace(r, b.user(r), null);
        });
        b.on("place/update", r -> {
            JsonObject place = need(ownPlace(r), "You have no place");
            check(r.num("id", 0) == n(place, "id"), "This is not your place");
            return savePlace(r, b.user(r), place);
        });
        b.on("attachment/upload", r -> {
            b.user(r);
            check(!r.parts.isEmpty(), "No file was sent");
            JsonArray saved = new JsonArray();
            for (Req.Part part : r.parts) {
                String name = b.nextId() + "_" + part.fileName().replaceAll("[^\\w.-]", "_");
                b.files.put(name, part.bytes());
                saved.add(obj("fileName", name, "url", "/uploads/" + name));
            }
            return ok(saved);
        });
        b.on("demand/report", r -> {
            JsonObject user = b.user(r), demand = need(find(b.demands, r.num("demand_id", 0)), "No such need");
            check(String.valueOf(r.str("description")).trim().length() > 2, "Write a description");
            JsonArray pictures = new JsonArray();
            for (String name : r.list("attachments")) pictures.add("/uploads/" + need(b.files.containsKey(name) ? name : null, "Unknown image: " + name));
            check(pictures.size() > 0, "Add an image");
            JsonObject place = find(b.places, n(demand, "place_id"));
            long id = b.nextId();
            b.reports.add(obj("id", id, "title", s(place, "title"), "description", r.str("description"), "created_at", now(),
                    "demand_id", n(demand, "id"), "status", false, "pictures", pictures));
            demand.addProperty("has_report", true);
            b.notify(user, "Report sent", "Your report on a need of " + s(place, "title") + " was received", "demand_report", id);
            return ok(null);
        });
        b.on("demand/report/{}", r -> {
            JsonObject report = byArg(b.reports, r).deepCopy(), demand = find(b.demands, n(report, "demand_id"));
            report.add("demand", demandOut(b, demand, false));
            report.add("place", placeOut(b, find(b.places, n(demand, "place_id")), false));
            return ok(report);
        });
        b.on("demand/done", r -> {
            b.user(r);
            JsonObject demand = need(find(b.demands, r.num("id", 0)), "No such need");
            check(bool(demand, "has_report"), "Send a report first");
            demand.addProperty("status", true);
            return ok(null);
        });
        b.on("place/poll", r -> {
            b.user(r);
            long placeId = r.num("place_id", 0);
            JsonObject category = find(data("categories"), "show_for_place", 1);
            check(find(b.places, placeId) != null && category != null, "This place has no poll");
            JsonObject poll = schema(List.of(category));
            poll.addProperty("status", 1);
            poll.add("Categories", category);
            poll.addProperty("place_id", placeId);
            return ok(poll);
        });
        b.on("place/poll/submit", r -> {
            long userId = n(b.user(r), "id"), placeId = r.num("place_id", 0), categoryId = r.num("category_id", 0);
            check(find(b.places, placeId) != null, "No such place");
            check(where(b.polls, x -> n(x, "user_id") == userId && n(x, "place_id") == placeId).isEmpty(), "You answered this poll already");
            List<JsonObject> answers = list(r.body, "formFields");
            for (JsonObject field : where(data("fields"), f -> n(f, "category_id") == categoryId && bool(f, "required")))
                check(!blank(s(find(answers, n(field, "id")), "value")), "Answer: " + s(field, "title"));
            b.polls.add(obj("user_id", userId, "place_id", placeId, "category_id", categoryId, "formFields", arr(answers)));
            return ok(null);
        });
    }

    private JsonObject savePlace(Req r, JsonObject user, JsonObject place) {
        JsonObject in = r.body, type = need(find(data("place_types"), r.num("place_type_id", 0)), "Choose the place type");
        check(!blank(r.str("title")), "Enter the place title");
        JsonArray gallery = new JsonArray(), features = new JsonArray();
        for (String name : r.list("gallery")) {
            // An edit keeps the place's own images, else an image is an upload.
            JsonObject kept = place == null ? null : find(list(place, "gallery"), "name", name);
            check(kept != null || b.files.containsKey(name), "Unknown image: " + name);
            gallery.add(kept != null ? kept : obj("url", "/uploads/" + name, "name", name));
        }
        for (String id : r.list("features")) if (find(data("place_features"), "id", id) != null) features.add(find(data("place_features"), "id", id));
        if (place == null) {
            long id = b.nextId();
            place = obj("id", id, "serial", "P" + id, "place_identifier", "P" + id, "qr_url", "/qr/P" + id + ".png",
                    "manager", obj("id", n(user, "id"), "fullname", s(user, "fullname")));
            b.places.add(place);
            user.addProperty("place_id", id);
        }
        for (String name : PLACE_FIELDS) place.add(name.replaceAll("=.*", ""), in.get(name.replaceAll(".*=", "")));
        place.add("type", type);
        place.add("features", features);
        place.add("gallery", gallery);
        place.addProperty("image_url", gallery.size() > 0 ? s(gallery.get(0), "url") : null);
        place.addProperty("is_active", true);
        place.addProperty("is_verified", false);
        place.addProperty("status", "WAITING");
        place.addProperty("admin_message", "Waiting for review");
        if (!blank(r.str("identity_number"))) {
            user.addProperty("identity_number", r.str("identity_number"));
            user.addProperty("identity_file", blank(r.str("identity_file")) ? null : "/uploads/" + r.str("identity_file"));
            user.addProperty("identity_status", "WAITING");
        }
        b.notify(user, s(place, "title"), "Your place is waiting for review", "place", n(place, "id"));
        return ok(null);
    }

    private void donations() {
        b.on("donate/send", r -> {
            JsonObject user = b.optionalUser(r);
            long total = r.num("donate_total", 0), placeId = r.num("place_id", 0), demandId = r.num("demand_id", 0), id = b.nextId();
            // A need's donation names its need instead of a subject.
            JsonObject subject = find(list(data.getAsJsonObject("init"), "donates"), r.num("donate_subject_id", 0));
            if (demandId == 0) need(subject, "Choose what to donate");
            check(total > 0, "Enter an amount");
            if (demandId > 0) placeId = n(need(find(b.demands, demandId), "No such need"), "place_id");
            JsonObject place = placeId > 0 ? need(find(b.places, placeId), "No such place") : null;
            JsonArray items = new JsonArray();
            for (JsonObject item : list(r.body, "items"))
                items.add(obj("id", n(item, "id"), "title", s(item, "title"), "icon", s(item, "icon"), "amount", d(item, "price")));
            String hash = hex(32);
            b.donations.add(0, obj("id", id, "donate_subject", subject, "settle_request_date", now(), "payment_type", 1,
                    "payment_id", id, "tracking_number", String.valueOf(100000 + id), "total", total, "hash", hash,
                    "status", false, "place", place == null ? "" : s(place, "title"), "ref_id", 0, "items", items,
                    "user_id", n(user, "id"), "place_id", placeId, "demand_id", demandId));
            return ok(obj("url", "/pay/" + id, "hash", hash));
        });
        b.on("donate/check", r -> {
            JsonObject x = need(find(b.donations, "hash", r.str("hash")), "No such payment");
            return ok(obj("id", n(x, "id"), "donate_total", n(x, "total"), "donate_subject_id", n(x.get("donate_subject"), "id"),
                    "place_id", n(x, "place_id"), "user_id", n(x, "user_id"), "tracking_number", n(x, "tracking_number"),
                    "status", bool(x, "status") ? 1 : 0, "settle_request_date", s(x, "settle_request_date")));
        });
        b.on("donate/history", r -> {
            long userId = n(b.user(r), "id");
            return ok(page(r, where(b.donations, x -> n(x, "user_id") == userId)));
        });
        b.on("donate/car/init", r -> ok(obj("vehicle_type", data.get("vehicle_types"), "cargo_type", data.get("cargo_types"))));
        b.on("donate/car", r -> "POST".equals(r.method) ? addCar(r) : ok(page(r, where(b.cars, car -> {
            for (String[] filter : CAR_FILTERS) if (r.str(filter[0]) != null && !same(r.str(filter[0]), s(car, filter[1]))) return false;
            return true;
        }))));
        b.on("donate/car/mine", r -> {
            long userId = n(b.user(r), "id");
            return ok(page(r, where(b.cars, car -> n(car, "user_id") == userId)));
        });
        b.on("donate/car/{}", r -> ok(byArg(b.cars, r)));
    }

    private JsonObject addCar(Req r) {
        JsonObject user = b.user(r);
        JsonObject vehicle = find(data("vehicle_types"), r.num("vehicle_type", 0)), cargo = find(data("cargo_types"), r.num("cargo_type", 0));
        JsonObject from = find(data("cities"), r.num("origin_city_id", 0)), to = find(data("cities"), r.num("destination_city_id", 0));
        check(vehicle != null && cargo != null, "Choose the vehicle and what it carries");
        check(from != null && to != null, "Choose the origin and destination cities");
        long passengers = r.num("passenger_capacity", 0), load = r.num("cargo_capacity", 0);
        long capacity = n(cargo, "id") == 1 ? passengers : load;
        if (capacity <= 0) capacity = Math.max(passengers, load);
        check(capacity > 0, "Enter the capacity");
        long id = b.nextId();
        JsonObject car = obj("id", id, "user", obj("id", n(user, "id"), "fullname", s(user, "fullname"), "phones", b.profile(user).get("phones")),
                "capacity", capacity, "user_id", n(user, "id"));
        for (String name : new String[]{"description", "vehicle_title", "vehicle_color", "vehicle_plate_number", "departure_date"}) car.add(name, r.body.get(name));
        Object[] named = {"vehicle_type", vehicle, "cargo_type", cargo, "origin_city", from, "destination_city", to,
                "origin_country", find(data("countries"), n(from, "country_id")), "destination_country", find(data("countries"), n(to, "country_id"))};
        for (int i = 0; i < named.length; i += 2) {
            car.addProperty((String) named[i], s((JsonObject) named[i + 1], "title"));
            car.addProperty(named[i] + "_id", n((JsonObject) named[i + 1], "id"));
        }
        b.cars.add(0, car);
        b.notify(user, "Transport offer", "Your offer from " + s(from, "title") + " to " + s(to, "title") + " is listed", "car_donate", id);
        return ok(null);
    }

    private JsonObject storeOut(JsonObject store) {
        JsonObject o = store.deepCopy();
        o.add("country", find(data("countries"), n(store, "country_id")));
        o.add("city", find(data("cities"), n(store, "city_id")));
        return o;
    }

    private JsonObject productOut(JsonObject product, boolean withRelated) {
        JsonObject o = product.deepCopy();
        o.add("default_category", find(data("store_categories"), n(product, "category_id")));
        o.add("store", storeOut(find(data("stores"), n(product, "store_id"))));
        if (withRelated) o.add("related", map(where(data("products"), p -> n(p, "category_id") == n(product, "category_id")
                && n(p, "id") != n(product, "id")), p -> productOut(p, false)));
        return o;
    }

    private void store() {
        b.on("store/init-filter", r -> ok(obj("store", map(data("stores"), this::storeOut), "product_category", data.get("store_categories"))));
        b.on("store/stores", r -> ok(page(r, where(data("stores"), x -> contains(s(x, "title"), r.str("title"))
                && (r.str("country") == null || same(r.str("country"), s(x, "country_id")))
                && (r.str("city") == null || same(r.str("city"), s(x, "city_id")))), this::storeOut)));
        b.on("store/products", r -> {
            List<String> stores = r.list("store"), categories = r.list("cat");
            long min = r.num("price_min", 0), max = r.num("price_max", Long.MAX_VALUE);
            return ok(page(r, where(data("products"), p -> {
                JsonObject category = find(data("store_categories"), n(p, "category_id"));
                return contains(s(p, "title"), r.str("title")) && n(p, "price") >= min && n(p, "price") <= max
                        && (stores.isEmpty() || stores.stream().anyMatch(id -> same(id, s(p, "store_id"))))
                        && (categories.isEmpty() || categories.stream().anyMatch(c -> same(c, s(category, "id")) || c.equals(s(category, "pathIdentifier"))));
            }), p -> productOut(p, false)));
        });
        b.on("store/products/{}", r -> ok(productOut(byArg(data("products"), r), true)));
    }

    /** Fields, their values and sections, field types and attachment types of some categories. */
    private JsonObject schema(List<JsonObject> categories) {
        List<JsonObject> fields = where(data("fields"), f -> find(categories, n(f, "category_id")) != null);
        return obj("Fields", arr(fields),
                "FieldValues", arr(where(data("field_values"), v -> find(fields, n(v, "field_id")) != null)),
                "fieldSections", arr(where(data("field_sections"), x -> find(fields, "section_id", n(x, "id")) != null)),
                "FieldTypes", data.get("field_types"), "AttachmentTypes", data.get("attachment_types"));
    }

    /** A submitted form as a map location, at its map point, else where it was submitted or created. */
    private JsonObject loca(JsonObject form, JsonObject user) {
        JsonObject category = find(data("categories"), n(form, "category_id"));
        String lat = "latitudeMap", lng = "longitudeMap";
        if (d(form, lat) == 0) {
            lat = d(form, "lat_submit") != 0 ? "lat_submit" : "lat_create";
            lng = d(form, "lat_submit") != 0 ? "long_submit" : "long_create";
        }
        return obj("id", n(form, "loca_id"), "title", s(form, "title"), "latitude", d(form, lat), "longitude", d(form, lng),
                "description", s(form, "note"), "category", s(category, "title"), "category_id", n(form, "category_id"),
                "form_id", s(form, "server_id"), "editable", user != null && n(user, "id") == n(form, "user_id") && bool(category, "is_editable_form"));
    }

    private List<JsonObject> locas(Req r) {
        JsonObject user = b.optionalUser(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject form : b.forms) out.add(loca(form, user));
        return out;
    }

    private void survey() {
        b.on("sana/register-info", r -> ok(data.get("roles")));
        b.on("sana/register", r -> {
            JsonObject user = b.user(r), role = find(data("roles"), "role", r.str("role"));
            JsonObject city = need(find(data("cities"), r.num("city", 0)), "Choose your city");
            JsonArray categories = new JsonArray(), roles = new JsonArray();
            for (JsonObject c : where(data("categories"), c -> !bool(c, "show_for_place"))) categories.add(s(c, "id"));
            roles.add(need(role, "Choose your role"));
            user.add("sana", obj("is_sana", true, "roles", roles, "categories", categories));
            user.addProperty("city", s(city, "title"));
            return ok(null);
        });
        b.on("sana/info", r -> {
            long since = r.num("modify_date", 0);
            List<JsonObject> categories = where(data("categories"), c -> n(c, "modify_date") > since);
            JsonObject info = schema(categories);
            info.addProperty("status", 1);
            info.addProperty("modify_date", categories.stream().mapToLong(c -> n(c, "modify_date")).max().orElse(since));
            info.add("Categories", arr(categories));
            info.add("settings", data.get("settings"));
            info.add("Cities", data.get("cities"));
            return ok(info);
        });
        b.on("sana/locations/all", r -> ok(arr(locas(r))));
        b.on("sana/locations", r -> {
            Double top = r.dbl("tr_lat"), right = r.dbl("tr_lng"), bottom = r.dbl("bl_lat"), left = r.dbl("bl_lng");
            return ok(page(r, where(locas(r), l -> top == null || right == null || bottom == null || left == null
                    || d(l, "latitude") <= top && d(l, "latitude") >= bottom && d(l, "longitude") <= right && d(l, "longitude") >= left)));
        });
        b.on("sana/form/unique", r -> {
            String field = String.valueOf(r.str("field")), value = String.valueOf(r.str("value")).trim();
            return ok(obj("unique", where(b.forms, f -> same(s(f, "category_id"), r.str("category_id")) && value.equalsIgnoreCase(s(f, field))).isEmpty()));
        });
        b.on("sana/form", r -> {
            JsonObject user = b.user(r), form = r.body;
            need(find(data("categories"), n(form, "category_id")), "No such form category");
            JsonObject old = blank(s(form, "server_id")) ? null : find(b.forms, "server_id", s(form, "server_id"));
            String serverId = old != null ? s(old, "server_id") : hex(24);
            long now = System.currentTimeMillis();
            form.addProperty("server_id", serverId);
            form.addProperty("loca_id", old != null ? n(old, "loca_id") : b.nextId());
            form.addProperty("user_id", n(user, "id"));
            JsonArray ids = new JsonArray();
            for (JsonObject attachment : list(form, "attachments")) {
                String id = s(attachment, "server_id");
                if (id == null || id.length() < 16) attachment.addProperty("server_id", id = hex(24));
                ids.add(obj("local_id", n(attachment, "id"), "server_id", id));
            }
            b.forms.remove(old);
            b.forms.add(form);
            return ok(obj("status", 1, "local_form_id", n(form, "id"), "server_form_id", serverId, "update_date", now, "attachment_ids", ids));
        });
        b.on("sana/form/{}", r -> {
            JsonObject form = need(find(b.forms, "server_id", r.arg), "No such form: " + r.arg);
            return ok(obj("category_id", n(form, "category_id"), "fields",
                    map(list(form, "formFields"), f -> obj("id", n(f, "id"), "answer", s(f, "value")))));
        });
        b.on("sana/attachment", r -> {
            b.user(r);
            if (r.parts.isEmpty()) return obj("success", false, "status", 0, "error", 1);
            for (Req.Part part : r.parts) b.files.put("sana_" + part.name(), part.bytes());
            return obj("success", true);
        });
    }
}
