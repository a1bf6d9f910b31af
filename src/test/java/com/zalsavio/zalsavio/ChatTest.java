/*
 * Drives the company side of chat through the app's own screens, from the company home to the
 * rooms list to one room, against the back-end started for each test, and reads what the room
 * shows. A second participant, the driver, logs in over plain HTTP and joins the same room with a
 * real SignalR client; whatever reaches it is collected in a list the test polls. The room
 * screen's private hub connection is read by reflection, so a test can wait until it is connected
 * or see that it dropped. The driver's connection lives in a field so that the @After method can
 * stop it whether or not a test opened it.
 */
package com.zalsavio.zalsavio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.zalsavio.zalsavio.ui.activities.ChatRoomsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.ChatActivity;
import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.Single;

/** The company's chat rooms and a room's chat with the driver on the other side. */
public class ChatTest extends AppTest {
    /**
     * Same host and port as the back-end that AppTest starts before each test; paths below are
     * appended to it.
     */
    private static final String API = "http://127.0.0.1:18080/api/";
    private static final String DRIVER_USER_ID = "3f6c1d2e-7a4b-4c1d-9e2f-0a1b2c3d4e01";
    /**
     * Set only by driverJoinsRoom, so it stays null in tests that never bring the driver in.
     */
    private HubConnection driverHub;

    @After
    public void stopDriverHub() {
        // The timeout keeps a hung stop from holding the test run; a stop that times out is not
        // reported.
        if (driverHub != null) driverHub.stop().blockingAwait(5, TimeUnit.SECONDS);
    }

    /**
     * Returns the response body as text; HttpURLConnection throws on an error status when the body
     * is read, so a failed request fails the test.
     */
    private static String http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
        c.setRequestMethod(method);
        // The token is sent as the header value exactly as given, with no scheme added, just as
        // the app stores it under loginToken.
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The driver in room ZS1008 through the real SignalR client, as the driver's app joins it; collects what reaches it. */
    private List<Map<?, ?>> driverJoinsRoom() throws Exception {
        // The whole login response body is taken as the JWT for the hub.
        String jwt = http("POST", "Account/Login", null, "{\"email\":\"" + DRIVER + "\",\"password\":\"" + DRIVER_PASSWORD + "\",\"rememberMe\":true}");
        // The room is chosen by the chatRoomID header, not by a hub call after connecting.
        driverHub = HubConnectionBuilder.create(API + "hub").withHeader("chatRoomID", "ZS1008")
                .withAccessTokenProvider(Single.just(jwt)).build();
        // Copy-on-write because the SignalR client adds to this list on its own thread while the
        // test reads it on the main thread.
        List<Map<?, ?>> received = new CopyOnWriteArrayList<>();
        // Registered before start, so a message arriving just after the connection opens is not
        // missed.
        driverHub.on("Chat", message -> received.add((Map<?, ?>) message), Object.class);
        driverHub.start().blockingAwait(15, TimeUnit.SECONDS);
        return received;
    }

    private static HubConnection hub(ChatActivity chat) throws ReflectiveOperationException {
        // Depends on ChatActivity keeping its connection in a field named exactly hubConnection.
        Field field = ChatActivity.class.getDeclaredField("hubConnection");
        field.setAccessible(true);
        return (HubConnection) field.get(chat);
    }

    private void waitForHub(ChatActivity chat) throws ReflectiveOperationException {
        HubConnection hub = hub(chat);
        waitUntil("the chat hub", () -> hub.getConnectionState() == HubConnectionState.CONNECTED);
    }

    /** The chat rows as shown, top to bottom: "me: text" or "sender: text". */
    private static List<String> shown(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // Robolectric does not lay out views by itself, so without measure and layout the list has
        // no children and this returns nothing; 4000 px tall leaves room for every row the tests
        // expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.name);
            // Only the other side's rows have a name view, so a row without one is the user's own
            // and is shown as "me".
            rows.add((name == null ? "me" : name.getText()) + ": " + ((TextView) row.findViewById(R.id.message_body)).getText());
        }
        return rows;
    }

    private static void send(ChatActivity chat, String text) {
        TextView editText = chat.findViewById(R.id.editText);
        editText.setText(text);
        // The send button has no id: it is the field's neighbour, calling sendMessage through android:onClick.
        ViewGroup bar = (ViewGroup) editText.getParent();
        // Depends on the send button being the second child of the field's parent.
        assertTrue(bar.getChildAt(1).performClick());
    }

    private ChatActivity openRoomFromTheList() {
        MainCompanyScreenActivity home = companyHome();
        click(home, R.id.iv_chat);
        ChatRoomsActivity rooms = next(home, ChatRoomsActivity.class);
        RecyclerView list = rooms.findViewById(R.id.rv_chat_rooms);
        // The rooms arrive from the back-end asynchronously, so the adapter is empty at first.
        waitUntil("the rooms", () -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = list.getChildAt(0);
        assertEquals("ZS1008", ((TextView) row.findViewById(R.id.tv_awb)).getText().toString());
        assertEquals("Sure, I will call on arrival", ((TextView) row.findViewById(R.id.tv_last_msg)).getText().toString());
        row.performClick();
        return next(rooms, ChatActivity.class);
    }

    /** Lets anything still on its way arrive and be shown. */
    private static void pause() throws InterruptedException {
        // The sleep gives network threads time to deliver; idling the looper then runs whatever
        // they posted to the UI.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theChatRoomsListOpensARoomWithItsHistory() {
        ChatActivity chat = openRoomFromTheList();
        assertEquals("ZS1008", chat.getIntent().getStringExtra("awbExtra"));
        // The room screen records that it is open in TinyDB.
        assertTrue(tinyDB.getBoolean("is_chat_open"));
        waitUntil("the history", () -> shown(chat).size() == 2);
        assertEquals(Arrays.asList("me: Please call the customer before delivery", "Ahmad Saleh: Sure, I will call on arrival"), shown(chat));
    }

    @Test
    public void messagesReachTheOtherSideAndAreNotEchoedToTheSender() throws Exception {
        ChatActivity chat = openRoomFromTheList();
        waitUntil("the history", () -> shown(chat).size() == 2);
        List<Map<?, ?>> atDriver = driverJoinsRoom();
        waitForHub(chat);

        // A blank message must add no row.
        send(chat, "   ");
        assertEquals(2, shown(chat).size());
        send(chat, "Is the customer home?");
        assertEquals("", ((TextView) chat.findViewById(R.id.editText)).getText().toString());
        waitUntil("the driver to get it", () -> atDriver.size() == 1);
        assertEquals("Is the customer home?", atDriver.get(0).get("message"));
        assertEquals("Zalsavio Store Admin", atDriver.get(0).get("senderName"));
        // The driver's client sees the company's message as not its own.
        assertEquals(false, atDriver.get(0).get("isMe"));

        // Arguments are room, sender user id and text, in the order the hub's Send method takes
        // them.
        driverHub.send("Send", "ZS1008", DRIVER_USER_ID, "Yes, delivering now");
        waitUntil("the company to get it", () -> shown(chat).size() == 4);
        assertEquals(Arrays.asList("me: Please call the customer before delivery", "Ahmad Saleh: Sure, I will call on arrival",
                "me: Is the customer home?", "Ahmad Saleh: Yes, delivering now"), shown(chat));
        // Neither side gets its own message back, and the blank one went nowhere.
        pause();
        assertEquals(4, shown(chat).size());
        assertEquals(1, atDriver.size());

        // Reads the room back with the company's stored token to check that both messages were
        // saved, not just relayed.
        String room = http("GET", "Notification/GetChatRoom?chatRoomID=ZS1008", tinyDB.getString("loginToken"), null);
        assertTrue(room, room.contains("Is the customer home?") && room.contains("Yes, delivering now"));
    }

    @Test
    public void sendingWhileTheHubIsDownKeepsTheText() throws Exception {
        ChatActivity chat = openRoomFromTheList();
        waitUntil("the history", () -> shown(chat).size() == 2);
        waitForHub(chat);
        HubConnection hub = hub(chat);
        // Stopping the server is what makes the room's hub connection drop.
        backend.stop();
        waitUntil("the hub to drop", () -> hub.getConnectionState() == HubConnectionState.DISCONNECTED);
        send(chat, "Anyone there?");
        assertEquals("Anyone there?", ((TextView) chat.findViewById(R.id.editText)).getText().toString());
        assertEquals(2, shown(chat).size());
        // A fresh server is started so that AppTest's @After has a running server to stop.
        backend = BackendServer.start(18080, Paths.get("stubs/backend/seed.json"));
    }
}
