/*
 * Replacement of the business's server for tests (stubs/backend): members, sessions restored, login/logout, passwords,
 * profile, mobile verification, delivery addresses, subscriptions and holidays. Start: see BackendServer.
 */
package com.garrevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.garrevio.stubserver.BackendServer.*;

final class Members {

    private final BackendServer srv;
    private final Map<String, List<Baskets.Line>> subscriptions = new HashMap<>();

    Members(BackendServer srv) {
        this.srv = srv;
        srv.handlers.put("restoreSession.json", this::restoreSession);
        srv.handlers.put("userLogin.json", this::login);
        srv.handlers.put("userLogout.json", c -> {
            Session old = c.session;
            logout(old);
            c.session = srv.newSession();
            c.session.basket.storeId = old.basket.storeId;
            c.session.basket.method = old.basket.method;
            c.session.basket.toRoom = old.basket.toRoom;
            c.session.basket.toPlace = old.basket.toPlace;
            c.session.postcode = old.postcode;
            c.session.lat = old.lat;
            c.session.lng = old.lng;
            return srv.ok(c, obj("message", "logged out"));
        });
        srv.handlers.put("sendPasswordResetCode.json", c -> {
            if (!srv.useNonce(c.req)) return srv.fail(c, "INVALID_NONCE");
            JsonObject m = byEmail(str(c.req, "username"));
            if (m == null) return srv.fail(c, "INVALIDEMAIL");
            m.addProperty("resetCode", String.format(Locale.UK, "%06d", srv.random.nextInt(1000000)));
            return srv.ok(c, obj("message", "A reset code has been sent to " + str(m, "email")));
        });
        srv.handlers.put("userPasswordReset.json", this::passwordReset);
        srv.handlers.put("updateProfile.json", this::updateProfile);
        srv.handlers.put("getMemberAccountSummary.json", this::summary);
        srv.handlers.put("requestVerificationCode.json", c -> {
            JsonObject m = c.session.member;
            if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
            if (empty(str(m, "telephone"))) return srv.fail(c, "NO_MOBILE_NUMBER");
            for (JsonObject o : all())
                if (o != m && str(m, "telephone").equals(str(o, "telephone")) && has(o, "invitedBy")) return srv.fail(c, "MOBILE_USED_WITH_INVITE");
            m.addProperty("mobileCode", String.format(Locale.UK, "%04d", srv.random.nextInt(10000)));
            m.addProperty("mobileNotValidated", "code_sent");
            return srv.ok(c, obj("inviteVerificationStatus", "SENT"));
        });
        srv.handlers.put("checkMobileVerificationCode.json", c -> {
            JsonObject m = c.session.member;
            if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
            if (!has(m, "mobileCode") || !str(m, "mobileCode").equals(str(c.req, "verificationCode")))
                return srv.fail(c, "INVALID_MOBILE_VERIFICATION_CODE");
            m.remove("mobileCode");
            m.addProperty("mobileNotValidated", "none");
            return srv.ok(c, obj("verificationMessage", "Your mobile number is verified.", "referFriendBalance", dbl(m, "referFriendBalance", 0)));
        });
        srv.handlers.put("getMemberDeliveryAddresses.json", c -> {
            if (c.session.member == null) return srv.fail(c, "NOT_LOGGED_IN");
            JsonArray list = new JsonArray();
            for (JsonObject a : objects(arr(c.session.member, "addresses")))
                if (!has(c.req, "businessId") || delivered(str(a, "postcode"))) list.add(a);
            return srv.ok(c, obj("addresses", list));
        });
        srv.handlers.put("updateMemberAddress.json", this::updateAddress);
        srv.handlers.put("deleteUserAddress.json", c -> {
            JsonObject m = c.session.member;
            if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
            JsonObject a = find(arr(m, "addresses"), "id", num(c.req, "addressId", 0));
            if (a == null) return srv.fail(c, "ADDRESS_NOT_FOUND");
            m.getAsJsonArray("addresses").remove(a);
            if (addressIdOf(c.session) == num(a, "id", 0)) c.session.deliveryAddressId = null;
            return srv.ok(c, obj("message", "address deleted"));
        });
        srv.handlers.put("addressLookup.json", c -> {
            String postcode = str(c.req, "postcode");
            if (!Stores.validPostcode(postcode)) return srv.fail(c, "invalid postcode");
            JsonObject p = srv.stores.postcode(postcode);
            if (p == null) return srv.fail(c, "postcode could not be found");
            if (num(c.req, "deliveryCheckBusinessId", 0) != 0 && !delivered(postcode)) return srv.fail(c, "NO_DELIVERY_TO_POSTCODE");
            JsonArray locations = new JsonArray();
            for (com.google.gson.JsonElement line : arr(p, "addresses"))
                locations.add(obj("house_name", null, "address_line", line.getAsString(), "town", str(p, "town"), "postcode", str(p, "postcode")));
            return srv.ok(c, obj("locations", locations));
        });
        srv.handlers.put("getSubscriptionHolidays.json", c -> c.session.member == null ? srv.fail(c, "NOT_LOGGED_IN")
                : srv.ok(c, obj("holidays", arr(c.session.member, "holidays"))));
        srv.handlers.put("addSubscriptionHoliday.json", this::addHoliday);
        srv.handlers.put("deleteSubscriptionHoliday.json", c -> {
            JsonObject m = c.session.member;
            if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
            JsonObject h = find(arr(m, "holidays"), "id", num(c.req, "id", 0));
            if (h == null) return srv.fail(c, "HOLIDAY_NOT_FOUND");
            m.getAsJsonArray("holidays").remove(h);
            return srv.ok(c, obj("message", "holiday deleted", "holidays", arr(m, "holidays")));
        });
        srv.handlers.put("getSubscriptions.json", c -> {
            JsonObject m = c.session.member;
            JsonArray list = new JsonArray();
            if (m != null && has(m, "subscription")) list.add(m.get("subscription"));
            return srv.ok(c, obj("message", "", "loggedin", m != null, "subscriptions", list));
        });
        srv.handlers.put("updateSubscription.json", c -> {
            Session s = c.session;
            if (s.member == null) return srv.fail(c, "NOT_LOGGED_IN");
            if (s.basket.lines.isEmpty()) return srv.fail(c, "BASKET_EMPTY");
            List<Baskets.Line> lines = new ArrayList<>();
            JsonArray items = new JsonArray();
            for (Baskets.Line l : s.basket.lines) {
                lines.add(l.copy());
                items.add(obj("item_name", str(srv.stores.item(l.itemId), "name"), "quantity", l.quantity));
            }
            subscriptions.put(str(s.member, "id"), lines);
            String now = srv.nowIso();
            JsonObject billing = s.basket.billing != null ? s.basket.billing : new JsonObject();
            int id = has(s.member, "subscription") ? num(s.member.getAsJsonObject("subscription"), "id", 0) : srv.nextId();
            s.member.add("subscription", obj("id", id, "stripe_subscription_id", "sub_" + id,
                    "business_id", num(srv.seed.getAsJsonObject("business"), "businessId", 0), "created_at", now, "updated_at", now,
                    "cycle", s.basket.subscriptionType, "order", obj("cost_total", srv.baskets.totals(s).total,
                            "info", obj("email", str(s.member, "email"), "contact_no", str(billing, "telephone"), "mobile_no", str(s.member, "telephone"), "message", ""),
                            "items", items)));
            s.basket.hasSubscription = true;
            return srv.baskets.basket(c);
        });
        srv.handlers.put("cancelSubscription.json", c -> {
            Session s = c.session;
            if (s.member == null || !has(s.member, "subscription")) return srv.fail(c, "NO_SUBSCRIPTION");
            s.member.remove("subscription");
            subscriptions.remove(str(s.member, "id"));
            s.basket.hasSubscription = false;
            s.basket.clear();
            return srv.baskets.basket(c);
        });
        srv.handlers.put("revertToCurrentSubscription.json", c -> {
            Session s = c.session;
            if (s.member == null || !has(s.member, "subscription")) return srv.fail(c, "NO_SUBSCRIPTION");
            s.basket.lines = new ArrayList<>();
            for (Baskets.Line l : saved(s)) s.basket.lines.add(l.copy());
            s.basket.subscriptionType = str(s.member.getAsJsonObject("subscription"), "cycle");
            s.basket.hasSubscription = true;
            return srv.baskets.basket(c);
        });
    }

    private List<Baskets.Line> saved(Session s) {
        return subscriptions.getOrDefault(str(s.member, "id"), new ArrayList<>());
    }

    /** Whether the subscription basket differs from the member's saved subscription (its lines or its cycle). */
    boolean unsavedSubscription(Session s) {
        if (!s.basket.hasSubscription || s.member == null || !has(s.member, "subscription")) return false;
        String cycle = str(s.member.getAsJsonObject("subscription"), "cycle");
        if (s.basket.subscriptionType != null && !s.basket.subscriptionType.equals(cycle)) return true;
        List<Baskets.Line> saved = saved(s);
        if (saved.size() != s.basket.lines.size()) return true;
        for (int i = 0; i < saved.size(); i++)
            if (!saved.get(i).sameChoice(s.basket.lines.get(i)) || saved.get(i).quantity != s.basket.lines.get(i).quantity) return true;
        return false;
    }

    /** Whether some store delivers to the (seeded) postcode. */
    boolean delivered(String postcode) {
        JsonObject p = srv.stores.postcode(postcode);
        if (p == null) return false;
        Session probe = new Session("");
        probe.lat = dbl(p, "lat", 0);
        probe.lng = dbl(p, "lng", 0);
        for (JsonObject st : srv.stores.list()) if (srv.stores.canDeliver(probe, st)) return true;
        return false;
    }

    private static int addressIdOf(Session s) {
        return s.deliveryAddressId == null ? -1 : s.deliveryAddressId;
    }

    // ---- members ----

    List<JsonObject> all() {
        return objects(arr(srv.seed, "members"));
    }

    JsonObject byEmail(String email) {
        if (email == null) return null;
        for (JsonObject m : all()) if (email.trim().equalsIgnoreCase(str(m, "email"))) return m;
        return null;
    }

    JsonObject byReferCode(String code) {
        for (JsonObject m : all()) if (code != null && code.trim().equalsIgnoreCase(str(m, "referFriendCode"))) return m;
        return null;
    }

    static boolean validEmail(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Why a password is refused, or null. */
    static String passwordError(String password) {
        if (password == null || password.length() < 6) return "Your password must be at least 6 characters long.";
        return null;
    }

    JsonObject create(String email, String password) {
        int id = srv.nextId();
        JsonObject m = obj("id", id, "email", email.trim(), "password", password, "type", "customer", "loyaltyPoints", 0,
                "referFriendCode", email.trim().substring(0, Math.min(4, email.indexOf('@'))).toUpperCase(Locale.UK) + id,
                "mobileNotValidated", "code_not_sent", "addresses", new JsonArray(), "holidays", new JsonArray());
        srv.seed.getAsJsonArray("members").add(m);
        return m;
    }

    void updateDetails(JsonObject m, JsonObject r) {
        for (String k : new String[]{"firstName", "lastName", "telephone", "addressLine1", "addressLine2", "town", "postcode", "country", "dob"})
            if (has(r, k)) m.addProperty(k, str(r, k));
        if (has(r, "marketing_opt_in")) m.addProperty("marketingOptIn", bool(r, "marketing_opt_in"));
    }

    JsonObject billing(JsonObject m) {
        return obj("firstName", str(m, "firstName"), "lastName", str(m, "lastName"), "telephone", str(m, "telephone"),
                "addressLine1", str(m, "addressLine1"), "addressLine2", str(m, "addressLine2"), "town", str(m, "town"),
                "postcode", str(m, "postcode"), "country", str(m, "country"), "email", str(m, "email"));
    }

    /** The JMember the app reads. */
    JsonObject memberJson(JsonObject m) {
        JsonObject last = srv.orders.last(m);
        return obj("id", str(m, "id"), "email", str(m, "email"), "type", str(m, "type"),
                "canRequestUnassignedOrders", bool(m, "canRequestUnassignedOrders"), "canRefundItems", bool(m, "canRefundItems"),
                "automaticEnRouteDetection", bool(m, "automaticEnRouteDetection"), "billingDetails", billing(m),
                "endDriverShiftRestrictions", str(m, "endDriverShiftRestrictions"), "inviteNotValidated", has(m, "invitedBy") && !"none".equals(str(m, "mobileNotValidated")),
                "mobileNotValidated", str(m, "mobileNotValidated"), "marketing_opt_in", bool(m, "marketingOptIn"),
                "refer_friend_balance", dbl(m, "referFriendBalance", 0), "refer_friend_code", str(m, "referFriendCode"),
                "deliveryAddressCount", arr(m, "addresses").size(), "dob", str(m, "dob"),
                "last_postcode", last == null ? null : str(last, "deliveryPostcode"),
                "last_collection_store_id", last == null || !"collection".equals(str(last, "method")) ? null : String.valueOf(num(last, "storeId", 0)));
    }

    JsonArray driverAppSettings(JsonObject m) {
        return m != null && "driver".equals(str(m, "type")) ? arr(srv.seed, "driverAppSettings") : null;
    }

    /** The member for these credentials, or null. */
    JsonObject check(String username, String password) {
        JsonObject m = byEmail(username);
        return m != null && password != null && password.equals(str(m, "password")) ? m : null;
    }

    void logout(Session s) {
        s.member = null;
        s.deliveryAddressId = null;
        s.basket.points = 0;
        s.basket.billing = null;
        s.basket.hasSubscription = false;
    }

    private JsonObject sessionResult(Session s) {
        JsonObject store = srv.stores.store(s.basket.storeId);
        return obj("storeProfile", store == null ? null : srv.stores.profile(store), "member", s.member == null ? null : memberJson(s.member),
                "driverAppSettings", driverAppSettings(s.member), "basket", srv.baskets.json(s));
    }

    private JsonObject restoreSession(Call c) {
        Session s = c.session;
        if (has(c.req, "fbAccessToken")) return srv.fail(c, "FACEBOOK_LOGIN_UNAVAILABLE");
        if (has(c.req, "username")) {
            if (!srv.useNonce(c.req)) return srv.fail(c, "INVALID_NONCE");
            JsonObject m = check(str(c.req, "username"), str(c.req, "password"));
            if (m == null) {
                logout(s);
                return srv.fail(c, "INVALID_LOGIN");
            }
            if (s.member != m) s.basket.points = 0;
            s.member = m;
        }
        Integer addressId = optInt(c.req, "deliveryAddressId");
        JsonObject a = addressId == null || s.member == null ? null : find(arr(s.member, "addresses"), "id", addressId);
        if (a != null) {
            s.deliveryAddressId = addressId;
            srv.stores.locate(s, str(a, "postcode"));
        }
        return srv.ok(c, sessionResult(s));
    }

    private JsonObject login(Call c) {
        Session s = c.session;
        if (!srv.useNonce(c.req)) return srv.fail(c, "INVALID_NONCE");
        if (has(c.req, "fbAccessToken")) return srv.fail(c, "FACEBOOK_LOGIN_UNAVAILABLE");
        JsonObject m = check(str(c.req, "username"), str(c.req, "password"));
        if (m == null) return srv.fail(c, byEmail(str(c.req, "username")) == null ? "INVALIDEMAIL" : "INVALIDPASSWORD");
        if (s.member != m) s.basket.points = 0;
        s.member = m;
        s.basket.hasSubscription = has(m, "subscription");
        return srv.ok(c, sessionResult(s));
    }

    private JsonObject passwordReset(Call c) {
        if (!srv.useNonce(c.req)) return srv.fail(c, "INVALID_NONCE");
        String code = str(c.req, "resetCode");
        JsonObject m = null;
        for (JsonObject o : all()) if (code != null && code.trim().equals(str(o, "resetCode"))) m = o;
        if (m == null || (has(c.req, "username") && !str(m, "email").equalsIgnoreCase(str(c.req, "username"))))
            return srv.fail(c, "INVALID_RESET_CODE");
        String error = passwordError(str(c.req, "newPassword"));
        if (error != null) return srv.fail(c, "INVALIDPASSWORD", obj("message_detail", error));
        m.addProperty("password", str(c.req, "newPassword"));
        m.remove("resetCode");
        if (c.session.member != m) c.session.basket.points = 0;
        c.session.member = m;
        return srv.ok(c, obj("message", "password changed", "member", memberJson(m)));
    }

    private JsonObject updateProfile(Call c) {
        JsonObject m = c.session.member;
        if (!srv.useNonce(c.req)) return srv.fail(c, "INVALID_NONCE");
        if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
        if (!empty(str(c.req, "password"))) {
            String error = passwordError(str(c.req, "password"));
            if (error != null) return srv.fail(c, "INVALIDPASSWORD", obj("message_detail", error));
            m.addProperty("password", str(c.req, "password"));
        }
        String invite = str(c.req, "inviteCode");
        if (!empty(invite) && byReferCode(invite) == null) return srv.fail(c, "INVALID_INVITE_CODE", obj("message_detail", "That invite code is not valid."));
        updateDetails(m, c.req);
        if (bool(c.req, "clearDob")) m.remove("dob");
        if (!empty(invite)) m.addProperty("invitedBy", invite);
        return srv.ok(c, obj("message", "user updated", "inviteVerificationStatus", empty(invite) ? null : "SENT"));
    }

    private JsonObject summary(Call c) {
        JsonObject m = c.session.member;
        if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
        int offers = 0;
        for (JsonObject cp : objects(arr(srv.seed, "coupons")))
            if (!has(cp, "expires") || !LocalDate.now(srv.clock).isAfter(LocalDate.parse(str(cp, "expires")))) offers++;
        int points = num(m, "loyaltyPoints", 0);
        return srv.ok(c, obj("offers", offers, "specialOffers", 0, "stripeSources", arr(m, "stripeCards").size(), "loyaltyPoints", points,
                "orderPoints", srv.orders.paidCount(m), "pointsValue", round2(points * dbl(srv.baskets.loyalty(), "pointsToCurrencyRatio", 0)),
                "placedOrders", srv.orders.paidCount(m), "referFriendBalance", dbl(m, "referFriendBalance", 0)));
    }

    private JsonObject updateAddress(Call c) {
        JsonObject m = c.session.member;
        if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
        if (empty(str(c.req, "address1"))) return srv.fail(c, "MISSING_ADDRESS");
        if (!Stores.validPostcode(str(c.req, "postcode"))) return srv.fail(c, "invalid postcode");
        Integer id = optInt(c.req, "addressId");
        JsonObject a;
        if (id != null && id > 0) {
            a = find(arr(m, "addresses"), "id", id);
            if (a == null) return srv.fail(c, "ADDRESS_NOT_FOUND");
        } else {
            int next = 1;
            for (JsonObject o : objects(arr(m, "addresses"))) next = Math.max(next, num(o, "id", 0) + 1);
            a = obj("id", next);
            if (!has(m, "addresses")) m.add("addresses", new JsonArray());
            m.getAsJsonArray("addresses").add(a);
        }
        a.addProperty("address1", str(c.req, "address1"));
        a.addProperty("address2", has(c.req, "address2") ? str(c.req, "address2") : "");
        a.addProperty("city", str(c.req, "city"));
        a.addProperty("postcode", str(c.req, "postcode").trim().toUpperCase(Locale.UK));
        return srv.ok(c, obj("message", id != null && id > 0 ? "address updated" : "address added", "address", a));
    }

    private JsonObject addHoliday(Call c) {
        JsonObject m = c.session.member;
        if (m == null) return srv.fail(c, "NOT_LOGGED_IN");
        LocalDate from, to;
        try {
            from = LocalDate.parse(str(c.req, "start").substring(0, 10));
            to = LocalDate.parse(str(c.req, "end").substring(0, 10));
        } catch (RuntimeException e) {
            return srv.fail(c, "INVALID_DATES");
        }
        if (to.isBefore(from) || from.isBefore(LocalDate.now(srv.clock))) return srv.fail(c, "INVALID_DATES");
        for (JsonObject h : objects(arr(m, "holidays")))
            if (!from.isAfter(LocalDate.parse(str(h, "end"))) && !to.isBefore(LocalDate.parse(str(h, "start")))) return srv.fail(c, "HOLIDAY_OVERLAPS");
        JsonObject h = obj("id", srv.nextId(), "start", from.toString(), "end", to.toString());
        if (!has(m, "holidays")) m.add("holidays", new JsonArray());
        m.getAsJsonArray("holidays").add(h);
        return srv.ok(c, obj("message", "holiday added", "holidays", arr(m, "holidays")));
    }

    static boolean isDate(String s) {
        try {
            LocalDate.parse(s);
            return true;
        } catch (DateTimeParseException | NullPointerException e) {
            return false;
        }
    }
}
