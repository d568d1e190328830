/*
 * Parses a server response passed as args[0] and updates the referral screen with it. Mode 0 reads
 * the plan summary and shows it in the plan card. Mode 1 builds a list of ReferredModel entries
 * and picks the view flipper page for an empty, filled or failed result. A parse error is caught,
 * logged and turned into the same hidden card or error page that VisibilityRunnable shows for a
 * failed request.
 */
package app.driver.info;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemAdapter;
import app.checks.NullChecks;
import app.ui.base.CommonUtils;
import app.viewbinding.BindingContent;
import app.ui.helper.CrashLogger;
import app.model.ReferredModel;
import io.sentry.Sentry;

import ir.cybevik.taxi.custom_view.CustomLottieView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReferralResultRunnable implements Runnable {
    public final int mode;
    public final Object[] args;
    public final TripSummaryFragment outer;

    /**
     * The two constructors differ only in argument order, which sets the mode: fragment first
     * gives 1, args first gives 0.
     */
    public ReferralResultRunnable(TripSummaryFragment outer, Object[] args) {
        this.mode = 1;
        this.outer = outer;
        this.args = args;
    }

    public ReferralResultRunnable(Object[] args, TripSummaryFragment outer) {
        this.mode = 0;
        this.args = args;
        this.outer = outer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    // String.valueOf turns a null args[0] into "null", which JSONObject rejects,
                    // so a missing body ends in the catch block.
                    final String json = String.valueOf(args[0]);
                    JSONObject obj = new JSONObject(json);
                    boolean success = obj.getBoolean("success");
                    // The message is read and dropped, so a response without "message" still
                    // throws and is handled as a failure.
                    obj.getString("message");
                    // When success is false nothing changes, and the plan card keeps whatever
                    // visibility it already had.
                    if (success) {
                        BindingContent b = outer.binding;
                        ((CardView) b.cardPlan).setVisibility(View.VISIBLE);
                        JSONObject data = obj.getJSONObject("data");
                        int countServiceReferred = data.getInt("countServiceReferred");
                        int dayReferred = data.getInt("dayReferred");
                        int priceForReferred = data.getInt("priceForReferred");
                        int priceForReferral = data.getInt("priceForReferral");

                        // Note the argument order: priceForReferral is passed before
                        // priceForReferred, the reverse of the order in which they were read.
                        TripSummaryFragment.showSummary(outer, countServiceReferred, dayReferred, priceForReferral, priceForReferred);
                    }
                } catch (Exception ext) {
                    ((CardView) outer.binding.cardPlan).setVisibility(View.GONE);
                    // Failures are reported three ways: a printed stack trace, Sentry's current
                    // scopes, and the app's error log tagged with the screen and callback name.
                    ext.printStackTrace();
                    Sentry.getCurrentScopes().captureException(ext);
                    CommonUtils.logError(ext, "ReferringFragment,planeCallBack");
                }
                break;

            default:
            {
                // The loading animation is stopped before parsing, so it ends whether parsing
                // succeeds or throws.
                BindingContent b = outer.binding;
                ((CustomLottieView) b.lottieLoading).stopAnimation();
                try {
                    // Items are gathered into a fresh list before any view changes, so one
                    // malformed item aborts the whole list and shows the error page instead of a
                    // partial result.
                    ArrayList<ReferredModel> referredModels = new ArrayList<>();
                    String json = String.valueOf(args[0]);
                    JSONObject obj = new JSONObject(json);
                    boolean success = obj.getBoolean("success");
                    obj.getString("message");
                    if (success) {
                        JSONArray dataArr = obj.getJSONArray("data");
                        for (int i = 0, len = dataArr.length(); i < len; ++i) {
                            JSONObject item = dataArr.getJSONObject(i);
                            // Every field is required: getInt and getString throw on a missing
                            // key, and getInt also throws on a value it cannot read as a number.
                            int id = item.getInt("id");
                            String name = item.getString("name");
                            NullChecks.checkExpression("getString(...)", name);

                            String saveDate = item.getString("saveDate");
                            NullChecks.checkExpression("getString(...)", saveDate);

                            String status = item.getString("status");
                            NullChecks.checkExpression("getString(...)", status);

                            int hireStatus = item.getInt("hireStatus");
                            int countAllService = item.getInt("countAllService");

                            String statusReferringStr = item.getString("statusReferringStr");
                            NullChecks.checkExpression("getString(...)", statusReferringStr);

                            int statusReferring = item.getInt("statusReferring");
                            int dayReferred = item.getInt("dayReferred");

                            String driverRegisterDate = item.getString("driverRegisterDate");
                            NullChecks.checkExpression("getString(...)", driverRegisterDate);

                            int passedDay = item.getInt("passedDay");

                            // Both prices are read as strings here, while mode 0 reads its prices
                            // as integers.
                            String priceForReferral = item.getString("priceForReferral");
                            NullChecks.checkExpression("getString(...)", priceForReferral);

                            String priceForReferred = item.getString("priceForReferred");
                            NullChecks.checkExpression("getString(...)", priceForReferred);

                            int countServiceReferred = item.getInt("countServiceReferred");
                            int reminDayReferred = item.getInt("reminDayReferred");

                            ReferredModel model = new ReferredModel(
                                    id, name, saveDate, status, hireStatus, countAllService, statusReferringStr,
                                    statusReferring, dayReferred, driverRegisterDate, passedDay,
                                    priceForReferral, priceForReferred, countServiceReferred, reminDayReferred);

                            referredModels.add(model);
                        }

                        // An empty list shows flipper page 1, a filled list shows page 3 with the
                        // adapter, errors show page 2, and a false success flag leaves the current
                        // page in place.
                        if (referredModels.size() == 0) {
                            ((ViewFlipper) outer.binding.viewFlipper).setDisplayedChild(1);
                        } else {
                            ((ViewFlipper) outer.binding.viewFlipper).setDisplayedChild(3);
                            ItemAdapter adapter = new ItemAdapter(4, referredModels, false);
                            ((RecyclerView) outer.binding.recyclerView).setAdapter(adapter);
                        }
                    }
                } catch (Exception e) {
                    CrashLogger.report(e, e);
                    ((ViewFlipper) outer.binding.viewFlipper).setDisplayedChild(2);
                    CommonUtils.logError(e, "ReferringFragment,referredCallBack");
                }
            }
            break;
        }
    }
}
