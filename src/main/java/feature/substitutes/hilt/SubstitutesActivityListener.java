package feature.substitutes.hilt;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.substitutes.SubstitutesActivity;

public final class SubstitutesActivityListener implements OnContextAvailableListener {
    public final SubstitutesActivityBase owner;

    public SubstitutesActivityListener(SubstitutesActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ComponentActivity activity) {
        // One-shot guard: after the first run, later callbacks on the same activity skip the
        // component lookup.
        if (!this.owner.injected) {
            this.owner.injected = true;
            // A component of any other type makes this cast throw ClassCastException.
            SubstitutesActivityComponent component = (SubstitutesActivityComponent) this.owner.n();
            SubstitutesActivity substitutesActivity = (SubstitutesActivity) this.owner;
            // Fails fast when no component is available.
            component.getClass();
        }
    }
}
