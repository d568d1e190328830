/*
 * Encoder callback that receives the encoded parts of one packet and schedules each part for
 * writing on TaskExecutor. Afterwards it clears the engine's writing flag and starts the next
 * packet waiting in writeBuffer, so queued packets go out one at a time in queue order.
 */
package app.ui.helper;

import app.concurrent.TaskExecutor;
import app.socket.queue.QueuedPacket;

import io.socket.parser.Parser;

public final class PacketEncodeCallback implements Parser.Encoder.Callback {
    public final Engine engine;

    public PacketEncodeCallback(Engine engine2) { this.engine = engine2; }

    public final void call(Object[] objArr) {
        // Strings go out as DispatchTask kind 2 and byte arrays as kind 3; any other part type is
        // skipped.
        for (Object obj : objArr) {
            if (obj instanceof String) {
                PacketWriter writer = this.engine.packetWriter;
                String str = (String) obj;
                writer.getClass();
                TaskExecutor.execute(new DispatchTask(2, writer, str));
            } else if (obj instanceof byte[]) {
                PacketWriter binaryWriter = this.engine.packetWriter;
                byte[] bArr = (byte[]) obj;
                binaryWriter.getClass();
                TaskExecutor.execute(new DispatchTask(3, binaryWriter, bArr));
            }
        }
        // Clearing writing before the check lets the head of writeBuffer, index 0, be removed and
        // written next.
        this.engine.writing = false;
        if (!this.engine.writeBuffer.isEmpty() && !this.engine.writing) {
            this.engine.writePacket((QueuedPacket) this.engine.writeBuffer.remove(0));
        }
    }
}
