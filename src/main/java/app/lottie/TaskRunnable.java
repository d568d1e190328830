package app.lottie;

import app.network.RequestBuilder;

/**
 * A task chosen by kind. Kind 1 is the reCall handle a request gives its callback: running it
 * sends the same request again.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((RequestBuilder) this.target).recall();
                break;
            default:
                throw new IllegalStateException("TaskRunnable kind " + this.kind);
        }
    }
}
