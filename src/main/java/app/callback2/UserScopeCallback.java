/*
 * Sentry scope callback that, when run, tags the scope with the stored userId and with the user
 * name read from preferences; a null name becomes the tag "null".
 */
package app.callback2;

import io.sentry.IScope;
import io.sentry.ScopeCallback;

import app.di.VehicleDocumentApi;

public final class UserScopeCallback implements ScopeCallback {
    public final int userId;

    public UserScopeCallback(int userId) {
        this.userId = userId;
    }

    @Override
    public final void run(IScope iScope) {
        iScope.setTag("userId", String.valueOf(this.userId));
        iScope.setTag("userName", String.valueOf(VehicleDocumentApi.getPrefManager().getUserName()));
    }
}
