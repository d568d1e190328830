/*
 * Handles a click on a row of one of several adapters, and the int kind chooses what the click
 * does. Kinds 0 and 1 mark the row on an OfferAdapter and request the clicked news item by id.
 * Kind 2 toggles the selected state of a SelectedValueAdapter row and reports the result to its
 * SelectedValue. Any other kind copies a ServiceModel into a WaitingServiceModel and passes it to
 * a TripAdapter's listener. The constructors store target and payload as plain types, and onClick
 * casts them by kind, so a kind that does not match the stored objects throws ClassCastException.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import app.callback.DispatchingFunction1;
import app.binding.FileUploader;
import app.model.NewsModel;
import app.model.ServiceModel;
import app.model.ValueModel;
import app.model.WaitingServiceModel;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import ir.cybevik.taxi.adapter.ValueAdapter;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The three-argument constructor always sets 2, and the
     * four-argument one takes it from the caller, so any value other than 0, 1 or 2 falls to the
     * TripAdapter branch.
     */
    public final int kind;

    /**
     * Cast in onClick to OfferAdapter for kinds 0 and 1, to SelectedValueAdapter for kind 2, and
     * to TripAdapter otherwise.
     */
    public final RecyclerView.Adapter target;
    public final int position;
    /**
     * Holds a NewsModel for kinds 0 and 1, a RelativeViewHolder for kind 2, and a ServiceModel
     * otherwise.
     */
    public final Object payload;

    public ClickHandler(SelectedValueAdapter selectedValueAdapter, int position, RelativeViewHolder relativeViewHolder) {
        this.kind = 2;
        this.target = selectedValueAdapter;
        this.position = position;
        this.payload = relativeViewHolder;
    }

    /**
     * The argument order (adapter, payload, position, kind) differs from the field order, so
     * callers must keep payload before position.
     */
    public ClickHandler(RecyclerView.Adapter adapter, Object obj, int position, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.payload = obj;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OfferAdapter offerAdapter = (OfferAdapter) this.target;
                NewsModel preNews = (NewsModel) this.payload;
                // The row index is recorded on the adapter before the request is built.
                offerAdapter.selectedPosition = this.position;
                int newsId = preNews.id;
                // The first argument is the only difference between this branch and kind 1, which
                // passes 2.
                DispatchingFunction1 dispatchingFunction1 = new DispatchingFunction1(1, offerAdapter);
                String baseUrl = ApiEndpoints.baseUrl;
                // The news id is added as a path segment after baseUrl's news path.
                RequestBuilder call = RequestBuilder.create(baseUrl + "/news");
                call.addSegment(String.valueOf(newsId));
                // The callback is assigned before send() so that the response is routed to the
                // DispatchingFunction1 made above.
                call.callback = new ArgumentCallback(22, dispatchingFunction1);
                call.send();
                return;
            case 1:
                OfferAdapter offerAdapter2 = (OfferAdapter) this.target;
                NewsModel nextNews = (NewsModel) this.payload;
                offerAdapter2.selectedPosition = this.position;
                int newsId2 = nextNews.id;
                // Same request as kind 0, with 2 given to DispatchingFunction1 in place of 1.
                DispatchingFunction1 dispatchingFunction12 = new DispatchingFunction1(2, offerAdapter2);
                String baseUrl2 = ApiEndpoints.baseUrl;
                RequestBuilder call2 = RequestBuilder.create(baseUrl2 + "/news");
                call2.addSegment(String.valueOf(newsId2));
                call2.callback = new ArgumentCallback(22, dispatchingFunction12);
                call2.send();
                return;
            case 2:
                SelectedValueAdapter selectedValueAdapter = (SelectedValueAdapter) this.target;
                RelativeViewHolder holder = (RelativeViewHolder) this.payload;
                int selected = selectedValueAdapter.selectedPosition;
                ValueAdapter.SelectedValue valueAdapter$SelectedValue = selectedValueAdapter.selectedValue;
                int position = this.position;
                // A value of -1 means no row is selected, so the clicked position is taken
                // directly. Otherwise the previously selected row is redrawn through
                // notifyItemChanged.
                if (selected == -1) {
                    selectedValueAdapter.selectedPosition = position;
                } else {
                    ((ValueModel) selectedValueAdapter.items.get(selected)).getClass();
                    selectedValueAdapter.notifyItemChanged(selectedValueAdapter.selectedPosition);
                }
                FileUploader fileUploader = holder.binding;
                TextView textView = (TextView) fileUploader.title;
                // The title and icon selected states are flipped separately. After that, only the
                // title's new state decides what is reported.
                textView.setSelected(!textView.isSelected());
                ImageView imageView = (ImageView) fileUploader.icon;
                TextView textView2 = (TextView) fileUploader.title;
                imageView.setSelected(!imageView.isSelected());
                selectedValueAdapter.selectedPosition = position;
                // Example: with nothing selected, clicking row 3 sets selectedPosition to 3, turns
                // the title on and reports its text. Clicking row 3 again turns the title off,
                // reports "0" and resets selectedPosition to -1.
                if (textView2.isSelected()) {
                    valueAdapter$SelectedValue.getSelected(textView2.getText().toString());
                    return;
                } else {
                    valueAdapter$SelectedValue.getSelected("0");
                    selectedValueAdapter.selectedPosition = -1;
                    return;
                }
            default:
                TripAdapter tripAdapter = (TripAdapter) this.target;
                ServiceModel serviceModel = (ServiceModel) this.payload;
                // The source latitude and longitude are combined into one LatLng. All other fields
                // are passed through in constructor order, with a literal false placed before
                // isReserved.
                WaitingServiceModel model = new WaitingServiceModel(serviceModel.id, serviceModel.customerId, serviceModel.description, serviceModel.carType, serviceModel.price, serviceModel.customerName, serviceModel.fixedMessage, serviceModel.sourceAddress, serviceModel.destinationAddress, serviceModel.serviceTypeId, serviceModel.returnBack, serviceModel.serviceTypeStr, serviceModel.carTypeName, serviceModel.cargoName, serviceModel.saveDate, new LatLng(serviceModel.sourceLat, serviceModel.sourceLong), serviceModel.estimateDuration, serviceModel.estimateDistance, serviceModel.inputServiceType, serviceModel.stopTime, serviceModel.weightName, serviceModel.carrierName, serviceModel.packagingName, false, serviceModel.isReserved, serviceModel.reserveDate);
                // The listener receives the new model together with the row position stored at
                // construction.
                tripAdapter.listener.invoke(model, this.position);
                return;
        }
    }
}
