/*
 * Wraps one toast as a Runnable so it can be queued and shown later. run reads only duration and
 * text, using the application-wide context.
 */
package app.di

import android.widget.Toast
import ir.cybevik.taxi.app.MyApplication

/**
 * Shows [text] as a toast when the main handler runs it; [duration] is the caller's 0 (short) or
 * 1 (long). [kind] is the task kind postOnMain passes (1, the toast).
 */
class MessageTask(val duration: Int, val kind: Int, val text: String) : Runnable {
    override fun run() {
        Toast.makeText(MyApplication.context, text, duration).show()
    }
}
