// Stand-in for the app's backend: a small HTTP server, JDK only, that serves the app's routes
// from state it keeps in memory (catalogue, hubs, users, sessions, carts, orders, addresses),
// seeded from data.json beside this file. Bodies follow the app's Moshi DTOs (JSON names as in
// their *JsonAdapter classes). Every route is also served under a leading /consumer-backend/.
//
//   java stubs/server/StubServer.java <port> [data.json]     (port 0 = pick a free one)
//
// Listens on 127.0.0.1 only and prints "StubServer listening on port <n>" once it is up.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    // ---- state -------------------------------------------------------------------------------

    final Map<String, Object> data;
    final String currency;
    final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> hubs = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();      // by e-mail
    final Map<String, String> sessions = new HashMap<>();                      // token -> e-mail
    final Map<String, Map<String, Object>> carts = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> addresses = new HashMap<>();  // e-mail -> list
    final AtomicInteger orderNumbers = new AtomicInteger(100000);
    // each user's saved (tokenized) payment methods and default method, seeded from data.json "payments"
    final Map<String, List<Map<String, Object>>> wallets = new HashMap<>();     // e-mail -> tokens
    final Map<String, Map<String, Object>> defaultMethods = new HashMap<>();    // e-mail -> {tokenUniqueReference, type}
    // each user's membership {status, planId, startedAt, renewsAt, canceledAt}; none unless a test seeds one
    final Map<String, Map<String, Object>> memberships = new HashMap<>();

    @SuppressWarnings("unchecked")
    StubServer(Map<String, Object> data) {
        this.data = data;
        this.currency = (String) data.get("currency");
        for (Object p : list(data.get("products"))) {
            Map<String, Object> product = (Map<String, Object>) p;
            products.put((String) product.get("sku"), product);
        }
        for (Object h : list(data.get("hubs"))) {
            Map<String, Object> hub = (Map<String, Object>) h;
            hubs.put((String) hub.get("slug"), hub);
        }
        for (Object u : list(data.get("users"))) {
            Map<String, Object> user = new LinkedHashMap<>((Map<String, Object>) u);
            users.put(((String) user.get("email")).toLowerCase(Locale.ROOT), user);
        }
        for (Map.Entry<String, Object> wallet : map(map(data.get("payments")).get("wallets")).entrySet()) {
            String email = wallet.getKey().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> tokens = new ArrayList<>();
            for (Object token : list(map(wallet.getValue()).get("tokens"))) {
                tokens.add(new LinkedHashMap<>((Map<String, Object>) token));
            }
            wallets.put(email, tokens);
            if (map(wallet.getValue()).get("default") != null) {
                defaultMethods.put(email, new LinkedHashMap<>(map(map(wallet.getValue()).get("default"))));
            }
        }
        // No user is a member from the data: the membership is a purchase, and the payment stand-in answers
        // unpaid. Only a test's own call seeds one: -Dstub.members=<a JSON file {e-mail: membership}>.
        String membersFile = System.getProperty("stub.members");
        if (membersFile != null) {
            try {
                for (Map.Entry<String, Object> member : Json.parseObject(Files.readString(Path.of(membersFile))).entrySet()) {
                    memberships.put(member.getKey().toLowerCase(Locale.ROOT), new LinkedHashMap<>(map(member.getValue())));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // the users' orders in data.json, each with the cart it was placed from
        for (Object o : list(data.get("orders"))) {
            Map<String, Object> seeded = map(o);
            Map<String, Object> cart = new LinkedHashMap<>();
            cart.put("id", "cart-" + seeded.get("id"));
            cart.put("hubSlug", seeded.get("hubSlug"));
            cart.put("shippingAddress", cartAddress(map(seeded.get("shippingAddress"))));
            cart.put("lines", list(seeded.get("lines")));
            cart.put("riderTipCents", 0L);
            cart.put("state", "ORDERED");
            Map<String, Object> order = new LinkedHashMap<>(seeded);
            order.remove("lines");
            order.put("cart", cartDto(cart));
            orders.put((String) order.get("id"), order);
        }
        // the users' saved addresses in data.json (the address book)
        for (Map.Entry<String, Object> saved : map(data.get("savedAddresses")).entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object a : list(saved.getValue())) {
                list.add(new LinkedHashMap<>(map(a)));
            }
            addresses.put(saved.getKey().toLowerCase(Locale.ROOT), list);
        }
    }

    // ---- HTTP plumbing -----------------------------------------------------------------------

    static final class Response {
        final int status;
        final Object body;   // JSON value, or null for no body

        Response(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers;
        final Object body;
        String[] params = new String[0];

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, Object body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    interface Handler {
        Response handle(Request request);
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern.replace("{}", "([^/]+)"));
            this.handler = handler;
        }
    }

    final List<Route> routes = new ArrayList<>();

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    {
        route("GET", "mobile-config-service/v1/version", this::mobileConfig);
        route("GET", "hub-locator/hub-locator/v1/locations/hub", this::locateHub);
        route("GET", "hub/hub-manager/v1/delivery_areas", this::deliveryAreas);
        route("POST", "customer-http/v1/login/email", this::loginWithEmail);
        route("GET", "customer-http/v1/me", this::customerMe);
        route("PUT", "customer-http/v1/me", this::updateCustomer);
        route("POST", "users/v1/me/sign-up", this::signUp);
        route("DELETE", "users/v1/me", this::deleteUser);
        route("GET", "users/v1/tracking/braze/identify/{}", this::brazeIdentify);
        route("GET", "homescreen/v2/home", this::home);
        route("GET", "discovery/v2/categories", this::categories);
        route("GET", "discovery/v2/categories/{}", this::categoryDetails);
        route("POST", "discovery/v3/products", this::productsBySku);
        route("GET", "discovery/v2/search", this::search);
        route("GET", "discovery/v1/search/suggestions", this::searchSuggestions);
        route("POST", "discovery/v1/products/amounts-by-sku", this::amountsBySku);
        route("POST", "cart/v3/cart", this::createCart);
        route("GET", "cart/v3/cart/{}", this::getCart);
        route("PUT", "cart/v3/cart/{}", this::updateCart);
        route("PUT", "cart/v3/cart/{}/delivery-information", this::updateDeliveryInformation);
        route("POST", "cart/v1/cart/{}/checkout", this::checkout);
        route("GET", "order-experience-bff/v1/orders/user/orders", this::orderHistory);
        route("GET", "order-experience-bff/v2/orders/{}", this::orderDetail);
        route("GET", "order-experience-bff/v4/orders/tracking/entry-point", this::trackingEntryPoints);
        route("GET", "order-experience-bff/v1/address/list", this::addressList);
        route("POST", "order-experience-bff/v1/address", this::saveAddress);
        route("PUT", "order-experience-bff/v1/address", this::saveAddress);
        route("DELETE", "order-experience-bff/v1/address/{}", this::deleteAddress);
        route("PUT", "cart/v3/cart/{}/rider-tip", this::updateRiderTip);
        route("PUT", "cart/v3/cart/{}/prepare-cart", this::prepareCart);
        route("POST", "cart/v1/cart/{}/checkout/details", this::checkoutDetails);
        route("GET", "checkout-bff/v1/rider-tips", r -> ok(obj("riderTips", List.of(
            obj("price", cartPrice(100)), obj("price", cartPrice(200)), obj("price", cartPrice(300))))));
        route("GET", "checkout-bff/v1/delivery-options/home", this::homeDeliveryOptions);
        route("GET", "checkout-bff/v1/delivery-options/checkout", this::checkoutDeliveryOptions);
        route("GET", "payment-bff/v1/payment-methods/prime", this::paymentMethods);
        route("GET", "payment-bff/v1/payment-methods/orders", this::paymentMethods);
        route("GET", "payment-bff/v1/wallet/payment-methods", this::walletPaymentMethods);
        route("PUT", "payment-bff/v1/wallet/payment-methods/set-default", this::setDefaultPaymentMethod);
        route("DELETE", "payment-bff/v1/wallet/payment-methods/{}", this::deleteWalletPaymentMethod);
        route("POST", "users/v1/me/verify-email", this::sendVerificationEmail);
        route("GET", "subscriptions-service/v1/eligibility-status", this::subscriptionEligibility);
        route("GET", "subscriptions-service/v1/subscriptions", this::subscriptionDetails);
        route("PATCH", "subscriptions-service/v1/subscriptions", this::cancelSubscription);
        route("GET", "subscriptions-service/v1/plans", this::subscriptionPlans);
        route("GET", "subscriptions-service/v1/registrations/status", this::registrationStatus);
        route("GET", "deals/v2/deals", this::deals);
        route("GET", "deals/v3/deals", this::deals);
        route("GET", "voucher/v1/voucher/wallet", this::voucherWallet);
        route("GET", "discovery/v2/pdp/{}", this::productDetail);
        route("GET", "order-experience-bff/v1/orders/delivery-estimate", this::deliveryEstimate);
        route("POST", "users/v1/waitlist/ooda/sign-up", this::waitlistSignUp);
        route("GET", "customer-http/v1/preferences", this::preferencesQuestionnaire);
        route("PATCH", "customer-http/v1/me/preferences", this::savePreferences);
        route("DELETE", "customer-http/v1/me/preferences", this::clearPreferences);
        route("GET", "checkout-bff/v1/delivery-tiers/{}", this::deliveryTiers);
        route("GET", "cart/v3/cart/delivery-tiers/{}", this::deliveryTiers);
        route("POST", "checkout-bff/v1/delivery-options/{}/validation", this::validateDeliveryOption);
        route("POST", "users/v1/me/reset-password", this::resetPassword);
        route("GET", "checkout-bff/v1/delivery-options/scheduling", this::scheduleDeliveryOptions);
        route("GET", "discovery/v1/search/recommendations", this::searchRecommendations);
        route("POST", "discovery/v1/cart/recommendations", this::cartRecommendations);
        route("GET", "homescreen/v1/buy-again", this::buyAgain);
        route("GET", "order-experience-bff/v1/help-center/topics", this::helpCenterTopics);
        route("POST", "voucher/v1/voucher/apply", this::applyVoucher);
        route("POST", "voucher/v1/voucher/remove", this::removeVoucher);
        route("GET", "cart/v3/cart/fee/late-night/config", this::lateNightFeeConfig);
        route("GET", "customer-http/v1/me/raf", this::referFriend);
        route("GET", "subscriptions-service/v1/subscriptions/details", this::subscriptionDetailsExtended);
        route("GET", "subscriptions-service/v1/subscriptions/cancellation-content", r -> ok(obj("content", null)));
        route("GET", "subscriptions-service/v1/subscriptions/cancellation-reasons", this::cancellationReasons);
        route("GET", "subscriptions-service/v1/subscriptions/retention-offer", this::retentionOffer);
        route("POST", "subscriptions-service/v1/subscriptions/retention-offer/accept", this::acceptRetentionOffer);
        route("POST", "users/v1/me/social-sign-up", this::socialSignUp);
        route("POST", "customer-http/v1/send-otp", this::sendOtp);
        route("GET", "customer-http/v1/me/verification-status", this::verificationStatus);
        route("POST", "discovery/v3/products/substitutes", this::substitutes);
        route("POST", "discovery/v1/oos/recommendations", this::oosRecommendations);
        route("GET", "order-experience-bff/v1/orders/id_by_number/{}", this::orderIdByNumber);
        route("POST", "order-experience-bff/v1/orders/cancel", this::cancelOrder);
        route("GET", "order-experience-bff/v3/orders/{}/tracking", this::orderTracking);
        route("GET", "order-experience-bff/v1/sdui/order-details/{}", this::orderDetailsPage);
        route("POST", "order-experience-bff/v2/feedback/{}", this::orderFeedback);
        // the Places stand-in's autocomplete and place details, from data.json "places"
        route("GET", "places/v1/autocomplete", this::placesAutocomplete);
        route("GET", "places/v1/details/{}", this::placeDetails);
        // subscribing (the payment stand-in refuses every payment)
        route("POST", "subscriptions-service/v1/subscriptions", this::subscribe);
        // a collection by id, from data.json "collections"
        route("GET", "discovery/v1/collections/{}", this::collection);
        // the help centre's topics of one order or one topic, its item reports and its chat
        route("GET", "order-experience-bff/v1/help-center/topics/order/{}", this::orderHelpTopics);
        route("GET", "order-experience-bff/v1/help-center/topics/{}", this::helpTopic);
        route("POST", "order-experience-bff/v1/help-center/report/{}", this::helpReport);
        route("GET", "order-experience-bff/v1/help-center/conversation", this::helpConversation);
        // a photo for an item report
        route("POST", "order-experience-bff/v1/help-center/{}/image", this::helpImage);
        // the signed-in user's badges, from data.json "badges" (by e-mail)
        route("GET", "customer-http/v1/badges", this::badges);
    }

    void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (path.startsWith("consumer-backend/")) {
                path = path.substring("consumer-backend/".length());
            }
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            // a multipart upload (a help report's photo) keeps its bytes as they came
            String type = headers.getOrDefault("content-type", "");
            Object body = type.startsWith("multipart/") ? raw : text.isBlank() ? null : Json.parse(text);
            Request request = new Request(exchange.getRequestMethod(), path, query, headers, body);
            response = dispatch(request);
        } catch (IllegalArgumentException e) {
            response = error(400, "bad_request", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = error(500, "internal_error", String.valueOf(e));
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + response.status);
        byte[] bytes = response.body == null ? new byte[0] : Json.write(response.body).getBytes(StandardCharsets.UTF_8);
        if (response.body != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    synchronized Response dispatch(Request request) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(request.method)) {
                continue;
            }
            request.params = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) {
                request.params[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            }
            return route.handler.handle(request);
        }
        return pathKnown
            ? error(405, "method_not_allowed", request.method + " is not served on " + request.path)
            : error(404, "not_found", "No route " + request.method + " " + request.path);
    }

    // ---- helpers -----------------------------------------------------------------------------

    static Response ok(Object body) {
        return new Response(200, body);
    }

    /** The app's error body: ErrorModelDto {message, code}. */
    static Response error(int status, String code, String message) {
        return new Response(status, obj("message", message, "code", code));
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Object>) value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value == null ? new LinkedHashMap<>() : (Map<String, Object>) value;
    }

    static Map<String, Object> required(Object body) {
        if (!(body instanceof Map)) {
            throw new IllegalArgumentException("A JSON object body is required");
        }
        return map(body);
    }

    static String string(Map<String, Object> body, String key) {
        Object value = body.get(key);
        if (!(value instanceof String) || ((String) value).isEmpty()) {
            throw new IllegalArgumentException("'" + key + "' is required");
        }
        return (String) value;
    }

    static int intValue(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    static double doubleValue(Object value) {
        return ((Number) value).doubleValue();
    }

    /** "1.79" for 179 cents: the amount form of the app's PriceDto. */
    static String amount(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /** PriceDto {currency, amount}. */
    Map<String, Object> price(long cents) {
        return obj("currency", currency, "amount", amount(cents));
    }

    /** CartPriceDto {centAmount, currency}. */
    Map<String, Object> cartPrice(long cents) {
        return obj("centAmount", cents, "currency", currency);
    }

    /** The signed-in user's e-mail from "Authorization: Bearer <token>", or null. */
    String signedInEmail(Request request) {
        String authorization = request.header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return sessions.get(authorization.substring("Bearer ".length()).trim());
    }

    // ---- config and hubs ---------------------------------------------------------------------

    /** Force update below the minimum version, soft update below the latest, else no content. */
    Response mobileConfig(Request request) {
        Map<String, Object> config = map(data.get("mobileConfig"));
        String osVersion = request.query.get("os_version");
        if (osVersion == null) {
            throw new IllegalArgumentException("'os_version' is required");
        }
        int version = Integer.parseInt(osVersion);
        String action;
        if (version < intValue(config.get("minSupportedVersion"))) {
            action = "FORCE_UPDATE";
        } else if (version < intValue(config.get("latestVersion"))) {
            action = "SOFT_UPDATE";
        } else {
            return new Response(204, null);
        }
        return ok(obj(
            "action", action,
            "title", config.get("title"),
            "description", config.get("description"),
            "cta", config.get("cta"),
            "link", config.get("link")));
    }

    static boolean insideTurf(List<Object> turf, double lat, double lng) {
        boolean inside = false;
        for (int i = 0, j = turf.size() - 1; i < turf.size(); j = i++) {
            double yi = doubleValue(list(turf.get(i)).get(0)), xi = doubleValue(list(turf.get(i)).get(1));
            double yj = doubleValue(list(turf.get(j)).get(0)), xj = doubleValue(list(turf.get(j)).get(1));
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** The hub whose turf holds the point; else the nearest hub, which does not deliver there. */
    Response locateHub(Request request) {
        double lat = Double.parseDouble(require(request.query, "lat"));
        double lng = Double.parseDouble(require(request.query, "long"));
        Map<String, Object> found = null;
        boolean delivers = false;
        double best = Double.MAX_VALUE;
        for (Map<String, Object> hub : hubs.values()) {
            if (insideTurf(list(hub.get("turf")), lat, lng)) {
                found = hub;
                delivers = true;
                break;
            }
            double dLat = doubleValue(hub.get("latitude")) - lat, dLng = doubleValue(hub.get("longitude")) - lng;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < best) {
                best = distance;
                found = hub;
            }
        }
        if (found == null) {
            return error(404, "hub_not_found", "No hub");
        }
        return ok(obj(
            "slug", found.get("slug"),
            "details", obj(
                "is_closed", !open(found),
                "closing", found.get("closing"),
                "opening", found.get("opening"),
                "minimum_order_value", price(intValue(found.get("minimumOrderCents"))),
                "shipping_fee", price(intValue(found.get("shippingFeeCents"))),
                "intercom_number", found.get("intercomNumber"),
                "closed_message", null,
                "closure", null),
            "country", found.get("country"),
            "coordinates", obj("latitude", found.get("latitude"), "longitude", found.get("longitude")),
            "resolved_address", null,
            "delivers_to_requested_location", delivers,
            "delivery_tier_id", found.get("deliveryTierId")));
    }

    static String require(Map<String, String> query, String key) {
        String value = query.get(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("'" + key + "' is required");
        }
        return value;
    }

    /** List<DeliveryCountryDto>: countries, their cities, and each city's hubs as delivery areas. */
    Response deliveryAreas(Request request) {
        List<Object> countries = new ArrayList<>();
        for (Object c : list(data.get("countries"))) {
            Map<String, Object> country = map(c);
            List<Object> cities = new ArrayList<>();
            for (Object ci : list(country.get("cities"))) {
                Map<String, Object> city = map(ci);
                List<Object> areas = new ArrayList<>();
                for (Object slug : list(city.get("hubs"))) {
                    Map<String, Object> hub = hubs.get(slug);
                    List<Object> turf = new ArrayList<>();
                    for (Object point : list(hub.get("turf"))) {
                        turf.add(obj("latitude", list(point).get(0), "longitude", list(point).get(1)));
                    }
                    areas.add(obj(
                        "slug", slug,
                        "turfs", List.of(turf),
                        "default_location", obj("latitude", hub.get("latitude"), "longitude", hub.get("longitude"))));
                }
                cities.add(obj("id", city.get("id"), "name", city.get("name"), "delivery_areas", areas));
            }
            countries.add(obj("id", country.get("id"), "name", country.get("name"), "cities", cities));
        }
        return ok(countries);
    }

    // ---- users and sessions ------------------------------------------------------------------

    String openSession(String email) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, email);
        return token;
    }

    /** LoginRequestDto {email, password} -> LoginResponseDto {code, data {token}}. */
    Response loginWithEmail(Request request) {
        Map<String, Object> body = required(request.body);
        String email = string(body, "email").toLowerCase(Locale.ROOT);
        String password = string(body, "password");
        Map<String, Object> user = users.get(email);
        if (user == null || !password.equals(user.get("password"))) {
            return error(401, "invalid_credentials", "The e-mail or password is wrong");
        }
        return ok(obj("code", 200, "data", obj("token", openSession(email))));
    }

    /** CustomerProfileDto {data {customer {phoneNumber, name, email, preferences}}}. */
    Response customerMe(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        return ok(customerProfile(users.get(email)));
    }

    Map<String, Object> customerProfile(Map<String, Object> user) {
        Map<String, Object> phone = map(user.get("phone"));
        return obj("data", obj("customer", obj(
            "phoneNumber", phone.isEmpty() ? null : obj("number", phone.get("number"), "countryCode", phone.get("countryCode")),
            "name", obj("firstName", user.get("firstName"), "lastName", user.get("lastName")),
            "email", obj("address", user.get("email")),
            "preferences", preferenceEntries((String) user.get("email")))));
    }

    /** PreferencesDto {version, items [{slug, iconUrl, title, subtitle, selectedSlugs}]}: the user's answers, or null without any. */
    Map<String, Object> preferenceEntries(String email) {
        List<Object> answers = preferenceAnswers.get(email);
        if (answers == null || answers.isEmpty()) {
            return null;
        }
        List<Object> items = new ArrayList<>();
        for (Object question : preferenceQuestions()) {
            for (Object a : answers) {
                if (!map(question).get("slug").equals(map(a).get("questionSlug"))) {
                    continue;
                }
                List<Object> selected = list(map(a).get("selectedSlugs"));
                List<String> titles = new ArrayList<>();
                for (Object group : list(map(question).get("groups"))) {
                    for (Object option : list(map(group).get("options"))) {
                        if (selected.contains(map(option).get("slug"))) {
                            titles.add((String) map(option).get("title"));
                        }
                    }
                }
                items.add(obj("slug", map(question).get("slug"), "iconUrl", null, "title", map(question).get("title"),
                    "subtitle", String.join(", ", titles), "selectedSlugs", selected));
            }
        }
        return obj("version", 1, "items", items);
    }

    /** CustomerUpdateRequestDto {action {name | phoneNumber}}: changes the profile, answers it. */
    Response updateCustomer(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> user = users.get(email);
        Map<String, Object> action = map(required(request.body).get("action"));
        if (action.get("name") != null) {
            Map<String, Object> name = map(action.get("name"));
            user.put("firstName", string(name, "firstName"));
            user.put("lastName", string(name, "lastName"));
        }
        if (action.get("phoneNumber") != null) {
            Map<String, Object> phone = map(action.get("phoneNumber"));
            // the number takes only the code last sent to it
            Map<String, Object> otp = map(user.get("otp"));
            if (!(string(phone, "number").equals(otp.get("number")) && string(phone, "countryCode").equals(otp.get("countryCode"))
                    && String.valueOf(otp.get("code")).equals(action.get("verificationCode")))) {
                return error(400, "bad_request", "The verification code is not valid");
            }
            user.remove("otp");
            user.put("phone", obj("countryCode", string(phone, "countryCode"), "number", string(phone, "number")));
        }
        return ok(customerProfile(user));
    }

    /** SignUpRequest {first_name, last_name, email, password} -> AccessTokenDto {access_token}. */
    Response signUp(Request request) {
        Map<String, Object> body = required(request.body);
        String email = string(body, "email").toLowerCase(Locale.ROOT);
        String password = string(body, "password");
        if (users.containsKey(email)) {
            return error(409, "account_signup_error_email_already_taken", "This e-mail is already registered");
        }
        users.put(email, obj(
            "email", email,
            "password", password,
            "firstName", string(body, "first_name"),
            "lastName", string(body, "last_name")));
        return ok(obj("access_token", openSession(email)));
    }

    Response deleteUser(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        users.remove(email);
        sessions.values().removeIf(email::equals);
        addresses.remove(email);
        return new Response(204, null);
    }

    final List<Map<String, Object>> waitlist = new ArrayList<>();

    /** WaitlistSignUpRequest {email, post_code, country_code, city, address}: kept; a malformed e-mail is refused. */
    Response waitlistSignUp(Request request) {
        Map<String, Object> body = required(request.body);
        String email = string(body, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(400, "ooda_error_email_invalid", "The e-mail address is not valid");
        }
        waitlist.add(obj("email", email, "post_code", body.get("post_code"), "country_code", body.get("country_code"),
            "city", body.get("city"), "address", body.get("address")));
        return new Response(204, null);
    }

    final Map<String, List<Object>> preferenceAnswers = new HashMap<>();   // e-mail -> AnswerDto list

    static Map<String, Object> preferenceOption(String slug, String title) {
        return obj("slug", slug, "title", title, "subtitle", null, "iconUrl", null);
    }

    /** PreferencesResponseDto {data {version, totalSteps, questions, translations}}: the shopping questionnaire. */
    Response preferencesQuestionnaire(Request request) {
        List<Object> questions = preferenceQuestions();
        return ok(obj("data", obj("version", 1, "totalSteps", questions.size(), "questions", questions, "translations", null)));
    }

    static List<Object> preferenceQuestions() {
        List<Object> questions = new ArrayList<>();
        questions.add(obj("slug", "household", "title", "Who do you shop for?", "step", 1, "groups", List.of(
            obj("slug", "household_size", "selectionType", "SINGLE", "layout", "LIST", "title", null, "subtitle", null,
                "options", List.of(preferenceOption("just_me", "Just me"), preferenceOption("two", "Two of us"),
                    preferenceOption("family", "A family"))))));
        questions.add(obj("slug", "diet", "title", "Do you follow a diet?", "step", 2, "groups", List.of(
            obj("slug", "diet_kind", "selectionType", "MULTI", "layout", "GRID", "title", null, "subtitle", "Pick all that apply",
                "options", List.of(preferenceOption("vegetarian", "Vegetarian"), preferenceOption("vegan", "Vegan"),
                    preferenceOption("gluten_free", "Gluten-free"))))));
        return questions;
    }

    /** SavePreferencesRequestDto {answers [{questionSlug, selectedSlugs}]}: replaces the answers given. */
    Response savePreferences(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        List<Object> answers = preferenceAnswers.computeIfAbsent(email, e -> new ArrayList<>());
        for (Object a : list(required(request.body).get("answers"))) {
            String slug = string(map(a), "questionSlug");
            answers.removeIf(old -> slug.equals(map(old).get("questionSlug")));
            answers.add(a);
        }
        return new Response(204, null);
    }

    Response clearPreferences(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        preferenceAnswers.remove(email);
        return new Response(204, null);
    }

    /**
     * DorriZoResponseDto for the hub named in the hub-slug header: its fee from its minimum order
     * value, and free delivery from three times that.
     */
    Response deliveryTiers(Request request) {
        Map<String, Object> hub = hubs.get(request.header("hub-slug"));
        if (hub == null) {
            return error(404, "hub_not_found", "No hub " + request.header("hub-slug"));
        }
        long minimum = ((Number) hub.get("minimumOrderCents")).longValue();
        long fee = ((Number) hub.get("shippingFeeCents")).longValue();
        long free = 3 * minimum;
        return ok(obj(
            "deliveryTierId", hub.get("deliveryTierId"),
            "shippingMethodId", "standard",
            "checkoutMinimumOrderValue", cartPrice(minimum),
            "smallOrderThreshold", null,
            "dorriZo", List.of(
                obj("minimumOrderValue", cartPrice(minimum), "deliveryPrice", cartPrice(fee), "type", "normal"),
                obj("minimumOrderValue", cartPrice(free), "deliveryPrice", cartPrice(0), "type", "normal")),
            "dorriZoDetails", List.of(
                obj("start", cartPrice(minimum), "end", cartPrice(free - 1), "deliveryPrice", cartPrice(fee)),
                obj("start", cartPrice(free), "end", cartPrice(free), "deliveryPrice", cartPrice(0)))));
    }

    // ---- catalogue ---------------------------------------------------------------------------

    // the out-of-stock experiment's variant the backend gives every product
    // (oos_experiment_variant: bottom_sheet or label_and_bottom_sheet; none is the app's CONTROL), from the run's
    // STUB_FLAGS {"oos_experiment_variant": ...}, the flags the app's Eppo stand-in reads (a test's own start: -Dstub.flags)
    final Object oosExperimentVariant = Json.parseObject(System.getProperty("stub.flags",
        System.getenv("STUB_FLAGS") == null ? "{}" : System.getenv("STUB_FLAGS"))).get("oos_experiment_variant");

    /** ProductDto (api/internal/models) for one catalogue product. */
    Map<String, Object> productDto(Map<String, Object> product) {
        String sku = (String) product.get("sku");
        int stock = intValue(product.get("stock"));
        Object deposit = product.get("depositCents");
        return obj(
            "id", sku,
            "sku", sku,
            "name", product.get("name"),
            "slug", ((String) product.get("name")).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"),
            "tags", product.containsKey("tags") ? product.get("tags") : List.of(),
            "quantity", stock,
            "price", productPrice(product),
            "base_unit", obj("unit", product.get("unit"), "amount", product.get("unitAmount")),
            "thumbnail", null,
            "images", List.of(),
            "deposit", deposit == null ? null : price(intValue(deposit)),
            "is_out_of_stock", stock == 0,
            "oos_experiment_variant", oosExperimentVariant);
    }

    /** A product's PriceDto; one on offer (originalPriceCents) carries its discount off the original price. */
    Map<String, Object> productPrice(Map<String, Object> product) {
        int cents = intValue(product.get("priceCents"));
        Map<String, Object> price = price(cents);
        Object original = product.get("originalPriceCents");
        if (original != null) {
            int originalCents = intValue(original);
            price.put("discount", obj("percentage", Math.round(100f * (originalCents - cents) / originalCents),
                "original_amount", amount(originalCents), "maximum_discounted_quantity", null));
        }
        return price;
    }

    List<Object> productDtos(List<Object> skus) {
        List<Object> result = new ArrayList<>();
        for (Object sku : skus) {
            Map<String, Object> product = products.get(sku);
            if (product != null) {
                result.add(productDto(product));
            }
        }
        return result;
    }

    /** CategoryDto with its sub-categories and their product stubs. */
    Map<String, Object> categoryDto(Map<String, Object> category) {
        List<Object> subCategories = new ArrayList<>();
        for (Object s : list(category.get("subCategories"))) {
            Map<String, Object> sub = map(s);
            List<Object> stubs = new ArrayList<>();
            for (Object sku : list(sub.get("skus"))) {
                stubs.add(obj("sku", sku, "productContext", null));
            }
            subCategories.add(obj("id", sub.get("id"), "name", sub.get("name"), "slug", sub.get("slug"),
                "products", obj("products", stubs)));
        }
        return obj(
            "id", category.get("id"),
            "name", category.get("name"),
            "slug", category.get("slug"),
            "backgroundImage", null,
            "icon", null,
            "href", "shop://category/" + category.get("slug"),
            "subCategories", subCategories);
    }

    /**
     * HomeDto {sections} for the hub in the hub-slug header: the story bubbles and their slides, the
     * banner slider, a category grid, then one swimlane per home.swimlanes entry, its products carrying
     * the swimlane as their context. A hub that data.json marks homeUnavailable gets an error.
     */
    Response home(Request request) {
        Map<String, Object> hub = hubs.get(request.header("hub-slug"));
        if (hub == null) {
            return error(404, "hub_not_found", "No hub " + request.header("hub-slug"));
        }
        if (Boolean.TRUE.equals(hub.get("homeUnavailable"))) {
            return error(503, "home_unavailable", "The home of hub " + hub.get("slug") + " is unavailable");
        }
        List<Object> sections = new ArrayList<>();
        Map<String, Object> home = map(data.get("home"));
        List<Object> stories = new ArrayList<>();
        for (Object st : list(home.get("stories"))) {
            Map<String, Object> story = map(st);
            List<Object> slides = new ArrayList<>();
            for (Object sl : list(story.get("slides"))) {
                Map<String, Object> slide = map(sl);
                if ("products".equals(slide.get("type"))) {
                    slides.add(obj("productsSlide", obj("slug", slide.get("slug"), "imageUrl", "",
                        "products", productDtos(list(slide.get("skus"))), "button", null)));
                } else {
                    slides.add(obj("imageSlide", obj("slug", slide.get("slug"), "url", "", "button", null)));
                }
            }
            stories.add(obj("slug", story.get("slug"), "title", story.get("title"), "thumbnailUrl", "",
                "slides", slides, "ad_info", null));
        }
        sections.add(obj("stories", obj("layoutTrackingId", "stories", "stories", stories)));
        List<Object> banners = new ArrayList<>();
        for (Object bn : list(home.get("banners"))) {
            Map<String, Object> banner = map(bn);
            banners.add(obj("id", banner.get("id"), "trackingId", banner.get("id"), "deepLink", banner.get("deepLink"),
                "title", banner.get("title"), "titleColor", null, "subtitle", banner.get("subtitle"),
                "subtitleColor", null, "thumbnailImageUrl", "", "videoUrl", null, "button", null));
        }
        sections.add(obj("deepLinkMarketingBannerSlider", obj("layoutTrackingId", "banners", "banners", banners)));
        List<Object> categories = new ArrayList<>();
        for (Object c : list(data.get("categories"))) {
            categories.add(categoryDto(map(c)));
        }
        sections.add(obj("categoryGrid", obj(
            "layoutTrackingId", "category-grid",
            "title", "Categories",
            "layout", "LAYOUT_SMALL_CATEGORIES",
            "categories", obj("categories", categories))));
        for (Object s : list(home.get("swimlanes"))) {
            Map<String, Object> swimlane = map(s);
            List<Object> products = productDtos(list(swimlane.get("skus")));
            for (Object product : products) {
                map(product).put("productContext", "home:" + swimlane.get("id"));
            }
            sections.add(obj("swimlane", obj(
                "layoutTrackingId", "swimlane-" + swimlane.get("id"),
                "id", swimlane.get("id"),
                "title", swimlane.get("title"),
                "slug", swimlane.get("id"),
                "products", obj("products", products),
                "trackingType", swimlane.get("id"))));
        }
        return ok(obj("sections", sections));
    }

    /** {categories: [CategoryDto]}. */
    Response categories(Request request) {
        List<Object> categories = new ArrayList<>();
        for (Object c : list(data.get("categories"))) {
            categories.add(categoryDto(map(c)));
        }
        return ok(obj("categories", categories));
    }

    /** One category by slug (or by id, as the category screen asks with the id it was opened with), its sub-categories carrying full products. */
    Response categoryDetails(Request request) {
        for (Object c : list(data.get("categories"))) {
            Map<String, Object> category = map(c);
            if (request.params[0].equals(category.get("slug")) || request.params[0].equals(category.get("id"))) {
                Map<String, Object> dto = categoryDto(category);
                List<Object> subCategories = new ArrayList<>();
                for (Object s : list(category.get("subCategories"))) {
                    Map<String, Object> sub = map(s);
                    subCategories.add(obj("id", sub.get("id"), "name", sub.get("name"), "slug", sub.get("slug"),
                        "products", productDtos(list(sub.get("skus")))));
                }
                dto.put("subCategories", subCategories);
                return ok(dto);
            }
        }
        return error(404, "category_not_found", "No category " + request.params[0]);
    }

    /** GetProductsBySkuBody {skus} -> GetProductsBySkuResponse {products}; unknown skus are left out. */
    Response productsBySku(Request request) {
        return ok(obj("products", productDtos(list(required(request.body).get("skus")))));
    }

    /** GetQuantitiesRequestDto {product_skus} -> [AvailableQuantitiesDto {product_sku, quantity}]. */
    Response amountsBySku(Request request) {
        List<Object> result = new ArrayList<>();
        for (Object sku : list(required(request.body).get("product_skus"))) {
            Map<String, Object> product = products.get(sku);
            result.add(obj("product_sku", sku, "quantity", product == null ? 0 : intValue(product.get("stock"))));
        }
        otherShoppersCheckOut(request.header("hub-slug"), list(required(request.body).get("product_skus")));
        return ok(result);
    }

    /** Catalogue products whose name holds every word of the query, ignoring case. */
    List<Map<String, Object>> matching(String query) {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> product : products.values()) {
            String name = ((String) product.get("name")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= name.contains(word);
            }
            if (all) {
                result.add(product);
            }
        }
        return result;
    }

    /** SearchResponseDto {query_id, sections}: a list of the matches, or the empty section. */
    Response search(Request request) {
        String query = require(request.query, "query");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> product : matching(query)) {
            found.add(productDto(product));
        }
        Map<String, Object> section = found.isEmpty()
            ? obj("empty", obj("headline", "No results for \"" + query + "\"", "body", "Try another word.", "button", null))
            : obj("list", obj("products", found));
        return ok(obj("query_id", UUID.randomUUID().toString(), "sections", List.of(section)));
    }

    /** SearchSuggestionResponseDto {query_id, suggestions [{text}]}: names of the matches. */
    Response searchSuggestions(Request request) {
        List<Object> suggestions = new ArrayList<>();
        for (Map<String, Object> product : matching(require(request.query, "query"))) {
            suggestions.add(obj("text", product.get("name")));
        }
        return ok(obj("query_id", UUID.randomUUID().toString(), "suggestions", suggestions));
    }

    // ---- deals, vouchers, product detail, delivery estimate ----------------------------------

    /** VoucherDto: a free-product code (FDSKU<sku>) is out of stock with its product; past expiry it is not applicable. */
    Map<String, Object> voucherDto(Map<String, Object> voucher) {
        String code = (String) voucher.get("code");
        String expiresAt = (String) voucher.get("expiresAt");
        boolean oos = false;
        if (code.startsWith("FDSKU")) {
            Map<String, Object> product = products.get(code.substring("FDSKU".length()));
            oos = product == null || intValue(product.get("stock")) == 0;
        }
        boolean expired = expiresAt != null && java.time.Instant.parse(expiresAt).isBefore(java.time.Instant.now());
        String rejection = expired ? "VOUCHER_EXPIRED" : oos ? "VOUCHER_PRODUCT_OOS" : null;
        return obj(
            "code", code,
            "is_applicable", rejection == null,
            "title", voucher.get("title"),
            "sub_title", voucher.get("subtitle"),
            "rejection_reason", rejection,
            "terms", voucher.get("terms"),
            "expires_at", expiresAt,
            "is_oos", oos);
    }

    List<Object> voucherDtos() {
        List<Object> result = new ArrayList<>();
        for (Object v : list(data.get("vouchers"))) {
            result.add(voucherDto(map(v)));
        }
        return result;
    }

    /** DealsDto {vouchers, collections}: the deals collections (CollectionDto) with their products. */
    Response deals(Request request) {
        List<Object> collections = new ArrayList<>();
        for (Object c : list(map(data.get("deals")).get("collections"))) {
            Map<String, Object> collection = map(c);
            List<Object> subCollections = new ArrayList<>();
            for (Object s : list(collection.get("subCollections"))) {
                Map<String, Object> sub = map(s);
                subCollections.add(obj("id", sub.get("id"), "slug", sub.get("slug"), "title", sub.get("title"),
                    "description", null, "displayConfig", null,
                    "products", obj("products", productDtos(list(sub.get("skus"))))));
            }
            collections.add(obj("id", collection.get("id"), "slug", collection.get("slug"),
                "thumbnailTitle", collection.get("title"), "shortTitle", collection.get("title"),
                "headlineTitle", collection.get("title"), "description", null,
                "thumbnailImageUrl", null, "heroImageUrl", null, "subCollections", subCollections));
        }
        return ok(obj("vouchers", voucherDtos(), "collections", collections));
    }

    /** VouchersDto {vouchers}: the wallet. */
    Response voucherWallet(Request request) {
        return ok(obj("vouchers", voucherDtos()));
    }

    /** PdpResponseDto {product, config, header, sections} of one catalogue product. */
    Response productDetail(Request request) {
        Map<String, Object> product = products.get(request.params[0]);
        if (product == null) {
            return error(404, "product_not_found", "No product " + request.params[0]);
        }
        int cents = intValue(product.get("priceCents"));
        Object deposit = product.get("depositCents");
        String currentPrice = amount(cents) + " " + currency;
        Map<String, Object> summary = obj(
            "title", product.get("name"),
            "label", null,
            "labels", null,
            "isOutOfStock", intValue(product.get("stock")) == 0,
            "currentPrice", currentPrice,
            "originalPrice", null,
            "pricePerUnit", currentPrice + " / " + product.get("unitAmount") + " " + product.get("unit"),
            "deposit", deposit == null ? null : amount(intValue(deposit)) + " " + currency,
            "packagingFee", null);
        Map<String, Object> table = obj("title", "Details", "rows", List.of(
            obj("key", "SKU", "value", product.get("sku")),
            obj("key", "Unit", "value", product.get("unitAmount") + " " + product.get("unit"))));
        return ok(obj(
            "product", productDto(product),
            "config", null,
            "header", obj("images", List.of(), "discount", null, "imageDecorations", null),
            "sections", List.of(
                obj("summary", summary),
                obj("productInfo", List.of(
                    obj("paragraph", obj("title", "Description", "content", product.get("description"), "additionalInfo", null),
                        "table", null),
                    obj("paragraph", null, "table", table))))));
    }

    /** DeliveryEstimateDto {pdt_minutes, formatted_pdt}: 10 minutes plus 3 a kilometre from the hub. */
    Response deliveryEstimate(Request request) {
        Map<String, Object> hub = hubs.get(require(request.query, "hub_slug"));
        if (hub == null) {
            return error(404, "hub_not_found", "No hub " + request.query.get("hub_slug"));
        }
        String[] coords = require(request.query, "delivery_coords").split(",");
        double lat = Double.parseDouble(coords[0].trim()), lng = Double.parseDouble(coords[1].trim());
        double kmLat = (doubleValue(hub.get("latitude")) - lat) * 111.0;
        double kmLng = (doubleValue(hub.get("longitude")) - lng) * 111.0 * Math.cos(Math.toRadians(lat));
        int minutes = 10 + (int) Math.round(3 * Math.sqrt(kmLat * kmLat + kmLng * kmLng));
        return ok(obj("pdt_minutes", minutes, "formatted_pdt", minutes + " min"));
    }

    // ---- carts, checkout and orders ----------------------------------------------------------

    /** Cart lines from [SimplifiedProductWrapperDto {product_sku, quantity}]; zero drops a line. */
    List<Map<String, Object>> cartLines(List<Object> lines) {
        Map<String, Long> bySku = new LinkedHashMap<>();
        for (Object l : lines) {
            Map<String, Object> line = map(l);
            String sku = string(line, "product_sku");
            Map<String, Object> product = products.get(sku);
            if (product == null) {
                throw new IllegalArgumentException("Unknown product " + sku);
            }
            long quantity = ((Number) line.get("quantity")).longValue();
            if (quantity < 0) {
                throw new IllegalArgumentException("Negative quantity for " + sku);
            }
            bySku.merge(sku, quantity, Long::sum);
        }
        List<Map<String, Object>> result = new ArrayList<>();
        bySku.forEach((sku, quantity) -> {
            long stock = intValue(products.get(sku).get("stock"));
            if (quantity > stock) {
                throw new IllegalArgumentException("Only " + stock + " of " + sku + " left");
            }
            if (quantity > 0) {
                result.add(obj("productSku", sku, "quantity", quantity));
            }
        });
        return result;
    }

    /** CartAddressDto (snake_case, request) -> CartAddressV3Dto (camelCase, response). */
    static Map<String, Object> cartAddress(Map<String, Object> a) {
        return obj(
            "addressId", a.get("address_id"),
            "tag", a.get("tag"),
            "city", a.get("city"),
            "companyName", a.get("company_name"),
            "country", a.get("country"),
            "postalCode", a.get("postal_code"),
            "streetAddress1", a.get("street_address_1"),
            "streetAddress2", a.get("street_address_2"),
            "houseNumber", a.get("house_number"),
            "floorNumber", a.get("floor_number"),
            "nameOnDoorbell", a.get("name_on_doorbell"),
            "buildingType", a.get("building_type"),
            "buildingLocation", a.get("building_location"));
    }

    /** CreateCartRequestDto -> SimplifiedCartDto {id}. */
    Response createCart(Request request) {
        Map<String, Object> body = required(request.body);
        Map<String, Object> cart = new LinkedHashMap<>();
        String id = UUID.randomUUID().toString();
        cart.put("id", id);
        cart.put("hubSlug", request.header("hub-slug") != null ? request.header("hub-slug") : request.header("hub"));
        cart.put("shippingAddressRequest", map(body.get("shipping_address")));
        cart.put("shippingAddress", cartAddress(map(body.get("shipping_address"))));
        cart.put("coordinates", body.get("delivery_coordinates"));
        cart.put("lines", cartLines(list(body.get("lines"))));
        otherShoppersBuy(cart);
        cart.put("notes", body.get("notes"));
        cart.put("riderTipCents", 0L);
        cart.put("state", "OPEN");
        cart.put("owner", signedInEmail(request));
        carts.put(id, cart);
        return ok(obj("id", id));
    }

    /** CartDto: the lines with their sums, the hub's delivery fee, deposits and the rider tip. */
    @SuppressWarnings("unchecked")
    Map<String, Object> cartDto(Map<String, Object> cart) {
        long subtotal = 0;
        long deposit = 0;
        for (Map<String, Object> line : (List<Map<String, Object>>) cart.get("lines")) {
            Map<String, Object> product = products.get(line.get("productSku"));
            long quantity = ((Number) line.get("quantity")).longValue();
            subtotal += quantity * intValue(product.get("priceCents"));
            deposit += quantity * intValue(product.get("depositCents"));
        }
        Map<String, Object> hub = hubs.get(cart.get("hubSlug"));
        long deliveryFee = hub == null ? 0 : intValue(hub.get("shippingFeeCents"));
        long riderTip = (Long) cart.get("riderTipCents");
        List<Object> fees = new ArrayList<>();
        fees.add(obj("type", "delivery_fee", "name", "Delivery fee", "price", cartPrice(deliveryFee)));
        long lateNightFee = lateNightFeeCents(hub, map(map(cart.get("deliveryInformation")).get("updated_slot")));
        if (lateNightFee > 0) {
            fees.add(obj("type", "late_night_fee", "name", "Late-night fee", "price", cartPrice(lateNightFee)));
        }
        Map<String, Object> order = (Map<String, Object>) cart.get("order");
        long discount = voucherDiscount((String) cart.get("voucherCode"), subtotal);
        return obj(
            "id", cart.get("id"),
            "shippingAddress", cart.get("shippingAddress"),
            "lines", cart.get("lines"),
            "fees", fees,
            "discount", discount == 0 ? null : cartPrice(discount),
            "riderTip", riderTip == 0 ? null : cartPrice(riderTip),
            "recyclingDeposit", deposit == 0 ? null : cartPrice(deposit),
            "subTotalPrice", cartPrice(subtotal),
            "totalPrice", cartPrice(subtotal + deposit + deliveryFee + lateNightFee + riderTip - discount),
            "voucherCode", cart.get("voucherCode"),
            "order", order == null ? null : obj("id", order.get("id"), "number", order.get("number"),
                "state", order.get("status"), "firstOrder", null, "isHighValueFirstOrder", null, "userCategory", null),
            "hubSlug", cart.get("hubSlug"),
            "additionalInfo", null,
            "state", cart.get("state"),
            "promotions", null,
            "discountedDeliveryFee", null,
            "savings", null);
    }

    Map<String, Object> findCart(Request request) {
        return carts.get(request.params[0]);
    }

    Response getCart(Request request) {
        Map<String, Object> cart = findCart(request);
        return cart == null ? error(404, "cart_not_found", "No cart " + request.params[0]) : ok(cartDto(cart));
    }

    /** UpdateCartRequestDto: replaces the lines and addresses given; an ordered cart is closed. */
    Response updateCart(Request request) {
        Map<String, Object> cart = findCart(request);
        if (cart == null) {
            return error(404, "cart_not_found", "No cart " + request.params[0]);
        }
        if (!"OPEN".equals(cart.get("state"))) {
            return error(409, "cart_closed", "This cart was already ordered");
        }
        Map<String, Object> body = required(request.body);
        if (body.get("lines") != null) {
            cart.put("lines", cartLines(list(body.get("lines"))));
            otherShoppersBuy(cart);
        }
        if (body.get("shipping_address") != null) {
            cart.put("shippingAddressRequest", map(body.get("shipping_address")));
            cart.put("shippingAddress", cartAddress(map(body.get("shipping_address"))));
        }
        if (body.get("delivery_coordinates") != null) {
            cart.put("coordinates", body.get("delivery_coordinates"));
        }
        return ok(cartDto(cart));
    }

    Response updateDeliveryInformation(Request request) {
        Map<String, Object> cart = findCart(request);
        if (cart == null) {
            return error(404, "cart_not_found", "No cart " + request.params[0]);
        }
        cart.put("deliveryInformation", request.body);
        return new Response(204, null);
    }

    // no payment service is reached here. The payment stand-in collects nothing and answers each
    // payment as the payment service does for an unpaid one: refused, so no order is placed. Only a test's own
    // call authorises its payments: -Dstub.payments=authorised.
    final boolean paymentsAuthorised = "authorised".equals(System.getProperty("stub.payments"));

    /**
     * CheckoutCartRequestDto {amount = the total paid, token = the payment data} -> SimplifiedOrderDetailDto; places the
     * order once the payment is authorised, else answers the payment's refusal (402, code PAYMENT_REFUSED).
     */
    @SuppressWarnings("unchecked")
    Response checkout(Request request) {
        Map<String, Object> cart = findCart(request);
        if (cart == null) {
            return error(404, "cart_not_found", "No cart " + request.params[0]);
        }
        if (!"OPEN".equals(cart.get("state"))) {
            return error(409, "order_already_exists", "This cart was already ordered");
        }
        if (((List<Object>) cart.get("lines")).isEmpty()) {
            return error(400, "cart_empty", "The cart is empty");
        }
        Map<String, Object> body = required(request.body);
        Map<String, Object> hub = hubs.get(cart.get("hubSlug"));
        if (hub != null && cents(cartDto(cart).get("subTotalPrice")) < intValue(hub.get("minimumOrderCents"))) {
            return error(400, "minimum_order_value_not_reached", "The order is below the minimum of " + amount(intValue(hub.get("minimumOrderCents"))));
        }
        // the stock is taken at order time: a line whose stock is gone is refused before any payment
        for (Map<String, Object> line : (List<Map<String, Object>>) cart.get("lines")) {
            Map<String, Object> product = products.get(line.get("productSku"));
            if (intValue(product.get("stock")) < ((Number) line.get("quantity")).intValue()) {
                return new Response(409, obj("title", "Some products are sold out", "message", product.get("name") + " is no longer available",
                    "code", "item_unavailable"));
            }
        }
        if (!paymentsAuthorised) {
            // the method the payment request names (a saved method's token is the bare token), refused
            Object token = body.get("token");
            Object method = token instanceof String && ((String) token).startsWith("{") ? map(Json.parse((String) token)).get("paymentMethod") : token;
            System.out.println("Payment refused: " + Json.write(method));
            return error(402, "PAYMENT_REFUSED", "Refused");
        }
        Map<String, Object> dto = cartDto(cart);
        for (Map<String, Object> line : (List<Map<String, Object>>) cart.get("lines")) {
            Map<String, Object> product = products.get(line.get("productSku"));
            product.put("stock", intValue(product.get("stock")) - ((Number) line.get("quantity")).intValue());
        }
        String id = UUID.randomUUID().toString();
        Map<String, Object> order = obj(
            "id", id,
            "number", String.valueOf(orderNumbers.incrementAndGet()),
            "created", java.time.Instant.now().toString(),
            "status", "CREATED",
            "owner", cart.get("owner") != null ? cart.get("owner") : signedInEmail(request),
            "cart", dto,
            "hubSlug", cart.get("hubSlug"),
            "shippingAddress", cart.get("shippingAddressRequest"));
        orders.put(id, order);
        cart.put("state", "ORDERED");
        cart.put("order", order);
        return ok(obj("id", id, "confirmation_needed", false, "confirmation_data", null));
    }

    /** OrderDetailDto (velvalor dto/order) from a placed order. */
    @SuppressWarnings("unchecked")
    Map<String, Object> orderDto(Map<String, Object> order) {
        Map<String, Object> cart = map(order.get("cart"));
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> line : (List<Map<String, Object>>) cart.get("lines")) {
            Map<String, Object> product = products.get(line.get("productSku"));
            long quantity = ((Number) line.get("quantity")).longValue();
            long unit = intValue(product.get("priceCents"));
            lines.add(obj("id", product.get("sku"), "quantity", quantity, "total_price", price(quantity * unit),
                "product_name", product.get("name"), "product_sku", product.get("sku"), "thumbnail", null,
                "unit_price", price(unit)));
        }
        List<Object> fees = new ArrayList<>();
        for (Object f : list(cart.get("fees"))) {
            Map<String, Object> fee = map(f);
            fees.add(obj("type", fee.get("type"), "name", fee.get("name"),
                "price", price(((Number) map(fee.get("price")).get("centAmount")).longValue())));
        }
        // The order's address (api/internal/models AddressDto) is the cart's request address, with
        // the entrance, comment and lift fields it adds.
        Map<String, Object> address = new LinkedHashMap<>(map(order.get("shippingAddress")));
        address.putIfAbsent("entrance", "");
        address.putIfAbsent("comment", "");
        address.putIfAbsent("is_elevator_available", false);
        Map<String, Object> hub = map(hubs.get(order.get("hubSlug")));
        return obj(
            "id", order.get("id"),
            "number", order.get("number"),
            "created", order.get("created"),
            "tracking_client_id", order.get("id"),
            "status", order.get("status"),
            "subtotal", price(cents(cart.get("subTotalPrice"))),
            "discount", price(0),
            "rider_tip", cart.get("riderTip") == null ? null : price(cents(cart.get("riderTip"))),
            "recycling_deposit", cart.get("recyclingDeposit") == null ? null : price(cents(cart.get("recyclingDeposit"))),
            "storage_fee", null,
            "late_night", null,
            "total", price(cents(cart.get("totalPrice"))),
            "lines", lines,
            "shipping_address", address,
            "hub_details", obj("slug", order.get("hubSlug"), "city", hub.get("city"), "country", hub.get("country")),
            "delivery_state", order.get("status"),
            "cancellation", "CANCELLED".equals(order.get("status"))
                ? obj("refund", price(cents(cart.get("totalPrice"))), "reason", order.get("cancellationReason")) : null,
            "fees", fees,
            "refundable", false,
            "small_order_fee_threshold", null,
            "discounted_delivery_fee", null,
            "info_banner", null);
    }

    static long cents(Object cartPrice) {
        return ((Number) map(cartPrice).get("centAmount")).longValue();
    }

    /** OrderHistoryDto {orders}: the signed-in user's orders, newest first, up to `limit`. */
    Response orderHistory(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        int limit = request.query.containsKey("limit") ? Integer.parseInt(request.query.get("limit")) : Integer.MAX_VALUE;
        List<Object> result = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0 && result.size() < limit; i--) {
            if (email.equals(all.get(i).get("owner"))) {
                result.add(orderDto(all.get(i)));
            }
        }
        return ok(obj("orders", result));
    }

    Response orderDetail(Request request) {
        Map<String, Object> order = orders.get(request.params[0]);
        Response refused = orderRefused(order, request);
        return refused != null ? refused : ok(orderDto(order));
    }

    /** The answer to a request for the order in the path that is missing or not the signed-in user's; null when it may be shown. */
    Response orderRefused(Map<String, Object> order, Request request) {
        if (order == null) {
            return error(404, "order_not_found", "No order " + request.params[0]);
        }
        String email = signedInEmail(request);
        if (order.get("owner") != null && !order.get("owner").equals(email)) {
            return error(403, "forbidden", "Not your order");
        }
        return null;
    }

    Map<String, Object> orderByNumber(String number) {
        for (Map<String, Object> order : orders.values()) {
            if (number.equals(order.get("number"))) {
                return order;
            }
        }
        return null;
    }

    /** OrderIdDto {id} of the order with this number. */
    Response orderIdByNumber(Request request) {
        Map<String, Object> order = orderByNumber(request.params[0]);
        if (order == null) {
            return error(404, "order_not_found", "No order " + request.params[0]);
        }
        return ok(obj("id", order.get("id")));
    }

    /** OrderTrackingDto {delivery_details, order_details} of the signed-in user's order. */
    @SuppressWarnings("unchecked")
    Response orderTracking(Request request) {
        Map<String, Object> order = orders.get(request.params[0]);
        Response refused = orderRefused(order, request);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> address = map(order.get("shippingAddress"));
        Map<String, Object> cart = map(order.get("cart"));
        long items = 0;
        for (Map<String, Object> line : (List<Map<String, Object>>) cart.get("lines")) {
            items += ((Number) line.get("quantity")).longValue();
        }
        String total = amount(cents(cart.get("totalPrice")));
        return ok(obj(
            "delivery_details", obj("first_name", address.get("first_name"), "last_name", address.get("last_name"),
                "email", order.get("owner"), "phone_number", address.get("phone"), "address_id", address.get("address_id"),
                "address", address.get("street_address_1"), "additional_address_details", address.get("street_address_2"),
                "delivery_note", cart.get("notes"), "postal_code", address.get("postal_code"), "city", address.get("city"),
                "country", address.get("country")),
            "order_details", obj("item_count", items, "item_count_description", items + " items",
                "order_number", order.get("number"), "thumbnails", new ArrayList<>(), "total_price", total,
                "currency", currency, "order_value", total, "voucher_code", null, "created_at", order.get("created"))));
    }

    /**
     * SelfCancellationDto {order_number, reason} -> SelfCancellationResponseDto {code, message}: the
     * signed-in owner cancels an order not yet on its way; the order then shows as cancelled.
     */
    Response cancelOrder(Request request) {
        Map<String, Object> body = required(request.body);
        Map<String, Object> order = orderByNumber(String.valueOf(body.get("order_number")));
        if (order == null) {
            return error(404, "order_not_found", "No order " + body.get("order_number"));
        }
        String email = signedInEmail(request);
        if (order.get("owner") != null && !order.get("owner").equals(email)) {
            return error(403, "forbidden", "Not your order");
        }
        if (!"CREATED".equals(order.get("status"))) {
            return error(409, "order_not_cancellable", "The order can no longer be cancelled");
        }
        order.put("status", "CANCELLED");
        order.put("cancellationReason", body.get("reason"));
        return ok(obj("code", "cancelled", "message", "Order " + order.get("number") + " was cancelled"));
    }

    /** [OrderTrackingBannerDto]: one banner per open order of the signed-in user. */
    Response trackingEntryPoints(Request request) {
        String email = signedInEmail(request);
        List<Object> result = new ArrayList<>();
        if (email != null) {
            // Newest first, as the order history: the app shows the first banner.
            List<Map<String, Object>> all = new ArrayList<>(orders.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> order = all.get(i);
                if (email.equals(order.get("owner"))) {
                    String subtext = "DELIVERED".equals(order.get("status")) ? "Your order was delivered"
                        : "CANCELLED".equals(order.get("status")) ? "Your order was cancelled" : "We are packing your order";
                    result.add(obj("tracking_state", order.get("status"),
                        "order", obj("id", order.get("id"), "number", order.get("number")),
                        "text", "Order " + order.get("number"), "subtext", subtext,
                        "button_text", "Track"));
                }
            }
        }
        return ok(result);
    }

    /**
     * SDUIResponseDto of an order's details page, from the order and the cart it was placed from:
     * the items card, the price summary card and, for a delivered order, the feedback card (until it
     * is rated) and the button to the invoice request; the metadata carries the order's number.
     */
    @SuppressWarnings("unchecked")
    Response orderDetailsPage(Request request) {
        Map<String, Object> order = orders.get(request.params[0]);
        Response refused = orderRefused(order, request);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> cart = map(order.get("cart"));
        String number = (String) order.get("number");
        List<Object> items = new ArrayList<>();
        long count = 0;
        for (Map<String, Object> line : (List<Map<String, Object>>) cart.get("lines")) {
            Map<String, Object> product = products.get(line.get("productSku"));
            long quantity = ((Number) line.get("quantity")).longValue();
            long unit = intValue(product.get("priceCents"));
            count += quantity;
            items.add(obj("title", product.get("name"), "quantity", String.valueOf(quantity), "price", amount(quantity * unit),
                "thumbnail_url", "https://shop.example/images/" + product.get("sku") + ".png", "unit_price", amount(unit)));
        }
        List<Object> lines = new ArrayList<>();
        lines.add(obj("label", "Subtotal", "value", amount(cents(cart.get("subTotalPrice")))));
        List<Object> explanations = new ArrayList<>();
        for (Object f : list(cart.get("fees"))) {
            Map<String, Object> fee = map(f);
            lines.add(obj("label", fee.get("name"), "value", amount(cents(fee.get("price")))));
            explanations.add(obj("title", fee.get("name"), "description", "The " + fee.get("name").toString().toLowerCase(Locale.ROOT)
                + " of the hub that delivered this order: " + amount(cents(fee.get("price"))) + " " + currency + "."));
        }
        if (cart.get("recyclingDeposit") != null) {
            lines.add(obj("label", "Deposit", "value", amount(cents(cart.get("recyclingDeposit")))));
        }
        if (cart.get("riderTip") != null) {
            lines.add(obj("label", "Rider tip", "value", amount(cents(cart.get("riderTip")))));
        }
        String total = amount(cents(cart.get("totalPrice")));
        List<Object> components = new ArrayList<>();
        components.add(obj("type", "CardOrderDetails", "content", obj("order_number", number, "order_number_label", "Order #" + number,
            "item_count", count + (count == 1 ? " item" : " items"), "items", items)));
        components.add(obj("type", "CardOrderSummary", "content", obj("title", "Summary", "help_text", "How are fees calculated?",
            "line_items", lines, "total", obj("label", "Total", "value", total, "vat_label", "incl. VAT"),
            "refund_amount", "CANCELLED".equals(order.get("status")) ? obj("label", "Refunded", "value", total) : null,
            "fee_explanations", obj("title", "Fees", "cta_text", "Got it", "fees", explanations))));
        if ("DELIVERED".equals(order.get("status")) && order.get("rating") == null) {
            components.add(obj("type", "CardFeedback", "content", obj("icon_type", "star_pink", "title", "How was your order?",
                "body", "Rate order " + number + " and tell us how it went")));
        }
        if ("DELIVERED".equals(order.get("status"))) {
            components.add(obj("type", "PrimaryButton", "content", obj("label", "Request an invoice", "style", "tonal",
                "deeplink", "shop://order/request-invoice/" + order.get("id"))));
        }
        // the help centre for this order
        components.add(obj("type", "PrimaryButton", "content", obj("label", "Get help", "style", "tonal",
            "deeplink", "shop://help-center/" + order.get("id"))));
        return ok(obj("schema_version", "1", "screen_id", "order_details", "metadata", obj("order_number", number),
            "components", components));
    }

    /**
     * FeedbackDto {rating, improvements_selected, went_well_selected, additional_feedback} for the
     * order with that number, or that id (the customer-feedback link's sheet sends the order's id):
     * its owner rates a delivered order once; the details page then shows no feedback card.
     */
    Response orderFeedback(Request request) {
        Map<String, Object> order = orders.containsKey(request.params[0]) ? orders.get(request.params[0]) : orderByNumber(request.params[0]);
        Response refused = orderRefused(order, request);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> body = required(request.body);
        int rating = intValue(body.get("rating"));
        if (rating < 1 || rating > 5) {
            return error(400, "invalid_rating", "A rating is 1 to 5 stars");
        }
        if (!"DELIVERED".equals(order.get("status"))) {
            return error(409, "order_not_delivered", "Only a delivered order can be rated");
        }
        if (order.get("rating") != null) {
            return error(409, "already_rated", "Order " + order.get("number") + " was already rated");
        }
        order.put("rating", rating);
        order.put("feedback", body);
        return ok(null);
    }

    /** UpdateRiderTipRequestDto {riderTip: CartPriceDto} -> CartDto; the tip goes into the total. */
    Response updateRiderTip(Request request) {
        Map<String, Object> cart = findCart(request);
        if (cart == null) {
            return error(404, "cart_not_found", "No cart " + request.params[0]);
        }
        cart.put("riderTipCents", (long) intValue(map(required(request.body).get("riderTip")).get("centAmount")));
        return ok(cartDto(cart));
    }

    /**
     * PrepareCartRequestDto {lines} -> PrepareCartResponseDto {status, reason, order, items}: whether
     * the cart can be ordered now (not yet ordered, hub open, stock for every line, minimum reached).
     */
    @SuppressWarnings("unchecked")
    Response prepareCart(Request request) {
        Map<String, Object> cart = findCart(request);
        if (cart == null) {
            return error(404, "cart_not_found", "No cart " + request.params[0]);
        }
        Map<String, Object> hub = hubs.get(cart.get("hubSlug"));
        String reason = null;
        List<Object> missing = new ArrayList<>();
        for (Object line : list(required(request.body).get("lines"))) {
            Map<String, Object> product = products.get(map(line).get("product_sku"));
            if (product == null || intValue(product.get("stock")) < intValue(map(line).get("quantity"))) {
                missing.add(obj("sku", map(line).get("product_sku")));
            }
        }
        if (cart.get("order") != null) {
            return ok(obj("status", "failure", "reason", "order_already_exists", "order", obj("id", map(cart.get("order")).get("id"))));
        } else if (hub != null && !open(hub)) {
            reason = "hub_closed";
        } else if (!missing.isEmpty()) {
            reason = "item_unavailable";
        } else if (hub != null && cents(cartDto(cart).get("subTotalPrice")) < intValue(hub.get("minimumOrderCents"))) {
            reason = "mov_not_reached";
        }
        return ok(obj("status", reason == null ? "success" : "failure", "reason", reason, "items", missing.isEmpty() ? null : missing));
    }

    /** The payment's further details: the placed order of the cart, as the checkout answered it. */
    Response checkoutDetails(Request request) {
        Map<String, Object> cart = findCart(request);
        if (cart == null || cart.get("order") == null) {
            return error(404, "order_not_found", "No order for cart " + request.params[0]);
        }
        return ok(obj("id", map(cart.get("order")).get("id"), "confirmation_needed", false, "confirmation_data", null));
    }

    /** Minutes to deliver from the hub to the coordinates, as the delivery estimate gives them: 10 plus 3 a kilometre. */
    static int pdtMinutes(Map<String, Object> hub, double lat, double lng) {
        double km = 111.0 * Math.hypot(doubleValue(hub.get("latitude")) - lat,
            (doubleValue(hub.get("longitude")) - lng) * Math.cos(Math.toRadians(lat)));
        return 10 + (int) Math.round(km * 3);
    }

    /** The hub whose turf holds the coordinates, or null. */
    Map<String, Object> hubAt(double lat, double lng) {
        for (Map<String, Object> hub : hubs.values()) {
            if (insideTurf(list(hub.get("turf")), lat, lng)) {
                return hub;
            }
        }
        return null;
    }

    /** The ASAP option of the hub delivering to lat/long, closed outside its opening hours. */
    Map<String, Object> asapOption(Request request, Map<String, Object> hub) {
        int pdt = pdtMinutes(hub, Double.parseDouble(require(request.query, "lat")), Double.parseDouble(require(request.query, "long")));
        return obj("id", "asap", "selection_key", "asap", "type", "ASAP",
            "tracking_information", obj("duration_range", obj("min", pdt, "max", pdt + 10, "pdt", pdt), "time_window_range", null));
    }

    boolean open(Map<String, Object> hub) {
        String now = java.time.LocalTime.now().toString();
        return now.compareTo((String) hub.get("opening")) >= 0 && now.compareTo((String) hub.get("closing")) < 0;
    }

    /** HomeDeliveryOptionsV2Dto: the promised time while the hub is open. */
    Response homeDeliveryOptions(Request request) {
        Map<String, Object> hub = hubAt(Double.parseDouble(require(request.query, "lat")), Double.parseDouble(require(request.query, "long")));
        if (hub == null || !open(hub)) {
            return ok(obj("state", "CLOSED", "is_clickable", false, "display_text",
                hub == null ? "No delivery here" : "Opens at " + hub.get("opening"), "selected_delivery_option", null));
        }
        Map<String, Object> asap = asapOption(request, hub);
        return ok(obj("state", "SHOW_PDT", "is_clickable", true,
            "display_text", map(map(asap.get("tracking_information")).get("duration_range")).get("pdt") + " min",
            "selected_delivery_option", asap));
    }

    /**
     * CheckoutDeliveryOptionsV2Dto: ASAP, enabled while the hub is open, and the scheduled delivery (the hub's
     * slots); the slot named by selected_delivery_option_key is selected, else ASAP while open.
     */
    Response checkoutDeliveryOptions(Request request) {
        Map<String, Object> hub = hubAt(Double.parseDouble(require(request.query, "lat")), Double.parseDouble(require(request.query, "long")));
        if (hub == null) {
            return error(404, "hub_not_found", "No delivery at these coordinates");
        }
        Map<String, Object> asap = asapOption(request, hub);
        List<Map<String, Object>> slots = plannedSlots(hub);
        Map<String, Object> chosen = plannedSlot(slots, request.query.get("selected_delivery_option_key"));
        Object selected = chosen != null
            ? obj("id", chosen.get("selection_key"), "selection_key", chosen.get("selection_key"), "type", "PLANNED",
                "tracking_information", obj("duration_range", null,
                    "time_window_range", obj("start", chosen.get("start"), "end", chosen.get("end"))))
            : open(hub) ? asap : null;
        return ok(obj("delivery_options", List.of(
                obj("selection_key", "asap", "title", "As soon as possible", "type", "ASAP",
                    "state", !open(hub) ? "DISABLED" : chosen == null ? "SELECTED" : "ENABLED", "subtitle", null,
                    "fee_description", null, "discount_description", null),
                obj("selection_key", chosen != null ? chosen.get("selection_key") : "planned", "title", "Schedule delivery",
                    "type", "PLANNED", "state", chosen != null ? "SELECTED" : slots.isEmpty() ? "DISABLED" : "ENABLED",
                    "subtitle", chosen != null ? chosen.get("date") + ", " + chosen.get("title") : "Pick a time",
                    "fee_description", null, "discount_description", null)),
            "selected_delivery_option", selected));
    }

    /**
     * ValidationDeliveryOptionsResultDto {is_valid, error, delivery_options}: the selected option
     * holds when it is the ASAP option of the hub delivering to lat/long and that hub is open, or one of
     * that hub's scheduled slots.
     */
    Response validateDeliveryOption(Request request) {
        if (!carts.containsKey(require(request.query, "cart_id"))) {
            return error(404, "cart_not_found", "No cart " + request.query.get("cart_id"));
        }
        Map<String, Object> hub = hubAt(Double.parseDouble(require(request.query, "lat")), Double.parseDouble(require(request.query, "long")));
        // a scheduled slot holds while the hub still offers it
        if (hub != null && ("asap".equals(request.params[0]) && open(hub) || plannedSlot(plannedSlots(hub), request.params[0]) != null)) {
            return ok(obj("is_valid", true, "error", null, "delivery_options", null));
        }
        return ok(obj("is_valid", false, "error", obj("title", "Delivery option unavailable",
            "subtitle", "Please choose another delivery option", "cta_title", "Choose again"), "delivery_options", null));
    }

    /** The hub's hourly slots of today (those starting over an hour from now) and tomorrow, from opening to closing. */
    static List<Map<String, Object>> plannedSlots(Map<String, Object> hub) {
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        List<Map<String, Object>> slots = new ArrayList<>();
        for (java.time.LocalDate date : List.of(today, today.plusDays(1))) {
            java.time.LocalTime start = java.time.LocalTime.parse((String) hub.get("opening"));
            java.time.LocalTime closing = java.time.LocalTime.parse((String) hub.get("closing"));
            while (start.isBefore(closing) && !start.plusHours(1).isBefore(start) && !start.plusHours(1).isAfter(closing)) {
                if (date.atTime(start).isAfter(now.plusHours(1))) {
                    String title = start + " - " + start.plusHours(1);
                    slots.add(obj("date", date.toString(), "selection_key", date + "T" + start, "type", "PLANNED",
                        "title", title, "start", date + "T" + start, "end", date + "T" + start.plusHours(1)));
                }
                start = start.plusHours(1);
            }
        }
        return slots;
    }

    /** The slot whose selection key is [key], or null. */
    static Map<String, Object> plannedSlot(List<Map<String, Object>> slots, String key) {
        for (Map<String, Object> slot : slots) {
            if (slot.get("selection_key").equals(key)) {
                return slot;
            }
        }
        return null;
    }

    /**
     * ScheduleDeliveryOptionsV2Dto: today and tomorrow from the hub's hours. Today has the ASAP slot
     * (available while the hub is open) and the hourly slots still ahead; tomorrow every hourly slot
     * from opening to closing. The slot named by selected_delivery_option_key is selected when it is
     * available, else ASAP while the hub is open.
     */
    Response scheduleDeliveryOptions(Request request) {
        Map<String, Object> hub = hubAt(Double.parseDouble(require(request.query, "lat")), Double.parseDouble(require(request.query, "long")));
        if (hub == null) {
            return error(404, "hub_not_found", "No delivery at these coordinates");
        }
        Map<String, Object> asap = asapOption(request, hub);
        boolean open = open(hub);
        Object pdt = map(map(asap.get("tracking_information")).get("duration_range")).get("pdt");
        java.time.LocalDate today = java.time.LocalDate.now();
        List<Map<String, Object>> slots = plannedSlots(hub);
        Map<String, Object> chosen = plannedSlot(slots, request.query.get("selected_delivery_option_key"));
        List<Object> days = new ArrayList<>();
        for (java.time.LocalDate date : List.of(today, today.plusDays(1))) {
            List<Object> options = new ArrayList<>();
            if (date.equals(today)) {
                options.add(obj("selection_key", "asap", "type", "ASAP", "title", "As soon as possible", "available", open,
                    "is_selected", chosen == null && open, "eta", pdt + " min"));
            }
            for (Map<String, Object> slot : slots) {
                if (slot.get("date").equals(date.toString())) {
                    options.add(obj("selection_key", slot.get("selection_key"), "type", "PLANNED", "title", slot.get("title"),
                        "available", true, "is_selected", slot == chosen, "eta", null));
                }
            }
            days.add(obj("date", date.toString(), "delivery_options", options));
        }
        Object selected = chosen != null
            ? obj("id", chosen.get("selection_key"), "selection_key", chosen.get("selection_key"), "type", "PLANNED",
                "tracking_information", obj("duration_range", null,
                    "time_window_range", obj("start", chosen.get("start"), "end", chosen.get("end"))))
            : open ? asap : null;
        return ok(obj("days", days, "selected_delivery_option", selected));
    }

    // ---- addresses ---------------------------------------------------------------------------

    /** AddressListDto {address_list}; `?id=` narrows to one address, `?id=DEFAULT` to the default. */
    Response addressList(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        String id = request.query.get("id");
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> address : addresses.getOrDefault(email, List.of())) {
            if (id == null || id.equals(address.get("id")) || ("DEFAULT".equals(id) && Boolean.TRUE.equals(address.get("is_default")))) {
                result.add(address);
            }
        }
        return ok(obj("address_list", result));
    }

    /** AddressDto -> AddressListDto: adds (POST) or replaces by id (PUT); the first becomes default. */
    Response saveAddress(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> address = new LinkedHashMap<>(required(request.body));
        string(address, "street_address");
        List<Map<String, Object>> list = addresses.computeIfAbsent(email, k -> new ArrayList<>());
        if ("PUT".equals(request.method)) {
            String id = string(address, "id");
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.get(i).get("id"))) {
                    index = i;
                }
            }
            if (index < 0) {
                return error(404, "address_not_found", "No address " + id);
            }
            list.set(index, address);
        } else {
            address.put("id", UUID.randomUUID().toString());
            list.add(address);
        }
        if (Boolean.TRUE.equals(address.get("is_default")) || list.size() == 1) {
            for (Map<String, Object> other : list) {
                other.put("is_default", other == address);
            }
        }
        return ok(obj("address_list", new ArrayList<>(list)));
    }

    Response deleteAddress(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        List<Map<String, Object>> list = addresses.getOrDefault(email, new ArrayList<>());
        if (!list.removeIf(a -> request.params[0].equals(a.get("id")))) {
            return error(404, "address_not_found", "No address " + request.params[0]);
        }
        return ok(obj("address_list", new ArrayList<>(list)));
    }

    // ---- payment methods and wallet ----------------------------------------------------------

    /**
     * PaymentMethodsResponseDto {clientConfig {clientKey, sdkConfig}, paymentMethods {available, tokens, default}};
     * sdkConfig is the Adyen /paymentMethods answer as a JSON string (paymentMethods, storedPaymentMethods).
     */
    Response paymentMethods(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> payments = map(data.get("payments"));
        List<Map<String, Object>> tokens = wallets.getOrDefault(email, List.of());
        List<Object> stored = new ArrayList<>();
        for (Map<String, Object> token : tokens) {
            // Each stored method names only its id and type. Adyen's own storedPaymentMethods
            // entries also carry brand, last four digits and expiry, among other fields.
            stored.add(obj("id", token.get("tokenUniqueReference"), "type", token.get("type")));
        }
        String sdkConfig = Json.write(obj("paymentMethods", list(payments.get("available")), "storedPaymentMethods", stored));
        return ok(obj(
            "clientConfig", obj("clientKey", payments.get("clientKey"), "sdkConfig", sdkConfig),
            "paymentMethods", obj(
                "available", list(payments.get("available")),
                "tokens", new ArrayList<>(tokens),
                "default", defaultMethods.get(email))));
    }

    /** The kinds the app pays with through a saved token (SavedPaymentMethod CreditCard, Paypal, Klarna). */
    static final Set<String> TOKENIZED_TYPES = Set.of("scheme", "paypal", "klarna_paynow");

    /** WalletPaymentMethodsResponseDto {paymentMethods [{name, type, id, brand, cardLastFourDigits, isDefault, isTokenized, defaultEligible, subtitle}]}. */
    Response walletPaymentMethods(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> defaultMethod = defaultMethods.get(email);
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> token : wallets.getOrDefault(email, List.of())) {
            boolean isDefault = defaultMethod != null && token.get("tokenUniqueReference").equals(defaultMethod.get("tokenUniqueReference"));
            result.add(obj("name", token.get("name"), "type", token.get("type"), "id", token.get("tokenUniqueReference"),
                "brand", token.get("brand"), "cardLastFourDigits", token.get("cardLastFourDigits"), "isDefault", isDefault,
                "isTokenized", true, "defaultEligible", true, "subtitle", token.get("subtitle")));
        }
        // Methods that need no saved token (Google Pay) are listed untokenized; cards, PayPal and Klarna only when saved.
        for (Object a : list(map(data.get("payments")).get("available"))) {
            Map<String, Object> method = map(a);
            if (TOKENIZED_TYPES.contains(method.get("type"))) {
                continue;
            }
            boolean isDefault = defaultMethod != null && defaultMethod.get("tokenUniqueReference") == null
                && method.get("type").equals(defaultMethod.get("type"));
            result.add(obj("name", method.get("name"), "type", method.get("type"), "id", null, "brand", null,
                "cardLastFourDigits", null, "isDefault", isDefault, "isTokenized", false, "defaultEligible", true, "subtitle", null));
        }
        return ok(obj("paymentMethods", result));
    }

    /** SetPaymentMethodAsRequestDto {id, type}: a saved token by its id, or an untokenized method by type (empty id). */
    Response setDefaultPaymentMethod(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> body = required(request.body);
        String type = string(body, "type");
        Object id = body.get("id");
        if (id instanceof String && !((String) id).isEmpty()) {
            boolean saved = wallets.getOrDefault(email, List.of()).stream()
                .anyMatch(t -> id.equals(t.get("tokenUniqueReference")) && type.equals(t.get("type")));
            if (!saved) {
                return error(404, "payment_method_not_found", "No saved payment method " + id);
            }
            defaultMethods.put(email, obj("tokenUniqueReference", id, "type", type));
        } else {
            boolean available = list(map(data.get("payments")).get("available")).stream()
                .anyMatch(m -> type.equals(map(m).get("type")) && !TOKENIZED_TYPES.contains(type));
            if (!available) {
                return error(404, "payment_method_not_found", "No payment method " + type);
            }
            defaultMethods.put(email, obj("tokenUniqueReference", null, "type", type));
        }
        return new Response(204, null);
    }

    /** Removes a saved token; a removed default leaves no default. */
    Response deleteWalletPaymentMethod(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        String id = request.params[0];
        if (!wallets.getOrDefault(email, new ArrayList<>()).removeIf(t -> id.equals(t.get("tokenUniqueReference")))) {
            return error(404, "payment_method_not_found", "No saved payment method " + id);
        }
        Map<String, Object> defaultMethod = defaultMethods.get(email);
        if (defaultMethod != null && id.equals(defaultMethod.get("tokenUniqueReference"))) {
            defaultMethods.remove(email);
        }
        return new Response(204, null);
    }

    // ---- membership --------------------------------------------------------------------------

    /** SubscriptionPriceDto {centAmount, currency}. */
    Map<String, Object> subscriptionPrice(Object cents) {
        return obj("centAmount", intValue(cents), "currency", currency);
    }

    Map<String, Object> plan(String id) {
        for (Object p : list(map(data.get("subscriptions")).get("plans"))) {
            if (id.equals(map(p).get("id"))) {
                return map(p);
            }
        }
        return null;
    }

    /** EligibilityStatusDto {eligible, minimumOrderValue, trialWeeks}: every signed-in user (the app reads a member's details only when eligible); trial weeks for non-members. */
    Response subscriptionEligibility(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> config = map(data.get("subscriptions"));
        Map<String, Object> membership = memberships.get(email);
        boolean member = membership != null && "subscribed".equals(membership.get("status"));
        return ok(obj("eligible", true, "minimumOrderValue", subscriptionPrice(config.get("minimumOrderValueCents")),
            "trialWeeks", member ? 0 : intValue(config.get("trialWeeks"))));
    }

    /** SubscriptionDetailsDto {status, canceledAt, expiresAt, renewsAt, plan {totalPrice}, savings {total}}. */
    Response subscriptionDetails(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> membership = memberships.get(email);
        if (membership == null) {
            return ok(obj("status", "unsubscribed", "canceledAt", null, "expiresAt", null, "renewsAt", null, "plan", null, "savings", null));
        }
        Map<String, Object> plan = plan((String) membership.get("planId"));
        boolean canceled = "canceled".equals(membership.get("status"));
        return ok(obj("status", membership.get("status"),
            "canceledAt", membership.get("canceledAt"),
            "expiresAt", canceled ? membership.get("renewsAt") : null,
            "renewsAt", canceled ? null : membership.get("renewsAt"),
            "plan", plan == null ? null : obj("totalPrice", subscriptionPrice(plan.get("totalPriceCents"))),
            "savings", obj("total", subscriptionPrice(membership.get("savingsCents")))));
    }

    /** CancelSubscriptionRequest {status: "canceled", reasonId, reasonDetails}: ends the membership at its renewal date. */
    Response cancelSubscription(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> membership = memberships.get(email);
        if (membership == null || !"subscribed".equals(membership.get("status"))) {
            return error(409, "subscription_not_active", "There is no active membership to cancel");
        }
        Map<String, Object> body = required(request.body);
        membership.put("status", string(body, "status"));
        membership.put("canceledAt", java.time.Instant.now().toString());
        membership.put("cancellationReason", body.get("reasonId"));
        return new Response(204, null);
    }

    /** List<SubscriptionPlanDto> {id, isDefault, isMostPopular, nameSlug, totalPrice, monthlyPrice, ..., trialWeeks}. */
    Response subscriptionPlans(Request request) {
        Map<String, Object> config = map(data.get("subscriptions"));
        List<Object> result = new ArrayList<>();
        for (Object p : list(config.get("plans"))) {
            Map<String, Object> plan = map(p);
            result.add(obj("id", plan.get("id"), "isDefault", plan.get("isDefault"), "isMostPopular", plan.get("isMostPopular"),
                "nameSlug", plan.get("nameSlug"), "totalPrice", subscriptionPrice(plan.get("totalPriceCents")),
                "monthlyPrice", subscriptionPrice(plan.get("monthlyPriceCents")), "originalMonthlyPrice", null,
                "originalPrice", null, "discount", null, "trialWeeks", config.get("trialWeeks")));
        }
        return ok(result);
    }

    /** RegistrationStatusResponseDto {status}: "registered" for a member, else the last registration's state ("unknown" for none). */
    Response registrationStatus(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> membership = memberships.get(email);
        return ok(obj("status", membership != null && "subscribed".equals(membership.get("status"))
            ? "registered" : registrations.getOrDefault(email, "unknown")));
    }

    /** Sends the signed-in user the e-mail verification mail again (counted on the user). */
    Response sendVerificationEmail(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> user = users.get(email);
        user.put("verificationEmailsSent", intValue(user.get("verificationEmailsSent")) + 1);
        return new Response(204, null);
    }


    /**
     * SubscriptionDetailsExtendedDto {status, plan {name, nameSlug, price}, memberSince, renewalDate, expiryDate,
     * canceledAt, totalSavings, benefits, banner, content}: the manage-membership page of the signed-in user's
     * membership; its texts (content) are left to the app, but for the programme's FAQ page (data.json faqUrl).
     */
    Response subscriptionDetailsExtended(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> membership = memberships.get(email);
        if (membership == null) {
            return ok(obj("status", "unsubscribed", "plan", null, "memberSince", null, "renewalDate", null, "expiryDate", null,
                "canceledAt", null, "totalSavings", null, "benefits", List.of(), "banner", null, "content", null));
        }
        Map<String, Object> plan = plan((String) membership.get("planId"));
        boolean canceled = "canceled".equals(membership.get("status"));
        return ok(obj("status", membership.get("status"),
            "plan", plan == null ? null : obj("name", plan.get("name"), "nameSlug", plan.get("nameSlug"),
                "price", subscriptionPrice(plan.get("totalPriceCents"))),
            "memberSince", membership.get("startedAt"),
            "renewalDate", canceled ? null : membership.get("renewsAt"),
            // Benefits run until the end of the paid period, so an active membership has that date too.
            "expiryDate", membership.get("renewsAt"),
            "canceledAt", membership.get("canceledAt"),
            "totalSavings", subscriptionPrice(membership.get("savingsCents")),
            "benefits", list(map(data.get("subscriptions")).get("benefits")),
            "banner", null,
            "content", obj("faqUrl", map(data.get("subscriptions")).get("faqUrl"))));
    }

    /** CancellationReasonsResponseDto {reasons [{id, label, requiresInput}], content}: the reasons seeded in data.json; texts left to the app. */
    Response cancellationReasons(Request request) {
        if (signedInEmail(request) == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        return ok(obj("reasons", list(map(data.get("subscriptions")).get("cancellationReasons")), "content", null));
    }

    /** ResetPasswordRequest {email}: a known user's reset mail is counted on the user; any address gets 204. */
    Response resetPassword(Request request) {
        Map<String, Object> user = users.get(string(required(request.body), "email"));
        if (user != null) {
            user.put("passwordResetEmailsSent", intValue(user.get("passwordResetEmailsSent")) + 1);
        }
        return new Response(204, null);
    }

    /** ProductRecommendationsResponseDto {title, products}: up to six in-stock products, leaving out the given skus. */
    Map<String, Object> recommendations(String title, List<Object> first, Collection<Object> leaveOut) {
        List<Object> skus = new ArrayList<>(first);
        skus.addAll(products.keySet());
        List<Object> result = new ArrayList<>();
        for (Object sku : new LinkedHashSet<>(skus)) {
            Map<String, Object> product = products.get(sku);
            if (result.size() < 6 && product != null && !leaveOut.contains(sku) && intValue(product.get("stock")) > 0) {
                result.add(productDto(product));
            }
        }
        return obj("title", title, "products", result);
    }

    /** The search tab's recommendations before a query is typed. */
    Response searchRecommendations(Request request) {
        return ok(recommendations("Popular right now", List.of(), Set.of()));
    }

    /** CartRecommendationsRequestDto {products [{sku}]}: products of the cart items' sub-categories come first; cart items are left out. */
    Response cartRecommendations(Request request) {
        Set<Object> inCart = new HashSet<>();
        for (Object item : list(required(request.body).get("products"))) {
            inCart.add(map(item).get("sku"));
        }
        List<Object> related = new ArrayList<>();
        for (Object c : list(data.get("categories"))) {
            for (Object sub : list(map(c).get("subCategories"))) {
                List<Object> skus = list(map(sub).get("skus"));
                if (!Collections.disjoint(skus, inCart)) {
                    related.addAll(skus);
                }
            }
        }
        return ok(recommendations("Goes well with your cart", related, inCart));
    }

    /**
     * OrderAgainDto {sections} from the signed-in user's orders: the most bought products
     * (highlightedItems), the products bought recently, newest first (recentProducts, a page of
     * four), and the last three orders (orderHistory). No orders give no sections.
     */
    @SuppressWarnings("unchecked")
    Response buyAgain(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (email.equals(order.get("owner"))) {
                mine.add(0, order);
            }
        }
        if (mine.isEmpty()) {
            return ok(obj("sections", List.of()));
        }
        Map<Object, Long> bought = new LinkedHashMap<>();
        List<Object> recentOrders = new ArrayList<>();
        for (Map<String, Object> order : mine) {
            List<Object> skus = new ArrayList<>();
            for (Map<String, Object> line : (List<Map<String, Object>>) map(order.get("cart")).get("lines")) {
                bought.merge(line.get("productSku"), ((Number) line.get("quantity")).longValue(), Long::sum);
                skus.add(line.get("productSku"));
            }
            if (recentOrders.size() < 3) {
                String status = String.valueOf(order.get("status"));
                Map<String, Object> address = map(order.get("shippingAddress"));
                recentOrders.add(obj("id", order.get("id"), "title", "Order " + order.get("number"),
                    "status", "CREATED".equals(status) ? "ACTIVE" : status.startsWith("CANCEL") ? "CANCELLED" : "DELIVERED",
                    "address", address.getOrDefault("street_address_1", "") + " " + address.getOrDefault("house_number", ""),
                    "titleColor", null, "backgroundColor", null, "trackingType", "order_history",
                    "products", productDtos(skus)));
            }
        }
        List<Object> mostBought = new ArrayList<>(bought.keySet());
        mostBought.sort((a, b) -> Long.compare(bought.get(b), bought.get(a)));
        return ok(obj("sections", List.of(
            obj("highlightedItems", obj("trackingType", "highlighted_items", "title", "Your favourites", "titleColor", null,
                "backgroundColor", null, "products", productDtos(mostBought.subList(0, Math.min(3, mostBought.size()))))),
            obj("recentProducts", obj("trackingType", "recent_products", "title", "Bought recently",
                "products", productDtos(new ArrayList<>(bought.keySet())), "pageSize", 4)),
            obj("orderHistory", obj("trackingType", "order_history", "title", "Your orders",
                "orders", recentOrders, "button", null)))));
    }

    /** HelpCenterDataDto: the help topics of data.json "helpCenter", with the signed-in user's latest order. */
    Response helpCenterTopics(Request request) {
        String email = signedInEmail(request);
        Map<String, Object> latest = null;
        for (Map<String, Object> order : orders.values()) {
            if (email != null && email.equals(order.get("owner"))) {
                latest = order;
            }
        }
        Map<String, Object> help = new LinkedHashMap<>(map(data.get("helpCenter")));
        help.put("order", latest == null ? null : orderDto(latest));
        help.put("reasons", null);
        return ok(help);
    }

    /** RafResponseDto {code, data {raf {code, title, subtitle, sharingText, termsLink}}}: the user's referral, else 406. */
    Response referFriend(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Object referral = users.get(email).get("referral");
        if (referral == null) {
            return error(406, "not_acceptable", "Refer a friend is not available for this user");
        }
        return ok(obj("code", 200, "data", obj("raf", referral)));
    }

    /** RetentionOfferResponseDto {eligible, offer, content}: once per active membership, free days added to the renewal. */
    Response retentionOffer(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> membership = memberships.get(email);
        if (membership == null || !"subscribed".equals(membership.get("status")) || membership.get("retentionAcceptedAt") != null) {
            return ok(obj("eligible", false, "offer", null, "content", null));
        }
        Map<String, Object> offer = map(map(data.get("subscriptions")).get("retentionOffer"));
        int freeDays = intValue(offer.get("freeDays"));
        String endDate = java.time.Instant.parse((String) membership.get("renewsAt"))
            .plus(java.time.Duration.ofDays(freeDays)).toString().substring(0, 10);
        return ok(obj("eligible", true, "offer", obj("freeDays", freeDays, "endDate", endDate,
            "originalPrice", amount(intValue(offer.get("originalPriceCents"))) + " " + currency,
            "offerPrice", amount(intValue(offer.get("offerPriceCents"))) + " " + currency), "content", null));
    }

    Response acceptRetentionOffer(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> membership = memberships.get(email);
        if (membership == null || !"subscribed".equals(membership.get("status")) || membership.get("retentionAcceptedAt") != null) {
            return error(409, "offer_not_available", "There is no retention offer to accept");
        }
        int freeDays = intValue(map(map(data.get("subscriptions")).get("retentionOffer")).get("freeDays"));
        membership.put("renewsAt", java.time.Instant.parse((String) membership.get("renewsAt")).plus(java.time.Duration.ofDays(freeDays)).toString());
        membership.put("retentionAcceptedAt", java.time.Instant.now().toString());
        return new Response(204, null);
    }

    /**
     * SocialLoginRequest {first_name, last_name, nonce} with the Google ID token as Bearer: the token's
     * payload (the middle part of the JWT) names the e-mail and must carry the request's nonce. A known
     * e-mail answers 204, a new one gets an account (200); the token then stands as its session token.
     */
    Response socialSignUp(Request request) {
        Map<String, Object> body = required(request.body);
        String authorization = request.header("Authorization");
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "").trim();
        Map<String, Object> claims;
        try {
            claims = map(Json.parse(new String(java.util.Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            return error(401, "invalid_token", "The Google ID token is not valid");
        }
        if (!(claims.get("email") instanceof String) || !string(body, "nonce").equals(claims.get("nonce"))) {
            return error(401, "invalid_token", "The Google ID token is not valid");
        }
        String email = ((String) claims.get("email")).toLowerCase(Locale.ROOT);
        boolean known = users.containsKey(email);
        if (!known) {
            users.put(email, obj("email", email, "firstName", string(body, "first_name"), "lastName", string(body, "last_name")));
        }
        sessions.put(token, email);
        return new Response(known ? 204 : 200, null);
    }

    /**
     * CustomerSendOtpRequestDto {countryCode, number, channel}: a five-digit code for that number is kept on
     * the signed-in user (the stand-in for the SMS: it is printed to the log) until the phone update takes it.
     */
    Response sendOtp(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized_resource_access", "Sign in first");
        }
        Map<String, Object> body = required(request.body);
        String number = string(body, "number");
        if (!number.matches("[0-9]{5,15}")) {
            return error(400, "invalid_mobile_number", "The mobile number is not valid");
        }
        // five digits, the five fields of the app's code screen
        String code = String.format("%05d", new java.util.Random().nextInt(100_000));
        users.get(email).put("otp", obj("countryCode", string(body, "countryCode"), "number", number, "code", code));
        System.out.println("SMS to " + string(body, "countryCode") + " " + number + ": your code is " + code);
        return new Response(204, null);
    }

    /** VerificationStatusDto {data {isPhoneVerified}}: a number stands on the account only once its code was taken. */
    Response verificationStatus(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        return ok(obj("data", obj("isPhoneVerified", !map(users.get(email).get("phone")).isEmpty())));
    }

    /** The signed-in user's Braze id (made on first ask; the device id is kept on the user); signed out: 404. */
    Response brazeIdentify(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(404, "not_found", "No Braze id for this user");
        }
        Map<String, Object> user = users.get(email);
        user.putIfAbsent("brazeId", UUID.randomUUID().toString());
        user.put("brazeDeviceId", request.params[0]);
        return ok(obj("braze_id", user.get("brazeId")));
    }

    // ---- start -------------------------------------------------------------------------------

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java StubServer.java <port> [data.json]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path dataFile = args.length > 1 ? Path.of(args[1]) : defaultDataFile();
        StubServer stub = new StubServer(Json.parseObject(Files.readString(dataFile)));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("StubServer listening on port " + server.getAddress().getPort());
        System.out.flush();
    }

    /** Without a path argument: stubs/server/data.json from the project root, or data.json here. */
    static Path defaultDataFile() {
        for (Path candidate : List.of(Path.of("stubs/server/data.json"), Path.of("data.json"))) {
            if (Files.exists(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("data.json not found; pass its path as the second argument");
    }

    // ---- JSON --------------------------------------------------------------------------------

    /** A small JSON reader and writer: objects as LinkedHashMap, arrays as ArrayList. */
    static final class Json {
        private final String text;
        private int pos;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.skipSpace();
            if (json.pos != text.length()) {
                throw new IllegalArgumentException("Trailing characters in JSON at " + json.pos);
            }
            return value;
        }

        static Map<String, Object> parseObject(String text) {
            return map(parse(text));
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private Object value() {
            skipSpace();
            if (pos >= text.length()) {
                throw new IllegalArgumentException("Unexpected end of JSON");
            }
            char c = text.charAt(pos);
            switch (c) {
                case '{': {
                    pos++;
                    Map<String, Object> map = new LinkedHashMap<>();
                    skipSpace();
                    if (text.charAt(pos) == '}') {
                        pos++;
                        return map;
                    }
                    while (true) {
                        skipSpace();
                        String key = (String) value();
                        skipSpace();
                        expect(':');
                        map.put(key, value());
                        skipSpace();
                        if (text.charAt(pos) == ',') {
                            pos++;
                        } else {
                            expect('}');
                            return map;
                        }
                    }
                }
                case '[': {
                    pos++;
                    List<Object> list = new ArrayList<>();
                    skipSpace();
                    if (text.charAt(pos) == ']') {
                        pos++;
                        return list;
                    }
                    while (true) {
                        list.add(value());
                        skipSpace();
                        if (text.charAt(pos) == ',') {
                            pos++;
                        } else {
                            expect(']');
                            return list;
                        }
                    }
                }
                case '"': {
                    pos++;
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        char ch = text.charAt(pos++);
                        if (ch == '"') {
                            return sb.toString();
                        }
                        if (ch == '\\') {
                            char e = text.charAt(pos++);
                            switch (e) {
                                case 'n': sb.append('\n'); break;
                                case 't': sb.append('\t'); break;
                                case 'r': sb.append('\r'); break;
                                case 'b': sb.append('\b'); break;
                                case 'f': sb.append('\f'); break;
                                case 'u': sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
                                default: sb.append(e);
                            }
                        } else {
                            sb.append(ch);
                        }
                    }
                }
                default:
                    if (text.startsWith("true", pos)) {
                        pos += 4;
                        return Boolean.TRUE;
                    }
                    if (text.startsWith("false", pos)) {
                        pos += 5;
                        return Boolean.FALSE;
                    }
                    if (text.startsWith("null", pos)) {
                        pos += 4;
                        return null;
                    }
                    int start = pos;
                    while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                        pos++;
                    }
                    String number = text.substring(start, pos);
                    if (number.isEmpty()) {
                        throw new IllegalArgumentException("Unexpected '" + c + "' in JSON at " + start);
                    }
                    if (number.contains(".") || number.contains("e") || number.contains("E")) {
                        return Double.parseDouble(number);
                    }
                    return Long.parseLong(number);
            }
        }

        private void expect(char c) {
            if (pos >= text.length() || text.charAt(pos) != c) {
                throw new IllegalArgumentException("Expected '" + c + "' in JSON at " + pos);
            }
            pos++;
        }

        static String write(Object value) {
            StringBuilder sb = new StringBuilder();
            write(sb, value);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object value) {
            if (value == null) {
                sb.append("null");
            } else if (value instanceof String) {
                sb.append('"');
                for (char ch : ((String) value).toCharArray()) {
                    switch (ch) {
                        case '"': sb.append("\\\""); break;
                        case '\\': sb.append("\\\\"); break;
                        case '\n': sb.append("\\n"); break;
                        case '\r': sb.append("\\r"); break;
                        case '\t': sb.append("\\t"); break;
                        default:
                            if (ch < 0x20) {
                                sb.append(String.format("\\u%04x", (int) ch));
                            } else {
                                sb.append(ch);
                            }
                    }
                }
                sb.append('"');
            } else if (value instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    write(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (value instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    write(sb, item);
                }
                sb.append(']');
            } else {
                sb.append(value);
            }
        }
    }

    /** VoucherApplyRequestDto {voucher_code, cart_id} -> VoucherApplyResponseDto {free_products}; the code goes on the open cart. */
    Response applyVoucher(Request request) {
        Map<String, Object> body = required(request.body);
        Map<String, Object> cart = carts.get(body.get("cart_id"));
        if (cart == null || !"OPEN".equals(cart.get("state"))) {
            return error(404, "cart_not_found", "No open cart " + body.get("cart_id"));
        }
        String code = String.valueOf(body.get("voucher_code")).trim().toUpperCase(java.util.Locale.ROOT);
        for (Object v : list(data.get("vouchers"))) {
            Map<String, Object> voucher = voucherDto(map(v));
            if (code.equals(voucher.get("code"))) {
                if (!Boolean.TRUE.equals(voucher.get("is_applicable"))) {
                    return error(400, (String) voucher.get("rejection_reason"), "This voucher can't be used now");
                }
                cart.put("voucherCode", code);
                List<Object> freeProducts = new ArrayList<>();
                if (code.startsWith("FDSKU")) {
                    freeProducts.add(code.substring("FDSKU".length()));
                }
                return ok(obj("free_products", freeProducts));
            }
        }
        return error(400, "VOUCHER_NOT_FOUND", "There is no voucher " + code);
    }

    /** The money a cart's voucher takes off its subtotal: data.json's percentOff or amountOffCents (free-product codes take none). */
    long voucherDiscount(String code, long subtotal) {
        for (Object v : list(data.get("vouchers"))) {
            Map<String, Object> voucher = map(v);
            if (voucher.get("code").equals(code)) {
                long off = voucher.containsKey("percentOff") ? subtotal * intValue(voucher.get("percentOff")) / 100
                    : intValue(voucher.get("amountOffCents"));
                return Math.min(off, subtotal);
            }
        }
        return 0;
    }

    /** VoucherRemoveRequestDto {cart_id}: takes the voucher off the open cart. */
    Response removeVoucher(Request request) {
        Map<String, Object> body = required(request.body);
        Map<String, Object> cart = carts.get(body.get("cart_id"));
        if (cart == null || !"OPEN".equals(cart.get("state"))) {
            return error(404, "cart_not_found", "No open cart " + body.get("cart_id"));
        }
        cart.remove("voucherCode");
        return new Response(204, null);
    }

    /** The fee of the hub's late-night window (data.json lateNightFees) that a planned slot starts in, else 0. */
    static long lateNightFeeCents(Map<String, Object> hub, Map<String, Object> slot) {
        String start = (String) slot.get("start");
        if (hub == null || !"PLANNED".equals(slot.get("type")) || start == null) {
            return 0;
        }
        String time = start.substring(start.indexOf('T') + 1, start.indexOf('T') + 6);
        for (Object f : list(hub.get("lateNightFees"))) {
            Map<String, Object> fee = map(f);
            if (time.compareTo((String) fee.get("startTime")) >= 0 && time.compareTo((String) fee.get("endTime")) <= 0) {
                return intValue(fee.get("priceCents"));
            }
        }
        return 0;
    }

    /** NorleNorConfigDto {enabled, fees [{price, startTime, endTime}]}: the late-night fees of the hub in the hub-slug header. */
    Response lateNightFeeConfig(Request request) {
        Map<String, Object> hub = hubs.get(request.header("hub-slug"));
        if (hub == null) {
            return error(404, "hub_not_found", "No hub " + request.header("hub-slug"));
        }
        List<Object> fees = new ArrayList<>();
        for (Object f : list(hub.get("lateNightFees"))) {
            Map<String, Object> fee = map(f);
            fees.add(obj("price", cartPrice(intValue(fee.get("priceCents"))), "startTime", fee.get("startTime"),
                "endTime", fee.get("endTime")));
        }
        return ok(obj("enabled", !fees.isEmpty(), "fees", fees));
    }

    /** The other skus of the sub-categories that hold the given sku, in catalogue order. */
    List<Object> sameSubCategory(Object sku) {
        List<Object> result = new ArrayList<>();
        for (Object c : list(data.get("categories"))) {
            for (Object sub : list(map(c).get("subCategories"))) {
                List<Object> skus = list(map(sub).get("skus"));
                if (skus.contains(sku)) {
                    result.addAll(skus);
                }
            }
        }
        result.removeIf(sku::equals);
        return result;
    }

    /** SubstitutesRequestBody {queries [{sku, requested_quantity}]} -> {data [{original_product, substitutes}]}: in-stock products of the same sub-category that hold the requested quantity. */
    Response substitutes(Request request) {
        List<Object> result = new ArrayList<>();
        for (Object q : list(required(request.body).get("queries"))) {
            Map<String, Object> query = map(q);
            Map<String, Object> original = products.get(query.get("sku"));
            if (original == null) {
                continue;
            }
            List<Object> substitutes = new ArrayList<>();
            for (Object sku : sameSubCategory(query.get("sku"))) {
                Map<String, Object> product = products.get(sku);
                if (product != null && intValue(product.get("stock")) >= intValue(query.get("requested_quantity"))) {
                    substitutes.add(productDto(product));
                }
            }
            result.add(obj("original_product", productDto(original), "substitutes", substitutes));
        }
        return ok(obj("data", result));
    }

    /** OosRecommendationsRequest {sku} -> OosRecommendationsDto {title, description, oos_product {title, thumbnail}, recommendations}: the in-stock products of the sold-out product's category, its sub-category's first. */
    Response oosRecommendations(Request request) {
        Object sku = required(request.body).get("sku");
        Map<String, Object> product = products.get(sku);
        if (product == null) {
            return error(404, "product_not_found", "No product " + sku);
        }
        List<Object> sameCategory = new ArrayList<>(sameSubCategory(sku));
        for (Object c : list(data.get("categories"))) {
            List<Object> skus = new ArrayList<>();
            for (Object sub : list(map(c).get("subCategories"))) {
                skus.addAll(list(map(sub).get("skus")));
            }
            if (skus.contains(sku)) {
                sameCategory.addAll(skus);
            }
        }
        List<Object> recommended = new ArrayList<>();
        for (Object other : new LinkedHashSet<>(sameCategory)) {
            if (!other.equals(sku) && products.containsKey(other) && intValue(products.get(other).get("stock")) > 0) {
                recommended.add(productDto(products.get(other)));
            }
        }
        return ok(obj("title", "Similar products", "description", product.get("name") + " is sold out. Try one of these instead.",
            "oos_product", obj("title", product.get("name"), "thumbnail", ""), "recommendations", recommended));
    }


    static String folded(String text) {
        return java.text.Normalizer.normalize(text.toLowerCase(Locale.ROOT), java.text.Normalizer.Form.NFD)
            .replaceAll("\\p{M}", "").replace("ß", "ss").replace("strasse", "str").replace("str.", "str");
    }

    /** The place's street line: street and house number (a place without one, a named place, gives its name). */
    static String placeStreet(Map<String, Object> place) {
        return place.get("number") == null ? (String) place.get("street")
            : place.get("street") + " " + place.get("number");
    }

    /**
     * input, types (comma-separated filter: address, establishment) -> {predictions [{placeId, primaryText,
     * secondaryText, fullText, types}]}: each place of data.json "places" whose street line, post code and city hold
     * every word typed (case, accents and "straße"/"str." folded), at most five.
     */
    Response placesAutocomplete(Request request) {
        String input = folded(request.query.getOrDefault("input", "")).trim();
        String types = request.query.get("types");
        List<Object> predictions = new ArrayList<>();
        if (input.isEmpty()) {
            return ok(obj("predictions", predictions));
        }
        for (Object p : list(data.get("places"))) {
            Map<String, Object> place = map(p);
            List<Object> placeTypes = list(place.get("types"));
            boolean typeMatches = types == null || types.isEmpty();
            for (String type : types == null ? new String[0] : types.split(",")) {
                typeMatches |= placeTypes.contains(type)
                    || (type.equals("address") && placeTypes.contains("street_address"));
            }
            String secondary = place.get("postCode") + " " + place.get("city") + ", " + place.get("countryName");
            String text = folded(placeStreet(place) + " " + secondary);
            boolean all = typeMatches;
            for (String word : input.split("[\\s,]+")) {
                all &= text.contains(word);
            }
            if (all && predictions.size() < 5) {
                predictions.add(obj("placeId", place.get("id"), "primaryText", placeStreet(place),
                    "secondaryText", secondary, "fullText", placeStreet(place) + ", " + secondary, "types", placeTypes));
            }
        }
        return ok(obj("predictions", predictions));
    }

    /** id -> {id, name, address ("street line, city, country"), lat, lng, components [{name, shortName, types}]}; 404 for an unknown id. */
    Response placeDetails(Request request) {
        for (Object p : list(data.get("places"))) {
            Map<String, Object> place = map(p);
            if (!place.get("id").equals(request.params[0])) {
                continue;
            }
            List<Object> components = new ArrayList<>();
            if (place.get("number") != null) {
                components.add(obj("name", place.get("number"), "shortName", place.get("number"), "types", List.of("street_number")));
            }
            components.add(obj("name", place.get("street"), "shortName", place.get("street"), "types", List.of("route")));
            components.add(obj("name", place.get("postCode"), "shortName", place.get("postCode"), "types", List.of("postal_code")));
            components.add(obj("name", place.get("city"), "shortName", place.get("city"), "types", List.of("locality", "political")));
            components.add(obj("name", place.get("countryName"), "shortName", place.get("country"), "types", List.of("country", "political")));
            return ok(obj("id", place.get("id"), "name", place.get("name") == null ? placeStreet(place) : place.get("name"),
                "address", placeStreet(place) + ", " + place.get("city") + ", " + place.get("countryName"),
                "lat", place.get("lat"), "lng", place.get("lng"), "components", components));
        }
        return error(404, "place_not_found", "No place " + request.params[0]);
    }


    /** email -> state of the user's last membership registration ("rejected": its payment was refused). */
    final Map<String, String> registrations = new HashMap<>();

    /**
     * SubscribeRequest {planId, pspSdkData, country, billingAddress, campaignId, autoRenew} -> SubscribeResponseDto {3ds}.
     * No payment provider stands behind the stub: the payment is refused, so the registration ends "rejected" and
     * nobody becomes a member; no 3-D Secure step is asked for. A member gets 409 SUBSCRIPTION_ALREADY_EXISTS.
     */
    Response subscribe(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> membership = memberships.get(email);
        if (membership != null && "subscribed".equals(membership.get("status"))) {
            return new Response(409, obj("error", "SUBSCRIPTION_ALREADY_EXISTS"));
        }
        String planId = string(required(request.body), "planId");
        boolean known = false;
        for (Object p : list(map(data.get("subscriptions")).get("plans"))) {
            known |= planId.equals(map(p).get("id"));
        }
        if (!known) {
            return error(400, "plan_not_found", "No plan " + planId);
        }
        registrations.put(email, "rejected");
        return ok(obj("3ds", ""));
    }

    // other shoppers at a hub (data.json "otherShoppers"), each buying up what is left of a product
    // once a cart of that hub takes it, so the product sells out while it sits in that cart
    final Set<Object> shoppersDone = new HashSet<>();

    @SuppressWarnings("unchecked")
    void otherShoppersBuy(Map<String, Object> cart) {
        for (Object s : list(data.get("otherShoppers"))) {
            Map<String, Object> shopper = map(s);
            Object sku = shopper.get("buysUpAfterCartTakes");
            boolean taken = sku != null && ((List<Map<String, Object>>) cart.get("lines")).stream().anyMatch(line -> sku.equals(line.get("productSku")));
            if (taken && java.util.Objects.equals(shopper.get("hubSlug"), cart.get("hubSlug")) && shoppersDone.add(shopper.get("name"))) {
                products.get(sku).put("stock", 0);
            }
        }
    }

    // other shoppers (data.json "otherShoppers") each buying up what is left of a product once a cart of
    // their hub has passed its stock check on the way to the checkout (amounts-by-sku with that product), so the product
    // sells out while that cart is being paid
    void otherShoppersCheckOut(Object hubSlug, List<Object> skus) {
        for (Object s : list(data.get("otherShoppers"))) {
            Map<String, Object> shopper = map(s);
            Object sku = shopper.get("buysUpAfterStockCheck");
            if (sku != null && skus.contains(sku) && java.util.Objects.equals(shopper.get("hubSlug"), hubSlug) && shoppersDone.add(shopper.get("name"))) {
                products.get(sku).put("stock", 0);
            }
        }
    }

    /**
     * FetchCollectionResponseDto {collection, emptyState}: the collection (CollectionDto) with its
     * sub-collections' products; one whose sub-collections hold no product gets the empty state.
     */
    Response collection(Request request) {
        for (Object c : list(data.get("collections"))) {
            Map<String, Object> collection = map(c);
            if (!request.params[0].equals(collection.get("id")) && !request.params[0].equals(collection.get("slug"))) {
                continue;
            }
            List<Object> subCollections = new ArrayList<>();
            boolean empty = true;
            for (Object s : list(collection.get("subCollections"))) {
                Map<String, Object> sub = map(s);
                List<Object> products = productDtos(list(sub.get("skus")));
                empty &= products.isEmpty();
                subCollections.add(obj("id", sub.get("id"), "slug", sub.get("slug"), "title", sub.get("title"),
                    "description", null, "displayConfig", null, "products", obj("products", products)));
            }
            Map<String, Object> dto = obj("id", collection.get("id"), "slug", collection.get("slug"),
                "thumbnailTitle", collection.get("title"), "shortTitle", collection.get("title"),
                "headlineTitle", collection.get("title"), "description", collection.get("description"),
                "thumbnailImageUrl", null, "heroImageUrl", null, "subCollections", subCollections);
            Object emptyState = empty
                ? obj("headline", "Nothing here right now", "body", "This collection has no products at the moment.", "label", "Back to home")
                : null;
            return ok(obj("collection", dto, "emptyState", emptyState));
        }
        return error(404, "collection_not_found", "No collection " + request.params[0]);
    }

    /**
     * HelpCenterDataDto of one order (by id): data.json "helpCenter" "orderSections", the order with
     * its lines, and the reasons a report of a delivered order may give.
     */
    Response orderHelpTopics(Request request) {
        Map<String, Object> order = orders.get(request.params[0]);
        Response refused = orderRefused(order, request);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> help = map(data.get("helpCenter"));
        boolean delivered = "DELIVERED".equals(order.get("status"));
        Map<String, Object> dto = new LinkedHashMap<>(orderDto(order));
        dto.put("refundable", delivered);
        return ok(obj("title", "Order " + order.get("number"), "subtitle", help.get("orderSubtitle"), "order", dto,
            "sections", help.get("orderSections"), "reasons", delivered ? help.get("reasons") : List.of()));
    }

    /** HelpCenterDataDto of one topic: its answers in data.json "helpCenter" "topics". */
    Response helpTopic(Request request) {
        Object topic = map(map(data.get("helpCenter")).get("topics")).get(request.params[0]);
        if (topic == null) {
            return error(404, "topic_not_found", "No help topic " + request.params[0]);
        }
        Map<String, Object> dto = new LinkedHashMap<>(map(topic));
        dto.put("order", null);
        dto.put("reasons", null);
        return ok(dto);
    }

    /**
     * A list of HelpCenterReportDto {item_id, sku, quantity, reason, photos} for a delivered order of
     * the signed-in user: each item one of its lines, at most the quantity ordered, with a known
     * reason (and a photo where the reason asks for one); the reports are kept on the order.
     */
    @SuppressWarnings("unchecked")
    Response helpReport(Request request) {
        Map<String, Object> order = orders.get(request.params[0]);
        Response refused = orderRefused(order, request);
        if (refused != null) {
            return refused;
        }
        if (!"DELIVERED".equals(order.get("status"))) {
            return error(409, "order_not_delivered", "Only a delivered order's items can be reported");
        }
        List<Object> reports = list(request.body);
        if (reports.isEmpty()) {
            return error(400, "no_items", "Report at least one item");
        }
        Map<String, Map<String, Object>> reasons = new HashMap<>();
        for (Object r : list(map(data.get("helpCenter")).get("reasons"))) {
            reasons.put((String) map(r).get("reason_key"), map(r));
        }
        for (Object r : reports) {
            Map<String, Object> report = map(r);
            Map<String, Object> line = null;
            for (Map<String, Object> l : (List<Map<String, Object>>) map(order.get("cart")).get("lines")) {
                if (l.get("productSku").equals(report.get("sku"))) {
                    line = l;
                }
            }
            if (line == null) {
                return error(400, "item_not_in_order", "Order " + order.get("number") + " has no item " + report.get("sku"));
            }
            int quantity = intValue(report.get("quantity"));
            if (quantity < 1 || quantity > intValue(line.get("quantity"))) {
                return error(400, "invalid_quantity", "Report 1 to " + line.get("quantity") + " of item " + report.get("sku"));
            }
            Map<String, Object> reason = reasons.get(report.get("reason"));
            if (reason == null) {
                return error(400, "unknown_reason", "No reason " + report.get("reason"));
            }
            if (Boolean.TRUE.equals(reason.get("requires_photo")) && list(report.get("photos")).isEmpty()) {
                return error(400, "photo_required", "Add a photo for " + reason.get("reason_title"));
            }
            // each photo one uploaded for this order
            for (Object photo : list(report.get("photos"))) {
                if (!list(order.get("photos")).contains(photo)) {
                    return error(400, "unknown_photo", "No photo " + photo + " was uploaded for order " + order.get("number"));
                }
            }
        }
        List<Object> kept = new ArrayList<>(list(order.get("reports")));
        kept.addAll(reports);
        order.put("reports", kept);
        return ok(null);
    }

    /**
     * ConversationDto {id, hash}: the signed-in user's identity hash (SHA-256 of the e-mail) and, for
     * a topic or an order, the conversation opened for it (the same one on each ask).
     */
    Response helpConversation(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        String topic = request.query.get("topic_name");
        String order = request.query.get("order");
        String conversation = null;
        if (topic != null || order != null) {
            conversation = helpConversations.computeIfAbsent(email + "|" + topic + "|" + order,
                k -> "conv_" + (helpConversations.size() + 1));
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(email.getBytes(StandardCharsets.UTF_8));
            StringBuilder hash = new StringBuilder();
            for (byte b : digest) {
                hash.append(String.format("%02x", b));
            }
            return ok(obj("id", conversation, "hash", hash.toString()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    final Map<String, String> helpConversations = new HashMap<>();

    /**
     * HelpCenterImageUploadDto {id}: the multipart part "file" of a photo for a delivered order of the
     * signed-in user; the photo (its file name and bytes) is kept under a new id, listed on the order.
     */
    Response helpImage(Request request) {
        Map<String, Object> order = orders.get(request.params[0]);
        Response refused = orderRefused(order, request);
        if (refused != null) {
            return refused;
        }
        if (!(request.body instanceof byte[] raw)) {
            return error(400, "no_file", "Send the photo as multipart part \"file\"");
        }
        // The parts are split on the boundary the content type names; the file's bytes follow its headers.
        String boundary = "--" + request.header("content-type").replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            String head = end < 0 ? "" : part.substring(0, end);
            if (!head.contains("name=\"file\"")) {
                continue;
            }
            String name = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            byte[] bytes = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (bytes.length == 0) {
                return error(400, "empty_file", "The photo " + name + " is empty");
            }
            String id = "photo_" + (helpPhotos.size() + 1);
            helpPhotos.put(id, obj("order", order.get("id"), "name", name, "bytes", bytes));
            List<Object> photos = new ArrayList<>(list(order.get("photos")));
            photos.add(id);
            order.put("photos", photos);
            return ok(obj("id", id));
        }
        return error(400, "no_file", "Send the photo as multipart part \"file\"");
    }

    final Map<String, Map<String, Object>> helpPhotos = new HashMap<>();

    /**
     * BadgesResponseDto {code, data {eligible, fab {enabled}, monthlyBadges [BadgeDto], translations}}: the
     * signed-in user's badges of the month from data.json "badges"; a badge is earned once its progress reaches
     * its target, and only an earned one carries its voucher. A user with no entry is not eligible.
     */
    Response badges(Request request) {
        String email = signedInEmail(request);
        if (email == null) {
            return error(401, "unauthorized", "Sign in first");
        }
        Map<String, Object> entry = map(map(data.get("badges")).get(email));
        List<Object> badges = new ArrayList<>();
        for (Object b : list(entry.get("monthlyBadges"))) {
            Map<String, Object> badge = new LinkedHashMap<>(map(b));
            boolean earned = intValue(badge.get("progress")) >= intValue(badge.get("target"));
            badge.put("progressText", badge.get("progress") + "/" + badge.get("target"));
            badge.put("voucherCode", earned ? badge.get("voucherCode") : null);
            badge.put("voucherState", earned ? "active" : null);
            badges.add(badge);
        }
        return ok(obj("code", "OK", "data", obj("eligible", !entry.isEmpty(),
            "fab", obj("enabled", Boolean.TRUE.equals(entry.get("fabEnabled"))),
            "monthlyBadges", badges, "translations", entry.get("translations"))));
    }
}
