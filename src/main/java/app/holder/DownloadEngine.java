/*
 * Provides one shared engine whose getters lazily create a DynamicColorHelper as the DbHelper and
 * a DefaultHttpClient, each guarded by double-checked locking on the class object so concurrent
 * first calls build a single instance.
 */
package app.holder;

import com.downloader.database.DbHelper;
import com.downloader.httpclient.HttpClient;

import app.availability.DynamicColorHelper;
import com.downloader.httpclient.DefaultHttpClient;

public final class DownloadEngine {

    public int threadCount;
    public DynamicColorHelper dbHelper;
    public DefaultHttpClient toggleFlag;
    public int millisPerChar;
    public String tabId;
    public static final DownloadEngine INSTANCE = new DownloadEngine();

    public final DbHelper getDbHelper() {
        if (dbHelper == null) {
            synchronized (DownloadEngine.class) {
                if (dbHelper == null) {
                    dbHelper = new DynamicColorHelper(11);
                }
            }
        }
        return dbHelper;
    }

    public final HttpClient getHttpClient() {
        if (toggleFlag == null) {
            synchronized (DownloadEngine.class) {
                if (toggleFlag == null) {
                    toggleFlag = new DefaultHttpClient();
                }
            }
        }
        toggleFlag.getClass();
        // Each call returns a fresh DefaultHttpClient rather than the cached one, so every
        // download connects on its own client object.
        return new DefaultHttpClient();
    }
}
