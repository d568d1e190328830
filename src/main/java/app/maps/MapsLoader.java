/*
 * Stateless static helpers. The three push-service calls share one explicit intent built from the
 * caller's package, while the price helpers build Persian display text from longs through DbUtils.
 */
package app.maps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import app.util.DbUtils;

/**
 * Static helpers the shrinker merged under this name: the push service's start, stop and
 * running check, whether a text field takes typing, and the club shop's price texts.
 */
public final class MapsLoader {

    /** The background service that keeps the push connection (ir.cybevik.taxi.push.AvaService). */
    public static final String PUSH_SERVICE = "ir.cybevik.taxi.push.AvaService";

    /**
     * No instances; every member is static.
     */
    private MapsLoader() {
    }

    private static Intent pushServiceIntent(Context context) {
        // An explicit component in the app's own package, so the service is addressed by name.
        return new Intent().setClassName(context.getPackageName(), PUSH_SERVICE);
    }

    public static void startPushService(Context context) {
        context.startService(pushServiceIntent(context));
    }

    public static void stopPushService(Context context) {
        context.stopService(pushServiceIntent(context));
    }

    public static boolean isPushServiceRunning(Context context) {
        // Asks for every running service and matches on the class name alone; an empty list gives
        // false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (PUSH_SERVICE.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** A field with no input type (a dropdown that only picks) is not editable. */
    public static boolean isEditable(EditText editText) {
        // 0 is InputType.TYPE_NULL; any other input type counts as editable.
        return editText.getInputType() != 0;
    }

    /** A club price in Toman: digits grouped by thousands, in Persian digits, with the unit. */
    public static String formatPrice(long price) {
        // String.valueOf gives ungrouped Latin digits, which are grouped first and converted to
        // Persian digits second.
        return DbUtils.toPersianDigits(DbUtils.formatPrice(String.valueOf(price))) + " تومان";
    }

    /**
     * A discount the final price does not show: a percentage is given, but the final price is not
     * below the base price (it is taken off at checkout, up to its ceiling).
     */
    public static boolean hasSpecialDiscount(int discountPercent, long basePrice, long finalPrice) {
        // Example: 10, 100000, 100000 gives true; 10, 100000, 90000 gives false because the
        // discount already shows in the final price; a percent of 0 always gives false.
        return discountPercent > 0 && finalPrice >= basePrice;
    }

    /**
     * The price a product shows: its final price; with withCeiling, a special discount adds its
     * ceiling on a second line.
     */
    public static String formatFinalPrice(long basePrice, long finalPrice, int discountPercent, long discountLimit, boolean withCeiling) {
        String text = formatPrice(finalPrice);
        // A zero or negative discountLimit, or withCeiling false, keeps the text to the single
        // price line.
        if (withCeiling && discountLimit > 0 && hasSpecialDiscount(discountPercent, basePrice, finalPrice)) {
            text += "\n" + DbUtils.toPersianDigits(String.valueOf(discountPercent)) + "٪ تخفیف تا سقف " + formatPrice(discountLimit);
        }
        return text;
    }
}
