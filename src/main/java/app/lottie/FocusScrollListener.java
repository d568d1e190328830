/*
 * Scrolls an EditText fully into view when it gains focus, posting the request to the main handler
 * 200 ms later.
 */
package app.lottie;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import app.di.VehicleDocumentApi;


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
                // Nothing happens on focus loss; the field is brought into view, smoothly in case 0
                // and at once in the other case.
                if (z) {
                    // The rectangle spans the whole view in its own coordinates, from (0,0) to its
                    // width and height, and those sizes are read when the delayed runnable runs,
                    // not when focus arrives.
                    VehicleDocumentApi.mainHandler().postDelayed(() -> target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), false), 200L);
                }
                return;
            default:
                if (z) {
                    VehicleDocumentApi.mainHandler().postDelayed(() -> target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true), 200L);
                }
                return;
        }
    }
}
