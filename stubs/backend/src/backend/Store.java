// Stand-in for the app's back end: a test double run on this machine, not the real server.
// The in-memory state (read from seed.json at every start) and the rules that change it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {
    // ---------------------------------------------------------------- seed-mapped records
    static final class Account {
        String userId, username, email, mobile, password, role, fullName, driverType, street = "", deviceId = "";
        Integer driverId, companyId;
        int countryId, cityId, areaId;
    }
    static final class Company {
        int id, mainCountryId;
        String title, titleAr, titleEn;
        boolean isDetailedCOD, isAutoReferenceNo, productTypeRequired;
        Integer defaultProductTypeId;
        List<Integer> productTypeIds = new ArrayList<>();
        Fees fees = new Fees();
    }
    static final class Fees {
        double base;
        Map<String, Double> productTypes = new HashMap<>(), cities = new HashMap<>(), areas = new HashMap<>();
    }
    static final class Lookup {
        int id, code;
        Integer countryId, cityId;
        String titleAr, titleEn;
    }
    static final class StoreRec {
        int id, companyId;
        Integer countryId, cityId, areaId;
        String titleAr, titleEn, contactPersonName, mobile, location, lat, lng, pickupTime;
    }
    static final class Shipment {
        int id, companyId, storeId, countryId, cityId, areaId, noOfPieces, pod, createdDaysAgo;
        Integer productTypeId;
        String referenceNumber = "", awb = "", titleAr = "", titleEn = "", reason = "", recipientFullName = "",
                recipientEmail = "", recipientFirstMobileNumber = "", recipientSecondMobileNumber = "",
                recipientGeoLocation = "", recipientStreet = "", remark = "", otherArea = "", recipientBuldingNo = "",
                recipientAdditionalInfo = "", deliveryDate = "", details = "", created, modified, delivered = "",
                createdBy = "";
        double totalWeight, codValue, price, deliveryFees;
        List<Item> items = new ArrayList<>();
    }
    static final class Item {
        int id, pieceNo, status = 10, driverId, warehouseId, photos;
        String awb = "", referenceNumber = "", description = "", weight = "0", dimensions = "", cod = "",
                returnReason = "", modified, modifiedBy = "";
        boolean reattempted, isAdvancePayment;
        double advancePaymentValue;
        List<Action> actions = new ArrayList<>();
    }
    static final class Action {
        int type;
        String description, at, by;
    }
    static final class Notification {
        int id, typeId, daysAgo;
        String userId, titleAr, titleEn, messageAr, messageEn, at;
    }
    static final class Settlement {
        int recordId, companyId, recordsCount, status, daysAgo;
        String sequence, user, at;
        double totalCOD, totalDeliveryFees;
    }
    static final class Room {
        String chatRoomID;
        List<Msg> messages = new ArrayList<>();
        Map<String, Integer> seen = new HashMap<>();
    }
    static final class Msg {
        String userId, senderName, message, at, time;
        int daysAgo;
    }
    static final class Transfer {
        int logId, fromDriverId, toDriverId, status; // 0 pending, 1 accepted, 2 rejected
        List<Integer> itemIds = new ArrayList<>();
        String at;
    }

    // ---------------------------------------------------------------- state
    String jwtSecret = "stand-in-secret";
    int tokenLifetimeHours = 720;
    String appVersion = "3.3";
    List<Account> accounts = new ArrayList<>();
    List<Company> companies = new ArrayList<>();
    List<Lookup> countries = new ArrayList<>(), cities = new ArrayList<>(), areas = new ArrayList<>(),
            productTypes = new ArrayList<>(), warehouses = new ArrayList<>(), returnReasons = new ArrayList<>();
    List<StoreRec> stores = new ArrayList<>();
    List<Shipment> shipments = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    List<Settlement> settlements = new ArrayList<>();
    List<Room> chatRooms = new ArrayList<>();
    List<Transfer> transfers = new ArrayList<>();
    Map<String, JsonArray> sortings = new HashMap<>();      // driverId -> the driver's saved area order
    Map<String, JsonObject> locations = new HashMap<>();    // driverId -> last reported location
    transient int nextId;

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Set<Integer> PICKUP = Set.of(10, 20, 30, 50, 55, 60, 70, 80, 83, 85);
    static final Set<Integer> RUN_SHEET = Set.of(121, 130, 170, 180);
    static final Set<Integer> LOG_ONLY = Set.of(70, 80, 83, 85, 90, 140, 150, 160);
    static final int[] CARD_ORDER = {4, 11, 10, 5, 6, 13, 12, 14, 7, 8};
    static final Map<Integer, String[]> STATUS = new HashMap<>();
    static final Map<Integer, String[]> CARDS = new LinkedHashMap<>();

    static {
        Object[][] s = {
            {10, "Created", "تم الإنشاء"}, {15, "Edited", "تم التعديل"}, {40, "Driver offer", "عرض للسائق"},
            {60, "Assigned to driver for pickup", "تم التعيين لسائق الاستلام"}, {70, "Driver called the store", "اتصل السائق بالمتجر"},
            {88, "Driver could not pick up", "تعذر الاستلام"}, {90, "Driver took photos", "صور السائق الشحنة"},
            {100, "Picked up by driver", "تم الاستلام من المتجر"}, {120, "Stored in warehouse", "في المستودع"},
            {121, "Outbound", "شحن خارجي"}, {122, "Outbound dropped off", "تم تسليم الشحن الخارجي"},
            {124, "Did not pass customs", "لم تجتز الجمارك"}, {130, "Out for delivery", "قيد التوصيل"},
            {140, "Courier called the customer", "اتصل المندوب بالعميل"}, {160, "Courier took photos", "صور المندوب الشحنة"},
            {170, "Delivered to customer", "تم التسليم للعميل"}, {180, "Not delivered, returned by customer", "لم يتم التسليم"},
            {200, "To be returned to the store", "بانتظار الإرجاع للمتجر"}, {213, "Returned to the store by driver", "تم الإرجاع للمتجر"},
            {240, "Cancelled", "ملغاة"}};
        for (Object[] r : s) STATUS.put((Integer) r[0], new String[]{(String) r[1], (String) r[2]});
        Object[][] c = {
            {4, "Waiting", "بالانتظار", "#FF9800"}, {10, "Picked up", "تم الاستلام", "#4CAF50"},
            {11, "Not picked up", "لم يتم الاستلام", "#F44336"}, {5, "In warehouse", "في المستودع", "#3F51B5"},
            {6, "Delivery in progress", "قيد التوصيل", "#2196F3"}, {7, "Delivered", "تم التسليم", "#009688"},
            {8, "Returned", "مرتجع", "#795548"}, {12, "Returns in processing", "مرتجعات قيد المعالجة", "#E91E63"},
            {13, "Rescheduled", "معاد جدولتها", "#9C27B0"}, {14, "To be returned to store", "بانتظار الإرجاع", "#607D8B"}};
        for (Object[] r : c) CARDS.put((Integer) r[0], new String[]{(String) r[1], (String) r[2], (String) r[3]});
    }

    // ---------------------------------------------------------------- loading
    static Store load(String json) {
        Store st = new Gson().fromJson(json, Store.class);
        st.init();
        return st;
    }

    private void init() {
        int max = 0;
        for (Shipment s : shipments) {
            max = Math.max(max, s.id);
            if (s.created == null) s.created = daysAgo(s.createdDaysAgo);
            if (s.modified == null) s.modified = s.created;
            if (s.awb.isEmpty()) s.awb = "ZS" + s.id;
            if (s.referenceNumber.isEmpty()) s.referenceNumber = "REF-" + s.id;
            int n = s.items.size();
            for (int i = 0; i < n; i++) {
                Item it = s.items.get(i);
                max = Math.max(max, it.id);
                if (it.pieceNo == 0) it.pieceNo = i + 1;
                if (it.awb.isEmpty()) it.awb = n > 1 ? s.awb + "_" + it.pieceNo : s.awb;
                if (it.referenceNumber.isEmpty()) it.referenceNumber = n > 1 ? s.referenceNumber + "_" + it.pieceNo : s.referenceNumber;
                if (it.cod.isEmpty()) it.cod = fmt(n > 1 ? 0 : s.codValue);
                if (it.modified == null) it.modified = s.modified;
                if (it.actions.isEmpty()) {
                    it.actions.add(action(10, s.createdBy, s.created, ""));
                    if (it.status != 10) it.actions.add(action(it.status, "", it.modified, it.returnReason));
                }
            }
            if (s.noOfPieces == 0) s.noOfPieces = n;
            for (Item it : s.items) if (s.delivered.isEmpty() && (it.status == 170 || it.status == 122)) s.delivered = it.modified;
        }
        for (Notification x : notifications) { max = Math.max(max, x.id); if (x.at == null) x.at = daysAgo(x.daysAgo); }
        for (Settlement x : settlements) { max = Math.max(max, x.recordId); if (x.at == null) x.at = daysAgo(x.daysAgo); }
        for (Transfer x : transfers) { max = Math.max(max, x.logId); if (x.at == null) x.at = now(); }
        for (Room r : chatRooms)
            for (Msg m : r.messages) {
                if (m.at == null) m.at = LocalDate.now().minusDays(m.daysAgo) + "T" + (m.time == null ? "09:00" : m.time) + ":00";
                Account a = accountByUserId(m.userId);
                if (m.senderName == null) m.senderName = a == null ? "" : a.fullName;
            }
        nextId = max + 1;
    }

    // ---------------------------------------------------------------- small helpers
    static String now() { return LocalDateTime.now().withNano(0).format(ISO); }
    static String daysAgo(int d) { return LocalDateTime.now().withNano(0).minusDays(d).format(ISO); }
    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }
    static JsonPrimitive num(double d) { return d == Math.rint(d) ? new JsonPrimitive((long) d) : new JsonPrimitive(d); }
    static double dbl(String s) { try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; } }
    static String statusEn(int s) { String[] t = STATUS.get(s); return t == null ? "Status " + s : t[0]; }
    static String statusAr(int s) { String[] t = STATUS.get(s); return t == null ? "الحالة " + s : t[1]; }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }
    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Double || v instanceof Float) return num(((Number) v).doubleValue());
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(v.toString());
    }

    Action action(int type, String by, String at, String extra) {
        Action a = new Action();
        a.type = type;
        a.by = by == null ? "" : by;
        a.at = at == null ? now() : at;
        a.description = statusEn(type) + (extra == null || extra.isEmpty() ? "" : " (" + extra + ")");
        return a;
    }

    /** Records a status change (or a log-only action when newStatus is null) on an item. */
    void act(Item it, int type, Integer newStatus, Account by, String extra) {
        String who = by == null ? "" : by.fullName;
        it.actions.add(action(type, who, now(), extra));
        if (newStatus != null) it.status = newStatus;
        it.modified = now();
        it.modifiedBy = who;
        Shipment s = shipmentOf(it);
        if (s != null) s.modified = it.modified;
    }

    // ---------------------------------------------------------------- look-ups
    Account accountByUserId(String id) {
        for (Account a : accounts) if (a.userId.equals(id)) return a;
        return null;
    }
    Account accountByDriverId(int id) {
        for (Account a : accounts) if (a.driverId != null && a.driverId == id) return a;
        return null;
    }
    Account accountByLogin(String login) {
        String l = login == null ? "" : login.trim();
        String digits = l.replaceAll("\\D", "").replaceFirst("^0+", "");
        for (Account a : accounts) {
            if (l.equalsIgnoreCase(a.email) || l.equalsIgnoreCase(a.username)) return a;
            String m = a.mobile == null ? "" : a.mobile.replaceAll("\\D", "");
            if (digits.length() >= 9 && m.endsWith(digits)) return a;
        }
        return null;
    }
    Company company(Integer id) {
        for (Company c : companies) if (id != null && c.id == id) return c;
        return null;
    }
    StoreRec store(int id) {
        for (StoreRec s : stores) if (s.id == id) return s;
        return null;
    }
    static Lookup find(List<Lookup> list, Integer id) {
        for (Lookup l : list) if (id != null && l.id == id) return l;
        return null;
    }
    static String title(Lookup l) { return l == null ? "" : l.titleEn; }
    Shipment shipment(int id) {
        for (Shipment s : shipments) if (s.id == id) return s;
        return null;
    }
    Shipment shipmentOf(Item it) {
        for (Shipment s : shipments) if (s.items.contains(it)) return s;
        return null;
    }
    Item item(int id) {
        for (Shipment s : shipments) for (Item it : s.items) if (it.id == id) return it;
        return null;
    }
    /** Items whose AWB or reference number is the code, else all items of the shipment that has it. */
    List<Item> itemsByCode(String code) {
        List<Item> out = new ArrayList<>();
        if (code == null || code.trim().isEmpty()) return out;
        String c = code.trim();
        for (Shipment s : shipments) for (Item it : s.items)
            if (c.equalsIgnoreCase(it.awb) || c.equalsIgnoreCase(it.referenceNumber)) out.add(it);
        if (out.isEmpty()) {
            Shipment s = shipmentByCode(c);
            if (s != null) out.addAll(s.items);
        }
        return out;
    }
    /** The shipment with this AWB or reference number, of one of its items, or of the part before "_". */
    Shipment shipmentByCode(String code) {
        if (code == null) return null;
        String c = code.trim();
        for (Shipment s : shipments) if (c.equalsIgnoreCase(s.awb) || c.equalsIgnoreCase(s.referenceNumber)) return s;
        for (Shipment s : shipments) for (Item it : s.items)
            if (c.equalsIgnoreCase(it.awb) || c.equalsIgnoreCase(it.referenceNumber)) return s;
        int u = c.lastIndexOf('_');
        return u > 0 ? shipmentByCode(c.substring(0, u)) : null;
    }
    boolean refExists(int companyId, String ref, int exceptShipment) {
        for (Shipment s : shipments) {
            if (s.companyId != companyId || s.id == exceptShipment) continue;
            if (ref.equalsIgnoreCase(s.referenceNumber)) return true;
            for (Item it : s.items) if (ref.equalsIgnoreCase(it.referenceNumber)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- driver side
    JsonObject storeRow(StoreRec st, String firstDate) {
        return obj("storeID", st.id, "storeTitleAr", st.titleAr, "storeTitleEn", st.titleEn, "firstRequestDate", firstDate,
                "storePickupTime", st.pickupTime, "contactPersonName", st.contactPersonName, "mobile", st.mobile,
                "location", st.location, "lat", st.lat, "lng", st.lng);
    }

    JsonArray driverStores(int driverId, boolean isReturn) {
        Map<Integer, String> first = new LinkedHashMap<>();
        for (Shipment s : shipments) for (Item it : s.items)
            if (it.driverId == driverId && (isReturn ? it.status == 200 : PICKUP.contains(it.status)))
                first.merge(s.storeId, s.created, (a, b) -> a.compareTo(b) <= 0 ? a : b);
        JsonArray out = new JsonArray();
        first.forEach((id, date) -> { StoreRec st = store(id); if (st != null) out.add(storeRow(st, date)); });
        return out;
    }

    JsonObject storeItemRow(Item it) {
        Shipment s = shipmentOf(it);
        StoreRec st = store(s.storeId);
        return obj("storeID", s.storeId, "storeTitleAr", st == null ? "" : st.titleAr, "storeTitleEn", st == null ? "" : st.titleEn,
                "shippmentItemID", it.id, "itemDescription", it.description, "awb", it.awb, "referenceNumber", it.referenceNumber,
                "weight", it.weight, "dimensions", it.dimensions, "pieceNumber", it.pieceNo, "itemStatus", it.status,
                "modificationDate", it.modified, "modifiedByUsername", it.modifiedBy, "creationDate", s.created,
                "createdByUsername", s.createdBy, "isAdvancePayment", it.isAdvancePayment, "advancePaymentValue", it.advancePaymentValue);
    }

    JsonArray driverStoreItems(int driverId, int storeId, boolean isReturn) {
        JsonArray out = new JsonArray();
        for (Shipment s : shipments) if (s.storeId == storeId) for (Item it : s.items)
            if (it.driverId == driverId && (isReturn ? it.status == 200 : PICKUP.contains(it.status))) out.add(storeItemRow(it));
        return out;
    }

    JsonObject runSheetRow(Item it) {
        Shipment s = shipmentOf(it);
        StoreRec st = store(s.storeId);
        Company c = company(s.companyId);
        Account d = accountByDriverId(it.driverId);
        String[] ll = s.recipientGeoLocation.split(",");
        String pickup = s.created;
        for (Action a : it.actions) if (a.type == 100) pickup = a.at;
        return obj("shippmentItemID", it.id, "referenceNumber", it.referenceNumber, "awb", it.awb, "codValue", dbl(it.cod),
                "recipientFullName", s.recipientFullName, "recipientMobileNumber1", s.recipientFirstMobileNumber,
                "recipientMobileNumber2", s.recipientSecondMobileNumber, "recipientCity", title(find(cities, s.cityId)),
                "recipientArea", s.areaId == 0 ? s.otherArea : title(find(areas, s.areaId)),
                "recipientExtraAddressData", (s.recipientStreet + " " + s.recipientBuldingNo + " " + s.recipientAdditionalInfo).trim(),
                "weight", dbl(it.weight), "pickupDate", pickup, "storeTitle", st == null ? "" : st.titleEn, "reason", it.returnReason.isEmpty() ? s.reason : it.returnReason,
                "shipmentStatus", statusEn(it.status), "driverName", d == null ? "" : d.fullName,
                "productType", title(find(productTypes, s.productTypeId)), "remark", s.remark, "itemStatus", it.status,
                "returnReason", it.returnReason, "companyName", c == null ? "" : c.titleEn,
                "lat", ll.length == 2 ? ll[0].trim() : "", "lng", ll.length == 2 ? ll[1].trim() : "",
                "itemDescription", it.description, "cityID", s.cityId, "areaID", s.areaId, "pod", s.pod);
    }

    JsonArray runSheet(int driverId, int cityId, int areaId) {
        JsonArray out = new JsonArray();
        for (Shipment s : shipments) {
            if (areaId != 0 ? s.areaId != areaId : cityId != 0 && s.cityId != cityId) continue;
            for (Item it : s.items) if (it.driverId == driverId && RUN_SHEET.contains(it.status)) out.add(runSheetRow(it));
        }
        return out;
    }

    /**
     * Applies a driver's action to the given items, as far as each item allows it. Returns the
     * items changed, or a message saying why none was.
     */
    Object driverAction(Account me, List<Item> items, int type, String data, String data2) {
        List<Item> done = new ArrayList<>();
        if (items.isEmpty()) return "No shipment item matches";
        for (Item it : items) {
            if (it.driverId != me.driverId) continue;
            int s = it.status;
            if (LOG_ONLY.contains(type)) {
                act(it, type, null, me, data.length() > 200 ? "" : data);
            } else if ((type == 100 || type == 88) && PICKUP.contains(s)) {
                act(it, type, type, me, type == 88 ? ("20".equals(data) ? "item missing" : "item totally damaged") : "");
            } else if (type == 213 && s == 200) {
                act(it, 213, 213, me, "");
            } else if ((type == 170 || type == 180) && s == 130) {
                String extra = "";
                if (type == 170) {
                    extra = (data.isEmpty() || data.equals("null") ? "" : "signed") + (data2.isEmpty() || data2.equals("null") ? "" : " barcode " + data2);
                    shipmentOf(it).delivered = now();
                } else {
                    Lookup r = null;
                    for (Lookup l : returnReasons) if (String.valueOf(l.code).equals(data.trim())) r = l;
                    String v = data2.equals("null") ? "" : data2.trim();
                    if (r == null || r.code == 90 && v.isEmpty() || r.code == 100 && dbl(v) <= 0) continue;
                    it.returnReason = r.titleEn + (v.isEmpty() ? "" : ": " + v);
                    extra = it.returnReason;
                }
                act(it, type, type, me, extra.trim());
            } else if ((type == 122 || type == 124) && s == 121) {
                act(it, type, type, me, "");
            } else {
                continue;
            }
            done.add(it);
        }
        if (done.isEmpty()) return "No item can take action " + type + " (not yours, wrong status, or missing reason)";
        return done;
    }

    /** Moves the items to another driver; a pickup-stage item is assigned for pickup, anything later for delivery. */
    boolean assign(Item it, int driverId, Account by) {
        Integer to = PICKUP.contains(it.status) ? Integer.valueOf(60) : Set.of(100, 120, 130).contains(it.status) ? Integer.valueOf(130) : null;
        if (to == null) return false;
        it.driverId = driverId;
        Account d = accountByDriverId(driverId);
        act(it, to, to, by, d == null ? "" : d.fullName);
        return true;
    }

    void notify(Account to, int type, String titleEn, String titleAr, String msgEn, String msgAr) {
        if (to == null) return;
        Notification n = new Notification();
        n.id = nextId++;
        n.typeId = type;
        n.userId = to.userId;
        n.titleEn = titleEn; n.titleAr = titleAr; n.messageEn = msgEn; n.messageAr = msgAr;
        n.at = now();
        notifications.add(n);
    }

    JsonArray notificationsOf(Account a) {
        JsonArray out = new JsonArray();
        notifications.stream().filter(n -> a.userId.equals(n.userId)).sorted(Comparator.comparing((Notification n) -> n.at).reversed())
                .forEach(n -> out.add(obj("notificationTransactionId", n.id, "notificationTypeId", n.typeId, "transactionDate", n.at,
                        "fcmId", a.deviceId, "sysMessagesId", n.typeId, "messageTitleAr", n.messageAr, "messageTitleEn", n.messageEn,
                        "titleAr", n.titleAr, "titleEn", n.titleEn, "title", n.titleEn, "recordStatus", 1)));
        return out;
    }

    // ---------------------------------------------------------------- company side
    static int card(Item it) {
        switch (it.status) {
            case 88: return 11;
            case 100: case 110: return 10;
            case 120: case 190: return 5;
            case 121: case 130: case 140: case 150: return it.reattempted ? 13 : 6;
            case 122: case 170: return 7;
            case 124: case 180: return 12;
            case 200: return 14;
            case 210: case 213: return 8;
            default: return it.status < 88 ? 4 : 0;
        }
    }
    /** The card of the shipment's least advanced item; 0 when cancelled. */
    static int card(Shipment s) {
        int best = -1;
        for (Item it : s.items) {
            int idx = indexOf(card(it));
            if (idx >= 0 && (best < 0 || idx < best)) best = idx;
        }
        return best < 0 ? 0 : CARD_ORDER[best];
    }
    private static int indexOf(int card) {
        for (int i = 0; i < CARD_ORDER.length; i++) if (CARD_ORDER[i] == card) return i;
        return -1;
    }

    static LocalDate parseDay(String s) {
        if (s == null) return null;
        StringBuilder b = new StringBuilder();
        for (char ch : s.trim().toCharArray())
            b.append(ch >= '\u0660' && ch <= '\u0669' ? (char) ('0' + ch - '\u0660') : ch >= '\u06F0' && ch <= '\u06F9' ? (char) ('0' + ch - '\u06F0') : ch);
        String d = b.toString().split("[T ]")[0];
        for (String p : new String[]{"y-M-d", "y/M/d", "d-M-y", "d/M/y", "y.M.d", "d.M.y", "yyyyMMdd"})
            try { return LocalDate.parse(d, DateTimeFormatter.ofPattern(p, Locale.ENGLISH)); } catch (RuntimeException ignored) { }
        for (String p : new String[]{"MMM d, y", "d MMM y", "d MMMM y", "MMMM d, y", "EEE MMM dd HH:mm:ss zzz yyyy"})
            try { return LocalDate.parse(b.toString().trim(), DateTimeFormatter.ofPattern(p, Locale.ENGLISH)); } catch (RuntimeException ignored) { }
        return null;
    }

    /**
     * The date range a dashboard body asks for, or null for "no date filter": withDateFilter false,
     * no parseable dates, or (without the flag) the app's default range of today to today.
     */
    static LocalDate[] range(JsonObject body) {
        if (body == null || !body.has("dateRange") || !body.get("dateRange").isJsonObject()) return null;
        boolean flag = body.has("withDateFilter") && !body.get("withDateFilter").isJsonNull();
        if (flag && !"true".equalsIgnoreCase(body.get("withDateFilter").getAsString())) return null;
        JsonObject dr = body.getAsJsonObject("dateRange");
        LocalDate f = parseDay(dr.has("fromDate") && !dr.get("fromDate").isJsonNull() ? dr.get("fromDate").getAsString() : null);
        LocalDate t = parseDay(dr.has("toDate") && !dr.get("toDate").isJsonNull() ? dr.get("toDate").getAsString() : null);
        if (f == null && t == null) return null;
        LocalDate today = LocalDate.now();
        if (!flag && today.equals(f) && today.equals(t)) return null;
        if (f == null) f = LocalDate.MIN;
        if (t == null) t = LocalDate.MAX;
        return f.isAfter(t) ? new LocalDate[]{t, f} : new LocalDate[]{f, t};
    }
    static boolean inRange(String at, LocalDate[] r) {
        if (r == null) return true;
        LocalDate d = LocalDate.parse(at.substring(0, 10));
        return !d.isBefore(r[0]) && !d.isAfter(r[1]);
    }

    List<Shipment> companyShipments(int companyId, LocalDate[] r) {
        List<Shipment> out = new ArrayList<>();
        for (Shipment s : shipments) if (s.companyId == companyId && card(s) != 0 && inRange(s.created, r)) out.add(s);
        return out;
    }

    JsonObject dashboard(int companyId, LocalDate[] r) {
        Map<Integer, Integer> count = new HashMap<>();
        double cod = 0;
        for (Shipment s : companyShipments(companyId, r)) {
            int c = card(s);
            count.merge(c, 1, Integer::sum);
            if (c == 7) cod += s.codValue;
        }
        JsonArray ship = new JsonArray(), ret = new JsonArray(), fin = new JsonArray();
        for (Map.Entry<Integer, String[]> e : CARDS.entrySet()) {
            String[] t = e.getValue();
            JsonObject card = obj("type", e.getKey(), "count", count.getOrDefault(e.getKey(), 0), "titleAr", t[1], "titleEn", t[0], "color", t[2]);
            (e.getKey() >= 12 ? ret : ship).add(card);
        }
        // The app reads a card's count as an int: totals go out as whole amounts.
        fin.add(obj("type", 1, "count", Math.round(cod), "titleAr", "إجمالي التحصيل", "titleEn", "Total COD", "color", "#009688"));
        // The invoices screen shows type 3 on its received-collections card and type 2 on its ready-to-receive card.
        double ready = 0, received = 0;
        for (Settlement x : settlements)
            if (x.companyId == companyId && inRange(x.at, r)) {
                if (x.status == 1) ready += x.totalCOD - x.totalDeliveryFees;
                else received += x.totalCOD - x.totalDeliveryFees;
            }
        fin.add(obj("type", 2, "count", Math.round(ready), "titleAr", "جاهز للاستلام", "titleEn", "Ready to receive", "color", "#FF9800"));
        fin.add(obj("type", 3, "count", Math.round(received), "titleAr", "تم الاستلام", "titleEn", "Received", "color", "#4CAF50"));
        return obj("financialCards", fin, "shipmentCards", ship, "returnesCards", ret);
    }

    JsonObject recordRow(Shipment s) {
        String reason = s.reason;
        for (Item it : s.items) if (!it.returnReason.isEmpty()) reason = it.returnReason;
        return obj("shipmentRequestID", s.id, "referenceNumber", s.referenceNumber, "awb", s.awb, "recipientFullName", s.recipientFullName,
                "recipientFirstMobileNumber", s.recipientFirstMobileNumber, "recipientSecondMobileNumber", s.recipientSecondMobileNumber,
                "codValue", s.codValue, "deliveryDate", s.deliveryDate, "otherArea", s.otherArea, "recipientBuldingNo", s.recipientBuldingNo,
                "recipientAdditionalInfo", s.recipientAdditionalInfo, "reason", reason, "lastModificationDate", s.modified,
                "actualDeliveryDate", s.delivered, "cityTitle", title(find(cities, s.cityId)),
                "areaTitle", s.areaId == 0 ? null : title(find(areas, s.areaId)), "shipmentStatus", statusEn(s.items.isEmpty() ? 10 : s.items.get(0).status));
    }

    double fee(Company c, Integer productTypeId, int cityId, int areaId) {
        Fees f = c.fees;
        Double loc = f.areas.get(String.valueOf(areaId));
        if (loc == null) loc = f.cities.get(String.valueOf(cityId));
        if (loc == null) loc = f.base;
        return loc + (productTypeId == null ? 0 : f.productTypes.getOrDefault(String.valueOf(productTypeId), 0.0));
    }

    JsonObject storeForCompany(StoreRec st, Company c) {
        Lookup co = find(countries, st.countryId), ci = find(cities, st.cityId), ar = find(areas, st.areaId);
        return obj("companyStoreID", st.id, "title", st.titleEn, "titleAr", st.titleAr, "titleEn", st.titleEn,
                "company", obj("id", c.id, "title", c.titleEn, "isDetailedCOD", c.isDetailedCOD),
                "country", co == null ? null : obj("countryID", co.id, "title", co.titleEn, "titleAr", co.titleAr, "titleEn", co.titleEn),
                "city", ci == null ? null : obj("cityID", ci.id, "title", ci.titleEn, "titleAr", ci.titleAr, "titleEn", ci.titleEn),
                "area", ar == null ? null : obj("areaID", ar.id, "title", ar.titleEn, "titleAr", ar.titleAr, "titleEn", ar.titleEn),
                "location", st.location, "lat", st.lat, "lng", st.lng);
    }

    /** Fills a shipment from an AddNewShipment/UpdateShipment body (lenient about types). */
    void fill(Shipment s, JsonObject b) {
        s.referenceNumber = str(b, "referenceNumber", s.referenceNumber).trim();
        s.titleAr = str(b, "titleAr", s.titleAr); s.titleEn = str(b, "titleEn", s.titleEn); s.reason = str(b, "reason", s.reason);
        s.storeId = (int) dbl(b, "storeId", s.storeId);
        s.recipientFullName = str(b, "recipientFullName", s.recipientFullName);
        s.recipientEmail = str(b, "recipientEmail", s.recipientEmail);
        s.recipientFirstMobileNumber = str(b, "recipientFirstMobileNumber", s.recipientFirstMobileNumber);
        s.recipientSecondMobileNumber = str(b, "recipientSecondMobileNumber", s.recipientSecondMobileNumber);
        s.recipientGeoLocation = str(b, "recipientGeoLocation", s.recipientGeoLocation);
        s.recipientStreet = str(b, "recipientStreet", s.recipientStreet);
        s.remark = str(b, "remark", s.remark);
        s.countryId = (int) dbl(b, "recipientCountryId", s.countryId);
        s.cityId = (int) dbl(b, "recipientCityId", s.cityId);
        s.areaId = (int) dbl(b, "recipientAreaId", 0);
        s.otherArea = str(b, "otherArea", s.otherArea);
        s.recipientBuldingNo = str(b, "recipientBuldingNo", s.recipientBuldingNo);
        s.recipientAdditionalInfo = str(b, "recipientAdditionalInfo", s.recipientAdditionalInfo);
        s.totalWeight = dbl(b, "totalWeight", s.totalWeight);
        s.codValue = dbl(b, "codValue", s.codValue);
        s.price = dbl(b, "price", s.price);
        s.details = str(b, "detials", s.details);
        s.deliveryDate = str(b, "deliveryDate", s.deliveryDate);
        if (s.deliveryDate.isEmpty() && b.has("deliveryDateValue") && b.get("deliveryDateValue").isJsonObject()) {
            JsonObject v = b.getAsJsonObject("deliveryDateValue");
            s.deliveryDate = String.format("%04d-%02d-%02d", (int) dbl(v, "year", 0), (int) dbl(v, "month", 0), (int) dbl(v, "day", 0));
        }
        int pt = (int) dbl(b, "productTypeID", 0);
        s.productTypeId = pt > 0 ? pt : null;
    }

    /** Rebuilds the shipment's pieces from the body's items and noOfPieces, keeping ids of pieces that stay. */
    void rebuildItems(Shipment s, JsonObject b) {
        JsonArray in = b.has("items") && b.get("items").isJsonArray() ? b.getAsJsonArray("items") : new JsonArray();
        int n = Math.max(1, Math.max((int) dbl(b, "noOfPieces", 0), in.size()));
        List<Item> old = s.items, fresh = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            JsonObject p = i < in.size() && in.get(i).isJsonObject() ? in.get(i).getAsJsonObject() : new JsonObject();
            Item it = i < old.size() ? old.get(i) : new Item();
            if (it.id == 0) { it.id = nextId++; it.actions.add(action(10, s.createdBy, now(), "")); it.modified = now(); }
            it.pieceNo = i + 1;
            it.weight = str(p, "weight", n == 1 ? fmt(s.totalWeight) : "0");
            it.dimensions = str(p, "distance", "");
            it.description = str(p, "description", s.details);
            it.referenceNumber = str(p, "referenceNumber", "");
            if (it.referenceNumber.isEmpty() || n > 1 && it.referenceNumber.equals(s.referenceNumber))
                it.referenceNumber = n > 1 ? s.referenceNumber + "_" + (i + 1) : s.referenceNumber;
            it.awb = str(p, "awb", "");
            if (it.awb.isEmpty()) it.awb = n > 1 ? s.awb + "_" + (i + 1) : s.awb;
            it.cod = str(p, "cod", "");
            if (it.cod.isEmpty()) it.cod = fmt(i == 0 ? s.codValue : 0);
            fresh.add(it);
        }
        s.items = fresh;
        s.noOfPieces = n;
    }

    JsonObject forEdit(Shipment s) {
        JsonArray items = new JsonArray();
        for (Item it : s.items)
            items.add(obj("pieceNo", it.pieceNo, "weight", it.weight, "distance", it.dimensions, "description", it.description,
                    "referenceNumber", it.referenceNumber, "awb", it.awb, "cod", it.cod, "companyID", s.companyId));
        int st = s.items.isEmpty() ? 10 : s.items.get(0).status;
        return obj("id", s.id, "shipmentItemID", s.items.isEmpty() ? 0 : s.items.get(0).id, "shipmentRequestID", s.id,
                "referenceNumber", s.referenceNumber, "titleAr", s.titleAr, "titleEn", s.titleEn, "reason", s.reason,
                "storeId", s.storeId, "companyId", s.companyId, "awb", s.awb, "recipientFullName", s.recipientFullName,
                "recipientEmail", s.recipientEmail, "recipientFirstMobileNumber", s.recipientFirstMobileNumber,
                "recipientSecondMobileNumber", s.recipientSecondMobileNumber, "recipientGeoLocation", s.recipientGeoLocation,
                "recipientStreet", s.recipientStreet, "remark", s.remark, "requestStatus", st,
                "recipientCountryId", s.countryId, "recipientCityId", s.cityId, "recipientAreaId", s.areaId,
                "otherArea", s.otherArea, "recipientBuldingNo", s.recipientBuldingNo, "recipientAdditionalInfo", s.recipientAdditionalInfo,
                "cityTitle", title(find(cities, s.cityId)), "areaTitle", title(find(areas, s.areaId)), "noOfPieces", s.noOfPieces,
                "totalWeight", s.totalWeight, "codValue", s.codValue, "compnayDeliveryFees", (long) Math.rint(s.deliveryFees),
                "actualDeliveryDate", s.delivered, "lastModificationDate", s.modified, "creatioDate", s.created,
                "detials", s.details, "deliveryDate", s.deliveryDate, "deliveryDateValue", s.deliveryDate.isEmpty() ? null : s.deliveryDate,
                "location", s.recipientGeoLocation, "productTypeID", s.productTypeId, "returnReason", s.items.isEmpty() ? "" : s.items.get(0).returnReason,
                "actionData", "", "actionData2", "", "items", items);
    }

    JsonObject track(Shipment s, boolean ar) {
        StoreRec st = store(s.storeId);
        JsonArray items = new JsonArray();
        for (Item it : s.items) {
            Action last = it.actions.get(it.actions.size() - 1);
            items.add(obj("companyID", s.companyId, "shipmentItemID", it.id, "pieceNo", it.pieceNo, "weight", it.weight,
                    "distance", it.dimensions, "description", it.description, "referenceNumber", it.referenceNumber, "awb", it.awb,
                    "cod", it.cod, "itemStatus", it.status, "date", last.at.substring(0, 10), "time", last.at.substring(11, 16),
                    "createdBy", last.by, "icon", String.valueOf(last.type), "photos", it.photos));
        }
        int status = s.items.isEmpty() ? 10 : s.items.get(0).status;
        return obj("id", s.id, "shipmentNo", s.referenceNumber, "awb", s.awb, "shipmentStatus", ar ? statusAr(status) : statusEn(status),
                "modificationDate", s.modified, "cod", fmt(s.codValue), "recipientFullName", s.recipientFullName,
                "recipientMobileNumber", s.recipientFirstMobileNumber, "recipientMobileNumber2", s.recipientSecondMobileNumber,
                "recipientEmail", s.recipientEmail,
                "receivingCity", st == null ? "" : title(find(cities, st.cityId)), "receivingArea", st == null ? "" : title(find(areas, st.areaId)),
                "receivingDetails", st == null ? "" : st.location, "deliveringCity", title(find(cities, s.cityId)),
                "deliveringArea", s.areaId == 0 ? s.otherArea : title(find(areas, s.areaId)),
                "deliveringDetails", (s.recipientStreet + " " + s.recipientBuldingNo + " " + s.recipientAdditionalInfo).trim(),
                "remark", s.remark, "items", items);
    }

    static JsonArray actions(Item it) {
        JsonArray out = new JsonArray();
        for (Action a : it.actions)
            out.add(obj("description", a.description, "date", a.at.substring(0, 10), "time", a.at.substring(11, 16),
                    "createdBy", a.by, "icon", String.valueOf(a.type), "requestAction", a.type));
        return out;
    }

    JsonObject settlementRow(Settlement x) {
        return obj("recordId", x.recordId, "id", x.recordId, "recordsCount", x.recordsCount, "sequence", x.sequence,
                "companyTitle", company(x.companyId) == null ? "" : company(x.companyId).titleEn, "user", x.user,
                "totalCOD", x.totalCOD, "totalDeliveryFees", x.totalDeliveryFees, "netPaymentValue", x.totalCOD - x.totalDeliveryFees,
                "date", x.at, "status", x.status == 1 ? 0 : 1, "statusTitle", x.status == 1 ? "Ready to receive" : "Received");
    }

    // ---------------------------------------------------------------- chat rooms
    /** The room for a room id or any AWB/reference of a shipment (then named by the shipment's AWB); made if missing. */
    Room room(String idOrCode) {
        String id = idOrCode == null ? "" : idOrCode.trim();
        for (Room r : chatRooms) if (r.chatRoomID.equalsIgnoreCase(id)) return r;
        Shipment s = shipmentByCode(id);
        if (s != null) {
            for (Room r : chatRooms) if (r.chatRoomID.equalsIgnoreCase(s.awb)) return r;
            id = s.awb;
        }
        Room r = new Room();
        r.chatRoomID = id;
        chatRooms.add(r);
        return r;
    }

    Msg post(Room r, Account from, String text) {
        Msg m = new Msg();
        m.userId = from.userId;
        m.senderName = from.fullName;
        m.message = text;
        m.at = now();
        r.messages.add(m);
        r.seen.put(from.userId, r.messages.size());
        for (Account a : accounts)
            if (a != from && isMember(r, a))
                notify(a, 19, "New chat message", "رسالة جديدة", from.fullName + " wrote about " + r.chatRoomID, "رسالة من " + from.fullName);
        return m;
    }

    static JsonObject chatPayload(Msg m, Account viewer) {
        return obj("message", m.message, "senderName", m.senderName, "date", m.at.substring(0, 10), "time", m.at.substring(11, 16),
                "isMe", viewer != null && viewer.userId.equals(m.userId));
    }

    boolean isMember(Room r, Account a) {
        for (Msg m : r.messages) if (m.userId.equals(a.userId)) return true;
        Shipment s = shipmentByCode(r.chatRoomID);
        if (s == null) return false;
        if (a.companyId != null && a.companyId == s.companyId && a.driverId == null) return true;
        for (Item it : s.items) if (a.driverId != null && it.driverId == a.driverId) return true;
        return false;
    }

    JsonArray roomsOf(Account a) {
        List<Room> mine = new ArrayList<>();
        for (Room r : chatRooms) if (!r.messages.isEmpty() && isMember(r, a)) mine.add(r);
        mine.sort(Comparator.comparing((Room r) -> r.messages.isEmpty() ? "" : r.messages.get(r.messages.size() - 1).at).reversed());
        JsonArray out = new JsonArray();
        String today = LocalDate.now().toString();
        for (Room r : mine) {
            Msg last = r.messages.isEmpty() ? null : r.messages.get(r.messages.size() - 1);
            boolean seen = r.seen.getOrDefault(a.userId, 0) >= r.messages.size();
            boolean lastIsMe = last != null && last.userId.equals(a.userId);
            out.add(obj("chatRoomID", r.chatRoomID, "lastMessage", last == null ? "" : last.message,
                    "lastMessageTime", last == null ? "" : last.at.substring(11, 16), "lastMessageDate", last == null ? "" : last.at.substring(0, 10),
                    "lastMessageIsSeenByMe", seen, "lastMessageIsMe", lastIsMe,
                    "lastMessageIsToday", last != null && last.at.startsWith(today), "haveNewMessage", !seen && !lastIsMe));
        }
        return out;
    }

    // ---------------------------------------------------------------- body readers (lenient, as the app mixes strings and numbers)
    static String str(JsonObject b, String k, String def) {
        if (b == null || !b.has(k) || b.get(k).isJsonNull()) return def;
        JsonElement e = b.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static double dbl(JsonObject b, String k, double def) {
        String s = str(b, k, null);
        if (s == null || s.trim().isEmpty()) return def;
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return def; }
    }
    static List<Integer> ints(JsonObject b, String k) {
        List<Integer> out = new ArrayList<>();
        if (b == null || !b.has(k) || !b.get(k).isJsonArray()) return out;
        for (JsonElement e : b.getAsJsonArray(k))
            if (e.isJsonPrimitive())
                for (String p : e.getAsString().split("[,\\s]+"))
                    try { out.add((int) Double.parseDouble(p)); } catch (NumberFormatException ignored) { }
        return out;
    }
}
