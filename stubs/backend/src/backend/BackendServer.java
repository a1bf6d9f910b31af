// Stand-in for the app's back end: a test double run on this machine, not the real server.
// Serves the REST routes of ../shared/api.md under /api/ (the branch api_url) and /locator/ (the branch
// locatorApi), plus the SignalR chat hub at /api/hub, from the in-memory state of Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.Store.dbl;
import static backend.Store.ints;
import static backend.Store.obj;
import static backend.Store.str;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Jwt jwt;
    private final ChatHub hub;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private interface Handler { Object handle(Req r); }
    private record Route(boolean auth, Handler handler) { }
    private record Out(int status, String type, String body) { }

    /** An HTTP error status with its message. */
    private static final class Http extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Http(int status, String message) { super(message); this.status = status; }
    }

    private static final class Req {
        String method, path, body;
        Map<String, String> q;
        HttpExchange ex;
        Store.Account me;

        JsonElement any() {
            if (body == null || body.trim().isEmpty()) return new JsonObject();
            try { return JsonParser.parseString(body); } catch (RuntimeException e) { throw new Http(400, "Malformed JSON body"); }
        }
        JsonObject json() {
            JsonElement e = any();
            if (!e.isJsonObject()) throw new Http(400, "A JSON object body is required");
            return e.getAsJsonObject();
        }
        String q(String k, String def) { String v = q.get(k); return v == null ? def : v; }
        int qi(String k, int def) {
            try { return (int) Double.parseDouble(q.get(k).trim()); } catch (RuntimeException e) { return def; }
        }
        int need(String k) {
            int v = qi(k, Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) throw new Http(400, "Query parameter " + k + " is required");
            return v;
        }
        Store.Account driver() {
            if (me.driverId == null) throw new Http(403, "Only a driver may call this");
            return me;
        }
        Store.Account company() {
            if (me.companyId == null || me.driverId != null) throw new Http(403, "Only a company may call this");
            return me;
        }
    }

    // ------------------------------------------------------------------ life cycle
    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        this.jwt = new Jwt(store.jwtSecret);
        this.hub = new ChatHub(store, Long.getLong("backend.pollMillis", 8000));
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        this.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        routes();
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port) with a fresh state read from the seed file. */
    public static BackendServer start(int port, Path seedFile) {
        try {
            return new BackendServer(port, Store.load(Files.readString(seedFile, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        hub.stop();
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        String p = System.getProperty("backend.port", System.getenv("BACKEND_PORT"));
        int port = p == null || p.isBlank() ? 18080 : Integer.parseInt(p.trim());
        Path seed = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        BackendServer s = start(port, seed);
        System.out.println("Back-end stand-in listening on http://127.0.0.1:" + s.port() + "/api/ (locator http://127.0.0.1:"
                + s.port() + "/locator/, chat hub /api/hub), seed " + seed.toAbsolutePath());
    }

    // ------------------------------------------------------------------ HTTP plumbing
    private void serve(HttpExchange ex) throws IOException {
        Out out;
        try {
            out = dispatch(ex);
        } catch (Http e) {
            out = json(e.status, fail(e.getMessage()));
        } catch (RuntimeException | InterruptedException e) {
            e.printStackTrace();
            out = json(500, fail("Stand-in error: " + e));
        }
        byte[] bytes = out.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.status == 204 || bytes.length == 0 ? -1 : bytes.length);
        if (out.status != 204 && bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
        if (Boolean.getBoolean("backend.verbose"))
            System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + out.status);
    }

    private Out dispatch(HttpExchange ex) throws IOException, InterruptedException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        r.q = query(ex.getRequestURI().getRawQuery());
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (r.path.equals("/api/hub") || r.path.startsWith("/api/hub/")) return hub(r);
        Route route = routes.get(r.method + " " + r.path);
        if (route == null) {
            for (String k : routes.keySet())
                if (k.endsWith(" " + r.path)) throw new Http(405, "Method " + r.method + " not allowed on " + r.path);
            throw new Http(404, "No route " + r.path);
        }
        if (route.auth) r.me = caller(ex.getRequestHeaders().getFirst("Authorization"), null);
        Object res;
        synchronized (store) {
            res = route.handler.handle(r);
        }
        return res instanceof Out ? (Out) res : json(200, ok(res));
    }

    /** The account of a valid bearer token (header, or access_token for the hub), else 401. */
    private Store.Account caller(String header, String accessToken) {
        String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7) : accessToken;
        JsonObject claims = jwt.verify(token);
        Store.Account a = null;
        if (claims != null && claims.has("nameid"))
            synchronized (store) { a = store.accountByUserId(claims.get("nameid").getAsString()); }
        if (a == null) throw new Http(401, token == null ? "Authorization required" : "Invalid or expired token");
        return a;
    }

    /** Splits a raw query: empty pairs (the app's "&&") are skipped; %xx is decoded, "+" is kept as typed. */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            q.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return q;
    }
    private static String decode(String s) {
        try { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); } catch (RuntimeException e) { return s; }
    }

    private Out json(int status, JsonElement e) { return new Out(status, "application/json; charset=utf-8", gson.toJson(e)); }
    private static Out text(int status, String s) { return new Out(status, "text/plain; charset=utf-8", s); }
    private static JsonObject ok(Object data) {
        return obj("isSuccess", true, "data", data, "validations", new JsonArray());
    }
    private static JsonObject fail(String message) {
        JsonArray v = new JsonArray();
        v.add(obj("message", message));
        return obj("isSuccess", false, "data", null, "validations", v);
    }
    private Out failed(String message) { return json(200, fail(message)); }

    private void on(String method, String path, Handler h) { routes.put(method + " " + path, new Route(true, h)); }
    private void open(String method, String path, Handler h) { routes.put(method + " " + path, new Route(false, h)); }

    // ------------------------------------------------------------------ the hub
    private Out hub(Req r) throws InterruptedException {
        ChatHub.Reply rep;
        if (r.path.equals("/api/hub/negotiate") && r.method.equals("POST")) {
            Store.Account a = caller(r.ex.getRequestHeaders().getFirst("Authorization"), r.q.get("access_token"));
            String room = r.ex.getRequestHeaders().getFirst("chatRoomID");
            if (room == null) room = r.q.get("chatRoomID");
            if (room == null || room.isBlank()) throw new Http(400, "The chatRoomID header is required");
            rep = hub.negotiate(a, room, r.qi("negotiateVersion", 0));
            return json(200, JsonParser.parseString(rep.body()));
        }
        if (!r.path.equals("/api/hub")) throw new Http(404, "No route " + r.path);
        String id = r.q.get("id");
        switch (r.method) {
            case "GET": rep = hub.poll(id); break;
            case "POST": rep = hub.receive(id, r.body); break;
            case "DELETE": rep = hub.delete(id); break;
            default: throw new Http(405, "Method not allowed");
        }
        return text(rep.status(), rep.body());
    }

    // ------------------------------------------------------------------ routes
    private String token(Store.Account a) {
        long now = System.currentTimeMillis() / 1000;
        Store.Company c = store.company(a.companyId);
        JsonObject p = obj("nameid", a.userId, "unique_name", a.username, "email", a.email, "role", a.role,
                "companyid", String.valueOf(a.companyId == null ? 0 : a.companyId),
                "isautoreferenceno", String.valueOf(c != null && c.isAutoReferenceNo));
        if (a.driverId != null) {
            p.addProperty("drivername", a.fullName);
            p.addProperty("driverid", String.valueOf(a.driverId));
            p.addProperty("drivertype", a.driverType);
        } else if (c != null) {
            p.addProperty("companyname", c.titleEn);
        }
        p.addProperty("nbf", now);
        p.addProperty("exp", now + store.tokenLifetimeHours * 3600L);
        p.addProperty("iat", now);
        return jwt.sign(p);
    }

    private static JsonArray lookups(List<Store.Lookup> list, String idKey, Integer parentFilter, boolean byCountry) {
        JsonArray out = new JsonArray();
        for (Store.Lookup l : list) {
            Integer parent = byCountry ? l.countryId : l.cityId;
            if (parentFilter != null && !parentFilter.equals(parent)) continue;
            out.add(obj(idKey, l.id, "title", l.titleEn, "titleAr", l.titleAr, "titleEn", l.titleEn));
        }
        return out;
    }

    private JsonArray page(List<JsonObject> rows, int batch, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(batch, 1) - 1) * Math.max(size, 1));
        for (int i = from; i < rows.size() && i < from + Math.max(size, 1); i++) out.add(rows.get(i));
        return out;
    }

    private void routes() {
        // ---------------------------------------------------------- account
        open("POST", "/api/Account/Login", r -> {
            JsonObject b = r.json();
            Store.Account a = store.accountByLogin(str(b, "email", ""));
            if (a == null || !a.password.equals(str(b, "password", null))) return text(401, "Invalid login or password");
            return text(200, token(a));
        });
        on("POST", "/api/Account/ResetPassword", r -> {
            JsonObject b = r.json();
            if (!r.me.password.equals(str(b, "oldPassword", null))) return failed("The current password is wrong");
            String pw = str(b, "password", "");
            if (pw.length() < 6) return failed("The new password must have at least 6 characters");
            r.me.password = pw;
            return true;
        });
        open("GET", "/api/Account/GetAppVersion", r -> store.appVersion);
        on("POST", "/api/Driver/UpdateDriverDeviceID", r -> {
            Store.Account a = store.accountByUserId(r.q("driverUserID", ""));
            if (a == null || a != r.me) return failed("Unknown driver user");
            a.deviceId = r.q("deviceID", "");
            return true;
        });
        on("POST", "/api/Company/UpdateCompanyDeviceID", r -> {
            if (r.company().companyId != r.qi("companyID", -1)) return failed("Unknown company");
            r.me.deviceId = r.q("deviceID", "");
            return true;
        });

        // ---------------------------------------------------------- lookups
        on("GET", "/api/Lookup/GetAllActiveCountries", r -> lookups(store.countries, "countryID", null, true));
        on("GET", "/api/Lookup/GetAllActiveCities", r -> {
            int c = r.qi("countryId", 0);
            return lookups(store.cities, "cityID", c == 0 ? null : c, true);
        });
        on("GET", "/api/Lookup/GetAllActiveAreas", r -> {
            int c = r.qi("cityId", 0);
            return lookups(store.areas, "areaID", c == 0 ? null : c, false);
        });
        on("GET", "/api/Lookup/GetProductTypeSettings", r -> {
            Store.Company c = store.company(r.qi("companyID", r.me.companyId == null ? 0 : r.me.companyId));
            if (c == null) return failed("Unknown company");
            JsonArray types = new JsonArray();
            for (Store.Lookup l : store.productTypes)
                if (c.productTypeIds.isEmpty() || c.productTypeIds.contains(l.id))
                    types.add(obj("id", l.id, "title", l.titleEn, "titleAr", l.titleAr, "titleEn", l.titleEn));
            return obj("isRequired", c.productTypeRequired, "defaultProductTypeID", c.defaultProductTypeId, "producTypes", types);
        });
        on("GET", "/api/Lookup/IsExistRefrenceNumber", r -> {
            int companyId = r.qi("companyId", r.me.companyId == null ? 0 : r.me.companyId);
            String ref = r.q("refrenceNumber", "").trim();
            if (ref.isEmpty()) return failed("refrenceNumber is required");
            return store.refExists(companyId, ref, -1);
        });
        on("GET", "/api/Lookup/GetAllActiveReturnReasons", r -> {
            JsonArray out = new JsonArray();
            for (Store.Lookup l : store.returnReasons)
                out.add(obj("returnReasonID", l.id, "code", l.code, "titleAr", l.titleAr, "titleEn", l.titleEn, "title", l.titleEn, "recordStatus", 1));
            return out;
        });
        on("GET", "/api/Company/GetMainCountryID", r -> {
            Store.Company c = store.company(r.company().companyId);
            return c == null ? 0 : c.mainCountryId;
        });

        // ---------------------------------------------------------- driver: stores, items, status
        on("GET", "/api/Driver/GetStoresByDriverID", r ->
                store.driverStores(r.driver().driverId, "true".equalsIgnoreCase(r.q("isReturn", "false"))));
        on("GET", "/api/Driver/GetDriverStoreItems", r ->
                store.driverStoreItems(r.driver().driverId, r.need("storeID"), "true".equalsIgnoreCase(r.q("isReturn", "false"))));
        on("POST", "/api/Request/UpdateStoreShipmentsStatus", r -> {
            int storeId = r.need("storeID"), type = r.need("actionType");
            List<Store.Item> items = new ArrayList<>();
            for (Store.Shipment s : store.shipments) if (s.storeId == storeId)
                for (Store.Item it : s.items)
                    if (Store.PICKUP.contains(it.status) || it.status == 200) items.add(it);
            Object res = store.driverAction(r.driver(), items, type, r.q("actionData", ""), "");
            return res instanceof String ? failed((String) res) : ((List<?>) res).size();
        });
        on("POST", "/api/Request/UpdateShipmentStatus", r -> {
            JsonObject b = r.json();
            Store.Account me = r.driver();
            List<Store.Item> items = new ArrayList<>();
            if (b.has("ids") && b.get("ids").isJsonArray()) {
                for (int id : ints(b, "ids")) { Store.Item it = store.item(id); if (it != null) items.add(it); }
            } else if (!str(b, "shippmentItemID", "").trim().isEmpty()) {
                Store.Item it = store.item((int) dbl(b, "shippmentItemID", -1));
                if (it != null) items.add(it);
            } else {
                items = store.itemsByCode(str(b, "awb", ""));
            }
            rememberLocation(me, str(b, "lat", ""), str(b, "lng", ""), "UpdateShipmentStatus");
            Object res = store.driverAction(me, items, (int) dbl(b, "actionType", 0), str(b, "actionData", ""), str(b, "actionData2", ""));
            if (res instanceof String) return failed((String) res);
            return store.storeItemRow((Store.Item) ((List<?>) res).get(0));
        });
        on("POST", "/api/Request/PostShipmentItemPhotos", r -> {
            JsonObject b = r.json();
            Store.Item it = store.item((int) dbl(b, "shipmentItemID", -1));
            if (it == null || it.driverId != r.driver().driverId) return failed("Unknown shipment item");
            int n = 0;
            if (b.has("files") && b.get("files").isJsonArray())
                for (JsonElement f : b.getAsJsonArray("files")) {
                    try { if (Base64.getMimeDecoder().decode(f.getAsString()).length > 0) n++; } catch (RuntimeException ignored) { }
                }
            if (n == 0) return failed("No photo was sent");
            int type = (int) dbl(b, "requestActionType", 160);
            it.photos += n;
            store.act(it, type == 90 ? 90 : 160, null, r.me, n + " photo(s)");
            return it.photos;
        });
        on("GET", "/api/Admin/GetWarehouseShippmentItemByAwb", r -> {
            r.driver();
            int wh = r.qi("warehouseID", 0);
            for (Store.Item it : store.itemsByCode(r.q("awb", "")))
                if (it.status == 120 && it.warehouseId == wh) return store.storeItemRow(it);
            return failed("No item with this AWB is waiting in this warehouse");
        });

        // ---------------------------------------------------------- driver: run sheet, transfer, sorting
        on("GET", "/api/Request/GetDriverRunSheetByDriverId", r ->
                store.runSheet(r.driver().driverId, r.qi("cityId", 0), r.qi("areaId", 0)));
        on("GET", "/api/Driver/GetAllCouriers", r -> {
            JsonArray out = new JsonArray();
            for (Store.Account a : store.accounts)
                if (a.driverId != null && a != r.me && !"Driver".equals(a.driverType))
                    out.add(obj("driverID", a.driverId, "fullName", a.fullName));
            return out;
        });
        on("POST", "/api/Request/RequestTransferItems", r -> {
            JsonObject b = r.json();
            Store.Account me = r.driver();
            int to = (int) dbl(b, "toDriverID", 0);
            Store.Account target = store.accountByDriverId(to);
            if (to == me.driverId) return failed("Choose another courier");
            if (target == null || "Driver".equals(target.driverType)) return failed("Unknown courier");
            Store.Transfer t = new Store.Transfer();
            for (int id : ints(b, "shipmentItemIDs")) {
                Store.Item it = store.item(id);
                boolean pending = false;
                for (Store.Transfer x : store.transfers) if (x.status == 0 && x.itemIds.contains(id)) pending = true;
                if (it != null && it.driverId == me.driverId && it.status == 130 && !pending) t.itemIds.add(id);
            }
            if (t.itemIds.isEmpty()) return failed("None of these items can be transferred");
            t.logId = store.nextId++;
            t.fromDriverId = me.driverId;
            t.toDriverId = to;
            t.at = Store.now();
            store.transfers.add(t);
            store.notify(target, 6, "Items transferred to you", "شحنات محولة إليك",
                    me.fullName + " wants to transfer " + t.itemIds.size() + " item(s) to you", "يريد " + me.fullName + " تحويل " + t.itemIds.size() + " شحنة إليك");
            return obj("logId", t.logId, "itemCount", t.itemIds.size());
        });
        on("POST", "/api/Request/ReattemptItemsAction", r -> {
            JsonObject b = r.json();
            int n = 0;
            for (int id : ints(b, "itemIds")) {
                Store.Item it = store.item(id);
                if (it == null || it.driverId != r.driver().driverId || it.status != 180) continue;
                it.reattempted = true;
                it.returnReason = "";
                store.act(it, 130, 130, r.me, "reattempt" + (str(b, "actionNote", "").isBlank() ? "" : ": " + str(b, "actionNote", "")));
                n++;
            }
            return n == 0 ? failed("No returned item of yours matches") : n;
        });
        on("GET", "/api/Driver/GetDriverSorting", r -> {
            JsonArray a = store.sortings.get(String.valueOf(r.qi("DriverID", r.driver().driverId)));
            return a == null ? new JsonArray() : a;
        });
        on("POST", "/api/Driver/UpdateDriverSorting", r -> {
            JsonElement e = r.any();
            if (!e.isJsonArray()) return failed("A JSON array of areas is required");
            JsonArray clean = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonObject()) return failed("Each entry must be an object");
                JsonObject o = x.getAsJsonObject();
                clean.add(obj("cityID", (int) dbl(o, "cityID", 0), "areaID", (int) dbl(o, "areaID", 0), "order", (int) dbl(o, "order", clean.size() + 1),
                        "count", (int) dbl(o, "count", 0), "titleAr", str(o, "titleAr", ""), "titleEn", str(o, "titleEn", ""),
                        "inApi", true));
            }
            store.sortings.put(String.valueOf(r.qi("DriverID", r.driver().driverId)), clean);
            return true;
        });

        // ---------------------------------------------------------- driver: notifications, offers, location
        on("GET", "/api/Notification/GetAllNotifications", r -> {
            List<JsonObject> rows = new ArrayList<>();
            store.notificationsOf(r.me).forEach(e -> rows.add(e.getAsJsonObject()));
            return page(rows, r.qi("batch", 1), r.qi("batchSize", 100));
        });
        on("POST", "/api/Request/UpdateShipmentRequestStatus", r -> {
            JsonObject b = r.json();
            int type = (int) dbl(b, "requestActionType", 0);
            List<Integer> ids = ints(b, "shipmentIds");
            if (ids.isEmpty()) return failed("shipmentIds is required");
            List<Store.Shipment> list = new ArrayList<>();
            for (int id : ids) { Store.Shipment s = store.shipment(id); if (s == null) return failed("Unknown shipment " + id); list.add(s); }
            if (type == 60) {
                Store.Account me = r.driver();
                for (Store.Shipment s : list)
                    for (Store.Item it : s.items)
                        if (it.status != 10 || it.driverId != 0 && it.driverId != me.driverId) return failed("Shipment " + s.id + " is no longer available");
                for (Store.Shipment s : list) for (Store.Item it : s.items) if (it.driverId == 0) store.assign(it, me.driverId, me);
                return list.size();
            }
            if (type == 240) {
                Store.Account me = r.company();
                for (Store.Shipment s : list)
                    if (s.companyId != me.companyId || Store.card(s) != 4) return failed("Shipment " + s.id + " can no longer be cancelled");
                for (Store.Shipment s : list) for (Store.Item it : s.items) store.act(it, 240, 240, me, "");
                return list.size();
            }
            return failed("Unsupported requestActionType " + type);
        });
        on("POST", "/api/Request/TakeActionOnTransferredItems", r -> {
            JsonObject b = r.json();
            int logId = (int) dbl(b, "logId", -1);
            boolean accept = "true".equalsIgnoreCase(str(b, "accept", "false"));
            Store.Account me = r.driver();
            for (Store.Transfer t : store.transfers) {
                if (t.logId != logId) continue;
                if (t.toDriverId != me.driverId) return failed("This transfer is not for you");
                if (t.status != 0) return failed("This transfer was already answered");
                t.status = accept ? 1 : 2;
                Store.Account from = store.accountByDriverId(t.fromDriverId);
                int moved = 0;
                for (int id : t.itemIds) {
                    Store.Item it = store.item(id);
                    if (!accept || it == null || it.driverId != t.fromDriverId || it.status != 130) continue;
                    it.driverId = me.driverId;
                    store.act(it, 130, 130, me, "transferred from " + (from == null ? "courier " + t.fromDriverId : from.fullName));
                    moved++;
                }
                store.notify(from, 6, accept ? "Transfer accepted" : "Transfer rejected", accept ? "تم قبول التحويل" : "تم رفض التحويل",
                        me.fullName + (accept ? " accepted " : " rejected ") + t.itemIds.size() + " item(s)", me.fullName);
                return moved;
            }
            return failed("Unknown transfer " + logId);
        });
        on("POST", "/locator/Main/DriverAction", r -> {
            JsonObject b = r.json();
            Store.Account me = r.driver();
            int type = (int) dbl(b, "actionType", 0);
            Store.Shipment s = store.shipment((int) dbl(b, "shipmentID", -1));
            if (s == null) return text(200, "Shipment not found");
            if (type == 1) {
                boolean mine = !s.items.isEmpty() && s.items.get(0).driverId == me.driverId;
                return text(200, mine ? "Shipment " + s.referenceNumber + " accepted" : "Shipment " + s.referenceNumber + " is not assigned to you");
            }
            if (type == 2) {
                for (Store.Item it : s.items) store.act(it, 40, null, me, "rejected by " + me.fullName);
                return text(200, "Shipment " + s.referenceNumber + " rejected");
            }
            return text(200, "Unknown action " + type);
        });
        on("POST", "/locator/Main/UpdateDriverLocation", r -> {
            JsonObject b = r.json();
            JsonObject loc = b.has("Location") && b.get("Location").isJsonObject() ? b.getAsJsonObject("Location")
                    : b.has("location") && b.get("location").isJsonObject() ? b.getAsJsonObject("location") : new JsonObject();
            String lat = str(loc, "lat", ""), lng = str(loc, "lng", "");
            if (lat.isEmpty() || lng.isEmpty()) return failed("location.lat and location.lng are required");
            rememberLocation(r.driver(), lat, lng, "locator");
            return true;
        });
        on("GET", "/api/Driver/UpdateDriverLocation", r -> {
            String[] ll = r.q("location", "").split(",");
            if (ll.length != 2) return failed("location must be lat,lng");
            rememberLocation(r.driver(), ll[0].trim(), ll[1].trim(), "api");
            return true;
        });

        // ---------------------------------------------------------- company: stores, fees, shipments
        on("GET", "/api/CompanyStore/GetCompanyStoreByCompanyId", r -> {
            Store.Company c = store.company(r.company().companyId);
            JsonArray out = new JsonArray();
            for (Store.StoreRec s : store.stores) if (s.companyId == c.id) out.add(store.storeForCompany(s, c));
            return out;
        });
        on("GET", "/api/Company/GetCompanyDeliveryFeesForShipment", r -> {
            Store.Company c = store.company(r.qi("companyID", r.me.companyId == null ? 0 : r.me.companyId));
            int city = r.qi("recipientCityID", 0), pt = r.qi("productTypeID", 0);
            if (c == null) return failed("Unknown company");
            if (Store.find(store.cities, city) == null) return failed("Unknown recipient city");
            return store.fee(c, pt > 0 ? pt : null, city, r.qi("recipientAreaID", 0));
        });
        on("POST", "/api/Company/AddNewShipment", r -> {
            JsonObject b = r.json();
            Store.Company c = store.company(r.company().companyId);
            Store.Shipment s = new Store.Shipment();
            s.id = store.nextId++;
            s.companyId = c.id;
            s.createdBy = r.me.fullName;
            s.created = s.modified = Store.now();
            store.fill(s, b);
            String err = check(s, c, -1);
            if (err != null) { store.nextId--; return failed(err); }
            if (s.referenceNumber.isEmpty()) s.referenceNumber = "AUTO-" + s.id;
            s.awb = str(b, "awb", "").trim().isEmpty() ? "ZS" + s.id : str(b, "awb", "").trim();
            double fee = dbl(b, "compnayDeliveryFees", 0);
            s.deliveryFees = fee > 0 ? fee : store.fee(c, s.productTypeId, s.cityId, s.areaId);
            store.rebuildItems(s, b);
            store.shipments.add(s);
            for (Store.Account d : store.accounts)
                if (d.driverId != null && !"Courier".equals(d.driverType))
                    store.notify(d, 5, "New shipment to pick up", "شحنة جديدة للاستلام", "Shipment " + s.referenceNumber + " waits at "
                            + store.store(s.storeId).titleEn, "الشحنة " + s.referenceNumber + " بانتظار الاستلام");
            return obj("id", s.id, "awb", s.awb, "referenceNumber", s.referenceNumber);
        });
        on("GET", "/api/Company/GetShipmentForEdit", r -> store.forEdit(own(r, r.need("shipmentId"))));
        on("POST", "/api/Company/UpdateShipment", r -> {
            JsonObject b = r.json();
            int id = (int) dbl(b, "shipmentRequestID", dbl(b, "id", -1));
            Store.Shipment s = own(r, id);
            int card = Store.card(s);
            if (card == 0 || card == 7 || card == 8) return failed("This shipment can no longer be edited");
            Store.Shipment copy = gson.fromJson(gson.toJson(s), Store.Shipment.class);
            store.fill(copy, b);
            String err = check(copy, store.company(s.companyId), s.id);
            if (err != null) return failed(err);
            store.fill(s, b);
            double fee = dbl(b, "compnayDeliveryFees", 0);
            s.deliveryFees = fee > 0 ? fee : store.fee(store.company(s.companyId), s.productTypeId, s.cityId, s.areaId);
            if (card == 4) store.rebuildItems(s, b);
            for (Store.Item it : s.items) store.act(it, 15, null, r.me, "");
            return obj("id", s.id, "awb", s.awb);
        });
        on("GET", "/api/Company/GetShipmentItemActionsWithMatchingItem", r -> {
            Store.Shipment s = store.shipmentByCode(r.q("awb", ""));
            if (s == null || s.companyId != r.company().companyId)
                return json(200, obj("isSuccess", false, "data", obj("result", obj("data", null)), "validations", fail("No shipment has this AWB").get("validations")));
            boolean ar = "ar".equalsIgnoreCase(r.ex.getRequestHeaders().getFirst("lang"));
            return obj("result", obj("data", store.track(s, ar)));
        });
        on("GET", "/api/Company/GetShipmentItemActions", r -> {
            Store.Item it = store.item(r.need("shipmentItemID"));
            if (it == null || store.shipmentOf(it).companyId != r.company().companyId) return failed("Unknown shipment item");
            return Store.actions(it);
        });

        // ---------------------------------------------------------- company dashboard and records
        on("POST", "/api/CompanyDashboard/GetDashboardCards", r -> store.dashboard(r.company().companyId, Store.range(r.json())));
        on("POST", "/api/CompanyDashboard/GetCollectionUnderProgressCards", r -> store.dashboard(r.company().companyId, Store.range(r.json())));
        on("POST", "/api/CompanyDashboard/GetDashboardRecords", r -> {
            int type = r.need("type");
            JsonObject b = r.json();
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Shipment s : store.companyShipments(r.company().companyId, Store.range(b)))
                if (Store.card(s) == type) rows.add(store.recordRow(s));
            rows.sort((x, y) -> y.get("lastModificationDate").getAsString().compareTo(x.get("lastModificationDate").getAsString()));
            if (b.has("paging") && b.get("paging").isJsonObject())
                return page(rows, (int) dbl(b.getAsJsonObject("paging"), "batch", 1), (int) dbl(b.getAsJsonObject("paging"), "batchSize", 50));
            return page(rows, 1, Integer.MAX_VALUE);
        });
        Map<String, Integer> cardRoutes = Map.of("GetReturnedCard", 8, "GetFullPendingDeliveryCard", 6, "GetFullDeliveredCard", 7,
                "GetCollectionPendingCard", 7, "GetItemAssignedToDriverCard", 4, "GetInWarehouseCard", 5,
                "GetCollectionReadyToReceiveCard", -1, "GetReceivedCollectionCard", -2);
        cardRoutes.forEach((name, card) -> on("POST", "/api/CompanyDashboard/" + name, r -> {
            int companyId = r.company().companyId;
            LocalDate[] range = Store.range(r.json());
            int n = 0;
            if (card > 0) { for (Store.Shipment s : store.companyShipments(companyId, range)) if (Store.card(s) == card) n++; }
            else for (Store.Settlement x : store.settlements) if (x.companyId == companyId && x.status == -card && Store.inRange(x.at, range)) n++;
            String[] t = card > 0 ? Store.CARDS.get(card) : new String[]{card == -1 ? "Ready to receive" : "Received", card == -1 ? "جاهز للاستلام" : "تم الاستلام"};
            return obj("count", n, "titleAr", t[1], "titleEn", t[0]);
        }));
        on("POST", "/api/Company/GetCollectionReadyToReceiveRecords", r -> settlements(r, 1));
        on("POST", "/api/CompanyDashboard/GetReceivedCollectionRecords", r -> obj("list", settlements(r, 2)));

        // ---------------------------------------------------------- invoices and settlements
        on("POST", "/api/Company/GetCompanyInvoices", r -> {
            JsonObject b = r.json();
            JsonObject paging = b.has("paging") && b.get("paging").isJsonObject() ? b.getAsJsonObject("paging") : new JsonObject();
            int batch = (int) dbl(paging, "batch", 1), size = (int) dbl(paging, "batchSize", 50);
            List<JsonObject> rows = new ArrayList<>();
            store.settlements.stream().filter(x -> x.companyId == r.company().companyId)
                    .sorted((x, y) -> y.at.compareTo(x.at) != 0 ? y.at.compareTo(x.at) : y.recordId - x.recordId)
                    .forEach(x -> rows.add(store.settlementRow(x)));
            return obj("paging", obj("batch", batch, "batchSize", size, "totalRecords", rows.size()), "results", page(rows, batch, size));
        });
        on("GET", "/api/Company/ConfirmedCompanySettlementRecords", r -> {
            Store.Settlement x = settlement(r, r.need("RecordId"));
            if (x.status != 1) return failed("This record is already confirmed");
            x.status = 2;
            return true;
        });
        on("GET", "/api/Company/GetCompanySettlementReport", r -> {
            Store.Settlement x = settlement(r, r.need("recordId"));
            if ("true".equalsIgnoreCase(r.q("isExcel", "false")))
                return Base64.getEncoder().encodeToString(("Record,Sequence,COD,Fees,Net\n" + x.recordId + "," + x.sequence + "," + x.totalCOD
                        + "," + x.totalDeliveryFees + "," + (x.totalCOD - x.totalDeliveryFees) + "\n").getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(pdf("Settlement " + x.sequence + "  record " + x.recordId,
                    "Date " + x.at.substring(0, 10) + "   items " + x.recordsCount,
                    "COD " + Store.fmt(x.totalCOD) + "   fees " + Store.fmt(x.totalDeliveryFees) + "   net " + Store.fmt(x.totalCOD - x.totalDeliveryFees),
                    "Status " + (x.status == 1 ? "ready to receive" : "received")));
        });

        // ---------------------------------------------------------- chat (REST)
        on("POST", "/api/Notification/GetUserChatRooms", r -> {
            JsonObject b = r.json();
            int batch = (int) dbl(b, "batch", 1), size = (int) dbl(b, "batchSize", 10);
            List<JsonObject> rows = new ArrayList<>();
            store.roomsOf(r.me).forEach(e -> rows.add(e.getAsJsonObject()));
            return obj("chatRooms", page(rows, batch, size), "paging", obj("batch", batch, "batchSize", size, "totalRecords", rows.size()));
        });
        Handler chatRoom = r -> {
            String id = r.method.equals("GET") ? r.q("chatRoomID", r.q("awb", "")) : str(r.json(), "chatRoomID", str(r.json(), "awb", ""));
            if (id.isBlank()) return failed("chatRoomID is required");
            Store.Room room = store.room(id);
            JsonArray msgs = new JsonArray();
            for (Store.Msg m : room.messages) msgs.add(Store.chatPayload(m, r.me));
            room.seen.put(r.me.userId, room.messages.size());
            return obj("chatRoomID", room.chatRoomID, "messages", msgs);
        };
        on("GET", "/api/Notification/GetChatRoom", chatRoom);
        on("POST", "/api/Notification/GetChatRoom", chatRoom);

        // ---------------------------------------------------------- driver: pickup from a warehouse (PickupActivity)
        on("GET", "/api/Warehouse/GetAllOperationWarehouses", r -> {
            JsonArray out = new JsonArray();
            for (Store.Lookup w : store.warehouses) out.add(obj("id", w.id, "titleEn", w.titleEn, "titleAr", w.titleAr));
            return out;
        });
        on("POST", "/api/Request/AssignItemsToCourier", r -> {
            JsonObject b = r.json();
            int driverId = (int) dbl(b, "driverID", r.driver().driverId), wh = (int) dbl(b, "warehouseID", 0), n = 0;
            if (store.accountByDriverId(driverId) == null) return failed("Unknown driver");
            for (int id : ints(b, "shipmentIds")) {
                Store.Item it = store.item(id);
                if (it != null && it.status == 120 && (wh == 0 || it.warehouseId == wh) && store.assign(it, driverId, r.me)) n++;
            }
            return n == 0 ? failed("None of these items is waiting in this warehouse") : n;
        });

        // ---------------------------------------------------------- routes whose view models no screen calls (api.md X3-X6, X9)
        on("GET", "/api/Driver/GetActiveDrivers", r -> {
            int type = r.qi("driverType", 0);
            JsonArray out = new JsonArray();
            for (Store.Account a : store.accounts) {
                if (a.driverId == null) continue;
                int t = "Driver".equals(a.driverType) ? 1 : "Courier".equals(a.driverType) ? 2 : 3;
                if (type != 0 && t != type && t != 3) continue;
                JsonObject loc = store.locations.get(String.valueOf(a.driverId));
                out.add(obj("driverID", a.driverId, "type", t, "cityId", a.cityId, "countryId", a.countryId, "areaId", a.areaId,
                        "fullName", a.fullName, "mobileNumber", a.mobile, "street", a.street, "extraAddressData", "",
                        "geoLocation", loc == null ? "" : loc.get("lat").getAsString() + "," + loc.get("lng").getAsString(), "email", a.email));
            }
            return out;
        });
        on("POST", "/api/Admin/AssignShipmentItemsDriver", r -> {
            JsonObject b = r.json();
            int driverId = (int) dbl(b, "driverID", 0), n = 0;
            if (store.accountByDriverId(driverId) == null) return failed("Unknown driver");
            for (int id : ints(b, "shipmentIds")) {
                Store.Shipment s = store.shipment(id);
                if (s != null && (r.me.driverId != null || s.companyId == r.me.companyId))
                    for (Store.Item it : s.items) if (store.assign(it, driverId, r.me)) n++;
            }
            return n == 0 ? failed("Nothing could be assigned") : n;
        });
        on("POST", "/api/Admin/SearchStoreShipments", r -> {
            JsonObject b = r.json();
            JsonObject paging = b.has("paging") && b.get("paging").isJsonObject() ? b.getAsJsonObject("paging") : new JsonObject();
            int batch = (int) dbl(paging, "batch", 1), size = (int) dbl(paging, "batchSize", 50);
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Shipment s : store.shipments) {
                if (Store.card(s) != 4 || r.me.driverId == null && s.companyId != r.me.companyId) continue;
                Store.StoreRec st = store.store(s.storeId);
                JsonObject track = store.track(s, false);
                rows.add(obj("id", s.id, "storeID", s.storeId, "shipmentNo", s.referenceNumber, "awb", s.awb,
                        "receivingCity", track.get("receivingCity"), "receivingArea", track.get("receivingArea"), "receivingDetails", track.get("receivingDetails"),
                        "deliveringCity", track.get("deliveringCity"), "deliveringArea", track.get("deliveringArea"), "deliveringDetails", track.get("deliveringDetails"),
                        "weight", Store.fmt(s.totalWeight), "deliveringDate", s.deliveryDate, "shipmentStatus", track.get("shipmentStatus"),
                        "store", obj("id", st.id, "titleAr", st.titleAr, "titleEn", st.titleEn, "city", Store.title(Store.find(store.cities, st.cityId)),
                                "area", Store.title(Store.find(store.areas, st.areaId)), "details", st.location,
                                "contactPersonName", st.contactPersonName, "contactPersonMobileNumber", st.mobile)));
            }
            return obj("results", page(rows, batch, size), "paging", obj("batch", batch, "batchSize", size, "totalRecords", rows.size()));
        });
        on("GET", "/api/Request/GetStoreShippmentItemByItemStatus", r -> {
            int status = r.need("actionType");
            JsonArray out = new JsonArray();
            for (Store.Shipment s : store.shipments) for (Store.Item it : s.items) {
                if (it.status != status) continue;
                JsonObject row = store.storeItemRow(it);
                Store.StoreRec st = store.store(s.storeId);
                row.addProperty("shippmentRequestId", s.id);
                row.add("weight", Store.num(Store.dbl(it.weight)));
                row.addProperty("recordStatus", 1);
                row.addProperty("storeCity", st == null ? "" : Store.title(Store.find(store.cities, st.cityId)));
                row.addProperty("storeArea", st == null ? "" : Store.title(Store.find(store.areas, st.areaId)));
                out.add(row);
            }
            return out;
        });
        on("GET", "/api/Company/GetAllCompaniesTiny", r -> {
            JsonArray out = new JsonArray();
            for (Store.Company c : store.companies) out.add(obj("id", c.id, "title", c.titleEn, "titleAr", c.titleAr, "titleEn", c.titleEn));
            return out;
        });
    }

    // ------------------------------------------------------------------ route helpers
    private Store.Shipment own(Req r, int id) {
        Store.Shipment s = store.shipment(id);
        if (s == null || s.companyId != r.company().companyId) throw new Http(404, "Unknown shipment " + id);
        return s;
    }

    private Store.Settlement settlement(Req r, int id) {
        for (Store.Settlement x : store.settlements) if (x.recordId == id && x.companyId == r.company().companyId) return x;
        throw new Http(404, "Unknown settlement record " + id);
    }

    private JsonArray settlements(Req r, int status) {
        LocalDate[] range = Store.range(r.json());
        JsonArray out = new JsonArray();
        store.settlements.stream().filter(x -> x.companyId == r.company().companyId && x.status == status && Store.inRange(x.at, range))
                .sorted((x, y) -> y.at.compareTo(x.at)).forEach(x -> out.add(store.settlementRow(x)));
        return out;
    }

    /** What makes a new or edited shipment unacceptable, or null. */
    private String check(Store.Shipment s, Store.Company c, int exceptId) {
        Store.StoreRec st = store.store(s.storeId);
        if (st == null || st.companyId != c.id) return "Choose one of your stores";
        if (s.referenceNumber.isEmpty() && !c.isAutoReferenceNo) return "The reference number is required";
        if (!s.referenceNumber.isEmpty() && store.refExists(c.id, s.referenceNumber, exceptId)) return "The reference number already exists";
        if (s.recipientFullName.isBlank() || s.recipientFirstMobileNumber.isBlank()) return "The recipient's name and mobile are required";
        Store.Lookup city = Store.find(store.cities, s.cityId);
        if (city == null) return "Choose the recipient's city";
        if (s.areaId != 0 && (Store.find(store.areas, s.areaId) == null || !Integer.valueOf(s.cityId).equals(Store.find(store.areas, s.areaId).cityId)))
            return "The area is not in this city";
        if (c.productTypeRequired && s.productTypeId == null) return "Choose a service type";
        return null;
    }

    private void rememberLocation(Store.Account me, String lat, String lng, String source) {
        if (lat == null || lng == null || lat.isBlank() || lng.isBlank() || lat.equals("null") || lng.equals("null")) return;
        store.locations.put(String.valueOf(me.driverId), obj("lat", lat, "lng", lng, "at", Store.now(), "source", source));
    }

    /** A one-page PDF with the given lines of text. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[()\\\\]", "").replaceAll("[^\\x20-\\x7e]", "?")).append(") '");
        text.append(" ET");
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
