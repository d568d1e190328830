/*
 * View binding shared by several layouts, with one field group per layout. Each public constructor
 * sets the root and kind through the private constructor, then fills in only its own layout's
 * fields. inflate and bind are factories that locate their views themselves, with findViewById or
 * a search for the first TextView. Fields outside the built layout stay null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.R;

/**
 * One view binding class for several small layouts, told apart by kind; each layout's views are
 * reachable under the names its screens use. Views of another layout stay null.
 */
public final class FileUploader implements ViewBinding {
    public final int kind;
    public final View root;
    /** Station info (7): the back and close icons. */
    public View backButton, closeButton;
    /** Permission dialog (5): root, its button and its cancel text. */
    public View first, second, third;
    /** Value row (9): the icon and the value text. */
    public View childView, icon, textView, title;
    /** Distance/price card include: the card and its text. */
    public View cardView, priceText;
    /** Service list dialog (2). */
    public View rootLayout, buttonLayout;
    public RecyclerView recyclerView;
    /** Download progress dialog (3). */
    public View progressText, progressBar;
    /** Message dialog (1): its text and its one button. */
    public View messageText, actionButton;

    /**
     * Java picks the constructor from the static argument types. (RelativeLayout, Button,
     * TextView) is the permission dialog, (RelativeLayout, ImageView, TextView) the value row, and
     * (RelativeLayout, TextView, ProgressBar) the progress dialog.
     */
    public FileUploader(ConstraintLayout root, ImageView backButton, ImageView closeButton, int kind) {
        this(root, kind);
        this.backButton = backButton;
        this.closeButton = closeButton;
    }

    public FileUploader(RelativeLayout root, Button button, TextView text, int kind) {
        this(root, kind);
        this.first = root;
        this.second = button;
        this.third = text;
    }

    public FileUploader(RelativeLayout root, ImageView icon, TextView text, int kind) {
        this(root, kind);
        // The value row sets both names of each pair to the same views, so childView/icon and
        // textView/title are interchangeable.
        this.childView = this.icon = icon;
        this.textView = this.title = text;
    }

    public FileUploader(LinearLayout root, LinearLayout buttonLayout, RecyclerView recyclerView, int kind) {
        this(root, kind);
        this.rootLayout = root;
        this.buttonLayout = buttonLayout;
        this.recyclerView = recyclerView;
    }

    public FileUploader(RelativeLayout root, TextView progressText, ProgressBar progressBar, int kind) {
        this(root, kind);
        this.progressText = progressText;
        this.progressBar = progressBar;
    }

    /**
     * All construction passes through here, so root and kind are always set while the other fields
     * start as null.
     */
    private FileUploader(View root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    /** The message dialog (layout dialog_message) that ShowDialogTask shows for a failed request. */
    public static FileUploader inflate(LayoutInflater inflater) {
        // Inflating with no parent means the root's layout_* attributes are not applied. A layout
        // lacking either id leaves that field null.
        View view = inflater.inflate(R.layout.dialog_message, null, false);
        FileUploader binding = new FileUploader(view, 1);
        binding.messageText = view.findViewById(R.id.messageText);
        binding.actionButton = view.findViewById(R.id.actionButton);
        return binding;
    }

    /** The distance/price card include: the card is the include's root, the text inside it. */
    public static FileUploader bind(View card) {
        FileUploader binding = new FileUploader(card, 0);
        binding.childView = binding.cardView = card;
        // Uses the first TextView found, not one found by id. Both name pairs point at the same
        // views.
        binding.textView = binding.priceText = firstText(card);
        return binding;
    }

    /**
     * Depth-first search in child order that returns the view itself if it is a TextView. For
     * example, card > LinearLayout > [ImageView, TextView] yields that TextView. A tree with no
     * TextView yields null.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The first match in a child's subtree wins, so later siblings are never visited.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = firstText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
