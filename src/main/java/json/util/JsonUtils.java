/*
 * Searches a value taken from org.json for a byte array, descending recursively through JSONArray
 * elements and JSONObject values. Recursion depth follows nesting depth, and every other leaf type
 * counts as not containing one.
 */
package json.util;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static final Logger logger = Logger.getLogger(JsonUtils.class.getName());

    public static boolean containsByteArray(Object value) {
        if (value == null) {
            return false;
        }

        if (value instanceof byte[]) {
            return true;
        }

        // Array slots holding JSON null become Java null, which the recursive call rejects at
        // once.
        if (value instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) value;
            int length = jsonArray.length();

            Object it;
            for (int i = 0; i < length; ++i) {
                try {
                    it = jsonArray.isNull(i) ? null : jsonArray.get(i);
                } catch (JSONException e) {
                    // A read failure logs a warning and ends the whole search with false, even if
                    // later elements would match.
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    return false;
                }
                if (containsByteArray(it)) {
                    return true;
                }
            }
        } else if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            Iterator<String> iterator = jsonObject.keys();

            String key;
            Object it;
            while (iterator.hasNext()) {
                key = iterator.next();
                try {
                    it = jsonObject.get(key);
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    return false;
                }
                if (containsByteArray(it)) {
                    // Stops at the first match; the order of keys is whatever the object's
                    // iterator yields.
                    return true;
                }
            }
        }

        return false;
    }
}
