package app.ui.helper;

import io.socket.client.Manager;
import io.socket.parser.Packet;

import io.socket.parser.Parser;

public final class PacketEncodeCallback implements Parser.Encoder.Callback {
    public final Manager engine;

    public PacketEncodeCallback(Manager engine2) { this.engine = engine2; }

    public final void call(Object[] objArr) {
        for (Object obj : objArr) {
            // Strings and byte arrays go to separate writer tasks; any other element is skipped.
            if (obj instanceof String) {
                io.socket.engineio.client.Socket writer = this.engine.packetWriter;
                String str = (String) obj;
                writer.getClass();
                writer.write(str);
            } else if (obj instanceof byte[]) {
                io.socket.engineio.client.Socket binaryWriter = this.engine.packetWriter;
                byte[] bArr = (byte[]) obj;
                binaryWriter.getClass();
                binaryWriter.write(bArr);
            }
        }
        // writing is cleared after all encoded parts are queued; then the next buffered packet, if
        // any, is taken from the front, keeping FIFO order.
        this.engine.writing = false;
        if (!this.engine.writeBuffer.isEmpty() && !this.engine.writing) {
            this.engine.writePacket((Packet) this.engine.writeBuffer.remove(0));
        }
    }
}
