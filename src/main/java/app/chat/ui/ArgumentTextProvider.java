/*
 * Supplies a string from the fragment's arguments when invoked as a no-argument function. Kind 0
 * reads the "inputMessage" entry, and any other kind reads the "stepTitle" entry.
 */
package app.chat.ui;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentTextProvider implements Function0 {
    // 0 reads the input message argument, any other value the step title
    public final int kind;
    public final ChatViewModelHolder fragment;

    public ArgumentTextProvider(ChatViewModelHolder fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        String text;
        Bundle arguments;
        switch (this.kind) {
            case 0:
                arguments = this.fragment.requireArguments();
                text = arguments.getString("inputMessage");
                // A missing or null entry becomes the empty string, so callers never get null
                // back.
                if (text == null) {
                    text = "";
                }
                break;
            default:
                arguments = this.fragment.requireArguments();
                text = arguments.getString("stepTitle");
                if (text == null) {
                    text = "";
                }
        }

        return text;
    }
}
