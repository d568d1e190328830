/*
 * Parses the JSON body in args[0] on the handler thread and reports to the listener chosen by
 * kind, as posted by RequestCallback.onSuccess. Kind 0 reports a pickup update with taxi-meter
 * status and price config, kind 1 a reached-origin flag and message, and any other kind a parsed
 * car catalog. Each branch turns a parse exception into a failure report, so malformed input still
 * reaches the listener as a failure.
 */
package app.callback2;

import app.ui.helper.CrashLogger;

import app.ui.base.CommonUtils;

import app.nearby.ServiceDetailsActionListener;

import app.nearby.ServiceVoiceListener;

import app.vehicle.AddVehicleCallback;

import org.json.JSONObject;

public final class ResponseParseTask implements Runnable {
    public final int kind;
    public final Object[] args;
    public final Object callback;

    public ResponseParseTask(Object[] args, Object callback, int kind) {
        this.kind = kind;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object[] objArr = this.args;
        Object obj = this.callback;
        switch (this.kind) {
            case 0:
                ServiceDetailsActionListener listener = (ServiceDetailsActionListener) obj;
                try {
                    JSONObject jSONObject = new JSONObject(String.valueOf(objArr[0]));
                    boolean success = jSONObject.getBoolean("success");
                    // optString yields "" when message is absent, so unlike getString it never
                    // forces the catch path.
                    String strOptString = jSONObject.optString("message");
                    if (success) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                        int i = jSONObject2.getInt("taxiMeterStatus");
                        // A positive status requires a non-empty priceConfig object; for example,
                        // status 2 with priceConfig {} has length 0 and is reported as a failure
                        // with status 0 and a fixed message.
                        if (i > 0) {
                            if (jSONObject2.has("priceConfig") && !jSONObject2.isNull("priceConfig") && jSONObject2.getJSONObject("priceConfig").length() > 0) {
                                JSONObject jSONObject3 = jSONObject2.getJSONObject("priceConfig");
                                listener.onUpdatePickupResult(true, i, strOptString, jSONObject3);
                                return;
                            }
                            listener.onUpdatePickupResult(false, 0, "تنظیمات قیمت گذاری برای شما ثبت نشده است لطفا به مدیر شرکت اطلاع دهید", null);
                            return;
                        }
                        // A zero or negative status is a success with no price config.
                        listener.onUpdatePickupResult(true, i, strOptString, null);
                        return;
                    }
                    listener.onUpdatePickupResult(false, 0, strOptString, null);
                    return;
                } catch (Exception unused) {
                    // Any exception, including a missing data or taxiMeterStatus, becomes a
                    // failure with a fixed message instead of the server's message.
                    listener.onUpdatePickupResult(false, 0, "خطایی در پردازش اطلاعات رخ داد.", null);
                    return;
                }
            case 1:
                ServiceVoiceListener serviceVoiceListener = (ServiceVoiceListener) obj;
                try {
                    JSONObject jSONObject4 = new JSONObject(String.valueOf(objArr[0]));
                    // getBoolean throws when success is missing, which sends this branch to the
                    // catch.
                    serviceVoiceListener.onUpdateReachedOriginResult(jSONObject4.getBoolean("success"), jSONObject4.optString("message"));
                    return;
                } catch (Exception unused2) {
                    serviceVoiceListener.onUpdateReachedOriginResult(false, "خطایی در پردازش اطلاعات رخ داد.");
                    return;
                }
            default:
                AddVehicleCallback addVehicleCallback = (AddVehicleCallback) obj;
                try {
                    JSONObject jSONObject5 = new JSONObject(String.valueOf(objArr[0]));
                    boolean success2 = jSONObject5.getBoolean("success");
                    String strOptString2 = jSONObject5.optString("message", "");
                    if (success2) {
                        // optJSONObject returns null when data is absent or not an object, and
                        // that case is reported as a failure with the server's message.
                        JSONObject jSONObjectOptJSONObject = jSONObject5.optJSONObject("data");
                        if (jSONObjectOptJSONObject == null) {
                            Boolean booleanObject = Boolean.FALSE;
                            addVehicleCallback.invoke(booleanObject, strOptString2, null);
                            return;
                        }
                        Boolean booleanObject2 = Boolean.TRUE;
                        // parseCarCatalog runs inside the try, so if it throws, the catch reports
                        // (false, "", null) instead.
                        addVehicleCallback.invoke(booleanObject2, strOptString2, DriverDataParser.parseCarCatalog(jSONObjectOptJSONObject));
                        return;
                    }
                    Boolean booleanObject3 = Boolean.FALSE;
                    addVehicleCallback.invoke(booleanObject3, strOptString2, null);
                    return;
                } catch (Exception e) {
                    CrashLogger.report(e, e);
                    CommonUtils.logError(e, "VehicleDropdownApi, onResponse");
                    addVehicleCallback.invoke(Boolean.FALSE, "", null);
                    return;
                }
        }
    }
}
