/*
 * Runs when the owning activity's context becomes available and looks up the generated component
 * once for that activity. The owner's contextInjected flag is set before the lookup, so later
 * callbacks do nothing.
 */
package app.deleteaccount;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.userdeleteaccount.DeleteAccountActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final GeneratedComponentActivity owner;

    public ContextAvailableListener(GeneratedComponentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        GeneratedComponentActivity owner = this.owner;
        // Inject only once per activity instance
        if (!owner.contextInjected) {
            owner.contextInjected = true;
            // owner.generatedComponent() creates the component manager on first use.
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) owner.generatedComponent();
            // The cast throws ClassCastException unless the owner is a DeleteAccountActivity.
            DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) owner;
            // getClass() throws NullPointerException if the component came back null.
            entryPoint.getClass();
        }
    }
}
