/*
 * Holds what crash reporting needs (the application, config, report dispatcher, uploader, extras
 * and the earlier uncaught-exception handler) and loads the enabled reporting administrators when
 * it is built. When reporting is off, forwardUncaughtException logs this and hands the crash to
 * the earlier handler.
 */
package app.crash;

import app.component.AppComponent;
import app.crash.config.CrashConfig;
import app.crash.report.ReportDispatcher;
import app.logging.Logger2;
import app.upload.FileUploader;

import ir.cybevik.taxi.app.MyApplication;

import java.util.List;

import org.acra.config.ReportingAdministrator;

public final class CrashHandler {
    public final MyApplication application;
    public final AppComponent appComponent;
    public final CrashExtras extra;
    public final ReportDispatcher reporter;
    public final FileUploader settings;
    /**
     * Exceptions forwarded while reporting is off go to this handler.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public boolean enabled;
    public final List reportAdministrators;
    public final CrashConfig config;

    public CrashHandler(MyApplication application, CrashConfig config, ReportDispatcher reporter, Thread.UncaughtExceptionHandler defaultHandler, FileUploader settings, AppComponent appComponent, CrashExtras extra) {
        this.application = application;
        this.config = config;
        this.reporter = reporter;
        this.defaultHandler = defaultHandler;
        this.settings = settings;
        this.appComponent = appComponent;
        this.extra = extra;
        // Only the ReportingAdministrator plugins that the config's loader reports as enabled are
        // kept, loaded once here.
        List loadEnabled = config.pluginLoader.loadEnabled(config, ReportingAdministrator.class);
        this.reportAdministrators = loadEnabled;
    }

    public final void forwardUncaughtException(Thread thread, Throwable th) {
        Logger2.log.i("a", "ACRA is disabled for " + this.application.getPackageName() + " - forwarding uncaught Exception on to default ExceptionHandler");
        // Passes the same thread and throwable on unchanged, so the earlier handler still sees the
        // crash.
        this.defaultHandler.uncaughtException(thread, th);
    }
}
