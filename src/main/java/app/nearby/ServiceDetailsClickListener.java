/*
 * Click listener that either shows a point on the map or passes a service name to the fragment and
 * refreshes it, depending on mode. The three kind branches run identical code, so kind does not
 * change what a click does.
 */
package app.nearby;

import app.checks.NullChecks;

import android.view.View;

import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

public final class ServiceDetailsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * A mode of 1 shows latitude and longitude on the map; any other value uses serviceName
     * instead.
     */
    public final int mode;
    public final ServiceDetailsFragment fragment;
    public final String serviceName;
    public final double latitude;
    public final double longitude;

    /**
     * Mind the argument order: mode comes first, and kind comes last, after the two coordinates.
     */
    public ServiceDetailsClickListener(int i, ServiceDetailsFragment serviceDetailsFragment, String str, double d, double d2, int i2) {
        this.kind = i2;
        this.mode = i;
        this.fragment = serviceDetailsFragment;
        this.serviceName = str;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = this.mode;
                ServiceDetailsFragment serviceDetailsFragment = this.fragment;
                String str = this.serviceName;
                // The name is null-checked on the map path too, so a null serviceName fails even
                // when mode is 1.
                if (i == 1) {
                    NullChecks.checkNotNull(str);
                    double d = this.latitude;
                    serviceDetailsFragment.showOnMap(d, this.longitude);
                    return;
                } else {
                    NullChecks.checkNotNull(str);
                    serviceDetailsFragment.handleValue(str);
                    serviceDetailsFragment.updateView();
                    return;
                }
            case 1:
                int i2 = this.mode;
                ServiceDetailsFragment serviceDetailsFragment2 = this.fragment;
                String str2 = this.serviceName;
                if (i2 == 1) {
                    NullChecks.checkNotNull(str2);
                    double d2 = this.latitude;
                    serviceDetailsFragment2.showOnMap(d2, this.longitude);
                    return;
                } else {
                    NullChecks.checkNotNull(str2);
                    serviceDetailsFragment2.handleValue(str2);
                    serviceDetailsFragment2.updateView();
                    return;
                }
            // Same steps as kinds 0 and 1.
            default:
                int i3 = this.mode;
                ServiceDetailsFragment serviceDetailsFragment3 = this.fragment;
                String str3 = this.serviceName;
                if (i3 == 1) {
                    NullChecks.checkNotNull(str3);
                    double d3 = this.latitude;
                    serviceDetailsFragment3.showOnMap(d3, this.longitude);
                    return;
                } else {
                    NullChecks.checkNotNull(str3);
                    serviceDetailsFragment3.handleValue(str3);
                    serviceDetailsFragment3.updateView();
                    return;
                }
        }
    }
}
