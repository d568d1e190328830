/*
 * Stateless static text conversions. Inbound text is normalised to Latin digits without separators
 * (toEnglishDigits, cleanNumber, extractTheNumber) before parsing; numbers and dates are produced
 * with Latin digits under Locale.US, which toPersianDigits can convert afterwards, as the discount
 * dialog does. Dates go from the server pattern through Calendar to toJalali and back to text.
 * Most public names are aliases of a few implementations.
 */
package app.util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's text helpers: Persian and Latin digits, thousands grouping of amounts, phone and card
 * numbers, and dates read from the server ("yyyy-MM-dd HH:mm:ss") shown in the Persian (Jalali)
 * calendar.
 */
public final class DbUtils {

    private static final String PERSIAN = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC = "٠١٢٣٤٥٦٧٨٩";
    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";

    private DbUtils() {
    }

    // Digits.

    /** Latin digits written as Persian digits; null gives "". */
    public static String toPersianDigits(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each character's index in PERSIAN is its digit value, so c - '0' picks the matching
            // one; every other character is copied unchanged.
            out.append(c >= '0' && c <= '9' ? PERSIAN.charAt(c - '0') : c);
        }
        return out.toString();
    }

    public static String toLocalDigits(String text) { return toPersianDigits(text); }
    public static String localizeDigits(String text) { return toPersianDigits(text); }
    public static String localize(String text) { return toPersianDigits(text); }
    public static String convertDigits(String text) { return toPersianDigits(text); }
    public static String formatForDisplay(String text) { return toPersianDigits(text); }
    public static String formatValue(String text) { return toPersianDigits(text); }
    public static String formatText(String text) { return toPersianDigits(text); }
    public static String formatTitle(String text) { return toPersianDigits(text); }
    public static String toDisplayText(String text) { return toPersianDigits(text); }
    public static String toDisplayNumber(String text) { return toPersianDigits(text); }

    /** Persian and Arabic digits written as Latin digits; null gives "". */
    public static String toEnglishDigits(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int d = PERSIAN.indexOf(c);
            // Persian is tried first, then Arabic; a character in neither gives -1 and is copied,
            // so mixed input such as a Persian 1 followed by a Latin 2 gives "12".
            if (d < 0) d = ARABIC.indexOf(c);
            out.append(d >= 0 ? (char) ('0' + d) : c);
        }
        return out.toString();
    }

    public static String normalizeDigits(String text) { return toEnglishDigits(text); }
    public static String normalizeInput(String text) { return cleanNumber(text); }

    /** Only the digits of the text, as Latin digits: "۱۲,۰۰۰ تومان" gives "12000". */
    public static String extractTheNumber(String text) {
        // Every non-digit is removed, including a minus sign and a decimal point: "-1.5" gives
        // "15".
        return toEnglishDigits(text).replaceAll("[^0-9]", "");
    }

    /** Latin digits without the grouping commas. */
    public static String cleanNumber(String text) {
        // Both grouping marks are removed and spaces kept: "1,200 " gives "1200 ".
        return toEnglishDigits(text).replace(",", "").replace("٬", "");
    }

    public static String toPlainNumber(String text) { return cleanNumber(text).trim(); }
    public static String trimNumber(String text) { return text.trim(); }
    public static String cleanText(String text) { return text == null ? "" : text.trim(); }
    public static String formatAddress(String text) { return cleanText(text); }

    /**
     * Text with no digits gives "", which Long.parseLong rejects with NumberFormatException, as it
     * does a number beyond the long range.
     */
    public static long parseNumber(String text) { return Long.parseLong(extractTheNumber(text)); }
    public static long toNumber(String text) { return parseNumber(text); }

    /** The number in the text as plain Latin digits, or fallback when it holds no digits. */
    public static String parseNumber(String text, String fallback) {
        String digits = extractTheNumber(text);
        return digits.isEmpty() ? fallback : digits;
    }

    /** URL-encoded text decoded (charset null means UTF-8); text that is not encoded stays. */
    public static String decodeText(String text, String charset) {
        try {
            // URLDecoder turns "+" into a space and %XX sequences into characters: "a+b%2C" gives
            // "a b,"; a bad escape throws IllegalArgumentException and the input is returned.
            return URLDecoder.decode(text, charset == null ? "UTF-8" : charset);
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    // Amounts.

    /** Thousands grouped with commas: "1234567" gives "1,234,567"; text that is no number stays. */
    public static String formatAmount(String number) {
        try {
            // Commas go first, then the text parses as a double and is rounded to whole units:
            // "1234.6" gives "1,235"; null gives "" through the failed parse.
            return new DecimalFormat("#,###").format(Double.parseDouble(cleanNumber(number)));
        } catch (RuntimeException e) {
            return number == null ? "" : number;
        }
    }

    public static String formatPrice(String number) { return formatAmount(number); }
    public static String formatNumber(String number) { return formatAmount(number); }
    public static String groupDigits(String number) { return formatAmount(number); }
    public static String groupThousands(String number) { return formatAmount(number); }

    /** A mobile number in groups: "09121234567" gives "0912 123 4567". */
    public static String formatPhone(String phone) {
        String digits = extractTheNumber(phone);
        // Input without exactly 11 digits comes back as its bare digits, ungrouped.
        if (digits.length() != 11) return digits;
        return digits.substring(0, 4) + " " + digits.substring(4, 7) + " " + digits.substring(7);
    }

    /** A card number in groups of four. */
    public static String formatCardNumber(String card) {
        // A dash follows each four characters that have more after them, so no dash trails: 16
        // digits give four groups and "123456" gives "1234-56".
        return extractTheNumber(card).replaceAll("(.{4})(?=.)", "$1-");
    }

    public static String urlEncode(String text) {
        try {
            // Every JVM must support UTF-8, so the catch is not expected to run; spaces become
            // "+".
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // Dates.

    /** A server date; pattern null means "yyyy-MM-dd HH:mm:ss". Null when it cannot be read. */
    public static Date parseDate(String text, String pattern) {
        try {
            // Locale.US keeps the parse on Latin digits, and the device time zone is used; null
            // text throws inside parse and is caught as null.
            return new SimpleDateFormat(pattern == null ? SERVER_DATE : pattern, Locale.US).parse(text);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    public static Date parseTime(String text, String pattern) {
        // With only a time pattern, the missing date fields default to 1 January 1970.
        return parseDate(text, pattern == null ? "HH:mm:ss" : pattern);
    }

    /** The Jalali date, "1402/01/15"; "" for null. */
    public static String formatDate(Date date) {
        if (date == null) return "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months start at 0, hence the +1 that toJalali's 1-12 month needs.
        int[] j = toJalali(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // Locale.US keeps Latin digits and zero padding gives fixed width: month 1 prints as "01".
        return String.format(Locale.US, "%04d/%02d/%02d", j[0], j[1], j[2]);
    }

    public static String formatDay(Date date) { return formatDate(date); }

    /** The time of day, "14:05"; "" for null. */
    public static String formatTime(Date date) {
        return date == null ? "" : new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }

    /** The Jalali date and time of the moment, "1402/01/15 14:05". */
    public static String strPersianFive(long millis) {
        Date date = new Date(millis);
        return formatDate(date) + " " + formatTime(date);
    }

    /** A server date and time as "1402/01/15 14:05"; "" when it cannot be read. */
    public static String formatReserveDate(String text) {
        Date date = parseDate(text, null);
        return date == null ? "" : strPersianFive(date.getTime());
    }

    public static String normalizeText(String text) { return formatReserveDate(text); }
    public static String formatDate(String text) { return formatReserveDate(text); }

    /** Gregorian year, month (1-12) and day to the Jalali year, month and day. */
    static int[] toJalali(int gy, int gm, int gd) {
        // Indexed by gm - 1, so a month outside 1-12 throws ArrayIndexOutOfBoundsException.
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // Leaves days as an offset within the year, which the month split below reads.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // Offsets below 186 fall in months of 31 days, later ones in months of 30: offset 185
        // gives 6/31, 186 gives 7/1, 14 gives 1/15.
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        // Worked through: 4 April 2023 gives days 1094646, then jy 1375 with days 9876, 1399 with
        // 1110, and 1402 with 14, so 1402/01/15.
        return new int[]{jy, jm, jd};
    }
}
