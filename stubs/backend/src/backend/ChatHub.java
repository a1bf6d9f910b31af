// Stand-in for the app's back end: a test double run on this machine, not the real server.
// The chat hub at <api>/hub: ASP.NET Core SignalR's JSON protocol over the long-polling transport
// (the JDK's HTTP server has no WebSocket), as the Java client com.microsoft.signalr 5.0.4 speaks it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class ChatHub {
    static final String RS = "\u001e";
    private static final String CLOSED = "\u0000closed";
    private final Store store;
    private final long pollMillis;
    private final Map<String, Conn> conns = new ConcurrentHashMap<>();

    static final class Conn {
        final String id = UUID.randomUUID().toString(), token = UUID.randomUUID().toString();
        final Store.Account account;
        final String room;
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile boolean firstPollDone, handshaken, closed;
        volatile long lastActive = System.currentTimeMillis();

        Conn(Store.Account account, String room) { this.account = account; this.room = room; }
    }

    /** A reply to the HTTP layer: status and text body. */
    record Reply(int status, String body) { }

    ChatHub(Store store, long pollMillis) {
        this.store = store;
        this.pollMillis = pollMillis;
    }

    /** POST hub/negotiate[?negotiateVersion=1]: one connection per call, bound to the caller and the room of its chatRoomID header. */
    Reply negotiate(Store.Account caller, String roomHeader, int version) {
        long stale = System.currentTimeMillis() - 120_000;
        conns.values().removeIf(c -> c.closed || c.lastActive < stale);
        String room;
        synchronized (store) {
            room = store.room(roomHeader).chatRoomID;
        }
        Conn c = new Conn(caller, room);
        conns.put(c.token, c);
        JsonObject r = Store.obj("connectionId", c.id, "negotiateVersion", Math.min(version, 1));
        if (version >= 1) r.addProperty("connectionToken", c.token);
        JsonArray formats = new JsonArray();
        formats.add("Text");
        JsonArray transports = new JsonArray();
        transports.add(Store.obj("transport", "LongPolling", "transferFormats", formats));
        r.add("availableTransports", transports);
        return new Reply(200, r.toString());
    }

    private Conn find(String id) {
        if (id == null) return null;
        Conn c = conns.get(id);
        if (c != null) return c;
        for (Conn x : conns.values()) if (x.id.equals(id)) return x;
        return null;
    }

    /** GET hub?id=: the first poll answers at once; later ones wait for messages, and send a ping when none came. */
    Reply poll(String id) throws InterruptedException {
        Conn c = find(id);
        if (c == null) return new Reply(404, "No Connection with that ID");
        c.lastActive = System.currentTimeMillis();
        if (c.closed) return new Reply(204, "");
        if (!c.firstPollDone) {
            c.firstPollDone = true;
            return new Reply(200, "");
        }
        String first = c.out.poll(pollMillis, TimeUnit.MILLISECONDS);
        c.lastActive = System.currentTimeMillis();
        if (CLOSED.equals(first) || first == null && c.closed) return new Reply(204, "");
        StringBuilder b = new StringBuilder(first == null ? "" : first);
        for (String m; (m = c.out.poll()) != null; ) {
            if (CLOSED.equals(m)) { c.out.add(CLOSED); break; }
            b.append(m);
        }
        if (b.length() == 0 && c.handshaken) b.append("{\"type\":6}").append(RS);
        return new Reply(200, b.toString());
    }

    /** POST hub?id=: the handshake, then invocations (Send), pings and close messages, each ended by 0x1e. */
    Reply receive(String id, String body) {
        Conn c = find(id);
        if (c == null) return new Reply(404, "No Connection with that ID");
        if (c.closed) return new Reply(404, "Connection closed");
        c.lastActive = System.currentTimeMillis();
        for (String rec : body.split(RS)) {
            if (rec.trim().isEmpty()) continue;
            JsonObject m;
            try {
                m = JsonParser.parseString(rec).getAsJsonObject();
            } catch (RuntimeException e) {
                return new Reply(400, "Invalid message");
            }
            if (!c.handshaken) {
                if (!"json".equals(Store.str(m, "protocol", ""))) {
                    c.out.add("{\"error\":\"The protocol '" + Store.str(m, "protocol", "") + "' is not supported.\"}" + RS);
                    close(c);
                    return new Reply(200, "");
                }
                c.handshaken = true;
                c.out.add("{}" + RS);
                continue;
            }
            int type = (int) Store.dbl(m, "type", 0);
            if (type == 1 || type == 4) invoke(c, m);
            else if (type == 6) c.out.add("{\"type\":6}" + RS);
            else if (type == 7) close(c);
        }
        return new Reply(200, "");
    }

    private void invoke(Conn c, JsonObject m) {
        String target = Store.str(m, "target", "");
        String invocationId = Store.str(m, "invocationId", null);
        JsonArray args = m.has("arguments") && m.get("arguments").isJsonArray() ? m.getAsJsonArray("arguments") : new JsonArray();
        String error = null;
        if (!"Send".equalsIgnoreCase(target)) {
            error = "Unknown hub method '" + target + "'";
        } else if (args.size() < 3 || args.get(2).isJsonNull() || args.get(2).getAsString().trim().isEmpty()) {
            error = "Send takes chatRoomID, userID and a non-empty message";
        } else {
            String roomArg = args.get(0).isJsonNull() ? "" : args.get(0).getAsString();
            Store.Msg msg;
            String room;
            synchronized (store) {
                Store.Room r = store.room(roomArg.isEmpty() ? c.room : roomArg);
                room = r.chatRoomID;
                msg = store.post(r, c.account, args.get(2).getAsString());
            }
            for (Conn other : conns.values()) {
                if (other == c || other.closed || !other.handshaken || !other.room.equalsIgnoreCase(room)) continue;
                JsonArray a = new JsonArray();
                a.add(Store.chatPayload(msg, other.account));
                other.out.add(Store.obj("type", 1, "target", "Chat", "arguments", a) + RS);
            }
        }
        if (invocationId != null) {
            JsonObject done = Store.obj("type", 3, "invocationId", invocationId);
            if (error != null) done.addProperty("error", error);
            c.out.add(done + RS);
        }
    }

    /** DELETE hub?id=: ends the connection; a waiting poll answers 204. */
    Reply delete(String id) {
        Conn c = find(id);
        if (c == null) return new Reply(404, "No Connection with that ID");
        close(c);
        conns.remove(c.token);
        return new Reply(202, "");
    }

    private static void close(Conn c) {
        c.closed = true;
        c.out.add(CLOSED);
    }

    void stop() {
        for (Conn c : conns.values()) close(c);
        conns.clear();
    }
}
