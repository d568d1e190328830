/*
 * Handles clicks on the chat screen, choosing what to do by kind. Kind 0 forwards to the
 * activity's back-press dispatcher, kind 1 posts a fixed help text, and any other kind sends what
 * the user typed. Both posting paths first record the text through the shared chatViewModel with
 * sender value 1, then pass the same text to the fragment's sendMessage. The binding and view
 * model are read from the fragment at each step, and an unset one raises an uninitialized-property
 * exception instead of failing later.
 */
package app.chat.ui;

import kotlin.text.StringsKt;
import android.view.View;
import android.widget.EditText;

import androidx.activity.OnBackPressedDispatcher;

import app.checks.NullChecks;

import kotlin.text.StringsKt;

public final class ChatClickListener implements View.OnClickListener {
    // 0: back, 1: help message, otherwise send the typed message
    public final int kind;
    public final ChatViewModelHolder fragment;

    public ChatClickListener(ChatViewModelHolder fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The dispatcher runs any enabled back callbacks before falling back to the
                // default back handling.
                OnBackPressedDispatcher dispatcher = this.fragment.requireActivity().getOnBackPressedDispatcher();
                dispatcher.onBackPressed();
                return;
            case 1: {
                ChatViewModel chatViewModel = ChatViewModelHolder.chatViewModel;
                if (chatViewModel == null) {
                    NullChecks.throwUninitializedPropertyAccessException("chatViewModel");
                    throw null;
                }
                // The fixed help text is stored with sender 1, the same value typed messages use,
                // and then sent. Afterwards the help view is set to GONE, so it no longer takes
                // layout space.
                chatViewModel.addMessage(1, "\u0631\u0627\u0647\u0646\u0645\u0627");
                this.fragment.sendMessage("\u0631\u0627\u0647\u0646\u0645\u0627");
                if (this.fragment.binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                this.fragment.binding.helpView.setVisibility(View.GONE);
                return;
            }
            default: {
                if (this.fragment.binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Because the text is trimmed, input made only of spaces or line breaks counts as
                // empty.
                String text = StringsKt.trim(((EditText) this.fragment.binding.secondaryView).getText()).toString();
                // Input that is empty after trimming is ignored: nothing is stored, nothing is sent,
                // and the field keeps its contents.
                if (text.length() != 0) {
                    if (this.fragment.binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The field is read and trimmed a second time, and this copy is the one stored
                    // and sent.
                    String trimmed = StringsKt.trim(((EditText) this.fragment.binding.secondaryView).getText()).toString();
                    ChatViewModel chatViewModel = ChatViewModelHolder.chatViewModel;
                    if (chatViewModel == null) {
                        NullChecks.throwUninitializedPropertyAccessException("chatViewModel");
                        throw null;
                    } else {
                        chatViewModel.addMessage(1, trimmed);
                        if (this.fragment.binding == null) {
                            NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((EditText) this.fragment.binding.secondaryView).setText((CharSequence) "");
                            // The field is already cleared at this point, so the sent text comes
                            // from trimmed, not from the view.
                            this.fragment.sendMessage(trimmed);
                        }
                    }
                }

                return;
            }
        }
    }
}
