/*
 * Handles clicks on TransactionListFragment's buttons. Mode 0 goes back. Any other mode reads
 * every cart row from the local database and sends all their shopProductIds in one cart-add
 * request. With an empty cart it instead posts a message built from a string resource, and no
 * request is made.
 */
package app.fragment;

import android.view.View;

import app.prefs.ApiEndpoints;
import app.di.VehicleDocumentApi;
import app.databinding.ButtonBinding;
import app.checks.NullChecks;
import app.network.RequestBuilder;
import app.room.ClubCartItem;
import app.util.BundleFactory;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public final class ShopCheckoutClickListener implements View.OnClickListener {
    public final TransactionListFragment fragment;
    public final int mode;

    public ShopCheckoutClickListener(TransactionListFragment transactionListFragment, int mode) {
        this.mode = mode;
        this.fragment = transactionListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        TransactionListFragment transactionListFragment = this.fragment;
        switch (mode) {
            case 0:
                transactionListFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // The cart is read synchronously on the thread handling the click.
                List<ClubCartItem> all = VehicleDocumentApi.getDatabase().cartDao().getAll();
                if (all.isEmpty()) {
                    VehicleDocumentApi.postOnMain(0, transactionListFragment.getString(2131820692));
                    return;
                }
                JSONArray jSONArray = new JSONArray();
                Iterator<ClubCartItem> it = all.iterator();
                while (it.hasNext()) {
                    // Ids keep the order getAll returns, and duplicates are kept: rows with ids 4,
                    // 4 and 9 give [4,4,9].
                    jSONArray.put(it.next().shopProductId);
                }
                ButtonBinding buttonBinding = transactionListFragment.binding;
                if (buttonBinding == null) {
                    // With no binding, failUninitialized is called and throw null ends the call,
                    // so the button is not disabled and nothing is sent.
                    NullChecks.failUninitialized("binding");
                    throw null;
                }
                // The checkout button is disabled and progress shown before sending, so the
                // request cannot be started twice from this button while one is pending.
                buttonBinding.button.setEnabled(false);
                BundleFactory.showProgress();
                RequestBuilder create = RequestBuilder.create(ApiEndpoints.CART_ADD);
                create.put("shopProductIds", jSONArray);
                // The response goes to the fragment's actionHandler.
                create.responseHandler = transactionListFragment.actionHandler;
                create.send();
                return;
        }
    }
}
