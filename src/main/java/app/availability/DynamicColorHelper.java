/*
 * Gathers static helpers and implementations of several library callback interfaces in one class:
 * a lazily created shared instance, emoji-aware deletion around a collapsed cursor, info dialog
 * factories, an HTTP fetcher for Lottie, an emoji span factory and dynamic color theming. Both
 * color entry points go through addColorResources, which hands the work to Material's
 * ColorResourcesOverride, and they apply style 2131886801 only once that reports success. mKind is
 * fixed at construction and changes only what toString prints.
 */
package app.availability;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Selection;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.service.ui.ActionButtonModel;
import app.service.ui.InfoDialogFragment;
import com.downloader.database.DownloadModel;
import app.di.VehicleDocumentApi;
import android.view.inputmethod.InputConnection;
import kotlinx.coroutines.flow.SharingCommand;
import com.airbnb.lottie.network.DefaultLottieFetchResult;

import com.airbnb.lottie.network.LottieFetchResult;
import com.airbnb.lottie.network.LottieNetworkFetcher;
import com.downloader.database.DbHelper;
import com.google.android.material.color.ColorResourcesOverride;

import io.sentry.hints.SessionEnd;

import ir.cybevik.taxi.webServices.UpdateCharge;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import app.checks.NullChecks;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.internal.Preconditions;

public class DynamicColorHelper implements 
        UpdateCharge.ChargeListener, LottieNetworkFetcher, 
        DbHelper, EmojiCompat.SpanFactory,  
        CreationExtras.Key, SharingStarted, ColorResourcesOverride, SessionEnd {

    /**
     * Set once by initialize under the class lock; stays null until initialize has run.
     */
    public static  DynamicColorHelper instance;
    public final int mKind;
    public DynamicColorHelper(int kind) {mKind = kind;}

    public static void initialize(Context context) {
        // A null context throws here, before the lock is taken; inside the lock only the first
        // caller creates the instance, and later calls return without touching
        // GoogleSignatureVerifier again.
        Preconditions.checkNotNull(context);
        synchronized (DynamicColorHelper.class) {
            if (instance == null) {
                GoogleSignatureVerifier.getInstance(context);
                context.getApplicationContext();
                instance = new DynamicColorHelper(0);
            }
        }
    }
    
    public static Path createLinePath(float x, float y, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x2, y2);
        return path;
    }
    
    /**
     * Deletes mDel units before and fwDel units after a collapsed cursor, widened to cover every
     * EmojiSpan it touches so an emoji is removed whole; it returns true only when it deleted such
     * a span, and otherwise returns false with the text unchanged so the caller can delete
     * normally.
     */
    public static boolean deleteEmojiSpans(InputConnection style, Editable text, int mDel, int fwDel, boolean fallback) {
        int max;
        int min;
        if (text == null || mDel < 0 || fwDel < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);
        // Only a plain cursor qualifies: no selection (-1) or a range selection returns false
        // without touching the text.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        // With fallback set, mDel and fwDel count code points, so each surrogate pair is one step;
        // otherwise they count chars, as in the else branch.
        if (fallback) {
            int start = selectionStart;
            // move the cursor back until mDel codepoints are passed
            int i = Math.max(mDel, 0);
            // a low surrogate must be preceded by a high surrogate
            boolean next;
            char curChar = 0;
            int limit = text.length();
            if (start < 0 || limit < start || i < 0) {
                start = -1;
            } else {
                next = false;
                // Walks left one char at a time; a low surrogate sets next and needs a high
                // surrogate right before it to finish one code point. Example: "ab" plus an emoji
                // at indices 2 and 3, cursor 4, mDel 1: index 3 is low so next turns true, index 2
                // is high so i drops to 0, and min ends at 2.
                backwardLoop: while (true) {
                    if (i == 0) {
                        break;
                    }
                    // Running past the start clamps to 0 when fewer code points exist than asked
                    // for, but gives -1 if a low surrogate is still waiting for its pair.
                    if (--start < 0) {
                        if (next) {
                            start = -1;
                        } else {
                            start = 0;
                        }
                        break backwardLoop;
                    }
                    curChar = text.charAt(start);
                    if (next) {
                        if (!Character.isHighSurrogate(curChar)) {
                            start = -1;
                            break backwardLoop;
                        } else {
                            --i;
                            next = false;
                        }
                    } else if (!Character.isSurrogate(curChar)) {
                        --i;
                    } else if (Character.isHighSurrogate(curChar)) {
                        start = -1;
                        break backwardLoop;
                    } else {
                        next = true;
                    }
                }
            }
            min = start;
            // move the cursor forward until fwDel codepoints are passed
            i = Math.max(fwDel, 0);
            // a high surrogate must be followed by a low surrogate
            boolean prev;
            char curChar2 = 0;
            int limit2 = text.length();
            if (selectionEnd < 0 || limit2 < selectionEnd || i < 0) {
                max = -1;
            } else {
                prev = false;
                // Mirrors the backward walk: selectionEnd itself is the moving index, a high
                // surrogate sets prev and must be followed by a low one, and reaching the end
                // clamps to the text length unless a pair is left open.
                forwardLoop:
                while (true) {
                    if (i == 0) {
                        max = selectionEnd;
                        break forwardLoop;
                    }
                    if (selectionEnd >= limit2) {
                        if (prev) {
                            max = -1;
                        } else {
                            max = limit2;
                        }
                        break forwardLoop;
                    }
                    curChar2 = text.charAt(selectionEnd);
                    if (prev) {
                        if (!Character.isLowSurrogate(curChar2)) {
                            max = -1;
                            break forwardLoop;
                        } else {
                            --i;
                            ++selectionEnd;
                            prev = false;
                        }
                    } else if (!Character.isSurrogate(curChar2)) {
                        --i;
                        ++selectionEnd;
                    } else if (Character.isLowSurrogate(curChar2)) {
                        max = -1;
                        break forwardLoop;
                    } else {
                        ++selectionEnd;
                        prev = true;
                    }
                }
            }
            // Either walk hitting a broken surrogate pair aborts before any span lookup, so
            // malformed text is never partly deleted.
            if (min == -1 || max == -1) {
                return false;
            }
        } else {
            // Char counts are clamped to the text bounds, so an mDel larger than the cursor
            // position simply starts at 0.
            min = Math.max(selectionStart - mDel, 0);
            max = Math.min(selectionEnd + fwDel, text.length());
        }

        // getSpans also returns spans that only overlap [min, max], and the loop grows the range
        // to their full extent. Example: an emoji span over 2 to 4, cursor 4, mDel 1 in char mode
        // gives 3 to 4, which widens to 2 to 4 and removes both chars.
        final EmojiSpan[] spans = text.getSpans(min, max, EmojiSpan.class);
        if (spans != null && spans.length > 0) {
            for (EmojiSpan span : spans) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                min = Math.min(spanStart, min);
                max = Math.max(spanEnd, max);
            }
            min = Math.max(min, 0);
            max = Math.min(max, text.length());
            // The delete is wrapped in a batch edit on style so the input method sees it as one
            // change; style must be non-null whenever a span is found.
            style.beginBatchEdit();
            text.delete(min, max);
            style.endBatchEdit();
            return true;
        }
        return false;
    }

    /**
     * Builds the fragment by setting its public fields directly; the message must pass
     * NullChecks.checkParameter, while either action may be null.
     */
    public static InfoDialogFragment createMessage(String message, ActionButtonModel primaryAction, ActionButtonModel secondaryAction) {
        NullChecks.checkParameter("message", message);
        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
        infoDialogFragment.message = message;
        infoDialogFragment.primaryAction = primaryAction;
        infoDialogFragment.secondaryAction = secondaryAction;
        return infoDialogFragment;
    }

    public static InfoDialogFragment createMessageWithDefaults(
            String message,
            ActionButtonModel primaryAction,
            ActionButtonModel secondaryAction,
            int mask) {
        // Bit 2 drops the primary action and bit 4 the secondary, whatever was passed; mask 6
        // leaves a message-only dialog, and bit 1 has no effect.
        if ((mask & 2) != 0) {
            primaryAction = null;
        }
        if ((mask & 4) != 0) {
            secondaryAction = null;
        }
        return createMessage(message, primaryAction, secondaryAction);
    }

    /* Left out: copies Play services' GoogleSignatureVerifier check (its signature lists are internal); nothing calls it.
    /**
     * Matches only when the package has exactly one signature. Several signatures give null, and a
     * null signature array also gives null.
     */
    /*
    public static final ByteHeader findMatchingSignature(PackageInfo packageInfo, ByteHeader... byteHeaders) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr != null) {
            if (signatureArr.length != 1) {
                Q_2.q("GoogleSignatureVerifier", "Package has more than one signature.");
                return null;
            }
            // The single signature is wrapped so it can be compared by equals against each
            // candidate header.
            HeaderBytes candidate = new HeaderBytes(packageInfo.signatures[0].toByteArray());
            for (int i = 0; i < byteHeaders.length; i++) {
                if (byteHeaders[i].equals(candidate)) {
                    return byteHeaders[i];
                }
            }
        }
        return null;
    }
    
    public static final boolean isTrustedPackage(PackageInfo packageInfo) {
        boolean checkAllProviders;
        if (packageInfo == null) {
            return false;
        }
        boolean matched = false;
        // The two named packages use all providers only when they are system or updated system
        // apps. Otherwise only the first provider is used.
        if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
            if (applicationInfo == null || (applicationInfo.flags & 129) == 0) {
                checkAllProviders = false;
            } else {
                checkAllProviders = true;
            }
        } else {
            // Every other package is checked against all providers.
            checkAllProviders = true;
        }
        // A package without signature data never matches.
        if (packageInfo.signatures == null) {
            return false;
        }
        ByteHeader match;
        if (checkAllProviders) {
            match = findMatchingSignature(packageInfo, ProviderList.providers);
        } else {
            match = findMatchingSignature(packageInfo, ProviderList.providers[0]);
        }
        if (match != null) {
            matched = true;
        }
        return matched;
    }
    */
    
    public int process(byte[] buffer, int offset, int length) { 
        return length;
    }

    @Override
    public boolean applyIfPossible(Context context, Map map) {
        // The style is applied only after the color resources were added; if adding fails, nothing
        // changes and false is returned.
        if (addColorResources(context, map)) {
            context.getTheme().applyStyle(2131886801, true);
            // An Activity's window may already have a decor view with its own context;
            // peekDecorView does not create one, so the style reaches that theme too only when the
            // view already exists.
            if (context instanceof Activity) {
                Resources.Theme theme = null;
                Window window = ((Activity) context).getWindow();
                if (window != null) {
                    View peekDecorView = window.peekDecorView();
                    if (peekDecorView != null) {
                        Context decorContext = peekDecorView.getContext();
                        if (decorContext != null) {
                            theme = decorContext.getTheme();
                        }
                    }
                }
                if (theme != null) {
                    theme.applyStyle(2131886801, true);
                }
            }
            return true;
        }
        return false;
    }

    public void trackActivity(Activity activity) {
    }

    @Override
    public void clear() {
    }

    @Override
    public Flow command(StateFlow stateFlow) {
        // Returns a VehicleDocumentApi built with kind 23 for any stateFlow; 23 is also the kind
        // this class's toString labels as the eager sharing mode.
        SharingCommand startMode = SharingCommand.START;
        return new VehicleDocumentApi(23);
    }

    @Override
    public EmojiSpan createSpan(TypefaceEmojiRasterizer request) {
        // Wraps each rasterizer in a new TypefaceEmojiSpan, the span that renders it when the text
        // is drawn.
        return new TypefaceEmojiSpan(request);
    }

    public SparseIntArray[] getSparseArrays() {
        return null;
    }

    /* Left out: a Sentry lazy evaluator (calls a sentry-android internal helper); nothing uses this as an evaluator.
    @Override
    public Object evaluate() {
        return Q_2.j();
    }
    */

    @Override
    public LottieFetchResult fetchSync(String str) throws IOException {
        HttpURLConnection connection;
        // A malformed URL or a failed connect surfaces as IOException from here; connect runs
        // before wrapping, so the returned result holds an already open connection for
        // DefaultLottieFetchResult to read from.
        connection = (HttpURLConnection)new URL(str).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new DefaultLottieFetchResult(connection);
    }

    @Override
    public DownloadModel find(int id) {
        return null;
    }

    @Override
    public void getCharge(String charge, String response) {
        NullChecks.checkParameter("charge", charge);
        NullChecks.checkParameter("response", response);
    }

    @Override
    public List getUnwantedModels(int days) {
        return null;
    }

    @Override
    public void insert(DownloadModel novelModel) {
    }

    public SparseIntArray[] removeSparseArrays(Activity activity) {
        return null;
    }

    public SparseIntArray[] resetSparseArrays() {
        return null;
    }

    public SparseIntArray[] stopSparseArrays() {
        return null;
    }

    /**
     * child must be an AccessibilityNodeInfoCompat, otherwise the cast throws ClassCastException;
     * the bounds written to out are relative to the node's parent.
     */
    public void obtainBounds(Object child, Rect out) {
        ((AccessibilityNodeInfoCompat) child).getBoundsInParent(out);
    }

    @Override
    public void remove(int id) {
    }

    @Override
    public void update(DownloadModel novelModel) {
    }

    @Override
    public void updateProgress(int id, long downloadedBytes, long lastModifiedAt) {
    }

    @Override
    public String toString() {
        // Only kind 23 has its own label; every other kind, including 0 from initialize, uses
        // Object's default string.
        switch (this.mKind) {
            case 23: return "SharingStarted.Eagerly";
        }
        return super.toString();
    }

    public boolean isEmpty(CharSequence charSequence) { return false; }

    @Override
    public Context wrapContextIfPossible(Context context, Map override) {
        // The wrapper gets the style first, and the empty override configuration gives it its own
        // Resources so the color override lands on the wrapper, not the original context;
        // applyOverrideConfiguration must precede any getResources or getTheme call on the
        // wrapper, or it throws.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, 2131886801);
        themedContext.applyOverrideConfiguration(new Configuration());
        // When adding colors fails the wrapper is dropped and the original context is returned
        // unchanged.
        if (addColorResources(themedContext, override)) {
            return themedContext;
        }
        return context;
    }

    /** Material's own override adds the color resources loader; its loader check is not public. */
    private static boolean addColorResources(Context context, Map map) {
        // Calls the library instance, not this class's applyIfPossible, so there is no recursion;
        // a null instance means no override is available, and the result is false.
        ColorResourcesOverride override = ColorResourcesOverride.getInstance();
        return override != null && override.applyIfPossible(context, map);
    }
}
