/*
 * Runs the support chat end to end. A driver who logged in earlier starts the app, opens a help
 * article and its chat row, and sends messages. Replies are made by the local backend and
 * delivered as a push broadcast. Messages are checked both in the list on screen and in the
 * database's chat table. The table is cleared before each test because the database outlives a
 * single test. One test has the backend fail the send route to bring up the resend control.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.ui.ChatViewModelHolder;
import app.di.VehicleDocumentApi;
import app.room.Chat;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.push_notification.OnMessageReceiver;

/** Chat with support: opened from a help article, messages kept in tblChat, a failed send resent, replies pushed. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void seed() throws Exception {
        Backend.reset();
        // the database stays open across the tests of this JVM: each test starts with no messages
        VehicleDocumentApi.getDatabase().clearAllTables();
        // The holder's static model would otherwise carry over from an earlier test.
        ChatViewModelHolder.chatViewModel = null; // as in a new process: the chat screen not opened yet
    }

    /** Help home, then the most read article that offers the chat, then its chat row. */
    static View openChat(MainActivity activity) throws Exception {
        View home = HelpTest.openHelp(activity).requireView();
        // The first entry (index 0) of the frequently read list is the article these tests expect
        // to offer the chat.
        View article = HelpTest.openArticle(activity, home.findViewById(R.id.supportFrequent), 0).requireView();
        AppHost.click(activity, article.findViewById(R.id.layout_dislike)); // the chat row
        // Looked up by class, since the chat fragment may sit inside another fragment or sheet.
        return AppHost.fragment(activity, ChatViewModelHolder.class).requireView();
    }

    static void send(MainActivity activity, View chat, String text) throws Exception {
        ((EditText) chat.findViewById(R.id.chatInput)).setText(text);
        AppHost.click(activity, chat.findViewById(R.id.chatSend));
    }

    /** Support answers driver 1; the push service hands the push on to the app as a broadcast. */
    static void pushReply(MainActivity activity, String text) throws Exception {
        // The backend's answer is forwarded unchanged as the PUSH_DATA extra, with BroadCastType
        // 7, in an explicit broadcast to OnMessageReceiver. settle then lets the receiver's work
        // finish.
        JSONObject push = Backend.stub("/_stub/support/reply", new JSONObject().put("driverId", 1).put("text", text));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnMessageReceiver.class);
        intent.putExtra("PUSH_DATA", push.toString());
        intent.putExtra("BroadCastType", 7);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        AppHost.settle(activity);
    }

    static List<Chat> stored() {
        return VehicleDocumentApi.getDatabase().getChatDao().getChats();
    }

    @Test
    public void messageIsStoredSentAndAnswered() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        View chat = openChat(activity);
        assertEquals("گفتگو با پشتیبانی", ((TextView) chat.findViewById(R.id.chatTitle)).getText().toString());
        send(activity, chat, "تسویه حساب هفتگی");
        // Three rows are expected in this order, joined with "|": the driver's message, then two
        // rows from the backend. The table holds them in the same order, the first with
        // currentUser 1 and the last with 0.
        assertEquals("تسویه حساب هفتگی|مطلب مرتبط: تسویه حساب هفتگی|پیام شما با شماره پیگیری 1-1 ثبت شد.|", NewsTest.rows(chat.findViewById(R.id.chatList), R.id.textMessage));
        List<Chat> rows = stored();
        assertEquals(3, rows.size());
        assertEquals(1, rows.get(0).currentUser);
        assertEquals(0, rows.get(2).currentUser);
        AppHost.screenshot(activity, "chat");
    }

    @Test
    public void failedSendIsMarkedAndResent() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        View chat = openChat(activity);
        // The backend is told to fail the message route before sending, so this message's send
        // fails.
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/api/taxi/v1/support/message"));
        send(activity, chat, "سلام");
        RecyclerView list = chat.findViewById(R.id.chatList);
        NewsTest.rows(chat.findViewById(R.id.chatList), R.id.textMessage);
        // Child 0 is the failed message, and its resend control must be showing.
        View flipper = list.getChildAt(0).findViewById(R.id.chatResendFlipper);
        assertEquals(View.VISIBLE, flipper.getVisibility());

        // The test expects the resend to succeed: the reply row appears and the control is hidden
        // again.
        AppHost.click(activity, flipper);
        assertEquals("سلام|پیام شما با شماره پیگیری 1-1 ثبت شد.|", NewsTest.rows(chat.findViewById(R.id.chatList), R.id.textMessage));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.chatResendFlipper).getVisibility());
    }

    @Test
    public void supportReplyArrivesByPushAndTheListScrollsToIt() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        View chat = openChat(activity);
        // Six messages and their replies make the list longer than it can show, which the
        // first-visible check below needs.
        for (int i = 1; i <= 6; i++) send(activity, chat, "پیام " + i);
        pushReply(activity, "پاسخ اپراتور");
        List<Chat> rows = stored();
        assertEquals("پاسخ اپراتور", rows.get(rows.size() - 1).message);
        // the screen's own layout (no test layout here): scrolled so that the newest message shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LinearLayoutManager layout = (LinearLayoutManager) ((RecyclerView) chat.findViewById(R.id.chatList)).getLayoutManager();
        // A first visible position past 0 shows the list scrolled. A last visible position equal
        // to the last stored index shows the newest message on screen, with list and table holding
        // the same rows.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertEquals(rows.size() - 1, layout.findLastVisibleItemPosition());
    }

    @Test
    public void replyPushedBeforeTheChatWasOpenedShowsWhenItOpens() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        // The push arrives before the chat screen was ever opened. It must show as a dialog, and
        // opening the chat afterwards must list it as the only row.
        pushReply(activity, "پاسخ اپراتور");
        assertTrue(AppHost.dialogs().contains("پاسخ اپراتور"));
        assertEquals("پاسخ اپراتور|", NewsTest.rows(openChat(activity).findViewById(R.id.chatList), R.id.textMessage));
    }
}
