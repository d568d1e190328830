package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.checks.NullChecks;



import java.util.Collection;


/**
 * One listener class serves three targets, and kind decides how target is cast. A kind that does
 * not match its target fails with ClassCastException.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    // 0: chat fragment, 1: carousel layout manager, otherwise a replay recorder
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0: {
                ChatViewModelHolder fragment = (ChatViewModelHolder) this.target;
                // the bottom edge moved up: scroll back to the last message shortly after
                if (bottom < oldBottom && !((Collection) fragment.items).isEmpty()) {
                    if (fragment.binding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) fragment.binding.contentView).postDelayed(new ChatScrollTask(fragment, 0), 100L);
                }
                return;
            }
            /* Left out: kind 1 reaches Material carousel internals, kind 2 Sentry replay recorder internals; nothing creates either.
            case 1: {
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) this.target;
                // Any moved edge counts here, not only a size change.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new DeferredAction(17, layoutManager));
                }
                return;
            }
            default: {
                D_2 recorder = (D_2) this.target;
                // only a change of width or height counts
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    WeakReference weakReference = (WeakReference) CollectionsKt.lastOrNull((java.util.List) recorder.g);
                    // Only the view held by the recorder's weak reference is passed on. A missing
                    // or cleared reference gives null, which matches no view.
                    if (NullChecks.areEqual(view, weakReference != null ? (View) weakReference.get() : null)) {
                        NullChecks.checkNotNull(view);
                        recorder.a(view);
                    }
                }
                return;
            }
            */
        }
    }
}
