/*
 * Holds one service's data in public mutable fields, most defaulted to empty strings or 0. The big
 * constructor fills the fields that values collects, and equals and hashCode both compare that
 * array element by element, so the two stay consistent. Fields set later by other screens sit
 * outside that array and never affect equality.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A service (ride request), as the SERVICES response lists it (PushTask) or as a waiting service
 * is shown on a card (e_2.G). Field names are the server's keys. Serializable: it travels as an
 * intent extra. The constructor takes the fields applyDiscount copies; the fields after it are
 * set by the details screen, the taximeter and the payment broadcast.
 */
public final class ServiceModel implements Serializable {
    /**
     * All public and mutable; the ints stay 0 when the no-arg constructor is used.
     */
    public int id, userId, driverId, carType, stopTime, customerId, cityId, sourceAddressId, sourceHasLocation;
    /**
     * Strings start as "" rather than null, but the full constructor can still store null from its
     * arguments.
     */
    public String description = "", fixedMessage = "", saveDate = "", finishDate = "", voipId = "", acceptDate = "";
    public String price = "", customerName = "", phoneNumber = "", mobile = "", carTypeName = "", sourceAddress = "";
    /**
     * The coordinates and estimateDistance are doubles; all three take part in equality.
     */
    public double sourceLat, sourceLong, estimateDistance;
    public String destinationAddress = "", priceService = "", discountCeiling = "", serviceTypeStr = "", voipLink = "";
    public int discount, discountType, countCancelThisMonth, punishmentPrice, delayedPunishment, timeRequiredCancellation;
    public int estimateDuration, serviceTypeId, delayCancelTime, countServiceCustomer, inputServiceType, paymentSide;
    public boolean isLoading;
    public String cargoName = "", inputServiceName = "", costName = "", weightName = "", checkoutName = "";
    public int driverHelp, returnBack, packageValue, isCreditCustomer, carClassId, pickup, taxiMeterStatus, reachedOrigin, isReserved;
    public String isCreditCustomerStr = "", receiverName = "", receiverMobile = "", packagingName = "", carrierName = "";
    /**
     * A raw list; Java serialization writes each element, so every element must itself be
     * Serializable.
     */
    public ArrayList pointArr = new ArrayList();
    /**
     * Null until set by the constructor or a caller; equals compares it by identity, since
     * PaymentResult does not override equals.
     */
    public PaymentResult priceDetails;
    public String trackingCode = "", reserveDate = "";

    /** Taximeter price settings (JSON), the payment broadcast's status and the trip's measures. */
    public String priceConfig, paymentStatusText = "";
    /**
     * These four ints default to 0 and are outside equality.
     */
    public int paymentStatus, distance, duration, waitingTime;
    /** Parcel section of the details screen. */
    public String senderName = "", senderPhone = "", parcelDescription = "", originNote = "", destinationNote = "";
    /**
     * Like the rest of the parcel section, these are not compared by equals.
     */
    public int cashOnDelivery, hasReceiver;

    /**
     * Leaves every field at its declared default: "" for most strings, and 0, false or null
     * otherwise.
     */
    public ServiceModel() {
    }

    /**
     * Assigns each argument directly; pointArr and priceDetails are stored as given, so the model
     * shares those objects with the caller.
     */
    public ServiceModel(int id, int userId, int driverId, String description, String fixedMessage, int carType, int stopTime, int customerId, String saveDate, int cityId, int sourceAddressId, String finishDate, String voipId, String acceptDate, String price, String customerName, String phoneNumber, String mobile, String carTypeName, String sourceAddress, double sourceLat, double sourceLong, int sourceHasLocation, String destinationAddress, String priceService, int discount, int discountType, String discountCeiling, int countCancelThisMonth, int punishmentPrice, int delayedPunishment, int timeRequiredCancellation, int estimateDuration, int serviceTypeId, String serviceTypeStr, String voipLink, int delayCancelTime, int countServiceCustomer, boolean isLoading, String cargoName, String inputServiceName, int inputServiceType, int paymentSide, String costName, String weightName, String checkoutName, int driverHelp, int returnBack, int packageValue, int isCreditCustomer, String isCreditCustomerStr, String receiverName, String receiverMobile, String packagingName, String carrierName, int carClassId, int pickup, int taxiMeterStatus, ArrayList pointArr, int reachedOrigin, double estimateDistance, PaymentResult priceDetails, String trackingCode, int isReserved, String reserveDate) {
        this.id = id; this.userId = userId; this.driverId = driverId; this.description = description;
        this.fixedMessage = fixedMessage; this.carType = carType; this.stopTime = stopTime; this.customerId = customerId;
        this.saveDate = saveDate; this.cityId = cityId; this.sourceAddressId = sourceAddressId; this.finishDate = finishDate;
        this.voipId = voipId; this.acceptDate = acceptDate; this.price = price; this.customerName = customerName;
        this.phoneNumber = phoneNumber; this.mobile = mobile; this.carTypeName = carTypeName; this.sourceAddress = sourceAddress;
        this.sourceLat = sourceLat; this.sourceLong = sourceLong; this.sourceHasLocation = sourceHasLocation;
        this.destinationAddress = destinationAddress; this.priceService = priceService; this.discount = discount;
        this.discountType = discountType; this.discountCeiling = discountCeiling; this.countCancelThisMonth = countCancelThisMonth;
        this.punishmentPrice = punishmentPrice; this.delayedPunishment = delayedPunishment;
        this.timeRequiredCancellation = timeRequiredCancellation; this.estimateDuration = estimateDuration;
        this.serviceTypeId = serviceTypeId; this.serviceTypeStr = serviceTypeStr; this.voipLink = voipLink;
        this.delayCancelTime = delayCancelTime; this.countServiceCustomer = countServiceCustomer; this.isLoading = isLoading;
        this.cargoName = cargoName; this.inputServiceName = inputServiceName; this.inputServiceType = inputServiceType;
        this.paymentSide = paymentSide; this.costName = costName; this.weightName = weightName; this.checkoutName = checkoutName;
        this.driverHelp = driverHelp; this.returnBack = returnBack; this.packageValue = packageValue;
        this.isCreditCustomer = isCreditCustomer; this.isCreditCustomerStr = isCreditCustomerStr; this.receiverName = receiverName;
        this.receiverMobile = receiverMobile; this.packagingName = packagingName; this.carrierName = carrierName;
        this.carClassId = carClassId; this.pickup = pickup; this.taxiMeterStatus = taxiMeterStatus; this.pointArr = pointArr;
        this.reachedOrigin = reachedOrigin; this.estimateDistance = estimateDistance; this.priceDetails = priceDetails;
        this.trackingCode = trackingCode; this.isReserved = isReserved; this.reserveDate = reserveDate;
    }

    /** The constructor's fields, which equals and hashCode compare. */
    private Object[] values() {
        // The order follows the constructor. Primitives are boxed, so doubles compare with
        // Double.equals, where NaN equals NaN and 0.0 differs from -0.0.
        return new Object[]{id, userId, driverId, description, fixedMessage, carType, stopTime, customerId, saveDate, cityId, sourceAddressId, finishDate, voipId, acceptDate, price, customerName, phoneNumber, mobile, carTypeName, sourceAddress, sourceLat, sourceLong, sourceHasLocation, destinationAddress, priceService, discount, discountType, discountCeiling, countCancelThisMonth, punishmentPrice, delayedPunishment, timeRequiredCancellation, estimateDuration, serviceTypeId, serviceTypeStr, voipLink, delayCancelTime, countServiceCustomer, isLoading, cargoName, inputServiceName, inputServiceType, paymentSide, costName, weightName, checkoutName, driverHelp, returnBack, packageValue, isCreditCustomer, isCreditCustomerStr, receiverName, receiverMobile, packagingName, carrierName, carClassId, pickup, taxiMeterStatus, pointArr, reachedOrigin, estimateDistance, priceDetails, trackingCode, isReserved, reserveDate};
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof rejects null. Example: two models that differ only in paymentStatus or
        // senderName are equal, while toggling isLoading makes them unequal.
        return this == obj || (obj instanceof ServiceModel && Arrays.equals(values(), ((ServiceModel) obj).values()));
    }

    @Override
    public int hashCode() {
        // Changing any compared field, isLoading included, changes the hash, so a model used in a
        // hash set or as a map key should not be modified there.
        return Arrays.hashCode(values());
    }
}
