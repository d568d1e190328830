/*
 * Immutable: all seven fields are final and set once, in constructor order.
 */
package app.model;

import java.io.Serializable;

/** The price breakdown of a service, as the price and SERVICES responses give it. */
public final class PaymentResult implements Serializable {
    /**
     * Being Serializable lets ServiceModel, itself Serializable, carry this in its priceDetails
     * field; equals is not overridden, so comparisons are by identity.
     */
    public final int servicePrice, tip, commission, totalPrice, discount, payable, paidOnline;

    /** In the server's order: priceService, tax, commission, finalPrice, discount, priceCustomer, isCreditCustomer. */
    public PaymentResult(int servicePrice, int tip, int commission, int totalPrice, int discount, int payable, int paidOnline) {
        this.servicePrice = servicePrice;
        this.tip = tip;
        this.commission = commission;
        this.totalPrice = totalPrice;
        this.discount = discount;
        this.payable = payable;
        this.paidOnline = paidOnline;
    }
}
