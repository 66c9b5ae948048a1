/*
 * Compose content wrapper that renders ReminderSheetContent.Content with five texts, two click
 * callbacks and a modifier captured at construction, then the composer from the first argument and
 * the value of l1_2.a(1).
 */
package app.banner2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ReminderContentLambda
    implements Function2
{

    public final String title;
    public final String subtitle;
    public final String body;
    public final String primaryButtonText;
    public final String secondaryButtonText;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final l_2 modifier;

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        q_2 composer = (q_2)obj;
        int i = l1_2.a(1);
        ReminderSheetContent.Content(title, subtitle, body, primaryButtonText, secondaryButtonText, onPrimaryClick, onSecondaryClick, modifier, composer, i);
        return Unit.INSTANCE;
    }

    /**
     * Arguments are forwarded to Content in constructor order: title, subtitle, body, primary and
     * secondary button texts, then the primary and secondary click handlers and the modifier.
     */
    public ReminderContentLambda(String s, String s1, String s2, String s3, String s4, Function0 function0, Function0 function01, l_2 modifier, int i)
    {
        title = s;
        subtitle = s1;
        body = s2;
        primaryButtonText = s3;
        secondaryButtonText = s4;
        onPrimaryClick = function0;
        onSecondaryClick = function01;
        this.modifier = modifier;
    }
}
