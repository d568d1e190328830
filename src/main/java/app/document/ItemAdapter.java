/*
 * ArrayAdapter whose behaviour depends on which constructor built it: the list constructor sets
 * kind 0 and the array constructor sets kind 1. Kind 0 null-checks the parent and passes each row
 * view through e_2.I before returning it. Kind 1 reports stable ids equal to row positions; every
 * other case falls back to ArrayAdapter's own behaviour.
 */
package app.document;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.checks.NullChecks;

import java.util.List;

public final class ItemAdapter extends ArrayAdapter {
    public final int kind;

    /**
     * i is the row layout resource, passed straight to ArrayAdapter together with the list.
     */
    public  ItemAdapter(int i, Context context, List objects) {
        super(context, i, objects);
        this.kind = 0;
    }

    @Override
    public long getItemId(int i) {
        switch (this.kind) {
            case 1:
                // The position is used as the id, which stays stable only while the order of the
                // array doesn't change.
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter("parent", parent);
                View view = super.getView(position, convertView, parent);
                NullChecks.checkNotNullExpressionValue("getView(...)", view);
                android.support.v4.media.session.e_2.I(view);
                return view;
            default:
                return super.getView(position, convertView, parent);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (this.kind) {
            case 1:
                return true;
            default:
                return super.hasStableIds();
        }
    }

    /**
     * i2 is the layout resource and i3 the id of the text view inside it, as ArrayAdapter expects.
     */
    public  ItemAdapter(Context context, int i2, int i3, Object[] objArr) {
        super(context, i2, i3, objArr);
        this.kind = 1;
    }
}
