/*
 * Splits byte arrays out of a JSON tree and puts them back later. extractBinary builds a fresh
 * copy of the tree and swaps each byte[] for a {_placeholder: true, num: n} object, where n is
 * that array's index in the attachments list. restoreBinary walks a tree in place and swaps each
 * such placeholder for attachments[num]. The two calls share that numbering, so restoring needs
 * the attachments in the order extractBinary appended them. A JSONException logs a warning and
 * makes the whole call return null.
 */
package app.socket.packet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BinaryAttachments {
    public static final Logger logger = Logger.getLogger(BinaryAttachments.class.getName());

    /**
     * Replaces all the byte arrays in the given data with placeholders
     * and stores the byte arrays in a list.
     *
     * @param data        the data which should be disassembled.
     * @param attachments the attachments of packet will be saved here.
     * @return the placeholder-replaced data
     */
    public static Object extractBinary(Object data, ArrayList<byte[]> attachments) {
        // Null in gives null out; values that are not byte[], JSONArray or JSONObject, such as
        // strings or numbers, come back unchanged.
        if (data == null) {
            return null;
        } else if (data instanceof byte[]) {
            JSONObject placeholder = new JSONObject();
            try {
                placeholder.put("_placeholder", true);
                // num is read before the add, so the first array found gets 0 and the second gets
                // 1; for example, [a, b] with two byte arrays yields placeholders 0 and 1 and a
                // list of size 2.
                placeholder.put("num", attachments.size());
            } catch (JSONException e) {
                logger.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                return null;
            }
            attachments.add((byte[]) data);
            return placeholder;
        } else if (data instanceof JSONArray) {
            JSONArray array = new JSONArray();
            JSONArray jsonArray = (JSONArray) data;
            final int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    // Recursion is depth first, so inside arrays the numbering follows element
                    // order.
                    array.put(i, extractBinary(jsonArray.get(i), attachments));
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }
            return array;
        } else if (data instanceof JSONObject) {
            JSONObject jsonObject = new JSONObject();
            JSONObject o = (JSONObject) data;
            // Inside objects the numbering follows the order of JSONObject.keys().
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String key = it.next();
                try {
                    jsonObject.put(key, extractBinary(o.get(key), attachments));
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }
            return jsonObject;
        } else {
            return data;
        }
    }

    /**
     * Replaces all placeholders in the given data with its corresponding
     * byte array attachment.
     *
     * @param data        the data which should be assembled.
     * @param attachments the attachments that should be re-inserted.
     * @return the data with placeholders replaced
     */
    public static Object restoreBinary(Object data, byte[][] attachments) {
        // Unlike extractBinary, this changes the containers it is given instead of copying them.
        if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            final int length = array.length();
            for (int i = 0; i < length; i++) {
                try {
                    array.put(i, restoreBinary(array.get(i), attachments));
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }
        } else if (data instanceof JSONObject) {
            JSONObject object = (JSONObject) data;
            data = object;
            // optBoolean gives false when the key is missing, so ordinary objects are descended
            // into rather than replaced.
            if (object.optBoolean("_placeholder")) {
                int num = object.optInt("num", -1);
                // A missing num becomes -1, and any index outside the array returns null instead
                // of throwing; for example, num 2 with two attachments gives null.
                if (num >= 0 && num < attachments.length) {
                    return attachments[num];
                } else {
                    return null;
                }
            }
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                try {
                    object.put(key, restoreBinary(object.get(key), attachments));
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }
        }
        // Arrays and non-placeholder objects come back as the same instances that were passed in.
        return data;
    }
}
