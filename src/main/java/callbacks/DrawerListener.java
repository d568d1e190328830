/*
 * Closes the soft keyboard each time the drawer finishes opening, using the activity only to reach
 * the input method service.
 */
package callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;


/** MainActivity's drawer listener: once the menu drawer is open, the soft keyboard is closed. */
public final class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final Activity activity;

    public DrawerListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard even when the user opened it explicitly; the drawer's window
        // token identifies the window the keyboard is attached to.
        inputMethodManager.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
    }
}
