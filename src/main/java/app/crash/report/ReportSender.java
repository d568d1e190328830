/*
 * Loads a list of plugins through the configuration's plugin loader and, in collectAll, runs one
 * task per loaded interaction against a report file on a cached thread pool, then combines their
 * Boolean results. The constructor's int picks which plugin type fills collectors. collectAll
 * casts every element to ReportInteraction, so it needs an instance built with i == 1.
 */
package app.crash.report;

import sorting.AxisComparator;

import runtime.NullChecks;

import com.airbnb.lottie.k_2;

import ir.cybevik.taxi.app.MyApplication;

import config.ConfigBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.collections.j_2;
import kotlin.collections.l_2;

import org.acra.collector.Collector;
import org.acra.interaction.ReportInteraction;

public final class ReportSender {

    public final MyApplication application;
    public final ConfigBuilder config;
    public final List collectors;

    // i == 1 loads the enabled report interactions, any other value the sorted collectors
    public ReportSender(MyApplication application, ConfigBuilder configBuilder, int i) {
        switch (i) {
            case 1:
                this.application = application;
                this.config = configBuilder;
                this.collectors = configBuilder.pluginLoader.loadEnabled(configBuilder, ReportInteraction.class);
                return;
            default:
                this.application = application;
                this.config = configBuilder;
                this.collectors = j_2.B(configBuilder.pluginLoader.loadEnabled(configBuilder, Collector.class), new AxisComparator(3));
                return;
        }
    }

    public boolean collectAll(File reportFile) {
        NullChecks.checkNotNullParameter("reportFile", reportFile);
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        Iterable iterable = this.collectors;
        ArrayList result = new ArrayList<>(l_2.k(iterable));
        for (final ReportInteraction interaction : (Iterable<ReportInteraction>) iterable) {
            result.add(newCachedThreadPool.submit(new k_2(interaction, this, reportFile, 2)));
        }
        // Starts true, so an empty collectors list returns true, and a single false result makes
        // the whole call return false.
        boolean z = true;
        for (Future future : (ArrayList<Future>) result) {
            // An interrupted get is retried while the future is not done; a normal return from get
            // ends the loop, because the future is done by then.
            do {
                try {
                    Object result2 = future.get();
                    NullChecks.checkNotNullExpressionValue("future.get()", result2);
                    z &= (Boolean) result2;
                } catch (InterruptedException unused) {
                    // retried until the future is done
                } catch (ExecutionException unused2) {
                    // A task that threw leaves z unchanged, so a failed interaction does not turn
                    // the result false.
                    break;
                }
            } while (!future.isDone());
        }
        return z;
    }
}
