package app.deleteaccount;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.userdeleteaccount.DeleteAccountActivity;

/**
 * Registered in the GeneratedComponentActivity constructor. The owner must be a
 * DeleteAccountActivity, or the cast in a() throws ClassCastException.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final GeneratedComponentActivity owner;

    public ContextAvailableListener(GeneratedComponentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ComponentActivity activity) {
        GeneratedComponentActivity owner = this.owner;
        // Inject only once per activity instance
        if (!owner.contextInjected) {
            owner.contextInjected = true;
            // owner.n() creates the component manager on first use.
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) owner.n();
            DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) owner;
            entryPoint.getClass();
        }
    }
}
