/*
 * Asks for confirmation when a view is clicked, then hands the stored row holder, both service
 * models and the adapter to a DispatchRunnable bound to the dialog's first button. All four values
 * are captured at construction and passed on unchanged.
 */
package app.adapters;

import android.view.View;

import app.crash.report.DispatchRunnable;

import app.model.ServiceModel;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;

import io.sentry.E1;

public final class ConfirmClickListener implements View.OnClickListener {
    public final MapViewHolder owner;
    public final ServiceModel service;
    public final ServiceModel relatedService;
    public final TripAdapter2 adapter;

    public ConfirmClickListener(MapViewHolder mapViewHolder, ServiceModel serviceModel, ServiceModel serviceModel2, TripAdapter2 tripAdapter2) {
        this.owner = mapViewHolder;
        this.service = serviceModel;
        this.relatedService = serviceModel2;
        this.adapter = tripAdapter2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A new dialog is built on every click, so nothing from an earlier dialog carries over.
        GeneralDialog generalDialog = new GeneralDialog();
        generalDialog.message = "از قبول سرویس اطمینان دارید؟";
        // The trailing 1 selects which action DispatchRunnable runs when the first button is
        // pressed.
        DispatchRunnable serviceActionCallback = new DispatchRunnable(this.owner, this.service, this.relatedService, this.adapter, 1);
        // Pressing the first button runs the DispatchRunnable with the same four values this
        // listener was built with.
        generalDialog.firstButton = new ButtonModel(serviceActionCallback, "بله");
        E1 e1 = new E1();
        generalDialog.secondButton = new ButtonModel(e1, "خیر");
        generalDialog.show2();
    }
}
