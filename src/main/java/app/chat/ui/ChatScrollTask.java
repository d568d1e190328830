/*
 * A Runnable posted against the chat fragment that does one of two jobs, chosen by kind. Kind 0
 * smooth-scrolls the message list to its last entry. Any other kind shows the first footer child
 * again, stops the animation, and marks the newest message through updateMessageStatus after a
 * failed send. Both paths check isAdded first and do nothing once the fragment is no longer added,
 * because a posted task can run after that.
 */
package app.chat.ui;

import kotlin.collections.CollectionsKt;
import android.util.Log;
import android.widget.ViewFlipper;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.di.VehicleDocumentApi;
import app.checks.NullChecks;

import io.sentry.android.core.SentryLogcatAdapter;

import ir.cybevik.taxi.custom_view.CustomLottieView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChatScrollTask implements Runnable {
    // 0 scrolls to the last message, any other value handles a failed send
    public final int kind;
    public final ChatViewModelHolder fragment;

    public ChatScrollTask(ChatViewModelHolder fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // An empty items list has no last position, so scrolling is skipped.
                if (this.fragment.isAdded() && !((Collection) this.fragment.items).isEmpty()) {
                    if (this.fragment.binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    RecyclerView recyclerView = (RecyclerView) this.fragment.binding.contentView;
                    // With 3 items, the target is index 2.
                    int position = ((List) this.fragment.items).size() - 1;
                    // smooth scroll to the last message through the layout manager
                    if (!recyclerView.isLayoutSuppressed()) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager == null) {
                            SentryLogcatAdapter.e("RecyclerView",
                                    "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                        } else {
                            recyclerView.smoothScrollToPosition(position);
                        }
                    }
                }
                return;
            default:
                if (this.fragment.isAdded()) {
                    if (this.fragment.binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((ViewFlipper) this.fragment.binding.footerView).setDisplayedChild(0);
                    if (this.fragment.binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((CustomLottieView) this.fragment.binding.animationView).stop();
                    Log.i("TAG", "onFailure: chat send message");
                    ChatViewModel chatViewModel = ChatViewModelHolder.chatViewModel;
                    if (chatViewModel == null) {
                        NullChecks.throwUninitializedPropertyAccessException("chatViewModel");
                        throw null;
                    }

                    MutableLiveData messages = chatViewModel.messages;
                    // If the view model has no list loaded yet, every chat row is read from the
                    // database into it. The index below then refers to the stored history rather
                    // than to nothing.
                    if (messages.getValue() == null) {
                        List allChats = VehicleDocumentApi.getDatabase().getChatDao().getChats();
                        messages.setValue(new ArrayList<>(allChats));
                    }

                    ArrayList messageList = (ArrayList) messages.getValue();
                    if (messageList != null) {
                        // Only the entry at the index from getLastIndex is marked. updateMessageStatus
                        // ignores any index outside the list.
                        int lastIndex = CollectionsKt.getLastIndex(messageList);
                        // The view model is read again from the shared static field before
                        // marking.
                        chatViewModel = ChatViewModelHolder.chatViewModel;
                        if (chatViewModel == null) {
                            NullChecks.throwUninitializedPropertyAccessException("chatViewModel");
                            throw null;
                        }

                        chatViewModel.updateMessageStatus(lastIndex);
                    }
                }

                return;
        }
    }
}
