/*
 * Replacement of the business's server for tests (stubs/backend): driver orders (seeded, and one for every paid delivery
 * order), accepting, en route, delivered, unable to deliver, notes and refunds, locations, cash owed and end of shift.
 * Start: see BackendServer.
 */
package com.garrevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.garrevio.stubserver.BackendServer.*;

final class Drivers {

    private static final List<String> INTERNAL = Arrays.asList("driverId", "shiftEnded", "orderId", "requestedInMinutes", "proof");
    final List<JsonObject> all = new ArrayList<>();
    private final BackendServer srv;
    private long lastStamp;

    Drivers(BackendServer srv) {
        this.srv = srv;
        for (JsonObject seeded : objects(arr(srv.seed, "driverOrders"))) {
            JsonObject o = seeded.deepCopy();
            JsonObject store = srv.stores.store(num(o, "storeId", 0));
            String due = OffsetDateTime.now(srv.clock).plusMinutes(num(o, "requestedInMinutes", 30)).truncatedTo(ChronoUnit.SECONDS).toString();
            o.addProperty("requestedDeliveryTime", due);
            o.addProperty("estimatedDeliveryTime", due);
            o.addProperty("storeName", str(store.getAsJsonObject("profile"), "name"));
            o.addProperty("storeContactNumber", str(store.getAsJsonObject("profile"), "contactPhoneNumber"));
            for (JsonObject item : objects(arr(o, "items"))) {
                item.addProperty("pickerState", "available");
                item.addProperty("refundAmount", 0);
            }
            o.add("driverNotes", new JsonArray());
            touch(o);
            all.add(o);
        }
        srv.handlers.put("getDriverOrders.json", this::getOrders);
        srv.handlers.put("updateDriverOrder.json", this::update);
        srv.handlers.put("updateDriverLocation.json", this::location);
        srv.handlers.put("endDriverShift.json", this::endShift);
    }

    private void touch(JsonObject o) {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        o.addProperty("lastUpdatedTime", OffsetDateTime.ofInstant(Instant.ofEpochMilli(lastStamp), ZoneOffset.UTC).toString());
    }

    private static boolean isDriver(JsonObject m) {
        return m != null && "driver".equals(str(m, "type"));
    }

    private List<JsonObject> visible(JsonObject driver) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all) if (num(o, "driverId", -1) == num(driver, "id", -2) && !bool(o, "shiftEnded")) l.add(o);
        return l;
    }

    private JsonObject byId(JsonObject driver, int id) {
        for (JsonObject o : visible(driver)) if (num(o, "id", 0) == id) return o;
        return null;
    }

    /** The JDriverOrder the app reads. */
    private static JsonObject json(JsonObject o) {
        JsonObject j = o.deepCopy();
        for (String k : INTERNAL) j.remove(k);
        return j;
    }

    private JsonArray cashOwed(JsonObject driver) {
        Map<Integer, Double> owed = new TreeMap<>();
        for (JsonObject o : visible(driver))
            if ("processed".equals(str(o, "status")) && "cash".equals(str(o, "paymentType"))) {
                double cash = dbl(o, "totalCost", 0);
                for (JsonObject item : objects(arr(o, "items"))) cash -= dbl(item, "refundAmount", 0);
                owed.merge(num(o, "storeId", 0), cash, Double::sum);
            }
        JsonArray a = new JsonArray();
        for (Map.Entry<Integer, Double> e : owed.entrySet())
            a.add(obj("storeId", e.getKey(), "name", str(srv.stores.store(e.getKey()).getAsJsonObject("profile"), "name"), "cash", round2(e.getValue())));
        return a;
    }

    /** Top-level answer (no "result"): what changed against the orders the app knows, cash owed and the stores. */
    private JsonObject answer(Call c, JsonObject driver, boolean lists, JsonObject single, String error) {
        JsonObject a = new JsonObject();
        if (c.session != null) a.addProperty("sessionToken", c.session.token);
        a.addProperty("minAndroidAppVersion", 0);
        a.addProperty("status", error == null);
        if (error != null) a.addProperty("message", error);
        if (single != null) a.add("order", json(single));
        if (driver == null) return a;
        JsonObject known = has(c.req, "knownOrders") ? c.req.getAsJsonObject("knownOrders") : new JsonObject();
        List<JsonObject> mine = visible(driver);
        if (lists) {
            JsonArray changed = new JsonArray(), removed = new JsonArray(), profiles = new JsonArray();
            List<Integer> storeIds = new ArrayList<>();
            for (JsonObject o : mine) {
                if (!str(o, "lastUpdatedTime").equals(str(known, String.valueOf(num(o, "id", 0))))) changed.add(json(o));
                if (!storeIds.contains(num(o, "storeId", 0))) storeIds.add(num(o, "storeId", 0));
            }
            for (Map.Entry<String, JsonElement> e : known.entrySet()) {
                boolean still = false;
                for (JsonObject o : mine) still |= String.valueOf(num(o, "id", 0)).equals(e.getKey());
                if (!still) removed.add(Integer.valueOf(e.getKey()));
            }
            for (int id : storeIds) profiles.add(srv.stores.profile(srv.stores.store(id)));
            a.add("newOrUpdated", changed);
            a.add("removed", removed);
            a.add("storeProfiles", profiles);
        }
        a.add("cashOwed", cashOwed(driver));
        return a;
    }

    private JsonObject getOrders(Call c) {
        JsonObject m = c.session.member;
        if (!isDriver(m)) return answer(c, null, false, null, "NOT_A_DRIVER");
        if (bool(c.req, "startingShift")) m.addProperty("onShift", true);
        if (bool(c.req, "getUnassignedOrders") && bool(m, "canRequestUnassignedOrders"))
            for (JsonObject o : all)
                if (!has(o, "driverId") && "pending".equals(str(o, "status"))) {
                    o.addProperty("driverId", num(m, "id", 0));
                    touch(o);
                }
        return answer(c, m, true, null, null);
    }

    private JsonObject update(Call c) {
        JsonObject m = c.session.member;
        JsonObject r = c.req;
        if (!isDriver(m)) return answer(c, null, false, null, "NOT_A_DRIVER");
        if (has(r, "latitude") && has(r, "longitude")) {
            m.addProperty("lastLat", dbl(r, "latitude", 0));
            m.addProperty("lastLng", dbl(r, "longitude", 0));
        }
        JsonObject o = byId(m, num(r, "orderId", 0));
        String error = o == null ? "ORDER_NOT_FOUND" : change(m, o, r);
        if (error == null) touch(o);
        boolean lists = !bool(r, "returnNoOrder") && !bool(r, "returnOnlyUpdatedOrder");
        return answer(c, m, lists, bool(r, "returnOnlyUpdatedOrder") && error == null ? o : null, error);
    }

    /** Applies a status change, note or refund; returns why it was refused, or null. */
    private String change(JsonObject driver, JsonObject o, JsonObject r) {
        String now = srv.nowIso();
        String status = str(o, "status"), wanted = String.valueOf(str(r, "status"));
        boolean underway = "accepted".equals(status) || "enRoute".equals(status);
        switch (wanted) {
            case "accepted":
                if (!"pending".equals(status)) return "INVALID_STATUS_CHANGE";
                o.addProperty("status", "accepted");
                customer(o, "outForDelivery", "Out for delivery");
                return null;
            case "declined":
                if (!"pending".equals(status)) return "INVALID_STATUS_CHANGE";
                o.remove("driverId");
                return null;
            case "enroute":
                if (!"accepted".equals(status)) return "INVALID_STATUS_CHANGE";
                o.addProperty("status", "enRoute");
                customer(o, "enRoute", "On its way");
                return null;
            case "processed": {
                if (!underway) return "INVALID_STATUS_CHANGE";
                JsonObject settings = arr(srv.seed, "driverAppSettings").size() > 0 ? arr(srv.seed, "driverAppSettings").get(0).getAsJsonObject() : new JsonObject();
                int minAge = 0;
                for (JsonObject item : objects(arr(o, "items"))) if ("available".equals(str(item, "pickerState"))) minAge = Math.max(minAge, num(item, "ageRequirement", 0));
                if (minAge > 0 && bool(settings, "recordDOBForProofOfAge")) {
                    if (!Members.isDate(str(r, "customerDob"))) return "PROOF_OF_AGE_REQUIRED";
                    if (Period.between(LocalDate.parse(str(r, "customerDob")), LocalDate.now(srv.clock)).getYears() < Math.max(minAge, num(settings, "minimumProofOfAge", 0)))
                        return "PROOF_OF_AGE_NOT_SATISFIED";
                }
                o.add("proof", obj("customerDob", str(r, "customerDob"), "customerDobIds", r.get("customerDobIds"), "signature", has(r, "svgCustomerSignature")));
                o.addProperty("status", "processed");
                o.addProperty("processedEndTime", now);
                customer(o, "deliveryFinished", "Delivered");
                return null;
            }
            case "unableToDeliver":
                if (!underway) return "INVALID_STATUS_CHANGE";
                o.addProperty("status", "unableToDeliver");
                o.addProperty("undeliveredType", str(r, "reason"));
                o.addProperty("undeliveredNotes", str(r, "notes"));
                o.addProperty("processedEndTime", now);
                customer(o, "deliveryIssue", "Delivery issue");
                return null;
            case "notes_or_partial_refund":
                for (JsonObject n : objects(arr(r, "notesArray"))) note(o, num(n, "lineId", 0)).addProperty("note", str(n, "note"));
                if ((r.has("refundStates") || r.has("substitutionStates")) && !bool(driver, "canRefundItems")) return "REFUNDS_NOT_ALLOWED";
                for (JsonObject rs : objects(arr(r, "refundStates"))) {
                    JsonObject item = find(arr(o, "items"), "id", num(rs, "lineId", 0));
                    if (item == null) return "LINE_NOT_FOUND";
                    boolean clear = "clear_refund_request".equals(str(rs, "reason"));
                    item.addProperty("refundAmount", clear ? 0 : dbl(item, "pricePaid", 0));
                    item.addProperty("pickerState", clear ? "available" : "refunded");
                    if (clear) note(o, num(rs, "lineId", 0)).remove("refundState");
                    else note(o, num(rs, "lineId", 0)).addProperty("refundState", str(rs, "reason"));
                }
                for (JsonObject ss : objects(arr(r, "substitutionStates"))) {
                    JsonObject item = find(arr(o, "items"), "id", num(ss, "lineId", 0));
                    int q = num(ss, "q", 0), quantity = num(item, "quantity", 1);
                    if (item == null || q < 0 || q > quantity) return "LINE_NOT_FOUND";
                    item.addProperty("refundAmount", round2(dbl(item, "pricePaid", 0) * (quantity - q) / quantity));
                    note(o, num(ss, "lineId", 0)).addProperty("refundState", str(ss, "reason"));
                }
                return null;
            default:
                return "INVALID_STATUS_CHANGE";
        }
    }

    private static JsonObject note(JsonObject o, int lineId) {
        JsonObject n = find(arr(o, "driverNotes"), "lineId", lineId);
        if (n == null) {
            n = obj("lineId", lineId);
            if (!o.has("driverNotes")) o.add("driverNotes", new JsonArray());
            o.getAsJsonArray("driverNotes").add(n);
        }
        return n;
    }

    /** Mirrors the delivery state on the customer's order, when the driver order came from one. */
    private void customer(JsonObject driverOrder, String checkOutStatus, String status) {
        JsonObject o = has(driverOrder, "orderId") ? srv.orders.byId(num(driverOrder, "orderId", 0)) : null;
        if (o == null) return;
        o.addProperty("checkOutStatus", checkOutStatus);
        o.addProperty("status", status);
    }

    private JsonObject location(Call c) {
        JsonObject m = c.session.member;
        JsonObject a = new JsonObject();
        a.addProperty("sessionToken", c.session.token);
        a.addProperty("minAndroidAppVersion", 0);
        if (!isDriver(m)) {
            a.addProperty("status", false);
            a.addProperty("message", "NOT_A_DRIVER");
            return a;
        }
        List<JsonObject> points = objects(arr(c.req, "locations"));
        if (!points.isEmpty()) {
            JsonObject p = points.get(points.size() - 1);
            m.addProperty("lastLat", dbl(p, "latitude", dbl(p, "lat", 0)));
            m.addProperty("lastLng", dbl(p, "longitude", dbl(p, "lng", dbl(p, "long", 0))));
        }
        JsonArray confirmed = new JsonArray();
        for (JsonElement e : arr(c.req, "enRouteOrders")) {
            JsonObject o = byId(m, e.getAsInt());
            if (o != null && ("accepted".equals(str(o, "status")) || "enRoute".equals(str(o, "status")))) {
                if (!"enRoute".equals(str(o, "status"))) {
                    o.addProperty("status", "enRoute");
                    customer(o, "enRoute", "On its way");
                    touch(o);
                }
                confirmed.add(e.getAsInt());
            }
        }
        a.addProperty("status", true);
        a.add("confirmedEnRoutes", confirmed);
        return a;
    }

    private JsonObject endShift(Call c) {
        JsonObject m = c.session.member;
        if (!isDriver(m)) return srv.fail(c, "NOT_A_DRIVER");
        String rule = String.valueOf(str(m, "endDriverShiftRestrictions"));
        boolean pending = false;
        for (JsonObject o : visible(m)) pending |= "accepted".equals(str(o, "status")) || "enRoute".equals(str(o, "status"));
        if (rule.contains("pending_deliveries") && pending) return srv.fail(c, "PENDING_DELIVERIES");
        if (rule.contains("cash_owed") && cashOwed(m).size() > 0) return srv.fail(c, "CASH_OWED");
        for (JsonObject o : visible(m)) {
            if ("pending".equals(str(o, "status"))) o.remove("driverId");
            else o.addProperty("shiftEnded", true);
            touch(o);
        }
        m.addProperty("onShift", false);
        return srv.ok(c, new JsonObject());
    }

    // ---- links with customer orders ----

    /** A paid delivery order becomes an unassigned driver order. */
    void fromOrder(JsonObject order) {
        JsonObject store = srv.stores.store(num(order, "storeId", 0)).getAsJsonObject("profile");
        JsonObject billing = order.getAsJsonObject("billing"), delivery = order.getAsJsonObject("delivery");
        String due = str(order, "orderTime") != null ? str(order, "orderTime")
                : OffsetDateTime.now(srv.clock).plusMinutes(srv.stores.leadMinutes(srv.stores.store(num(order, "storeId", 0)), "delivery")).truncatedTo(ChronoUnit.SECONDS).toString();
        JsonArray items = new JsonArray();
        for (JsonObject l : objects(arr(order, "lines"))) {
            JsonObject item = srv.stores.item(num(l, "itemId", 0));
            items.add(obj("id", num(l, "id", 0), "name", str(l, "shortDescription"), "quantity", num(l, "quantity", 0), "pricePaid", dbl(l, "pricePaid", 0),
                    "ageRequirement", num(item, "age_restriction_years_old", 0), "pickerState", "available", "refundAmount", 0));
        }
        JsonObject o = obj("id", srv.nextId(), "orderId", num(order, "orderId", 0), "businessOrderId", num(order, "businessOrderId", 0),
                "status", "pending", "storeId", num(order, "storeId", 0), "storeName", str(store, "name"), "storeContactNumber", str(store, "contactPhoneNumber"),
                "paymentType", "cash".equals(str(order, "paymentGateway")) ? "cash" : "card", "totalCost", dbl(order, "totalCost", 0),
                "requestedDeliveryTime", due, "estimatedDeliveryTime", due, "message", str(order, "orderMessage"),
                "firstname", str(billing, "firstName"), "lastname", str(billing, "lastName"), "contactNumber", str(billing, "telephone"),
                "email", str(billing, "email"), "addressLine1", str(delivery, "addressLine1"), "addressLine2", str(delivery, "addressLine2"),
                "city", str(delivery, "town"), "postcode", str(delivery, "postcode"), "latitude", dbl(order, "lat", 0), "longitude", dbl(order, "lng", 0),
                "items", items, "driverNotes", new JsonArray());
        touch(o);
        all.add(o);
    }

    private JsonObject forOrder(JsonObject order) {
        for (JsonObject o : all) if (num(o, "orderId", -1) == num(order, "orderId", -2)) return o;
        return null;
    }

    double refundFor(JsonObject order, int lineId) {
        JsonObject o = forOrder(order);
        JsonObject item = o == null ? null : find(arr(o, "items"), "id", lineId);
        return item == null ? 0 : dbl(item, "refundAmount", 0);
    }

    /** Where the driver of a customer's order is (deliveryStatus: 0 not assigned, 1 out for delivery, 2 finished, 3 failed, 5 en route). */
    JsonObject locationFor(JsonObject order) {
        JsonObject o = forOrder(order);
        JsonObject store = srv.stores.store(num(order, "storeId", 0)).getAsJsonObject("profile");
        JsonObject driver = null;
        for (JsonObject m : srv.members.all()) if (o != null && num(m, "id", -1) == num(o, "driverId", -2)) driver = m;
        String status = o == null || driver == null ? "none" : str(o, "status");
        int deliveryStatus = "accepted".equals(status) ? 1 : "processed".equals(status) ? 2 : "unableToDeliver".equals(status) ? 3 : "enRoute".equals(status) ? 5 : 0;
        return obj("orderId", num(order, "businessOrderId", 0), "deliveryStatus", deliveryStatus, "driverFirstName", driver == null ? null : str(driver, "firstName"),
                "deliveryLat", dbl(order, "lat", 0), "deliveryLng", dbl(order, "lng", 0), "storeLat", dbl(store, "latitude", 0), "storeLng", dbl(store, "longitude", 0),
                "driverLat", driver == null ? null : optDouble(driver, "lastLat"), "driverLng", driver == null ? null : optDouble(driver, "lastLng"));
    }

    private static Double optDouble(JsonObject o, String k) {
        return has(o, k) ? dbl(o, k, 0) : null;
    }
}
