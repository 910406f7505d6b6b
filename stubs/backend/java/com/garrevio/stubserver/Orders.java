/*
 * Replacement of the business's server for tests (stubs/backend): orders created from the basket, payment checks
 * (cash, loyalty points and charge-to-room are taken; card gateways stay unpaid), past orders, repeat orders, reviews
 * and stored cards. Start: see BackendServer.
 */
package com.garrevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.garrevio.stubserver.BackendServer.*;

final class Orders {

    private static final List<String> GATEWAYS = Arrays.asList("stripe", "square", "paypal", "cash", "realex", "wipay", "charge_to_room", "loyalty_points");
    private static final List<String> TAKEN_HERE = Arrays.asList("cash", "loyalty_points", "charge_to_room");
    final List<JsonObject> all = new ArrayList<>();
    private final Map<Integer, List<Baskets.Line>> lines = new HashMap<>();
    private final BackendServer srv;
    private int nextBusinessOrderId = 80000;

    Orders(BackendServer srv) {
        this.srv = srv;
        srv.handlers.put("createSourceOrder.json", this::create);
        srv.handlers.put("orderCreate.json", this::create);
        srv.handlers.put("orderVerifyPayment.json", this::verify);
        srv.handlers.put("verifyPayPalCheckoutOrderIsPaid", c -> {
            JsonObject o = byId(num(c.req, "orderId", 0));
            if (o == null) return srv.fail(c, "ORDER_NOT_FOUND");
            return bool(o, "paid") ? srv.ok(c, obj("message", "paid")) : srv.fail(c, "ORDER_NOT_PAID");
        });
        srv.handlers.put("myOrdersGet.json", c -> {
            JsonArray list = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) if (bool(all.get(i), "paid") && mine(c.session, all.get(i))) list.add(pastOrder(all.get(i)));
            return srv.ok(c, obj("orders", list));
        });
        srv.handlers.put("getPastOrder.json", c -> {
            JsonObject o = lookup(c.req);
            return o == null || !mine(c.session, o) ? srv.fail(c, "ORDER_NOT_FOUND") : srv.ok(c, obj("order", pastOrder(o)));
        });
        srv.handlers.put("myOrdersRepeatResponse.json", this::repeat);
        srv.handlers.put("getOrderCheckoutStatus.json", c -> {
            JsonObject o = lookup(c.req);
            return o == null ? srv.fail(c, "ORDER_NOT_FOUND")
                    : srv.ok(c, obj("order", obj("checkOutStatus", str(o, "checkOutStatus"), "rejectionReason", str(o, "rejectionReason"))));
        });
        srv.handlers.put("getDriverLocationForOrder.json", c -> {
            JsonObject o = lookup(c.req);
            return o == null ? srv.fail(c, "ORDER_NOT_FOUND") : srv.ok(c, srv.drivers.locationFor(o));
        });
        srv.handlers.put("submitStoreReview.json", c -> {
            JsonObject o = lookup(c.req);
            int rating = num(c.req, "rating", 0);
            if (o == null) return srv.fail(c, "ORDER_NOT_FOUND");
            if (rating < 1 || rating > 5) return srv.fail(c, "INVALID_RATING");
            if (has(o, "review")) return srv.fail(c, "ALREADY_REVIEWED");
            o.add("review", obj("rating", rating, "comment", str(c.req, "comment")));
            srv.record("storeReview", c.req);
            return srv.ok(c, new JsonObject());
        });
        // stored cards
        srv.handlers.put("getStripeCustomer.json", c -> {
            JsonObject m = c.session.member;
            if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
            return srv.ok(c, stripeCustomer(m));
        });
        srv.handlers.put("createStripeSetupIntent.json", c -> srv.fail(c, "STRIPE_UNAVAILABLE"));
        // the subscription's first payment is not taken here: Stripe's (legacy) "requires_source" intent
        srv.handlers.put("createStripeSubscription.json", c -> srv.ok(c, obj("paymentIntent", obj("object", "payment_intent", "status", "requires_source"))));
        srv.handlers.put("updateStripePaymentMethod.json", c -> stripeCard(c, str(c.req, "paymentMethodIdentifier"), str(c.req, "detachPaymentMethodIdentifier")));
        srv.handlers.put("updateStripeSource.json", c -> stripeCard(c, str(c.req, "sourceIdentifier"), str(c.req, "detachSourceIdentifier")));
        srv.handlers.put("squareListCards.json", c -> c.session.member == null ? srv.fail(c, "NOT_LOGGED_IN")
                : srv.ok(c, obj("cards", arr(c.session.member, "squareCards"))));
        srv.handlers.put("squareAddCard.json", c -> {
            JsonObject m = c.session.member;
            if (!srv.useNonce(c.req)) return srv.fail(c, "INVALID_NONCE");
            if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
            if (empty(str(c.req, "cardNonce"))) return srv.fail(c, "INVALID_CARD_NONCE");
            cards(m, "squareCards").add(obj("id", "sqcard_" + srv.nextId(), "brand", "card", "last_digits", "", "expiry_date", ""));
            return srv.ok(c, obj("cards", arr(m, "squareCards")));
        });
        srv.handlers.put("squareDeleteCard.json", c -> removeCard(c, "squareCards", "id", str(c.req, "card_id")));
        srv.handlers.put("getRealexCards.json", c -> {
            JsonObject m = c.session.member;
            if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
            return srv.ok(c, obj("cards", arr(m, "realexCards"), "selectedSource", has(m, "subscription") ? str(m.getAsJsonObject("subscription"), "paymentCard") : null));
        });
        srv.handlers.put("realexAddCard.json", this::realexAddCard);
        srv.handlers.put("realexDeleteCard.json", c -> removeCard(c, "realexCards", "id", String.valueOf(num(c.req, "cardId", 0))));
        srv.handlers.put("updateSubscriptionPaymentCard.json", c -> {
            JsonObject m = c.session.member;
            if (m == null || !has(m, "subscription")) return srv.fail(c, "NO_SUBSCRIPTION");
            String stripeId = str(c.req, "stripeId"), realexRef = str(c.req, "realexReference");
            boolean known = false;
            for (JsonObject card : objects(arr(m, "stripeCards"))) known |= str(card, "id").equals(stripeId);
            for (JsonObject card : objects(arr(m, "realexCards"))) known |= str(card, "card_ref").equals(realexRef) || String.valueOf(num(card, "id", 0)).equals(stripeId);
            if (!known) return srv.fail(c, "CARD_NOT_FOUND");
            m.getAsJsonObject("subscription").addProperty("paymentCard", stripeId != null ? stripeId : realexRef);
            return srv.ok(c, new JsonObject());
        });
        srv.handlers.put("getRealexHPPProducerData.json", c -> srv.fail(c, "REALEX_UNAVAILABLE"));
        srv.handlers.put("realexconsumer", c -> srv.fail(c, "REALEX_UNAVAILABLE"));
    }

    // ---- queries used by other areas ----

    int paidCount(JsonObject member) {
        int n = 0;
        for (JsonObject o : all) if (bool(o, "paid") && str(member, "id").equals(str(o, "memberId"))) n++;
        return n;
    }

    int redemptions(String coupon) {
        int n = 0;
        for (JsonObject o : all) if (bool(o, "paid") && coupon.equalsIgnoreCase(str(o, "coupon"))) n++;
        return n;
    }

    /** Paid orders asked for the given time slot of a store. */
    int countAt(int storeId, String slot) {
        int n = 0;
        for (JsonObject o : all) if (bool(o, "paid") && num(o, "storeId", 0) == storeId && slot.equals(str(o, "orderTime"))) n++;
        return n;
    }

    JsonObject last(JsonObject member) {
        JsonObject last = null;
        for (JsonObject o : all) if (bool(o, "paid") && str(member, "id").equals(str(o, "memberId"))) last = o;
        return last;
    }

    JsonObject byId(int id) {
        for (JsonObject o : all) if (num(o, "orderId", 0) == id || num(o, "businessOrderId", 0) == id) return o;
        return null;
    }

    private JsonObject lookup(JsonObject req) {
        for (String k : new String[]{"orderId", "businessOrderId", "order_id", "id"}) if (has(req, k)) return byId(num(req, k, 0));
        return null;
    }

    private static boolean mine(Session s, JsonObject o) {
        return s.member != null ? str(s.member, "id").equals(str(o, "memberId")) : s.token.equals(str(o, "sessionToken"));
    }

    // ---- creating and paying ----

    private JsonObject create(Call c) {
        Session s = c.session;
        String error = refusal(s, c.req);
        if (error != null) return srv.fail(c, error);
        Baskets.Basket b = s.basket;
        JsonObject r = c.req;
        String gateway = str(r, "paymentGateway");
        String orderTime = bool(r, "asap") || !has(r, "orderTime") ? null : str(r, "orderTime");
        String table = str(r, "selectedTable"), room = str(r, "selectedRoomName"), place = str(r, "selectedCustomPlaceName");
        Baskets.Totals t = srv.baskets.totals(s);
        int orderId = srv.nextId();
        JsonArray lineJson = new JsonArray();
        List<Baskets.Line> copies = new ArrayList<>();
        for (Baskets.Line l : b.lines) {
            lineJson.add(srv.baskets.lineJson(l));
            copies.add(l.copy());
        }
        lines.put(orderId, copies);
        JsonObject delivery = b.delivery != null ? b.delivery : new JsonObject();
        JsonObject o = obj("orderId", orderId, "businessOrderId", ++nextBusinessOrderId, "memberId", s.member == null ? null : str(s.member, "id"),
                "sessionToken", s.token, "deviceIdentifier", str(r, "deviceIdentifier"), "storeId", b.storeId, "method", b.method,
                "toRoom", b.toRoom, "toPlace", b.toPlace, "paymentGateway", gateway, "paid", false, "status", "Awaiting payment",
                "checkOutStatus", "notAccepted", "createdAt", srv.nowIso(), "asap", orderTime == null,
                "orderTime", orderTime, "orderDate", str(r, "orderDate"), "orderMessage", str(r, "orderMessage"),
                "substitutionsAllowed", bool(r, "substitutionsAllowed"), "table", table, "room", room, "customPlace", place,
                "lines", lineJson, "subtotal", t.subtotal, "coupon", t.coupon > 0 ? b.coupon : null, "couponDeduct", t.coupon, "pointsRedeemed", b.points,
                "pointsDeduct", t.loyalty, "pointsEarned", s.member == null ? 0 : t.pointsToEarn, "deliveryCost", t.delivery, "driverTip", t.tip,
                "surcharges", t.surchargeLines, "totalCost", t.total, "billing", b.billing, "delivery", delivery,
                "deliveryPostcode", str(delivery, "postcode"), "lat", s.lat, "lng", s.lng);
        all.add(o);
        if (TAKEN_HERE.contains(gateway) || t.total == 0) complete(o, s);
        JsonObject m = s.member;
        JsonObject result = obj("orderId", orderId, "businessOrderId", num(o, "businessOrderId", 0), "checkedOut", bool(o, "paid"),
                "pointsEarned", bool(o, "paid") ? num(o, "pointsEarned", 0) : 0, "totalCost", t.total);
        if (m != null && bool(r, "returnSources")) {
            result.add("stripePaymentMethods", stripeMethods(m));
            result.add("stripeCustomer", stripeCustomer(m));
            result.add("squareCards", arr(m, "squareCards"));
            result.add("realexCards", arr(m, "realexCards"));
        }
        return srv.ok(c, result);
    }

    /** Why the basket cannot become an order with this request, as the text the app shows; null when it can. */
    private String refusal(Session s, JsonObject r) {
        Baskets.Basket b = s.basket;
        JsonObject store = srv.stores.store(b.storeId);
        if (b.lines.isEmpty()) return "Your basket is empty.";
        if (store == null) return "Please choose a store first.";
        JsonObject profile = store.getAsJsonObject("profile");
        String name = str(profile, "name");
        if (bool(profile, "orderPause")) return name + " is not taking orders right now.";
        if (has(srv.baskets.json(s), "checkoutConflicts")) return "Some items in your basket are not available for " + Baskets.deliveryName(b.method, b.toPlace).toLowerCase(java.util.Locale.UK) + ".";
        if (b.billing == null) return "Please enter your details first.";
        String gateway = str(r, "paymentGateway");
        if (!GATEWAYS.contains(gateway)) return "This payment method is not available.";
        Baskets.Totals t = srv.baskets.totals(s);
        if ("delivery".equals(b.method)) {
            if (b.delivery == null) return "Please enter a delivery address.";
            if (!srv.stores.canDeliver(s, store)) return name + " does not deliver to this address.";
            double min = dbl(store.getAsJsonObject("delivery"), "minimumSpend", 0);
            if (t.subtotal < min) return String.format(java.util.Locale.UK, "The minimum spend for delivery is £%.2f.", min);
        }
        String orderTime = str(r, "orderTime");
        if (bool(r, "asap") || orderTime == null) {
            if (!srv.stores.isOpen(store, srv.stores.now(store))) return name + " is closed right now. Please choose a later time.";
        } else if (countAt(b.storeId, orderTime) >= num(store, "slotCapacity", 5)) return "That time is fully booked. Please choose another time.";
        String table = str(r, "selectedTable"), room = str(r, "selectedRoomName"), place = str(r, "selectedCustomPlaceName");
        if (b.toRoom && !named(arr(store, "rooms"), room)) return "Please choose your room.";
        if (b.toPlace && !named(arr(store, "customPlaces"), place)) return "Please choose where you are.";
        if ("table".equals(b.method) && !b.toRoom && !b.toPlace && !named(arr(store, "tables"), table)) return "Please choose your table.";
        if ("cash".equals(gateway)) {
            boolean cash = b.toRoom ? bool(profile, "roomOrdersAcceptCashPayments") : b.toPlace ? bool(profile, "customPlaceOrdersAcceptCashPayments")
                    : "table".equals(b.method) ? bool(profile, "tableOrdersAcceptCashPayments") : bool(profile, "acceptsCashPayments");
            if (!cash || ("delivery".equals(b.method) && bool(profile, "cashCollectionOnly"))) return name + " does not accept cash for this order.";
        }
        if ("loyalty_points".equals(gateway) && (b.points == 0 || t.total > 0)) return "Your points do not cover the whole order.";
        if ("charge_to_room".equals(gateway) && (!bool(profile, "acceptsChargeToRoom") || empty(room))) return "Charging to your room is not available.";
        return null;
    }

    private static boolean named(JsonArray a, String name) {
        if (name == null) return false;
        for (JsonObject o : objects(a)) if (name.equalsIgnoreCase(str(o, "name"))) return true;
        return false;
    }

    /** The order is paid: points, coupon and stock are used up, the basket is emptied and deliveries go to the drivers. */
    private void complete(JsonObject o, Session s) {
        o.addProperty("paid", true);
        o.addProperty("status", "Accepted");
        o.addProperty("checkOutStatus", "accepted");
        JsonObject m = s.member;
        if (m != null) m.addProperty("loyaltyPoints", num(m, "loyaltyPoints", 0) - num(o, "pointsRedeemed", 0) + num(o, "pointsEarned", 0));
        for (Baskets.Line l : lines.get(num(o, "orderId", 0))) {
            JsonObject item = srv.stores.item(l.itemId);
            if (has(item, "stock")) item.addProperty("stock", num(item, "stock", 0) - l.quantity);
        }
        s.basket.clear();
        if ("delivery".equals(str(o, "method"))) srv.drivers.fromOrder(o);
    }

    private JsonObject verify(Call c) {
        JsonObject o = lookup(c.req);
        if (o == null || !mine(c.session, o)) return srv.fail(c, "This order could not be found.");
        JsonObject paid = obj("businessOrderId", num(o, "businessOrderId", 0), "pointsEarned", num(o, "pointsEarned", 0));
        if (bool(o, "paid")) return srv.ok(c, paid);
        if (TAKEN_HERE.contains(str(o, "paymentGateway"))) {
            complete(o, c.session);
            return srv.ok(c, paid);
        }
        JsonObject form = has(c.req, "form") ? c.req.getAsJsonObject("form") : null;
        if (form != null && !luhn(str(form, "cardnumber"))) return srv.fail(c, "The card number is invalid.");
        return srv.fail(c, "The payment was not taken: card payments cannot be made here. Your order has not been placed.");
    }

    private JsonObject repeat(Call c) {
        Session s = c.session;
        JsonObject past = has(c.req, "pastOrder") && c.req.get("pastOrder").isJsonObject() ? c.req.getAsJsonObject("pastOrder") : c.req;
        JsonObject o = lookup(past);
        if (o == null || !mine(s, o)) return srv.fail(c, "ORDER_NOT_FOUND");
        if (bool(c.req, "clearBasket")) s.basket.clear();
        for (Baskets.Line l : lines.get(num(o, "orderId", 0))) {
            JsonObject item = srv.stores.item(l.itemId);
            if (item != null && Baskets.normalise(item, l.copy()) == null) srv.baskets.add(s.basket, l.copy(), l.quantity);
        }
        return srv.baskets.basket(c);
    }

    /** The JPastOrder the app reads. */
    JsonObject pastOrder(JsonObject o) {
        JsonObject store = srv.stores.store(num(o, "storeId", 0));
        JsonObject p = store.getAsJsonObject("profile");
        JsonArray pastLines = new JsonArray();
        for (JsonObject l : objects(arr(o, "lines"))) {
            JsonArray description = new JsonArray();
            description.add(str(l, "shortDescription"));
            description.addAll(arr(l, "arrayDescription"));
            pastLines.add(obj("lineId", num(l, "id", 0), "unitPrice", dbl(l, "unitPrice", 0), "pricePaid", dbl(l, "pricePaid", 0),
                    "quantity", num(l, "quantity", 0), "size", str(l, "size"), "sizeId", num(l, "sizeId", 0), "arrayDescription", description,
                    "pickerState", "available", "refundAmount", srv.drivers.refundFor(o, num(l, "id", 0)), "reward_points", 0));
        }
        JsonArray surcharges = new JsonArray();
        for (JsonObject sc : objects(arr(o, "surcharges"))) if (!bool(sc, "removed")) surcharges.add(obj("name", str(sc, "name"), "cost", dbl(sc, "cost", 0)));
        JsonArray discounts = new JsonArray();
        if (dbl(o, "couponDeduct", 0) > 0) discounts.add(obj("name", str(o, "coupon"), "value", dbl(o, "couponDeduct", 0)));
        JsonObject billing = o.getAsJsonObject("billing"), delivery = o.getAsJsonObject("delivery");
        String method = str(o, "method");
        boolean toRoom = bool(o, "toRoom"), toPlace = bool(o, "toPlace");
        JsonObject pastDelivery = obj("name", Baskets.deliveryName(method, toPlace), "cost", dbl(o, "deliveryCost", 0), "driverTip", dbl(o, "driverTip", 0),
                "isCollection", "collection".equals(method), "requestedDate", str(o, "orderDate"),
                "requestedTime", bool(o, "asap") ? "ASAP" : str(o, "orderTime"), "tableName", toRoom || toPlace ? null : str(o, "table"),
                "roomName", str(o, "room"), "customName", str(o, "customPlace"), "isTableOrderToRoom", toRoom, "isTableOrderToCustomplace", toPlace,
                "deliveryAddress", "delivery".equals(method) ? obj("firstname", str(billing, "firstName"), "lastname", str(billing, "lastName"),
                        "address1", str(delivery, "addressLine1"), "address2", str(delivery, "addressLine2"), "city", str(delivery, "town"),
                        "postcode", str(delivery, "postcode")) : null);
        return obj("businessId", num(srv.seed.getAsJsonObject("business"), "businessId", 0), "orderId", num(o, "orderId", 0),
                "businessOrderId", num(o, "businessOrderId", 0), "status", str(o, "status"), "checkOutStatus", str(o, "checkOutStatus"),
                "rejectionReason", str(o, "rejectionReason"), "totalCost", dbl(o, "totalCost", 0), "lines", pastLines, "delivery", pastDelivery,
                "surcharges", surcharges, "discounts", discounts,
                "loyaltyPoints", obj("pointsRedeemed", num(o, "pointsRedeemed", 0), "deductCost", dbl(o, "pointsDeduct", 0), "pointsEarned", num(o, "pointsEarned", 0)),
                "paymentGateway", str(o, "paymentGateway"), "currencyCode", str(p, "currencyCode"), "currencyCharSymbol", str(p, "currencyCharSymbol"),
                "storeName", str(p, "name"), "storeId", num(o, "storeId", 0), "orderTime", str(o, "createdAt"), "menuGroupId", num(p, "menuGroupId", 0),
                "storePostcode", str(p, "postcode"), "storeContactNumber", str(p, "contactPhoneNumber"), "orderMessage", str(o, "orderMessage"));
    }

    // ---- stored cards ----

    private static JsonArray cards(JsonObject m, String kind) {
        if (!has(m, kind)) m.add(kind, new JsonArray());
        return m.getAsJsonArray(kind);
    }

    private static JsonObject stripeCustomer(JsonObject m) {
        return obj("customer", obj("id", "cus_" + str(m, "id"), "object", "customer", "email", str(m, "email"),
                "sources", obj("object", "list", "total_count", 0, "data", new JsonArray())), "currency", "gbp", "stripePaymentMethods", stripeMethods(m),
                "selectedSource", has(m, "subscription") ? str(m.getAsJsonObject("subscription"), "paymentCard") : null);
    }

    private static JsonArray stripeMethods(JsonObject m) {
        JsonArray a = new JsonArray();
        for (JsonObject card : objects(arr(m, "stripeCards")))
            a.add(obj("id", str(card, "id"), "type", "card", "card", obj("brand", str(card, "brand"), "last4", str(card, "last4"),
                    "exp_month", optInt(card, "exp_month"), "exp_year", optInt(card, "exp_year"))));
        return a;
    }

    private JsonObject stripeCard(Call c, String add, String detach) {
        JsonObject m = c.session.member;
        if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
        if (!empty(detach)) {
            JsonObject card = null;
            for (JsonObject x : objects(arr(m, "stripeCards"))) if (detach.equals(str(x, "id"))) card = x;
            if (card == null) return srv.fail(c, "CARD_NOT_FOUND", obj("error", obj("type", "invalid_request_error", "code", "resource_missing")));
            cards(m, "stripeCards").remove(card);
        }
        if (!empty(add)) cards(m, "stripeCards").add(obj("id", add, "brand", "card", "last4", add.substring(Math.max(0, add.length() - 4))));
        return srv.ok(c, new JsonObject());
    }

    private JsonObject removeCard(Call c, String kind, String key, String id) {
        JsonObject m = c.session.member;
        if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
        for (JsonObject card : objects(arr(m, kind)))
            if (String.valueOf(str(card, key)).equals(id)) {
                cards(m, kind).remove(card);
                return srv.ok(c, obj("cards", arr(m, kind)));
            }
        return srv.fail(c, "CARD_NOT_FOUND");
    }

    static boolean luhn(String number) {
        if (number == null) return false;
        String n = number.replaceAll("[\\s-]", "");
        if (!n.matches("[0-9]{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private JsonObject realexAddCard(Call c) {
        JsonObject m = c.session.member;
        JsonObject r = c.req;
        if (!srv.useNonce(r)) return srv.fail(c, "INVALID_NONCE", obj("errors", tree(java.util.Collections.singletonList("Please try again."))));
        if (m == null) return srv.fail(c, "NOT_LOGGED_IN", obj("errors", tree(java.util.Collections.singletonList("Please log in first."))));
        List<String> errors = new ArrayList<>();
        String number = str(r, "cardNumber");
        if (!luhn(number)) errors.add("The card number is invalid.");
        if (empty(str(r, "cardHolderName"))) errors.add("Please enter the card holder's name.");
        int month = num(r, "expMonth", 0), year = 2000 + num(r, "expYear", 0);
        if (month < 1 || month > 12 || YearMonth.of(year, Math.max(1, Math.min(12, month))).isBefore(YearMonth.now(srv.clock))) errors.add("The expiry date is invalid.");
        if (!errors.isEmpty()) return srv.fail(c, "INVALID_CARD", obj("errors", tree(errors)));
        String digits = number.replaceAll("[\\s-]", "");
        String brand = digits.startsWith("4") ? "VISA" : digits.startsWith("5") ? "MC" : digits.startsWith("3") ? "AMEX" : "CARD";
        int id = srv.nextId();
        String now = srv.nowIso();
        cards(m, "realexCards").add(obj("id", id, "member_id", num(m, "id", 0), "card_ref", "ref" + id, "brand", brand,
                "last_digits", digits.substring(digits.length() - 4), "expiry_date", String.format("%02d/%02d", month, year % 100),
                "address1", str(r, "addressLine1"), "postcode", str(r, "postcode"), "country_code", str(r, "countryCode"),
                "created_at", now, "updated_at", now));
        return srv.ok(c, obj("card_id", id));
    }
}
