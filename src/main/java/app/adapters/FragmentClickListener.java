/*
 * Click listener that parses the stored stationQueue text into drivers on each click. It builds
 * one line per driver and shows the lines as the message of a new GeneralDialog with a single
 * button. The kind and fragment fields are stored but not read by onClick.
 */
package app.adapters;

import android.view.View;

import app.model.LengthCollectContinuation;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.ui.map.HomeFragment;
import app.util.DbUtils;
import io.sentry.E1;

/**
 * The home screen's station queue card (kind 1): a tap lists the drivers of the station queue in
 * their order, one "place. name" line each.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final String stationQueue;
    public final int kind;

    public FragmentClickListener(HomeFragment fragment, String stationQueue, int kind) {
        this.fragment = fragment;
        this.stationQueue = stationQueue;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder lines = new StringBuilder();
        // The list is parsed at click time from the text captured when the listener was created,
        // so it does not reflect later queue updates.
        for (LengthCollectContinuation driver : HomeFragment.parseDriverList(this.stationQueue)) {
            // A newline goes only between entries. An empty queue gives an empty message, with no
            // trailing newline.
            if (lines.length() > 0) {
                lines.append('\n');
            }
            // Only the position number passes through DbUtils.localize; the name is appended as
            // is.
            lines.append(DbUtils.localize(String.valueOf(driver.position))).append(". ").append(driver.name);
        }
        GeneralDialog dialog = new GeneralDialog();
        dialog.message = lines.toString();
        dialog.firstButton = new ButtonModel(new E1(), "\u0628\u0627\u0634\u0647");
        dialog.show2();
    }
}
