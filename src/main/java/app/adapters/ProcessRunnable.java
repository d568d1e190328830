/*
 * Defers a call to LongClickHandler.process for one Holder, passing the handler's mode as read
 * when run executes, not when the runnable was built.
 */
package app.adapters;

import app.model.Holder;

public final class ProcessRunnable implements Runnable {
    /**
     * Set from the constructor; both branches of run make the same call.
     */
    public final int kind;
    public final LongClickHandler owner;
    public final Holder item;

    public ProcessRunnable(LongClickHandler longClickHandler, Holder holder, int i) {
        this.kind = i;
        this.owner = longClickHandler;
        this.item = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.process(this.item, this.owner.mode);
                break;
            default:
                this.owner.process(this.item, this.owner.mode);
                break;
        }
    }
}
