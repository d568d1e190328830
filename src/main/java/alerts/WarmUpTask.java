/*
 * Runs TokenRefreshInterceptor.refreshToken on an AsyncTask background thread and produces no
 * result.
 */
package alerts;

import android.os.AsyncTask;

import app.network.TokenRefreshInterceptor;

public final class WarmUpTask extends AsyncTask<Void, Void, Void> {
    @Override
    public Void doInBackground(Void... voids) {
        new TokenRefreshInterceptor().refreshToken();
        return null;
    }
}
