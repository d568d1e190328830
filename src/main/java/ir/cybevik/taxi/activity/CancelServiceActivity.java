/*
 * Shows the server's cancel message and keeps the cancel alert going for exactly the activity's
 * life. onCreate starts the alert with TaskRunnable 1 after the views are set. onDestroy stops it
 * with TaskRunnable 0 before the activity is torn down, so any way of leaving the screen silences
 * it.
 */
package ir.cybevik.taxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ClickHandler;
import app.callback.TaskRunnable;
import ir.cybevik.taxi.R;

/**
 * Tells the driver that the service was cancelled (the cancel push; extra "cancelMessage": the
 * server's message), with the cancel ringtone and vibration (TaskRunnable 1) until the screen
 * closes (TaskRunnable 0). Its button returns to MainActivity (ClickHandler 0).
 */
public final class CancelServiceActivity extends AppCompatActivity {
    public static final int NONE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_service);
        // A missing "cancelMessage" extra shows an empty text instead of failing.
        String message = getIntent().getStringExtra("cancelMessage");
        ((TextView) findViewById(R.id.cancelMessageText)).setText(message != null ? message : "");
        findViewById(R.id.cancelConfirmButton).setOnClickListener(new ClickHandler(0, this));
        new TaskRunnable(1).run();
    }

    @Override
    protected void onDestroy() {
        new TaskRunnable(0).run();
        super.onDestroy();
    }
}
