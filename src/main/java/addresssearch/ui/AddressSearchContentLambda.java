/*
 * Compose content for the address-search activity: each invocation either renders
 * AddressSearchScreen with the activity's view model or calls F on the composer instead.
 */
package addresssearch.ui;

import address.search.compose.AddressSearchScreensKt;

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressSearchContentLambda
    implements Function2
{

    public final AddressSearchActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        q_2 composer = (q_2)obj;
        int i = ((Integer)obj1).intValue();
        // Arguments to q come from the int's low bits: i = 3 passes (1, true) and i = 2 passes (0,
        // false); when q returns false, only F runs.
        if (composer.q(i & 1, (i & 3) != 2))
        {
            AddressSearchScreensKt.AddressSearchScreen(activity.getViewModel(), composer, 0);
        } else
        {
            composer.F();
        }
        return Unit.INSTANCE;
    }

    public AddressSearchContentLambda(AddressSearchActivity addresssearchactivity)
    {
        activity = addresssearchactivity;
    }
}
