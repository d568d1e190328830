package app.service.ui;

import app.util.BundleFactory;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;

/**
 * Runnable with two jobs chosen by which constructor built it: kind 0 sends a complaint defense,
 * kind 1 hands a result to a callback. complaintId doubles as the callback tag for kind 1.
 */
public final class DefenseTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int complaintId;

    public DefenseTask(DialogController controller, String text, int id) {
        this.kind = 0;
        this.target = controller;
        this.payload = text;
        this.complaintId = id;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    DialogController controller = (DialogController) this.target;
                    String defense = (String) this.payload;
                    BundleFactory.prepare();
                    String baseUrl = ApiEndpoints.baseUrl;
                    RequestBuilder request = RequestBuilder.create(baseUrl + "/complaints/defense");
                    // The complaint id goes as a parameter and the defense text as a field.
                    // DefenseCallback receives the controller and the same text, so it can act on
                    // the dialog once the reply arrives.
                    request.addParam("complaintId", this.complaintId);
                    request.addField("defense", defense);
                    request.callback = new FailureDispatcher(1, controller, defense);
                    request.send();
                    return;
                }
            default:
                {
                    /* Left out: hands a result to results.ResultCallbackHolder, which no file of the tree shows (by its shape a library's result-receiver runnable); nothing creates kind 1.
                    ResultCallbackHolder holder = (ResultCallbackHolder) this.target;
                    Object result = this.payload;
                    // Delivers the stored result with the tag given at construction.
                    holder.callback.onResultReceived(this.complaintId, result);
                    return;
                    */
                }
        }
    }

    /* Left out: the result-receiver form (kind 1), which nothing creates.
    public DefenseTask(ResultCallbackHolder holder, int tag, Object result) {
        this.kind = 1;
        this.target = holder;
        this.complaintId = tag;
        this.payload = result;
    }
    */
}
