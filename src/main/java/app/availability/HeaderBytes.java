/*
 * Wraps a byte array, giving ByteHeader its first 25 bytes while getBytes returns the whole array.
 */
package app.availability;

import java.util.Arrays;

public final class HeaderBytes extends ByteHeader {
    public final byte[] bytes;

    public HeaderBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override // app.availability.ByteHeader
    public final byte[] getBytes() {
        return this.bytes;
    }
}
