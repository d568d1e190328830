/*
 * Bound to a ProductDetailFragment, mode 0 returns the ProductItem read from the fragment's
 * arguments and any other mode sends a cart-add request for the product being shown.
 */
package app.fragment;

import app.prefs.ApiEndpoints;
import bundles.ArgumentsReader;
import app.databinding.ChargeLayoutBinding;
import app.checks.NullChecks;
import kotlin.Unit;
import app.club.model.ProductItem;
import app.network.RequestBuilder;
import app.util.BundleFactory;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class ProductOrderAction implements Function0 {
    public final ProductDetailFragment fragment;
    public final int mode;

    public ProductOrderAction(ProductDetailFragment productDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = productDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        ProductDetailFragment productDetailFragment = this.fragment;
        switch (mode) {
            case 0:
                Object read = ArgumentsReader.read(productDetailFragment.requireArguments());
                // A missing product fails here instead of returning null, so callers can rely on a
                // non-null ProductItem.
                NullChecks.requireNonNull(read);
                return (ProductItem) read;
            default:
                // The request is sent only while the fragment is attached; otherwise the call does
                // nothing but still returns Unit.
                if (productDetailFragment.isAdded()) {
                    // The request carries a one-element array with this product's shopProductId.
                    JSONArray put = new JSONArray().put(productDetailFragment.getProduct().shopProductId);
                    ChargeLayoutBinding chargeLayoutBinding = productDetailFragment.binding;
                    if (chargeLayoutBinding == null) {
                        // With no binding, failUninitialized is called and throw null ends the
                        // call if it returns, so no request is sent.
                        NullChecks.failUninitialized("binding");
                        throw null;
                    }
                    // The order button is disabled and the progress indicator shown before the
                    // request goes out, so another tap cannot start a second request while this
                    // one is pending.
                    chargeLayoutBinding.orderButton.setEnabled(false);
                    BundleFactory.showProgress();
                    RequestBuilder create = RequestBuilder.create(ApiEndpoints.CART_ADD);
                    create.put("shopProductIds", put);
                    // The response goes to the fragment's callback, which receives the result of
                    // this request.
                    create.responseHandler = productDetailFragment.callback;
                    create.send();
                }
                return Unit.INSTANCE;
        }
    }
}
