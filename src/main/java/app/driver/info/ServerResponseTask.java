/*
 * Parses a server JSON reply on the main thread for the sort and filter screen, in one of two
 * modes fixed by the constructor that built it. Mode 0 reads the suggested station list into the
 * fragment's items and then shows either an empty page or a sorted list in a new adapter. Mode 1
 * handles a confirm reply: on success it marks the session confirmed, tells the presenter and
 * leaves the screen. In both modes a false success flag shows the server message in a dialog, and
 * exceptions are reported and swallowed.
 */
package app.driver.info;

import app.adapters.RequestListAdapter;
import app.ui.base.CommonUtils;
import app.callback.AppSetupProvider;
import app.callback.DispatchingFunction1;
import app.checks.NullChecks;
import app.di.VehicleDocumentApi;
import databinding.FragmentFilterBinding;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.ui.helper.CrashLogger;
import app.ui.map.MapStateHandler;
import model.Medal;
import model.StationModel;
import app.util.BundleFactory;

import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;

import com.google.android.gms.maps.model.LatLng;

import io.sentry.E1;

import ir.cybevik.taxi.custom_view.CustomLottieView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServerResponseTask implements Runnable {
    public final int mode;
    public final SortFilterFragment fragment;
    public final Object[] args;

    /**
     * This constructor sets mode 0, the station list; only its (fragment, args) parameter order
     * tells it apart from the mode 1 constructor.
     */
    public ServerResponseTask(SortFilterFragment fragment, Object[] args) {
        mode = 0;
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        SortFilterFragment fragment = this.fragment;
        Object[] args = this.args;
        switch(currentMode) {
            case 0: {
                FragmentFilterBinding binding = fragment.getBinding();
                ArrayList<StationModel> arrayList = fragment.items;
                ((CustomLottieView)binding.lottieView).stopLoading();
                try {
                    // args[0] holds the raw reply; a null or missing element throws, and the catch
                    // below handles it.
                    JSONObject jsonObject = new JSONObject(args[0].toString());
                    boolean success = jsonObject.getBoolean("success");
                    String message = jsonObject.getString("message");
                    // The list is cleared before success is checked, so a false reply also leaves
                    // fragment.items empty.
                    arrayList.clear();
                    if (success) {
                        JSONArray stations = jsonObject.getJSONArray("data");
                        int length = stations.length();

                        for (int index = 0; index < length; index++) {
                            StationModel stationModel = new StationModel();
                            JSONObject stationJson = stations.getJSONObject(index);
                            // Each station needs integer code, countService, distance, reachedTime
                            // and driverRegisteredCount, numeric lat and long, and string medal
                            // and name. A missing or mistyped key throws JSONException, which ends
                            // the loop in the catch and keeps the stations already added.
                            stationModel.code = stationJson.getInt("code");
                            stationModel.countService = stationJson.getInt("countService");
                            double lat = stationJson.getDouble("lat");
                            double lng = stationJson.getDouble("long");
                            stationModel.location = new LatLng(lat, lng);
                            stationModel.distance = stationJson.getInt("distance");
                            stationJson.getInt("reachedTime");
                            String medal = stationJson.getString("medal");
                            NullChecks.checkNotNullExpression("getString(...)", medal);
                            // valueOf throws IllegalArgumentException for a name that is not a
                            // Medal constant, and the same catch handles it.
                            Medal.valueOf(medal);
                            stationModel.driverRegisteredCount = stationJson.getInt("driverRegisteredCount");
                            stationModel.name = stationJson.getString("name");
                            arrayList.add(stationModel);
                        }
                        // With zero stations, child 2 is shown and no adapter is built, so
                        // fragment.analytics keeps its previous value.
                        if (arrayList.size() < 1) {
                            ((ViewFlipper) fragment.getBinding().viewFlipper).setDisplayedChild(2);
                        } else {
                            ((ViewFlipper) fragment.getBinding().viewFlipper).setDisplayedChild(1);

                            // The initial order follows the fragment's current sortMode through
                            // VehicleComparator; sortedWith returns a new list, and that list, not
                            // items, becomes the adapter's data.
                            List updatedItems = CollectionsKt.sortedWith(arrayList, new VehicleComparator(fragment, 1));
                            DispatchingFunction1 localFunction1 = new DispatchingFunction1(11, fragment);
                            AppSetupProvider appCountryProvider = new AppSetupProvider(5);

                            // The adapter is stored on the fragment so RadioSelectionListener can
                            // re-sort its visible items later.
                            fragment.analytics = new RequestListAdapter(updatedItems, localFunction1, appCountryProvider);
                            ((RecyclerView) fragment.getBinding().recyclerView).setAdapter(fragment.analytics);
                        }
                    } else {
                        // When success is false no list is shown; the server's message is shown in
                        // a dialog with one button.
                        GeneralDialog mGeneralDialog = new GeneralDialog();
                        NullChecks.checkNotNull(message);
                        mGeneralDialog.message = message;
                        mGeneralDialog.secondButton = new ButtonModel(null, "باشه");
                        mGeneralDialog.show2();
                    }
                } catch (Exception e) {
                    CrashLogger.report(e, e);
                    CommonUtils.logError(e, a0_2.e(fragment.tag, " ,onGetSuggestStation"));
                }
                return;
            }
            default: {
                // The loader is closed before parsing, so it also closes when the reply is
                // malformed.
                BundleFactory.hideLoading();
                try {
                    JSONObject jSONObject = new JSONObject(String.valueOf(args[0]));
                    boolean success = jSONObject.getBoolean("success");
                    String string = jSONObject.getString("message");
                    if (success) {
                        // The session flag is set first, then the presenter gets TRUE if it is
                        // set, and finally the screen closes through the back dispatcher.
                        VehicleDocumentApi.getSession().setConfirmed(true);
                        MapStateHandler mapStatePresenter = fragment.presenter;
                        // With no presenter, only the session flag is set and the screen is
                        // closed.
                        if (mapStatePresenter != null) {
                            mapStatePresenter.invoke(Boolean.TRUE);
                        }
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } else {
                        GeneralDialog generalDialog = new GeneralDialog();
                        NullChecks.checkNotNull(string);
                        generalDialog.message = string;
                        E1 buttonAction = new E1();
                        generalDialog.secondButton = new ButtonModel(buttonAction, "باشه");
                        generalDialog.show2();
                    }
                } catch (Exception e) {
                    // Unlike mode 0, errors here are only reported, not also written with
                    // CommonUtils.logError.
                    CrashLogger.report(e, e);
                }
                return;
            }
        }
    }

    /**
     * This constructor sets mode 1, the confirm reply; its swapped (args, fragment) order is the
     * only thing that sets it apart from the station-list constructor.
     */
    public ServerResponseTask(Object[] args, SortFilterFragment fragment) {
        mode = 1;
        this.args = args;
        this.fragment = fragment;
    }

}
