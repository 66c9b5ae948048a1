/*
 * Zero-argument action with two behaviours chosen by index. Index 0 sends a later result from a
 * scheduled-delivery prompt and dismisses it; any other index hands the stored value of an s0.f_2
 * holder to its saver.
 */
package app.banner2;

import android.os.Bundle;

import androidx.fragment.app.D_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import Z1.d_2;

public final class ScheduledDeliveryAction
    implements Function0
{

    public final int index;
    public final Object target;

    private Object sendLaterResult()
    {
        Bundle bundle = d_2.a(new Pair<>("result", "later"));
        // When index is 0, target must be a ScheduledDeliveryPromptFragment, otherwise this cast
        // throws a ClassCastException.
        ScheduledDeliveryPromptFragment fragment = (ScheduledDeliveryPromptFragment)target;
        D_2.a(bundle, fragment, "ScheduledDeliveryAlertFragment");
        fragment.dismiss();
        return Unit.INSTANCE;
    }

    private Object saveValue()
    {
        s0.f_2 holder = (s0.f_2)target;
        s0.u_2 saver = holder.a;
        Object obj = holder.d;
        // A null value in d stops the call with an IllegalArgumentException, so the saver's b
        // never receives null.
        if (obj == null)
        {
            throw new IllegalArgumentException("Value should be initialized");
        } else
        {
            return saver.b(holder, obj);
        }
    }

    @Override
    public final Object invoke()
    {
        switch (index){
        case 0:
            return sendLaterResult();
        default:
            return saveValue();
        }
    }

    public ScheduledDeliveryAction(Object obj, int i)
    {
        index = i;
        target = obj;
    }
}
