/*
 * Gives the home map screen one holder of its views, built once from the inflated layout and never
 * changed afterwards, since every field is final. Beside the primary fields it exposes alias
 * fields that point at the very same view objects, so code written against either set of names
 * works on one screen. Because aliases share an object, anything set through one name, such as
 * text, visibility or checked state, is what every other name for that view sees. Several aliases
 * may also name one view while other primaries have none.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the home map screen (layout 2131427413): icons, panels, switches and texts HomeFragment wires.
 */
public final class MapBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView manualLocationCard;
    public final ImageView menuIcon;
    public final ImageView referralIcon;
    public final ImageView chargeIcon;
    public final ImageView notificationIcon;
    public final ImageView rewardIcon;
    public final LinearLayout optionsRow;
    public final RelativeLayout infoPanel;
    public final LinearLayout locationButton;
    public final ImageView secondaryIcon;
    public final ImageView extraIcon;
    public final LinearLayout muteButton;
    public final RelativeLayout bottomPanel;
    public final LinearLayout manualLocationButton;
    public final RelativeLayout rewardPlansButton;
    public final ImageView actionIcon;
    public final CustomLottieView loadingAnimation;
    public final RelativeLayout overlayPanel;
    public final SwitchButton onlineSwitch;
    public final SwitchButton stationSwitch;
    public final TextView notificationCount;
    public final TextView lockMessage;
    public final TextView infoText;
    public final TextView detailText;
    public final TextView statusText;
    public final ViewFlipper stateFlipper;
    // The same views under the names the other callers of this screen use.
    public final ViewFlipper flipper, loadingAnimator;
    public final CustomLottieView progressIndicator, loadingView;
    public final SwitchButton mapSwitch, serviceSwitch, activeSwitch;
    public final TextView errorText, stationNameText, queuePositionText, registerTimeText;
    public final View statusView, queueCard, resultView, emptyView, emptyLocationView, savedLocationView;

    /**
     * All 27 views are required and assigned once. The alias fields are filled at the end from
     * these same arguments rather than passed separately, so they can never point at a different
     * view than their primary.
     */
    public MapBinding(ConstraintLayout root, CardView manualLocationCard, ImageView menuIcon, ImageView referralIcon, ImageView chargeIcon, ImageView notificationIcon, ImageView rewardIcon, LinearLayout optionsRow, RelativeLayout infoPanel, LinearLayout locationButton, ImageView secondaryIcon, ImageView extraIcon, LinearLayout muteButton, RelativeLayout bottomPanel, LinearLayout manualLocationButton, RelativeLayout rewardPlansButton, ImageView actionIcon, CustomLottieView loadingAnimation, RelativeLayout overlayPanel, SwitchButton onlineSwitch, SwitchButton stationSwitch, TextView notificationCount, TextView lockMessage, TextView infoText, TextView detailText, TextView statusText, ViewFlipper stateFlipper) {
        this.root = root;
        this.manualLocationCard = manualLocationCard;
        this.menuIcon = menuIcon;
        this.referralIcon = referralIcon;
        this.chargeIcon = chargeIcon;
        this.notificationIcon = notificationIcon;
        this.rewardIcon = rewardIcon;
        this.optionsRow = optionsRow;
        this.infoPanel = infoPanel;
        this.locationButton = locationButton;
        this.secondaryIcon = secondaryIcon;
        this.extraIcon = extraIcon;
        this.muteButton = muteButton;
        this.bottomPanel = bottomPanel;
        this.manualLocationButton = manualLocationButton;
        this.rewardPlansButton = rewardPlansButton;
        this.actionIcon = actionIcon;
        this.loadingAnimation = loadingAnimation;
        this.overlayPanel = overlayPanel;
        this.onlineSwitch = onlineSwitch;
        this.stationSwitch = stationSwitch;
        this.notificationCount = notificationCount;
        this.lockMessage = lockMessage;
        this.infoText = infoText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.stateFlipper = stateFlipper;
        // Both flipper names and stateFlipper are one ViewFlipper, so a child displayed through
        // one name is the child the others report.
        this.flipper = this.loadingAnimator = stateFlipper;
        this.progressIndicator = this.loadingView = loadingAnimation;
        this.mapSwitch = stationSwitch;
        // onlineSwitch carries two aliases and stationSwitch carries only mapSwitch, so toggling
        // serviceSwitch or activeSwitch changes the online switch, not the station one.
        this.serviceSwitch = this.activeSwitch = onlineSwitch;
        // errorText and stationNameText share statusText, so whichever caller writes last decides
        // what that single TextView shows.
        this.errorText = this.stationNameText = statusText;
        this.queuePositionText = infoText;
        this.registerTimeText = detailText;
        // statusView and queueCard are both overlayPanel, so hiding it through one name hides it
        // for the other.
        this.statusView = this.queueCard = overlayPanel;
        // These aliases are declared as plain View, so LinearLayout-specific calls on
        // locationButton or manualLocationButton need a cast when made through them.
        this.resultView = this.emptyLocationView = locationButton;
        this.emptyView = this.savedLocationView = manualLocationButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
