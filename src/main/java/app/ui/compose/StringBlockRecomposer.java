/*
 * Re-invokes NotificationReminderContent.ReminderContent with the four strings and two callbacks
 * captured at construction, using the q_2 passed as the first argument of invoke().
 */
package app.ui.compose;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringBlockRecomposer implements Function2 {
    public final /* synthetic */ String footer;
    public final /* synthetic */ Function0 onPrimary;
    public final /* synthetic */ Function0 onSecondary;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ String summary;
    public final /* synthetic */ String title;

    public StringBlockRecomposer(String title, String subtitle, String summary, String footer, Function0 onPrimary, Function0 onSecondary, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.footer = footer;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored, and the cast of the first throws if it is not a q_2; the
        // strings go out in the order title, subtitle, summary, footer, matching ContentBlock's
        // call.
        NotificationReminderContent.ReminderContent(this.title, this.subtitle, this.summary, this.footer, this.onPrimary, this.onSecondary, (q_2) obj, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
