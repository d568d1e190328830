/*
 * Keeps all its state in static fields shared by every caller. inflateView builds the binding,
 * adapter and layout manager lazily. The attached flag tracks whether the root is in the
 * WindowManager, so addView and removeView each run once per showing. show posts to the main
 * handler, and addItem merges the service, attaches the window at the bottom if needed and
 * refreshes the indicator. hide detaches the window and clears the list but keeps the views for
 * reuse.
 */
package app.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

import app.adapters.TripAdapter2;
import app.model.ServiceModel;
import app.util.DbUtils;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.custom_view.FloatLayoutManager;

/**
 * The window drawn over other apps that lists the services offered while the app is not on screen
 * (PushTask shows it for new-service pushes). It is built once, on the main thread; hide() takes it
 * off the screen and empties its list, so the next push starts a fresh list.
 */
public final class FloatWindowManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean initialized;
    public static FloatWindowBinding binding;
    public static TripAdapter2 adapter;
    public static FloatLayoutManager layoutManager;
    private static boolean attached;

    private FloatWindowManager() {
    }

    /** Builds the window's view, list and adapter if they are not built yet. Main thread only. */
    public static void inflateView() {
        // A false initialized flag or a null binding rebuilds everything, including a new adapter.
        if (initialized && binding != null) {
            return;
        }
        // Inflates with the noActionBarLight theme over the application context, the only context
        // this static class holds.
        Context context = new ContextThemeWrapper(MyApplication.appContext, R.style.noActionBarLight);
        binding = FloatWindowBinding.inflate(LayoutInflater.from(context));
        layoutManager = new FloatLayoutManager(context);
        // The more button hides the window (4), opening a card's details stops the scrolling (1).
        adapter = new TripAdapter2(new ActionHandler(4), new ActionHandler(1), new ActionHandler(2));
        adapter.registerAdapterDataObserver(new DataObserver());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setItemAnimator(new ItemAnimatorImpl());
        binding.list.setAdapter(adapter);
        binding.list.addOnScrollListener(new ScrollListener());
        binding.closeButton.setOnClickListener(new ClickHandler(0));
        initialized = true;
    }

    /** Adds the service to the window on the main thread, whatever thread the push came on. */
    public static void show(ServiceModel service) {
        mainHandler.post(new DispatchTask(service, 0));
    }

    /** Adds the service (replacing one with the same id) and puts the window on the screen. */
    public static void addItem(ServiceModel service) {
        inflateView();
        ArrayList<ServiceModel> items = new ArrayList<>();
        items.add(service);
        adapter.mergeItems(items);
        if (!attached) {
            // TYPE_APPLICATION_OVERLAY is the overlay type from API 26 and TYPE_PHONE before it.
            // Without the draw-over-other-apps permission, addView throws.
            int type = Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            // Full width and as tall as its content. FLAG_NOT_FOCUSABLE keeps key focus with the
            // app below, and the translucent format lets transparent parts show through.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM;
            windowManager().addView(binding.root, params);
            // Set only after addView returns, so a throw leaves the window marked as detached.
            attached = true;
        }
        updateIndicator();
    }

    /** Takes the window off the screen and empties its list. */
    public static void hide() {
        // The flag keeps removeView from running on a view that is not attached, so a second hide
        // only clears the list.
        if (attached) {
            windowManager().removeView(binding.root);
            attached = false;
        }
        if (adapter != null) {
            adapter.submitList(null);
        }
    }

    /** Shows which card is in view, "2 از 5", while the window holds more than one service. */
    public static void updateIndicator() {
        if (binding == null || adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        // Prefers the first fully visible card and falls back to the first partly visible one
        // while a swipe leaves none whole. With 3 cards and the second in view, the text reads 2
        // of 3 in Persian digits.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position < 0) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        // With one card, or none when the position is -1, the text is still set but hidden.
        binding.indicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        binding.indicator.setText(DbUtils.toPersianDigits((position + 1) + " از " + count));
    }

    private static WindowManager windowManager() {
        return (WindowManager) MyApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
    }
}
