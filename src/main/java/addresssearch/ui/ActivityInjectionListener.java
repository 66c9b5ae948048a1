/*
 * Performs one-time member injection of the activity through the component it provides, gated by
 * the activity's injected flag, so repeated context-available callbacks inject at most once.
 */
package addresssearch.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity;

public final class ActivityInjectionListener
    implements OnContextAvailableListener
{

    public final InjectableComponentActivity activity;

    public ActivityInjectionListener(InjectableComponentActivity injectablecomponentactivity)
    {
        activity = injectablecomponentactivity;
    }

    /**
     * The passed context is ignored in favour of the stored one.
     */
    @Override
    public final void onContextAvailable(Context context)
    {
        if (!activity.injected) {
            // The flag is set before the cast and the call, so an injection that throws is not
            // retried on a later callback.
            activity.injected = true;
            ((AddressSearchInjector)activity.generatedComponent()).injectInto((AddressSearchActivity)activity);
        }
    }
}
