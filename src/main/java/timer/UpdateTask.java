/*
 * Timer job with two modes. Mode 0 creates a SocketManager from the application context, stores it
 * in the shared instance and connects. Any other mode posts a TaskRunnable(21) to the application
 * handler.
 */
package timer;

import android.content.Context;
import android.media.MediaPlayer;

import app.callback.TaskRunnable;
import app.ui.base.CommonUtils;

import ir.cybevik.taxi.app.MyApplication;

import java.util.TimerTask;

public final class UpdateTask extends TimerTask {
    public final int mode;


    public UpdateTask(int n) {
        mode = n;
    }


    @Override
    public final void run() {
        switch (mode){
            case 0 -> {
                Context context = MyApplication.context;
                // Each run replaces the shared SocketManager instance with a new one before
                // connecting.
                SocketManager.instance = SocketManager.create(context);
                SocketManager.instance.context = context;
                SocketManager.connect();
            }

            default -> {
                // only while a media player is set
                if ((MediaPlayer) okhttp3.c_2.f.b_3 != null) {
                    try {
                        MyApplication.handler.post(new TaskRunnable(21));
                    } catch (Exception e) {
                        // A failed post is logged and reported rather than rethrown, so the timer
                        // thread keeps running.
                        e.printStackTrace();
                        CommonUtils.reportError(e, "c".concat(" class, UpdateSeekBar method"));
                    }
                }
            }
        }

    }
}
