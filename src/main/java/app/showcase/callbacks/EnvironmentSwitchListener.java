/*
 * Click listener on the debug screen that switches the environment held in the debug application
 * preferences, records that it changed, and tells the user to restart.
 */
package app.showcase.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class EnvironmentSwitchListener implements View.OnClickListener {

    public final DebugScreenActivity activity;

    public EnvironmentSwitchListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = DebugScreenActivity.defaultFlag;
        DebugScreenActivity activity = this.activity;
        activity.getDebugApplicationPreferences().switchEnvironment();
        activity.getDebugApplicationPreferences().setEnvironmentChanged(true);
        // The dialog is not cancelable and has no buttons, so back presses and outside taps cannot
        // dismiss it; the app stays blocked until it is force closed, as the message says.
        new AlertDialog.Builder(activity).setMessage("Please force close the application after changing the environment").setCancelable(false).show();
    }
}
