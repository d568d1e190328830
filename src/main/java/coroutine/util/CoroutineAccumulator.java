/*
 * Packs three unrelated two-argument callbacks into one Function2, chosen by kind: 0 and 1 fold
 * over coroutine context elements, and every other value feeds waiting-service items into the
 * float window's adapter. invoke casts its arguments to the types each branch expects, so a
 * mismatched kind and argument pair ends in a ClassCastException. The last branch reads shared
 * static state from FloatWindowManager. It touches the view directly only on the main thread and
 * posts to the main handler otherwise.
 */
package coroutine.util;

import kotlin.collections.CollectionsKt;
import app.adapters.TripAdapter2;

import app.checks.NullChecks;

import android.os.Looper;
import android.support.v4.media.session.e_2;

import java.util.ArrayList;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import app.floatwindow.FloatWindowManager;
import app.model.WaitingServiceModel;
import app.ui.helper.TaskRunnable;
import kotlin.Unit;

public final class CoroutineAccumulator implements Function2 {
    // Selects which of the combined two-argument functions this instance runs.
    public final int kind;

    public CoroutineAccumulator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                String acc = (String) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                NullChecks.checkParameter("acc", acc);
                NullChecks.checkParameter("element", element);
                // Joins element strings with ", ": folding A and then B from "" gives "A", then
                // "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            case 1:
                CoroutineContext acc2 = (CoroutineContext) first;
                CoroutineContext.Element element2 = (CoroutineContext.Element) second;
                NullChecks.checkParameter("acc", acc2);
                NullChecks.checkParameter("element", element2);
                // Drops any element that shares the new element's key, so the newer one replaces
                // it instead of both being kept.
                CoroutineContext minusKey = acc2.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCtx = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the element alone is the result, with no combined
                // wrapper.
                if (minusKey == emptyCtx) {
                    return element2;
                } else {
                    ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor)minusKey.get(key);
                    if (interceptor == null) {
                        return new CombinedContext(minusKey, element2);
                    } else {
                        // A present interceptor is pulled out and re-added last, after the new
                        // element; with nothing else left, the result is just the element plus the
                        // interceptor.
                        CoroutineContext left = minusKey.minusKey(key);
                        return left == emptyCtx ? (CoroutineContext)(new CombinedContext(element2, interceptor)) : (CoroutineContext)(new CombinedContext(new CombinedContext(left, element2), interceptor));
                    }
                }
            default:
                boolean condition = (Boolean) first;
                ArrayList<WaitingServiceModel> items = (ArrayList<WaitingServiceModel>) second;
                // A false flag, a null list or an empty list does nothing and just returns Unit.
                if (condition && items != null && !items.isEmpty()) {
                    boolean initialized = FloatWindowManager.initialized;
                    TripAdapter2 adapter;
                    if(initialized && FloatWindowManager.binding != null && (adapter = FloatWindowManager.adapter) != null) {
                        // Each item is mapped through e_2.G, and the whole list is merged into the
                        // adapter in one call.
                        ArrayList updates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (WaitingServiceModel s : items) updates.add(e_2.G(s));
                        adapter.mergeItems(updates);
                    } else if(initialized && FloatWindowManager.binding != null) {
                        adapter = FloatWindowManager.adapter;
                        if(adapter != null) {
                            ArrayList updates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (WaitingServiceModel s : items) updates.add(e_2.G(s));
                            adapter.mergeItems(updates);
                        }
                    } else {
                        // When the window is not ready, a background thread posts the work to the
                        // main handler as TaskRunnable kind 15 with the same items, while the main
                        // thread inflates the view first and then merges.
                        if (!NullChecks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                            FloatWindowManager.mainHandler.post(new TaskRunnable(15, items));
                        } else {
                            FloatWindowManager.inflateView();
                            adapter = FloatWindowManager.adapter;
                            if(adapter != null) {
                                ArrayList updates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                                for (WaitingServiceModel s : items) updates.add(e_2.G(s));
                                adapter.mergeItems(updates);
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
