/*
 * Holds the chat message list as LiveData and changes it only by publishing a new list. addMessage
 * stores a message in the database and appends the saved row. updateMessageStatus replaces one
 * entry with a copy whose last field is 1. Both methods use setValue, so they must be called on
 * the main thread.
 */
package app.chat.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.di.VehicleDocumentApi;
import app.room.Chat;
import app.checks.NullChecks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ChatViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableLiveData messages = new MutableLiveData();

    public ChatViewModel(@NotNull Application application) {
        super(application);
        NullChecks.checkNotNullParameter("application", application);
    }

    public final void addMessage(int currentUser, String message) {
        NullChecks.checkNotNullParameter("message", message);
        // The message is timestamped in epoch milliseconds from the current Calendar.
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();


        // The row is inserted with id 0. The id returned by the insert, narrowed to int, is used
        // to build the copy that goes into the list.
        Chat chat = new Chat(0, message, currentUser, currentTimeMillis, 1, 0, 0);
        int id = (int) VehicleDocumentApi.getDatabase().getChatDao().insertChat(chat);
        Chat chatWithId = new Chat(id, message, currentUser, currentTimeMillis, 1, 0, 0);

        MutableLiveData<List<Chat>> messages = this.messages;

        // start from an empty list when nothing is loaded yet
        List<Chat> currentMessages = messages.getValue();
        if (currentMessages == null) {
            currentMessages = new ArrayList<>();
        }

        // A fresh list is published instead of changing the current one, so observers that kept
        // the old list still see its earlier contents.
        ArrayList<Chat> updatedList = new ArrayList<>(currentMessages);
        updatedList.add(chatWithId);

        messages.setValue(updatedList);
    }

    public final void updateMessageStatus(int index) {
        MutableLiveData messages = this.messages;
        ArrayList messageList = (ArrayList) messages.getValue();
        if (messageList == null) return;

        // Any index outside 0 to size-1, including -1 from an empty list, leaves both the list and
        // the LiveData untouched.
        if (index >= 0 && index < messageList.size()) {
            ArrayList updatedList = new ArrayList(messageList);
            Chat chat = (Chat) messageList.get(index);
            int id = chat.id;
            String message = chat.message;
            int currentUser = chat.currentUser;
            long date = chat.date;
            int seen = chat.seen;
            int isAnimated = chat.isAnimated;
            chat.getClass();
            NullChecks.checkNotNullParameter("message", message);
            // Every field is copied except the last one, which is set to 1.
            Chat chat2 = new Chat(id, message, currentUser, date, seen, isAnimated, 1);
            updatedList.set(index, chat2);
            messages.setValue(updatedList);
        }
    }
}
