/*
 * Mutable packet record: the constructors set type and optional data, id starts at -1, and the
 * other fields keep their defaults.
 */
package app.socket.packet;

public final class QueuedPacket {

    public int id = -1;
    public String nsp;
    public String query;
    public int type;
    public int attachments;
    public Object data;

    public QueuedPacket(int type) {
        this.type = type;
    }

    public QueuedPacket(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
