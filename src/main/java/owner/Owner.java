package owner;

/** The owner an app.queue.QueueEntry is kept for. */
public interface Owner {
}
