/*
 * Context-available callback that, on its first call for a given activity, fetches the generated
 * component and casts it to the activity's injector type. The injected flag is set before the
 * component is fetched, so later callbacks on the same activity do nothing. The casts require the
 * activity to be a MiviViaActivity and its component to implement
 * MiviViaActivity_GeneratedInjector, or they throw.
 */
package app.mivivia;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.mivivia.MiviViaActivity;

public final class InjectionListener implements OnContextAvailableListener {
    public final /* synthetic */ InjectedActivityBase this$0;

    public InjectionListener(InjectedActivityBase injectedActivityBase) {
        super();
        this.this$0 = injectedActivityBase;
    }

    @Override
    public final void onContextAvailable(Context activity) {
        InjectedActivityBase base = this.this$0;
        if (!base.injected) {
            base.injected = true;
            MiviViaActivity_GeneratedInjector injector = (MiviViaActivity_GeneratedInjector) base.generatedComponent();
            MiviViaActivity miviViaActivity = (MiviViaActivity) base;
            injector.getClass();
        }
    }
}
