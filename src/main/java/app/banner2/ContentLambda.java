/*
 * Compose content wrapper that calls ReminderOptionsContent.Content with the two stored functions
 * and the stored modifier, passing the composer taken from the first argument.
 */
package app.banner2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ContentLambda
    implements Function2
{

    public final Function0 firstValue;
    public final Function0 secondValue;
    public final l_2 modifier;

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        q_2 composer = (q_2)obj;
        // The last argument comes from l1_2.a(1) on each invoke, not from the int that invoke
        // receives.
        int i = l1_2.a(1);
        ReminderOptionsContent.Content(firstValue, secondValue, modifier, composer, i);
        return Unit.INSTANCE;
    }

    public ContentLambda(Function0 function0, Function0 function01, l_2 modifier, int i)
    {
        firstValue = function0;
        secondValue = function01;
        this.modifier = modifier;
    }
}
