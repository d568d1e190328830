package app.lottie;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.di.VehicleDocumentApi;

import ir.cybevik.taxi.app.MyApplication;

/**
 * Once a field gains focus, waits 200 ms before acting on it, giving the layout time to settle
 * first.
 */
public final class FocusScrollListener implements View.OnFocusChangeListener {
    public final int caseId;
    public final View target;

    public FocusScrollListener(EditText editText, int i) {
        this.caseId = i;
        this.target = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int caseId = this.caseId;
        View target = this.target;
        switch (caseId) {
            case 0:
                // Nothing happens on focus loss; the two cases differ only in the mode passed to
                // d_2 (2 or 3).
                if (z) {
                    Context context = MyApplication.appContext;
                    VehicleDocumentApi.mainHandler().postDelayed(new com.google.android.material.datepicker.d_2(target, 2), 200L);
                }
                return;
            default:
                if (z) {
                    Context context = MyApplication.appContext;
                    VehicleDocumentApi.mainHandler().postDelayed(new com.google.android.material.datepicker.d_2(target, 3), 200L);
                }
                return;
        }
    }
}
