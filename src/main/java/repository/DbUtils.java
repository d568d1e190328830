/*
 * Sends the help-article search to the server. The class is static-only, and its private
 * constructor keeps it from being instantiated.
 */
package repository;

import app.callback2.ResultCallback;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;

import kotlin.jvm.functions.Function2;

/** The help articles on the server. */
public final class DbUtils {

    private DbUtils() {
    }

    /**
     * Asks for the articles of a category (0: all) whose text matches query ("": all). callback
     * gets (the list of SupportContentModel, "") or (null, the server's message), on the main thread.
     */
    public static void load(int categoryId, String query, Function2 callback) {
        // Both filters are always sent, even for the unfiltered list. ResultCallback kind 1 turns
        // the reply into the two-argument call described for load().
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.SUPPORT_CONTENT);
        request.put("categoryId", categoryId);
        request.put("search", query);
        request.callback = new ResultCallback(callback, 1);
        request.send();
    }
}
