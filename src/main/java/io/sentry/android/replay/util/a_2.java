/*
 * Bridges AcceptService's callbacks to a MutableLiveData by wrapping the server message as
 * AcceptSuccess or AcceptFailure; target must be a MutableLiveData, or each callback throws
 * ClassCastException.
 */
package io.sentry.android.replay.util;

import androidx.lifecycle.MutableLiveData;

import app.settings.AcceptFailure;
import app.settings.AcceptSuccess;
import ir.cybevik.taxi.webServices.AcceptService;

/**
 * Not Sentry: an app listener under this name. Kind 5 hears the accept request of the nearby
 * screen (AppComponent.acceptService, from ItemListRefresher) and posts its outcome to the
 * LiveData the screen observes (DbStatementBlock 0).
 */
public final class a_2 implements AcceptService.Listener {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * postValue works from any thread; if several posts arrive before the main thread runs,
     * observers see only the last.
     */
    @Override
    public final void onSuccess(String message) {
        ((MutableLiveData) this.target).postValue(new AcceptSuccess(message));
    }

    @Override
    public final void onFailure(String message) {
        ((MutableLiveData) this.target).postValue(new AcceptFailure(message));
    }
}
