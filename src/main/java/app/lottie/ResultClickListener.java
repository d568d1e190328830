/*
 * Handles clicks on CardResultFragment: id 0 opens a LottieFragment with the ATM object and price
 * handed on as arguments, and any other id goes back through the activity's back dispatcher.
 */
package app.lottie;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.di.VehicleDocumentApi;

import timer.FragmentLauncher;

import kotlin.Pair;
import app.util.BundleFactory;

import org.json.JSONObject;

public final class ResultClickListener implements View.OnClickListener {
    public final int caseId;
    public final CardResultFragment fragment;

    public ResultClickListener(CardResultFragment cardResultFragment, int i) {
        this.caseId = i;
        this.fragment = cardResultFragment;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        CardResultFragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                {
                    Activity activity = VehicleDocumentApi.currentActivity();
                    JSONObject atmObj = (JSONObject) fragment.atmObjDelegate.getValue();
                    String price = fragment.price;
                    Fragment lottieFragment = new LottieFragment();
                    // The JSONObject is stored as its string form under "atmObj", the key
                    // ArgumentLoader reads and parses back into a JSONObject.
                    String atmObjJson = atmObj.toString();
                    lottieFragment.setArguments(BundleFactory.bundleOf(new Pair("atmObj", atmObjJson), new Pair("price", price)));
                    // The container id and launch go through the static FragmentLauncher.instance
                    // after with, so they act on whatever with left there; containerId has to be
                    // set before launch is called.
                    FragmentLauncher.with(activity, lottieFragment);
                    FragmentLauncher launcher = FragmentLauncher.instance;
                    launcher.containerId = 2131231043;
                    launcher.launch();
                    return;
                }
            default:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
