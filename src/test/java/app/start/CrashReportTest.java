/*
 * Checks the app's crash reporting against the backend's crash list. An uncaught error on a thread
 * passes through ACRA and then reaches the default handler set once for the class, which records
 * it in `ended`. The job ACRA schedules is run by hand to send the report. A reply from the
 * missed-push route that cannot be read is reported as a caught crash with its catch data. Failed
 * and refused location updates must each show their error dialog. Services that push tests start
 * are stopped after every test.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.cybevik.taxi.activity.MainActivity;

/**
 * Crash reports: an uncaught error goes to the server's crash-report endpoint through ACRA, a
 * caught one through CommonUtils.reportCrash; a request the server fails shows its error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /** What the system's handler got after ACRA: on Android it ends the app (RuntimeInit's handler). */
    static final List<Throwable> ended = new CopyOnWriteArrayList<>();

    /**
     * Set before any test starts the app, so the uncaught-error chain ends in `ended`. A
     * CopyOnWriteArrayList is used because the failing thread adds to it while the main thread
     * reads.
     */
    @BeforeClass
    public static void systemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> ended.add(error));
    }

    @Before
    public void seed() throws Exception {
        Backend.reset();
    }

    @After
    public void stopServices() {
        // Stops whatever PushTest.startOnline began, so a push service from one test can't post
        // reports into the next.
        new PushTest().stopServices();
    }

    static JSONArray crashes() throws Exception {
        // Posting to this backend route returns every crash report received since the last reset,
        // as a JSON array.
        return new JSONArray(Backend.post("/_stub/crashes", new JSONObject()));
    }

    @Test
    public void uncaughtErrorIsReportedByAcra() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        // The error is thrown on a separate named thread. join waits until the whole handler chain
        // has run, so the last entry of `ended` is this error.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("کرش آزمایشی");
        }, "worker");
        worker.start();
        worker.join();
        assertEquals("کرش آزمایشی", ended.get(ended.size() - 1).getMessage());
        // ACRA left the sending to a job; the system runs it
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The first pending job must belong to ACRA's JobSenderService. Its id and extras carry
        // what that service needs to send the report.
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals("org.acra.sender.JobSenderService", job.getService().getClassName());
        org.acra.sender.JobSenderService sender = Robolectric.buildService(org.acra.sender.JobSenderService.class).create().get();
        // The service is created by Robolectric and handed parameters holding only the job id and
        // extras, the rest null. The send finishes off the main thread, so the report is awaited
        // by polling.
        sender.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        PushTest.waitFor("crash report", () -> crashes().length() == 1);
        JSONObject report = crashes().getJSONObject(0);
        assertTrue(report.getString("STACK_TRACE").contains("کرش آزمایشی"));
        assertEquals("ir.cybevik.taxi", report.getString("PACKAGE_NAME"));
        assertEquals("علی رضایی", report.getJSONObject("CUSTOM_DATA").getString("DriverName"));
        // The report's custom data carries the profile name and project id of the logged-in driver
        // 1.
        assertEquals("101", report.getJSONObject("CUSTOM_DATA").getString("projectId"));
    }

    @Test
    public void unreadableMissedPushReplyIsReportedAsCaught() throws Exception {
        PushTest.startOnline(1);
        // The missed-push route is made to answer 200 with only a message, which the app fails to
        // read. The resulting JSONException is sent as a caught report with CATCH_ID 101 and
        // LineCode 1.
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/push/missing").put("status", 200).put("message", "بدون وضعیت"));
        PushTest.waitFor("caught crash report", () -> crashes().length() == 1);
        JSONObject report = crashes().getJSONObject(0);
        // CUSTOM_DATA is turned to text and parsed again, so the read works whether the report
        // stored it as an object or as a string.
        JSONObject custom = new JSONObject(report.get("CUSTOM_DATA").toString());
        assertEquals(101, custom.getInt("CATCH_ID"));
        assertTrue(custom.getBoolean("IS_CATCH"));
        assertEquals(1, custom.getInt("LineCode"));
        assertTrue(report.getString("STACK_TRACE").contains("JSONException"));
    }

    @Test
    public void locationUpdateTheServerFailsOrRefusesShowsErrorDialogs() throws Exception {
        // The stub is set before the app starts, so the very first location update fails with 500
        // and the server's message appears in a dialog.
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/api/taxi/v1/location/update").put("status", 500).put("message", "سرور در دسترس نیست"));
        MainActivity activity = PushTest.startOnline(1);
        PushTest.waitFor("error dialog", () -> AppHost.dialogs().contains("سرور در دسترس نیست"));
        // a request the server refuses (4xx) gets the app's own text
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/api/taxi/v1/location/update").put("status", 400).put("message", "x"));
        // A 400 shows the app's own text rather than the server's message, which here is only "x".
        PushTest.waitFor("refused dialog", () -> AppHost.dialogs().contains("اطلاعات صحیح نمیباشد"));
    }
}
