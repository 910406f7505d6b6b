/*
 * Replacement of the business's server for tests (stubs/backend): stores, opening times, locations, tables/rooms/places,
 * time slots and the menu. Start: see BackendServer (java ... com.garrevio.stubserver.BackendServer [port]).
 */
package com.garrevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.garrevio.stubserver.BackendServer.*;

final class Stores {

    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    private final BackendServer srv;
    private final JsonObject menu;

    Stores(BackendServer srv) {
        this.srv = srv;
        this.menu = srv.seed.getAsJsonObject("menu");
        srv.handlers.put("setUserLocation.json", this::setUserLocation);
        srv.handlers.put("changeSelectedStore.json", this::changeSelectedStore);
        srv.handlers.put("getStoreTables.json", c -> {
            JsonObject s = store(num(c.req, "storeId", 0));
            return s == null ? srv.fail(c, "STORE_NOT_FOUND") : srv.ok(c, obj("tables", arr(s, "tables")));
        });
        srv.handlers.put("getStoreRooms.json", c -> {
            JsonObject s = store(num(c.req, "storeId", 0));
            if (s == null) return srv.fail(c, "STORE_NOT_FOUND", obj("rooms", new JsonObject()));
            JsonObject rooms = new JsonObject();
            for (JsonObject r : objects(arr(s, "rooms"))) rooms.add(String.valueOf(num(r, "displayOrder", 0)), r);
            return srv.ok(c, obj("rooms", rooms));
        });
        srv.handlers.put("getStoreCustomplaces.json", c -> {
            JsonObject s = store(num(c.req, "storeId", 0));
            return s == null ? srv.fail(c, "STORE_NOT_FOUND") : srv.ok(c, obj("customplaces", arr(s, "customPlaces")));
        });
        srv.handlers.put("registerTableAlert.json", c -> {
            JsonObject s = store(num(c.req, "storeId", 0));
            String table = str(c.req, "tableName");
            if (s == null || table == null || !hasNamed(arr(s, "tables"), table)) return srv.fail(c, "TABLE_NOT_FOUND");
            srv.record("tableAlert", c.req);
            return srv.ok(c, obj("status", true, "message", "The staff at " + str(s.getAsJsonObject("profile"), "name") + " are on their way to " + table));
        });
        srv.handlers.put("getStoreTimeSlots.json", this::timeSlots);
        srv.handlers.put("getCategoriesAndItems.json", this::categoriesAndItems);
        srv.handlers.put("getItem.json", c -> {
            JsonObject item = item(num(c.req, "itemId", 0));
            if (item == null) return srv.fail(c, "ITEM_NOT_FOUND");
            return srv.ok(c, obj("item", itemJson(item), "imagePaths", imagePaths("items"), "markerImagePaths", imagePaths("markers")));
        });
        srv.handlers.put("globalSearch.json", this::search);
        srv.handlers.put("getGlobalSearchDetails.json", c -> {
            JsonObject cat = find(arr(menu, "categories"), "id", num(c.req, "categoryId", 0));
            if (cat == null) return srv.fail(c, "CATEGORY_NOT_FOUND");
            JsonArray pages = new JsonArray();
            pages.add(page(cat));
            for (JsonObject sub : subCategories(num(cat, "id", 0), true)) pages.add(page(sub));
            JsonObject paths = obj("itemImagePaths", imagePaths("items"), "categoryImagePaths", imagePaths("categories"),
                    "bannerImagePaths", imagePaths("banners"), "markerImagePaths", imagePaths("markers"), "listHeaderImagePaths", imagePaths("headers"));
            return srv.ok(c, obj("imagePaths", paths, "pages", pages));
        });
    }

    // ---- stores ----

    List<JsonObject> list() {
        return objects(arr(srv.seed, "stores"));
    }

    JsonObject store(int id) {
        for (JsonObject s : list()) if (num(s.getAsJsonObject("profile"), "id", 0) == id) return s;
        return null;
    }

    static int id(JsonObject store) {
        return num(store.getAsJsonObject("profile"), "id", 0);
    }

    static boolean offers(JsonObject store, String method, boolean toRoom, boolean toPlace) {
        JsonObject p = store.getAsJsonObject("profile");
        if ("delivery".equals(method)) return bool(p, "hasDelivers");
        if ("collection".equals(method)) return bool(p, "hasCollections");
        if ("room_ordering".equals(method) || toRoom) return bool(p, "hasRoomOrdering");
        if (toPlace) return bool(p, "hasTableOrderToCustomPlace");
        if ("table".equals(method)) return bool(p, "hasOrderToTable");
        return false;
    }

    ZonedDateTime now(JsonObject store) {
        return ZonedDateTime.now(srv.clock.withZone(ZoneId.of(str(store.getAsJsonObject("profile"), "timeZone"))));
    }

    /** The store's JStoreProfile: the seeded profile plus times worked out for the coming week. */
    JsonObject profile(JsonObject store) {
        JsonObject p = store.getAsJsonObject("profile").deepCopy();
        p.addProperty("businessId", num(srv.seed.getAsJsonObject("business"), "businessId", 0));
        ZonedDateTime now = now(store);
        JsonArray days = new JsonArray();
        for (int d = 0; d < 7; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            JsonArray times = segments(store, date);
            days.add(obj("date", date.toString(), "deliveryTimes", bool(p, "hasDelivers") ? times : new JsonArray(), "collectionTimes", times));
        }
        // the app reads storeDays only under the next-working-days models, and today's storeTimes under the others
        String model = str(srv.seed.getAsJsonObject("business"), "order_time_model");
        if (model != null && model.startsWith("next_working_days")) p.add("storeDays", days);
        else p.add("storeTimes", days.get(0));
        if (bool(p, "hasOrderToTable")) p.add("tableTimes", obj("times", segments(store, now.toLocalDate())));
        ZonedDateTime next = nextOpen(store, now);
        if (next != null) {
            p.addProperty("nextOpenCollectionIso", ISO.format(next));
            if (bool(p, "hasDelivers")) p.addProperty("nextOpenDeliveryIso", ISO.format(next));
        }
        String restricted = str(store, "restrictedSales");
        if (restricted != null) {
            String[] r = restricted.split("-");
            p.addProperty("saleStartTimeForRestrictedItems", ISO.format(at(now, now.toLocalDate(), r[0])));
            p.addProperty("saleEndTimeForRestrictedItems", ISO.format(at(now, now.toLocalDate(), r[1])));
        }
        return p;
    }

    private static ZonedDateTime at(ZonedDateTime zone, LocalDate date, String hhmm) {
        return ZonedDateTime.of(date, LocalTime.parse(hhmm.trim()), zone.getZone());
    }

    private List<ZonedDateTime[]> openings(JsonObject store, LocalDate date) {
        List<ZonedDateTime[]> l = new ArrayList<>();
        JsonObject hours = store.getAsJsonObject("hours");
        ZonedDateTime zone = now(store);
        for (JsonElement e : arr(hours, DAYS[date.getDayOfWeek().getValue() - 1])) {
            String[] r = e.getAsString().split("-");
            l.add(new ZonedDateTime[]{at(zone, date, r[0]), at(zone, date, r[1])});
        }
        return l;
    }

    private JsonArray segments(JsonObject store, LocalDate date) {
        JsonArray a = new JsonArray();
        for (ZonedDateTime[] o : openings(store, date)) a.add(obj("startTime", ISO.format(o[0]), "endTime", ISO.format(o[1])));
        return a;
    }

    boolean isOpen(JsonObject store, ZonedDateTime t) {
        for (ZonedDateTime[] o : openings(store, t.toLocalDate())) if (!t.isBefore(o[0]) && t.isBefore(o[1])) return true;
        return false;
    }

    ZonedDateTime nextOpen(JsonObject store, ZonedDateTime from) {
        for (int d = 0; d < 8; d++)
            for (ZonedDateTime[] o : openings(store, from.toLocalDate().plusDays(d)))
                if (o[1].isAfter(from)) return o[0].isAfter(from) ? o[0] : from;
        return null;
    }

    /** Minutes from order to food: build time, plus the trip for deliveries. */
    int leadMinutes(JsonObject store, String method) {
        int build = num(store, "buildTimeMinutes", 15);
        return "delivery".equals(method) ? build + num(store.getAsJsonObject("delivery"), "timeMinutes", 30) : build;
    }

    // ---- locations ----

    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Distance from the session's location to the store, or -1 when the session has no location. */
    int distance(Session s, JsonObject store) {
        if (s.lat == null || s.lng == null) return -1;
        JsonObject p = store.getAsJsonObject("profile");
        return (int) Math.round(distanceMetres(s.lat, s.lng, dbl(p, "latitude", 0), dbl(p, "longitude", 0)));
    }

    boolean canDeliver(Session s, JsonObject store) {
        int d = distance(s, store);
        return bool(store.getAsJsonObject("profile"), "hasDelivers") && d >= 0 && d <= num(store.getAsJsonObject("delivery"), "radiusMetres", 0);
    }

    static String normalise(String postcode) {
        return postcode == null ? "" : postcode.replaceAll("\\s+", "").toUpperCase(Locale.UK);
    }

    static boolean validPostcode(String postcode) {
        return normalise(postcode).matches("[A-Z]{1,2}[0-9][A-Z0-9]?[0-9][A-Z]{2}");
    }

    /** The seeded postcode entry ({postcode, lat, lng, town, addresses}), or null. */
    JsonObject postcode(String postcode) {
        for (JsonObject p : objects(arr(srv.seed, "postcodes"))) if (normalise(str(p, "postcode")).equals(normalise(postcode))) return p;
        for (JsonObject st : list()) { // the stores' own postcodes are known too (the app sets a store's postcode as location)
            JsonObject pr = st.getAsJsonObject("profile");
            if (normalise(str(pr, "postcode")).equals(normalise(postcode))) return obj("postcode", str(pr, "postcode"), "lat", dbl(pr, "latitude", 0), "lng", dbl(pr, "longitude", 0));
        }
        return null;
    }

    JsonObject locationData(Session s, JsonObject store) {
        JsonObject d = store.has("delivery") ? store.getAsJsonObject("delivery") : new JsonObject();
        ZonedDateTime now = now(store);
        ZonedDateTime next = nextOpen(store, now);
        JsonObject o = obj("storeId", id(store), "canDeliver", canDeliver(s, store), "distanceMetres", distance(s, store),
                "minimumDeliverySpend", dbl(d, "minimumSpend", 0), "deliveryCost", dbl(d, "cost", 0),
                "buildTimeMinutes", num(store, "buildTimeMinutes", 15), "advancedOrderDelayTimeMins", 0,
                "deliveryTimeMinutes", num(d, "timeMinutes", 0));
        if (next != null) {
            if (bool(store.getAsJsonObject("profile"), "hasDelivers")) {
                o.addProperty("nextOpenDelivery", ISO.format(next));
                o.addProperty("earliestSlotDeliveryTime", slotRange(next.plusMinutes(leadMinutes(store, "delivery"))));
            }
            o.addProperty("earliestSlotCollectionTime", slotRange(next.plusMinutes(leadMinutes(store, "collection"))));
        }
        return o;
    }

    /** An earliest slot as the app reads it: "from - to", one order interval long. */
    private String slotRange(ZonedDateTime t) {
        int interval = Math.max(5, num(srv.seed.getAsJsonObject("business"), "orderRequestTimeMinutesInterval", 15));
        return ISO.format(t) + " - " + ISO.format(t.plusMinutes(interval));
    }

    JsonArray allProfiles() {
        JsonArray a = new JsonArray();
        for (JsonObject s : list()) a.add(profile(s));
        return a;
    }

    JsonArray allLocationData(Session s) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : list()) if (bool(st.getAsJsonObject("profile"), "isActive")) l.add(locationData(s, st));
        l.sort((a, b) -> Integer.compare(num(a, "distanceMetres", 0), num(b, "distanceMetres", 0)));
        return (JsonArray) tree(l);
    }

    /** Sets the session's location from a postcode; returns an error message or null. */
    private static final Pattern POSTCODE_IN_ADDRESS = Pattern.compile("\\b[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}\\b");

    /** A full address search (the business's fullAddressStoreSearch) sends the whole address: its last postcode counts. */
    static String postcodeIn(String text) {
        Matcher m = POSTCODE_IN_ADDRESS.matcher(text == null ? "" : text.toUpperCase(Locale.UK));
        String found = text;
        while (m.find()) found = m.group();
        return found;
    }

    String locate(Session s, String postcode) {
        if (!validPostcode(postcode)) postcode = postcodeIn(postcode);
        if (!validPostcode(postcode)) return "invalid postcode";
        JsonObject p = postcode(postcode);
        if (p == null) return "postcode could not be found";
        s.postcode = str(p, "postcode");
        s.lat = dbl(p, "lat", 0);
        s.lng = dbl(p, "lng", 0);
        return null;
    }

    private JsonObject setUserLocation(Call c) {
        Session s = c.session;
        if (has(c.req, "lat") && has(c.req, "long") && empty(str(c.req, "postcode"))) {
            s.lat = dbl(c.req, "lat", 0);
            s.lng = dbl(c.req, "long", 0);
            s.postcode = null;
        } else {
            String error = locate(s, str(c.req, "postcode"));
            if (error != null) return srv.fail(c, error, obj("error", error));
        }
        return srv.ok(c, obj("location", obj("lat", s.lat, "lng", s.lng), "storeProfiles", allProfiles(), "stores", allLocationData(s)));
    }

    private JsonObject changeSelectedStore(Call c) {
        Session s = c.session;
        JsonObject store = store(num(c.req, "store_id", 0));
        if (store == null || !bool(store.getAsJsonObject("profile"), "isActive")) return srv.fail(c, "STORE_NOT_FOUND");
        String method = has(c.req, "method") ? str(c.req, "method") : "delivery";
        boolean toRoom = num(c.req, "is_table_order_to_room", 0) == 1, toPlace = num(c.req, "is_table_order_to_customplace", 0) == 1;
        if (!"table".equals(method)) toRoom = toPlace = false;
        if ("room_ordering".equals(method)) toRoom = true;
        if (!offers(store, method, toRoom, toPlace)) return srv.fail(c, "ORDER_METHOD_NOT_AVAILABLE");
        Integer addressId = optInt(c.req, "deliveryAddressId");
        if (addressId != null) {
            JsonObject a = s.member == null ? null : find(arr(s.member, "addresses"), "id", addressId);
            if (a == null) return srv.fail(c, "ADDRESS_NOT_FOUND");
            locate(s, str(a, "postcode"));
            s.deliveryAddressId = addressId;
            s.basket.delivery = obj("addressLine1", str(a, "address1"), "addressLine2", str(a, "address2"), "town", str(a, "city"), "postcode", str(a, "postcode"));
        }
        if (!empty(str(c.req, "postcode"))) locate(s, str(c.req, "postcode"));
        Baskets.Basket b = s.basket;
        b.storeId = id(store);
        b.method = toRoom ? "room_ordering" : method;
        b.toRoom = toRoom;
        b.toPlace = toPlace;
        b.subscriptionType = str(c.req, "subscriptionType");
        if (!"delivery".equals(b.method)) b.driverTip = 0;
        return srv.ok(c, obj("location", s.lat == null ? null : obj("lat", s.lat, "lng", s.lng), "stores", s.lat == null ? null : allLocationData(s),
                "storeProfiles", allProfiles(), "basket", srv.baskets.json(s)));
    }

    private JsonObject timeSlots(Call c) {
        JsonObject store = store(num(c.req, "storeId", 0));
        if (store == null) return srv.fail(c, "STORE_NOT_FOUND");
        String method = has(c.req, "method") ? str(c.req, "method") : "collection";
        int interval = Math.max(5, num(srv.seed.getAsJsonObject("business"), "orderRequestTimeMinutesInterval", 15));
        ZonedDateTime now = now(store);
        ZonedDateTime earliest = now.plusMinutes(leadMinutes(store, method));
        String selected = str(c.req, "selectedDate");
        LocalDate date = selected != null ? LocalDate.parse(selected) : now.toLocalDate();
        List<ZonedDateTime> slots = slots(store, date, earliest, interval);
        if (selected == null && slots.isEmpty()) {
            List<String> dates = new ArrayList<>();
            for (int d = 1; d < 7; d++)
                if (!slots(store, now.toLocalDate().plusDays(d), earliest, interval).isEmpty()) dates.add(now.toLocalDate().plusDays(d).toString());
            return srv.ok(c, obj("result", !dates.isEmpty(), "slotDates", dates));
        }
        int capacity = num(store, "slotCapacity", 5);
        JsonArray timeSlots = new JsonArray(), unavailable = new JsonArray();
        for (ZonedDateTime t : slots) {
            String key = ISO.format(t);
            String value = ISO.format(t) + " - " + ISO.format(t.plusMinutes(interval));
            TreeMap<String, String> m = new TreeMap<>();
            m.put(key, value);
            timeSlots.add(tree(m));
            if (srv.orders.countAt(id(store), key) >= capacity) unavailable.add(tree(m));
        }
        return srv.ok(c, obj("result", timeSlots.size() > 0, "timeSlots", timeSlots, "unavailable", unavailable));
    }

    private List<ZonedDateTime> slots(JsonObject store, LocalDate date, ZonedDateTime earliest, int interval) {
        List<ZonedDateTime> l = new ArrayList<>();
        for (ZonedDateTime[] o : openings(store, date))
            for (ZonedDateTime t = o[0]; t.isBefore(o[1]); t = t.plusMinutes(interval))
                if (!t.isBefore(earliest)) l.add(t.truncatedTo(ChronoUnit.MINUTES));
        return l;
    }

    private static boolean hasNamed(JsonArray a, String name) {
        for (JsonObject o : objects(a)) if (name.equalsIgnoreCase(str(o, "name"))) return true;
        return false;
    }

    // ---- menu ----

    JsonObject category(int id) {
        return find(arr(menu, "categories"), "id", id);
    }

    JsonObject item(int id) {
        return find(arr(menu, "items"), "id", id);
    }

    /** The JItem the app reads: the seeded item with sold_out worked out from its stock. */
    JsonObject itemJson(JsonObject item) {
        JsonObject j = item.deepCopy();
        if (has(item, "stock")) j.addProperty("sold_out", num(item, "stock", 0) <= 0 ? 1 : 0);
        j.remove("stock");
        j.remove("categoryId");
        if (has(item, "compatibleMethods")) j.addProperty("compatibleMethods", Baskets.appMethods(str(item, "compatibleMethods")));
        return j;
    }

    private List<JsonObject> subCategories(int parentId, boolean pushForBeer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject cat : objects(arr(menu, "categories")))
            if (num(cat, "parentId", 0) == parentId && (pushForBeer || !bool(cat, "push_for_beer"))) l.add(cat);
        return l;
    }

    private JsonArray items(int categoryId) {
        JsonArray a = new JsonArray();
        for (JsonObject i : objects(arr(menu, "items"))) if (num(i, "categoryId", 0) == categoryId) a.add(itemJson(i));
        return a;
    }

    private JsonObject page(JsonObject cat) {
        int id = num(cat, "id", 0);
        return obj("categoryId", id, "categoryTitle", str(cat, "name"), "items", items(id), "subCategories", tree(subCategories(id, false)),
                "multibuyDiscounts", new JsonArray());
    }

    private JsonObject categoriesAndItems(Call c) {
        int catId = num(c.req, "categoryId", 0);
        if (catId != 0 && find(arr(menu, "categories"), "id", catId) == null) return srv.fail(c, "CATEGORY_NOT_FOUND");
        int discountId = num(c.req, "discountId", 0);
        boolean discountMenu = discountId > 0;
        JsonArray discountItems = new JsonArray();
        JsonObject discount = find(arr(menu, "multibuyDiscounts"), "discountId", discountId);
        if (discount != null) for (JsonElement id : arr(discount, "itemIds")) discountItems.add(itemJson(item(id.getAsInt())));
        return srv.ok(c, obj("items", discountMenu ? discountItems : items(catId),
                "subCategories", discountMenu ? new JsonArray() : tree(subCategories(catId, bool(c.req, "allowPushForBeer"))),
                "itemImagePaths", imagePaths("items"), "categoryImagePaths", imagePaths("categories"), "bannerImagePaths", imagePaths("banners"),
                "markerImagePaths", imagePaths("markers"), "listHeaderImagePaths", imagePaths("headers"), "multibuyDiscounts", arr(menu, "multibuyDiscounts")));
    }

    private JsonObject search(Call c) {
        String term = str(c.req, "searchTerm");
        JsonArray results = new JsonArray();
        if (!empty(term)) {
            String t = term.trim().toLowerCase(Locale.UK);
            for (JsonObject cat : objects(arr(menu, "categories")))
                if (str(cat, "name").toLowerCase(Locale.UK).contains(t))
                    results.add(obj("menuSearchResultType", "category", "id", num(cat, "id", 0), "cat_id", num(cat, "parentId", 0),
                            "name", str(cat, "name"), "app_image", str(cat, "app_image")));
            for (JsonObject i : objects(arr(menu, "items")))
                if (str(i, "name").toLowerCase(Locale.UK).contains(t))
                    results.add(obj("menuSearchResultType", "item", "id", num(i, "id", 0), "item_id", num(i, "id", 0), "cat_id", num(i, "categoryId", 0),
                            "name", str(i, "name"), "price", dbl(i, "price", 0), "menu_price", dbl(i, "menuPrice", dbl(i, "price", 0)),
                            "app_image", str(i, "appImage"), "appGridImage", str(i, "appGridImage"), "item_type", has(i, "sizes") || has(i, "options") ? "complex" : "simple"));
        }
        return srv.ok(c, obj("searchResult", results, "searchTerm", term, "itemImagePaths", imagePaths("items"), "categoryImagePaths", imagePaths("categories")));
    }
}
