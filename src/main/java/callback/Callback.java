package callback;

/** The callback an app.queue.PriorityItem carries. */
public interface Callback {
}
