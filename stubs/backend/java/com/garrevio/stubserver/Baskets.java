/*
 * Replacement of the business's server for tests (stubs/backend): the basket of each session, its prices and totals,
 * coupons, surcharges, loyalty points, driver tip and addresses. Start: see BackendServer (java ... BackendServer [port]).
 */
package com.garrevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.garrevio.stubserver.BackendServer.*;

final class Baskets {

    static final class Line {
        int id, itemId, sizeId, quantity;
        TreeMap<Integer, List<Integer>> options = new TreeMap<>();
        String instructions;
        Integer weekday;

        Line copy() {
            Line l = new Line();
            l.id = id;
            l.itemId = itemId;
            l.sizeId = sizeId;
            l.quantity = quantity;
            for (Map.Entry<Integer, List<Integer>> e : options.entrySet()) l.options.put(e.getKey(), new ArrayList<>(e.getValue()));
            l.instructions = instructions;
            l.weekday = weekday;
            return l;
        }

        boolean sameChoice(Line o) {
            return itemId == o.itemId && sizeId == o.sizeId && options.equals(o.options)
                    && String.valueOf(instructions).equals(String.valueOf(o.instructions)) && String.valueOf(weekday).equals(String.valueOf(o.weekday));
        }
    }

    static final class Basket {
        int storeId;
        String method = "delivery";
        boolean toRoom, toPlace;
        List<Line> lines = new ArrayList<>();
        int nextLineId = 1;
        String coupon;
        int points;
        final Set<Integer> removedSurcharges = new HashSet<>();
        double driverTip;
        JsonObject billing, delivery;
        String subscriptionType;
        boolean hasSubscription;

        void clear() {
            lines = new ArrayList<>();
            coupon = null;
            points = 0;
            driverTip = 0;
            removedSurcharges.clear();
        }
    }

    /** Money worked out from a basket. */
    static final class Totals {
        double subtotal, coupon, loyalty, delivery, surcharges, tip, total;
        int pointsToEarn;
        final JsonArray surchargeLines = new JsonArray();
    }

    static final String INSUFFICIENT_STOCK = "INSUFFICIENT_STOCK";
    private final BackendServer srv;

    Baskets(BackendServer srv) {
        this.srv = srv;
        srv.handlers.put("getBasket.json", c -> basket(c));
        srv.handlers.put("clearBasket.json", c -> {
            c.session.basket.clear();
            return basket(c);
        });
        srv.handlers.put("changeItemBasketQuantity.json", this::changeItem);
        srv.handlers.put("changeBasketLineQuantity.json", c -> changeLine(c, num(c.req, "basketLineId", 0), num(c.req, "quantityChange", 0)));
        srv.handlers.put("removeBasketLine.json", c -> changeLine(c, num(c.req, "lineId", 0), Integer.MIN_VALUE));
        srv.handlers.put("applyCoupon.json", this::applyCoupon);
        srv.handlers.put("removeCoupon.json", c -> {
            c.session.basket.coupon = null;
            return basket(c);
        });
        srv.handlers.put("toggleSurcharge.json", c -> {
            int type = num(c.req, "surcharge_type_id", 0);
            JsonObject store = srv.stores.store(c.session.basket.storeId);
            JsonObject sc = store == null ? null : find(arr(store, "surcharges"), "type_id", type);
            if (sc == null || !bool(sc, "can_remove")) return srv.fail(c, "SURCHARGE_NOT_REMOVABLE");
            Set<Integer> removed = c.session.basket.removedSurcharges;
            if (!removed.remove(type)) removed.add(type);
            return basket(c);
        });
        srv.handlers.put("redeemLoyaltyPoints.json", this::redeemPoints);
        srv.handlers.put("removeLoyaltyPoints.json", c -> {
            c.session.basket.points = 0;
            return basket(c);
        });
        srv.handlers.put("removeTimeRestrictedItems.json", c -> {
            boolean removed = c.session.basket.lines.removeIf(l -> bool(srv.stores.item(l.itemId), "timeSaleRestriction"));
            JsonObject r = obj("basket", json(c.session));
            r.getAsJsonObject("basket").addProperty("basket_item_removed", removed);
            return srv.ok(c, r);
        });
        srv.handlers.put("setBasketAddresses.json", this::setAddresses);
        srv.handlers.put("setDriverTip.json", c -> {
            Basket b = c.session.basket;
            JsonObject store = srv.stores.store(b.storeId);
            double tip = dbl(c.req, "driverTip", 0);
            if (tip > 0 && (store == null || !"delivery".equals(b.method) || !bool(store.getAsJsonObject("profile"), "driverTipsEnabled")))
                return srv.fail(c, "DRIVER_TIPS_NOT_AVAILABLE");
            if (tip < 0) return srv.fail(c, "INVALID_DRIVER_TIP");
            b.driverTip = round2(tip);
            return basket(c);
        });
    }

    JsonObject basket(Call c) {
        return srv.ok(c, obj("basket", json(c.session)));
    }

    // ---- lines ----

    /** Fills in the default size and option values and checks the choice against the item; returns an error or null. */
    static String normalise(JsonObject item, Line l) {
        JsonArray sizes = arr(item, "sizes");
        if (sizes.size() == 0) l.sizeId = 0;
        else if (l.sizeId == 0) {
            l.sizeId = num(sizes.get(0).getAsJsonObject(), "id", 0);
            for (JsonObject s : objects(sizes)) if (bool(s, "default")) l.sizeId = num(s, "id", 0);
        } else if (find(sizes, "id", l.sizeId) == null) return "INVALID_SIZE";
        for (Map.Entry<Integer, List<Integer>> e : l.options.entrySet()) {
            JsonObject opt = find(arr(item, "options"), "id", e.getKey());
            if (opt == null) return "INVALID_OPTION";
            for (int v : e.getValue()) if (find(arr(opt, "values"), "id", v) == null) return "INVALID_OPTION";
            if (num(opt, "instances", 0) > 0 && e.getValue().size() > num(opt, "instances", 0)) return "TOO_MANY_OPTIONS";
        }
        for (JsonObject opt : objects(arr(item, "options"))) {
            int id = num(opt, "id", 0);
            if (!l.options.containsKey(id)) {
                List<Integer> defaults = new ArrayList<>();
                for (JsonObject v : objects(arr(opt, "values"))) for (int n = 0; n < num(v, "default", 0); n++) defaults.add(num(v, "id", 0));
                if (!defaults.isEmpty()) l.options.put(id, defaults);
            }
            int chosen = l.options.containsKey(id) ? l.options.get(id).size() : 0;
            if (chosen < num(opt, "minSelected", 0)) return "OPTION_MINIMUM_NOT_MET";
        }
        return null;
    }

    /** Item (or size) price plus the options, the first threshold-1 choices of an option being free. */
    static double unitPrice(JsonObject item, Line l) {
        double price = dbl(item, "price", 0);
        JsonObject size = find(arr(item, "sizes"), "id", l.sizeId);
        if (size != null) price = dbl(size, "price", price);
        for (Map.Entry<Integer, List<Integer>> e : l.options.entrySet()) {
            JsonObject opt = find(arr(item, "options"), "id", e.getKey());
            int count = 0, threshold = num(opt, "extraCostInstancesThreshold", 0);
            for (int id : e.getValue()) {
                JsonObject v = find(arr(opt, "values"), "id", id);
                if (v == null) continue;
                count++;
                if (count < threshold) continue;
                JsonObject sizeCost = size == null ? null : find(arr(v, "extraSizeCosts"), "sizeId", l.sizeId);
                price += sizeCost != null ? dbl(sizeCost, "extraCost", 0) : dbl(v, "extraCost", 0);
            }
        }
        return round2(price);
    }

    double linePrice(Line l) {
        return round2(unitPrice(srv.stores.item(l.itemId), l) * l.quantity);
    }

    JsonObject lineJson(Line l) {
        JsonObject item = srv.stores.item(l.itemId);
        JsonObject size = find(arr(item, "sizes"), "id", l.sizeId);
        JsonArray description = new JsonArray();
        JsonObject optionValues = new JsonObject();
        for (Map.Entry<Integer, List<Integer>> e : l.options.entrySet()) {
            JsonObject opt = find(arr(item, "options"), "id", e.getKey());
            optionValues.add(String.valueOf(e.getKey()), tree(e.getValue()));
            TreeMap<String, Integer> names = new TreeMap<>();
            for (int id : e.getValue()) names.merge(str(find(arr(opt, "values"), "id", id), "name"), 1, Integer::sum);
            for (Map.Entry<String, Integer> n : names.entrySet()) description.add(n.getValue() > 1 ? n.getValue() + "x " + n.getKey() : n.getKey());
        }
        double unit = unitPrice(item, l);
        return obj("id", l.id, "itemId", l.itemId, "sizeId", l.sizeId, "quantity", l.quantity, "unitPrice", unit,
                "pricePaid", round2(unit * l.quantity), "shortDescription", str(item, "name"), "size", size == null ? "" : str(size, "name"),
                "compatibleMethods", appMethods(str(item, "compatibleMethods")), "optionValues", optionValues.size() == 0 ? null : optionValues,
                "arrayDescription", description, "epos_code", str(item, "epos_code"), "weekday", l.weekday,
                "timeSaleRestriction", bool(item, "timeSaleRestriction"), "allowSubstitution", bool(item, "allowSubstitution"),
                "customerInstructions", l.instructions);
    }

    /** The app reads a basket line's methods as "all", "delivery" or "collection". */
    static String appMethods(String m) {
        List<String> l = m == null ? null : java.util.Arrays.asList(m.split(","));
        return l == null ? null : l.contains("delivery") == l.contains("collection") ? "all" : l.contains("delivery") ? "delivery" : "collection";
    }

    private static Line line(Basket b, int id) {
        for (Line l : b.lines) if (l.id == id) return l;
        return null;
    }

    /** Item ids whose basket quantity is over their stock. */
    private boolean overStock(Basket b) {
        Map<Integer, Integer> total = new TreeMap<>();
        for (Line l : b.lines) total.merge(l.itemId, l.quantity, Integer::sum);
        for (Map.Entry<Integer, Integer> e : total.entrySet()) {
            JsonObject item = srv.stores.item(e.getKey());
            if (has(item, "stock") && e.getValue() > num(item, "stock", 0)) return true;
        }
        return false;
    }

    private static List<Line> copy(List<Line> lines) {
        List<Line> l = new ArrayList<>();
        for (Line x : lines) l.add(x.copy());
        return l;
    }

    private static Line parseLine(int itemId, JsonObject req) {
        Line l = new Line();
        l.itemId = itemId;
        l.sizeId = num(req, "sizeId", 0);
        if (has(req, "options") && req.get("options").isJsonObject())
            for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("options").entrySet()) {
                List<Integer> values = new ArrayList<>();
                for (JsonElement v : e.getValue().getAsJsonArray()) values.add(v.getAsInt());
                if (!values.isEmpty()) l.options.put(Integer.parseInt(e.getKey()), values);
            }
        l.instructions = empty(str(req, "instructions")) ? null : str(req, "instructions");
        l.weekday = optInt(req, "weekday");
        return l;
    }

    /** Adds a choice to the basket, merging it into a line with the same choice. */
    void add(Basket b, Line l, int quantity) {
        for (Line x : b.lines)
            if (x.sameChoice(l)) {
                x.quantity += quantity;
                return;
            }
        l.id = b.nextLineId++;
        l.quantity = quantity;
        b.lines.add(l);
    }

    private JsonObject changeItem(Call c) {
        Basket b = c.session.basket;
        int itemId = num(c.req, "itemId", 0);
        JsonObject item = srv.stores.item(itemId);
        if (item == null) return srv.fail(c, "ITEM_NOT_FOUND");
        if (num(c.req, "addAsReward", 0) > 0) return srv.fail(c, "REWARD_NOT_AVAILABLE");
        int change = num(c.req, "quantityChange", 0);
        Integer lineId = optInt(c.req, "basketLineId");
        Line choice = parseLine(itemId, c.req);
        String error = normalise(item, choice);
        if (error != null) return srv.fail(c, error);
        List<Line> before = copy(b.lines);
        int nextLineId = b.nextLineId;
        JsonObject weekdays = has(c.req, "weekdaysQuantity") ? c.req.getAsJsonObject("weekdaysQuantity") : null;
        if (lineId != null) {
            Line existing = line(b, lineId);
            if (existing == null || existing.itemId != itemId) return srv.fail(c, "LINE_NOT_FOUND");
            if (change <= 0) b.lines.remove(existing);
            else {
                existing.sizeId = choice.sizeId;
                existing.options = choice.options;
                existing.instructions = choice.instructions;
                existing.weekday = choice.weekday;
                existing.quantity = change;
            }
        } else if (weekdays != null && weekdays.size() > 0) {
            for (Map.Entry<String, JsonElement> e : weekdays.entrySet()) {
                Line day = choice.copy();
                day.weekday = Integer.valueOf(e.getKey());
                if (e.getValue().getAsInt() > 0) add(b, day, e.getValue().getAsInt());
            }
        } else if (change > 0) {
            add(b, choice, change);
        } else if (change < 0) {
            Line last = null;
            for (Line l : b.lines) if (l.itemId == itemId) last = l;
            if (last == null) return srv.fail(c, "LINE_NOT_FOUND");
            last.quantity += change;
            if (last.quantity <= 0) b.lines.remove(last);
        }
        if (overStock(b)) {
            b.lines = before;
            b.nextLineId = nextLineId;
            return srv.fail(c, INSUFFICIENT_STOCK);
        }
        return basket(c);
    }

    private JsonObject changeLine(Call c, int lineId, int change) {
        Basket b = c.session.basket;
        Line l = line(b, lineId);
        if (l == null) return srv.fail(c, "LINE_NOT_FOUND");
        l.quantity = change == Integer.MIN_VALUE ? 0 : l.quantity + change;
        if (l.quantity <= 0) b.lines.remove(l);
        if (overStock(b)) {
            l.quantity -= change;
            return srv.fail(c, INSUFFICIENT_STOCK);
        }
        return basket(c);
    }

    // ---- coupons ----

    JsonObject coupon(String code) {
        if (code == null) return null;
        for (JsonObject cp : objects(arr(srv.seed, "coupons"))) if (str(cp, "code").equalsIgnoreCase(code.trim())) return cp;
        return null;
    }

    /** Why the coupon does not apply to this basket, or null when it does. */
    String couponError(Session s, JsonObject cp, double subtotal) {
        Basket b = s.basket;
        if (has(cp, "expires") && LocalDate.now(srv.clock).isAfter(LocalDate.parse(str(cp, "expires")))) return "CODE_EXPIRED";
        if (has(cp, "storeIds") && !arr(cp, "storeIds").contains(tree(b.storeId))) return "NOT_SELECTED_STORE_COMPATIBLE";
        if (has(cp, "methods") && !arr(cp, "methods").contains(tree(b.method)))
            return arr(cp, "methods").size() == 1 && "collection".equals(arr(cp, "methods").get(0).getAsString()) ? "FOR_COLLECTION_ONLY" : "INVALID_ZONE";
        if (has(cp, "days") && !arr(cp, "days").contains(tree(LocalDate.now(srv.clock).getDayOfWeek().name().substring(0, 3).toLowerCase(Locale.UK))))
            return "INVALID_DAY";
        if (bool(cp, "newCustomersOnly") && s.member != null && srv.orders.paidCount(s.member) > 0) return "NOT_NEW_CUSTOMER";
        if (has(cp, "maxRedemptions") && srv.orders.redemptions(str(cp, "code")) >= num(cp, "maxRedemptions", 0)) return "NO_REDEMPTIONS_LEFT";
        if (has(cp, "itemIds")) {
            boolean any = false;
            for (Line l : b.lines) any |= arr(cp, "itemIds").contains(tree(l.itemId));
            if (!any) return "NO_ITEM_CORRESPONDENCE";
        }
        if (subtotal < dbl(cp, "minSpend", 0)) return "MIN_SPEND_NOT_MET";
        return null;
    }

    private JsonObject applyCoupon(Call c) {
        String code = str(c.req, "couponCode");
        JsonObject cp = coupon(code);
        if (cp == null) return srv.fail(c, code != null && srv.members.byReferCode(code) != null ? "REFER_FRIEND_CODE" : "CODE_NOT_RECOGNISED");
        String error = couponError(c.session, cp, totals(c.session).subtotal);
        if (error != null) return srv.fail(c, error, obj("coupon", obj("min_spend", dbl(cp, "minSpend", 0))));
        c.session.basket.coupon = str(cp, "code");
        return basket(c);
    }

    // ---- loyalty ----

    JsonObject loyalty() {
        return srv.seed.getAsJsonObject("loyalty");
    }

    boolean loyaltyOn() {
        String system = str(srv.seed.getAsJsonObject("business"), "loyalty_system");
        return system != null && !"none".equals(system);
    }

    boolean ordersLoyalty() {
        return "orders".equals(str(srv.seed.getAsJsonObject("business"), "loyalty_system"));
    }

    private JsonObject redeemPoints(Call c) {
        Session s = c.session;
        int points = num(c.req, "loyaltyPoints", 0);
        if (s.member == null) return srv.fail(c, "NOT_LOGGED_IN");
        if (!loyaltyOn() || points <= 0) return srv.fail(c, "INVALID_POINTS");
        if (points > num(s.member, "loyaltyPoints", 0)) return srv.fail(c, "INSUFFICIENT_POINTS");
        if (ordersLoyalty()) {
            if (points != 5 && points != 10) return srv.fail(c, "INVALID_POINTS");
        } else if (points < num(loyalty(), "minimumPointsSpend", 0)) return srv.fail(c, "BELOW_MINIMUM_POINTS");
        else if (points > num(loyalty(), "maximumPointsSpend", Integer.MAX_VALUE)) return srv.fail(c, "ABOVE_MAXIMUM_POINTS");
        if (totals(s).subtotal < dbl(srv.seed.getAsJsonObject("business"), "loyalty_minimum_basket_value", 0))
            return srv.fail(c, "MINIMUM_BASKET_VALUE_NOT_MET");
        s.basket.points = points;
        return basket(c);
    }

    // ---- totals and the basket JSON ----

    Totals totals(Session s) {
        Basket b = s.basket;
        Totals t = new Totals();
        for (Line l : b.lines) t.subtotal += linePrice(l);
        t.subtotal = round2(t.subtotal);
        JsonObject cp = coupon(b.coupon);
        if (cp != null && couponError(s, cp, t.subtotal) == null) {
            double base = 0;
            for (Line l : b.lines) if (!has(cp, "itemIds") || arr(cp, "itemIds").contains(tree(l.itemId))) base += linePrice(l);
            t.coupon = round2(Math.min(base, has(cp, "percent") ? base * dbl(cp, "percent", 0) / 100 : dbl(cp, "amount", 0)));
        }
        // "orders" loyalty: 5 or 10 order circles buy the business's loyalty_orders_5 / _10 discount
        double deduct = ordersLoyalty() ? dbl(srv.seed.getAsJsonObject("business"), "loyalty_orders_" + b.points, 0)
                : b.points * dbl(loyalty(), "pointsToCurrencyRatio", 0);
        t.loyalty = round2(Math.min(deduct, t.subtotal - t.coupon));
        JsonObject store = srv.stores.store(b.storeId);
        if (store != null && !b.lines.isEmpty()) {
            JsonObject d = store.getAsJsonObject("delivery");
            if ("delivery".equals(b.method) && d != null)
                t.delivery = has(d, "freeOver") && t.subtotal >= dbl(d, "freeOver", 0) ? 0 : dbl(d, "cost", 0);
            for (JsonObject sc : objects(arr(store, "surcharges"))) {
                if (has(sc, "methods") && !arr(sc, "methods").contains(tree(b.method))) continue;
                boolean removed = bool(sc, "can_remove") && b.removedSurcharges.contains(num(sc, "type_id", 0));
                if (!removed) t.surcharges += dbl(sc, "cost", 0);
                t.surchargeLines.add(obj("type_id", num(sc, "type_id", 0), "can_remove", bool(sc, "can_remove"), "name", str(sc, "name"),
                        "cost", dbl(sc, "cost", 0), "removed", removed));
            }
        }
        t.surcharges = round2(t.surcharges);
        t.tip = "delivery".equals(b.method) && !b.lines.isEmpty() ? b.driverTip : 0;
        t.total = round2(Math.max(0, t.subtotal - t.coupon - t.loyalty + t.delivery + t.surcharges + t.tip));
        if (loyaltyOn() && "points".equals(str(srv.seed.getAsJsonObject("business"), "loyalty_system")))
            t.pointsToEarn = (int) Math.floor((t.subtotal - t.coupon - t.loyalty) * dbl(loyalty(), "currencyToPointsRatio", 0));
        return t;
    }

    static String deliveryName(String method, boolean toPlace) {
        if (toPlace) return "Custom place";
        switch (method) {
            case "collection": return "Collection";
            case "table": return "Table service";
            case "room_ordering": return "Room service";
            default: return "Delivery";
        }
    }

    /** The JBasket of a session. */
    JsonObject json(Session s) {
        Basket b = s.basket;
        Totals t = totals(s);
        JsonObject store = srv.stores.store(b.storeId);
        JsonObject d = store != null && store.has("delivery") ? store.getAsJsonObject("delivery") : new JsonObject();
        JsonArray lines = new JsonArray(), conflicts = new JsonArray();
        for (Line l : b.lines) {
            lines.add(lineJson(l));
            String methods = str(srv.stores.item(l.itemId), "compatibleMethods");
            if (methods != null && !java.util.Arrays.asList(methods.split(",")).contains(b.method))
                conflicts.add(obj("message", str(srv.stores.item(l.itemId), "name") + " is not available for " + deliveryName(b.method, b.toPlace).toLowerCase(Locale.UK),
                        "lineIds", tree(java.util.Collections.singletonList(l.id))));
        }
        boolean forDelivery = "delivery".equals(b.method);
        JsonObject delivery = obj("delivery_min_spend", forDelivery ? dbl(d, "minimumSpend", 0) : 0, "delivery_cost", t.delivery,
                "driverTip", t.tip, "delivery_available", store != null && forDelivery && srv.stores.canDeliver(s, store) ? 1 : 0,
                "deliveryDistanceMetres", store == null ? 0 : Math.max(0, srv.stores.distance(s, store)),
                "delivery_time", forDelivery ? num(d, "timeMinutes", 0) : 0, "build_time", store == null ? 0 : num(store, "buildTimeMinutes", 0),
                "delivery_name", deliveryName(b.method, b.toPlace), "order_method", b.method);
        JsonObject o = obj("store_id", b.storeId, "hasSubscription", b.hasSubscription, "subscriptionType", b.subscriptionType,
                "unsavedSubscriptionUpdate", srv.members.unsavedSubscription(s), "lines", lines,
                "delivery", delivery, "billingDetails", b.billing, "deliveryDetails", b.delivery,
                "surcharges", obj("cost", t.surcharges, "lines", t.surchargeLines),
                "paymentGatewaySurcharges", arr(srv.seed, "paymentGatewaySurcharges"),
                "checkoutConflicts", conflicts.size() == 0 ? null : conflicts,
                "cost_subtotal", t.subtotal, "cost_total", t.total,
                "menuGroupId", store == null ? 0 : num(store.getAsJsonObject("profile"), "menuGroupId", 0));
        // recommended: the seeded recommendations the basket does not hold yet
        JsonArray recommended = new JsonArray();
        for (JsonElement id : arr(srv.seed.getAsJsonObject("menu"), "recommendedItemIds"))
            if (!b.lines.isEmpty() && b.lines.stream().noneMatch(l -> l.itemId == id.getAsInt())) recommended.add(srv.stores.itemJson(srv.stores.item(id.getAsInt())));
        o.add("recommendations", obj("imagePaths", imagePaths("items"), "items", recommended, "markerImagePaths", imagePaths("markers")));
        JsonObject cp = coupon(b.coupon);
        if (cp != null) o.add("coupon", obj("code", str(cp, "code"), "name", str(cp, "name"), "deductCost", t.coupon));
        if (loyaltyOn()) {
            JsonObject L = loyalty();
            o.add("loyaltyPoints", obj("loyaltySystem", str(srv.seed.getAsJsonObject("business"), "loyalty_system"),
                    "loyaltyPointsName", str(srv.seed.getAsJsonObject("business"), "loyaltyPointsName"),
                    "pointsToCurrencyRatio", dbl(L, "pointsToCurrencyRatio", 0), "currencyToPointsRatio", dbl(L, "currencyToPointsRatio", 0),
                    "loyaltyPoints", b.points, "accumulatedPoints", s.member == null ? 0 : num(s.member, "loyaltyPoints", 0),
                    "pointsToBeEarned", t.pointsToEarn, "minimumPointsSpend", num(L, "minimumPointsSpend", 0),
                    "maximumPointsSpend", num(L, "maximumPointsSpend", 0), "deductCost", t.loyalty,
                    "minimumBasketValue", dbl(srv.seed.getAsJsonObject("business"), "loyalty_minimum_basket_value", 0),
                    "loyaltyReferRewardAccumulated", 0));
        }
        if (store != null && bool(store.getAsJsonObject("profile"), "orderPause"))
            o.addProperty("store_pause_message", str(store.getAsJsonObject("profile"), "name") + " is not taking orders right now");
        return o;
    }

    // ---- addresses (billing and delivery), which may also register or update the member ----

    private JsonObject setAddresses(Call c) {
        Session s = c.session;
        JsonObject r = c.req;
        if (!srv.useNonce(r)) return srv.fail(c, "INVALID_NONCE");
        String email = str(r, "email");
        if (!Members.validEmail(email)) return srv.fail(c, "INVALIDEMAIL");
        if (empty(str(r, "firstName")) || empty(str(r, "lastName")) || empty(str(r, "telephone")))
            return srv.fail(c, "MISSING_DETAILS", obj("message_detail", "Please enter your first name, last name and telephone number."));
        String invite = str(r, "inviteCode");
        String inviteStatus = null;
        if (num(r, "updateUser", 0) == 1) {
            if (!empty(invite)) {
                if (srv.members.byReferCode(invite) == null) return srv.fail(c, "INVALID_INVITE_CODE");
                inviteStatus = "SENT";
            }
            String password = str(r, "password");
            if (s.member == null) {
                if (srv.members.byEmail(email) != null) return srv.fail(c, "USEREXISTS");
                String pwError = Members.passwordError(password);
                if (pwError != null) return srv.fail(c, "INVALIDPASSWORD", obj("message_detail", pwError));
                s.member = srv.members.create(email, password);
            } else if (!empty(password)) {
                String pwError = Members.passwordError(password);
                if (pwError != null) return srv.fail(c, "INVALIDPASSWORD", obj("message_detail", pwError));
                s.member.addProperty("password", password);
            }
            srv.members.updateDetails(s.member, r);
            if (!empty(invite)) s.member.addProperty("invitedBy", invite);
        }
        s.basket.billing = obj("firstName", str(r, "firstName"), "lastName", str(r, "lastName"), "telephone", str(r, "telephone"),
                "addressLine1", str(r, "addressLine1"), "addressLine2", str(r, "addressLine2"), "town", str(r, "town"),
                "postcode", str(r, "postcode"), "country", str(r, "country"), "email", email);
        if (!empty(str(r, "deliveryAddressLine1")) || !empty(str(r, "deliveryPostcode"))) {
            s.basket.delivery = obj("addressLine1", str(r, "deliveryAddressLine1"), "addressLine2", str(r, "deliveryAddressLine2"),
                    "town", str(r, "deliveryTown"), "postcode", str(r, "deliveryPostcode"));
            srv.stores.locate(s, str(r, "deliveryPostcode"));
        }
        JsonObject result = obj("basket", json(s), "inviteVerificationStatus", inviteStatus);
        if (s.member != null) {
            result.addProperty("member_id", str(s.member, "id"));
            result.addProperty("refer_friend_code", str(s.member, "referFriendCode"));
        }
        return srv.ok(c, result);
    }
}
