/*
 * Keeps the chat RecyclerView in step with each message list the observer receives. The first
 * delivery comes while the fragment has no chatAdapter: it builds one over a copy of the list with
 * the shared chatViewModel, attaches it, and jumps to the last item. Later deliveries diff the
 * fragment's saved items against the new list, swap the adapter's items, dispatch only the
 * changes, then smooth-scroll to the end. The fragment's items field keeps its own copy of the
 * last list, so the next diff always has an old side to compare against.
 */
package app.chat.ui;

import app.adapters.ChatMessageSender;
import app.adapters.ListDiffCallback;
import app.room.Chat;
import app.checks.NullChecks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ChatListObserver implements Observer {
    public final ChatViewModelHolder fragment;

    public ChatListObserver(ChatViewModelHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object objList) {
        List list = (List) objList;
        NullChecks.checkNotNullParameter("newList", list);
        if (this.fragment.chatAdapter == null) {
            // The fragment and the adapter each get a separate copy. Edits to one list therefore
            // never show up in the other or in the delivered list.
            this.fragment.items = new ArrayList(list);
            ArrayList<Chat> adapterItems = new ArrayList<>(list);
            ChatViewModel chatViewModel = ChatViewModelHolder.chatViewModel;
            if (chatViewModel == null) {
                NullChecks.throwUninitializedPropertyAccessException("chatViewModel");
                throw null;
            }
            ChatMessageSender adapter = this.fragment.chatAdapter = new ChatMessageSender(adapterItems, chatViewModel);
            if (this.fragment.binding == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((RecyclerView) this.fragment.binding.contentView).setAdapter(adapter);
                if (!((Collection) this.fragment.items).isEmpty()) {
                    if (this.fragment.binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        RecyclerView.LayoutManager layoutManager2 = ((RecyclerView) this.fragment.binding.contentView).getLayoutManager();
                        if (layoutManager2 != null) {
                            // scrollToPosition jumps without animation. With 5 messages it targets
                            // index 4, and a missing layout manager skips the jump.
                            layoutManager2.scrollToPosition(((List) this.fragment.items).size() - 1);
                        }

                    }
                }
            }
        } else {
            Object oldItems = this.fragment.items;
            // The saved old list is compared with the new one, and ListDiffCallback decides which
            // entries match.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback((List) oldItems, list));
            ChatMessageSender adapter = this.fragment.chatAdapter;
            if (adapter == null) {
                NullChecks.throwUninitializedPropertyAccessException("chatAdapter");
                throw null;
            } else {
                // The adapter must hold the new list before updates are dispatched, because the
                // notify calls make it bind rows from its current items.
                adapter.items = new ArrayList<>(list);
                adapter = this.fragment.chatAdapter;
                if (adapter == null) {
                    NullChecks.throwUninitializedPropertyAccessException("chatAdapter");
                    throw null;
                } else {
                    diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                    // Saved only after dispatching, so the next delivery diffs against exactly
                    // this list.
                    this.fragment.items = new ArrayList(list);
                    // A recreated view has a new RecyclerView that must be given the existing adapter.
                    if (this.fragment.binding != null
                            && ((RecyclerView) this.fragment.binding.contentView).getAdapter() != adapter) {
                        ((RecyclerView) this.fragment.binding.contentView).setAdapter(adapter);
                    }
                    // An empty list skips scrolling, which would otherwise target index -1.
                    if (!list.isEmpty()) {
                        if (this.fragment.binding == null) {
                            NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((RecyclerView) this.fragment.binding.contentView).smoothScrollToPosition(list.size() - 1);
                        }
                    }
                }
            }
        }
    }
}
