/*
 * Click listener that asks the system to open the stored URL with ACTION_VIEW.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a row's website link of ItemAdapter in the browser (kind 0, the only kind).
 */
public final class LinkClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final String url;
    public final int kind;

    public LinkClickListener(ItemAdapter adapter, String url, int kind) {
        this.adapter = adapter;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Uri.parse does not check the text. If no installed app handles the URI, startActivity
        // throws ActivityNotFoundException.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
