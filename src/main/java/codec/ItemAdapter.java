/*
 * A checked IOException, so decodeUtf8's callers must catch or declare it.
 */
package codec;

import java.io.IOException;

/** A malformed UTF-8 sequence met by CommonUtils.decodeUtf8. */
public class ItemAdapter extends IOException {
    public ItemAdapter(String message) {
        super(message);
    }
}
