/*
 * Compose content lambda with two modes, fixed by the constructor used. The Modifier constructor
 * sets tag 0, which renders the section title. The PreferencesReminderSheet2 constructor sets tag
 * 1, which builds two cached actions from the sheet and shows ReminderOptionsContent.Content with
 * them.
 */
package app.deals.ui;

import app.banner2.PreferencesReminderSheet2;
import app.banner2.ReminderOptionsContent;
import app.banner2.ScheduledDeliveryAction;

import h0.Composer;
import h0.l1_2;

import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DealsComposeAction implements Function2 {
    public final int tag;
    public final Object content;

    public DealsComposeAction(PreferencesReminderSheet2 data) {
        this.tag = 1;
        this.content = data;
    }

    /**
     * The int argument only selects this overload; tag is always 0 here.
     */
    public DealsComposeAction(Modifier modifier, int dummy) {
        this.tag = 0;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (tag) {
            case 0: {
                Modifier modifier = (Modifier) content;
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = l1_2.a(1);
                DealsComposables.renderSectionTitle(modifier, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                PreferencesReminderSheet2 data = (PreferencesReminderSheet2) content;
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                // When the q check is false, nothing is rendered and F is called instead.
                if ($composer.q($changed & 1, ($changed & 3) != 2)) {
                    boolean invalidAuth = $composer.A(data);
                    Object rememberedAuth = $composer.y();
                    // A new T.p_2 is built and handed to r only when A reports true for data or y
                    // returns the Composer.Companion.a marker. Otherwise the object from y is
                    // reused as the action.
                    if (invalidAuth || rememberedAuth == Composer.Companion.a) {
                        rememberedAuth = new T.p_2(data, 1);
                        $composer.r(rememberedAuth);
                    }
                    Function0 onRequestAuth = (Function0) rememberedAuth;
                    // The same guard is applied separately for the ScheduledDeliveryAction built
                    // with mode 0, which becomes the second action.
                    boolean invalidSchedule = $composer.A(data);
                    Object rememberedSchedule = $composer.y();
                    if (invalidSchedule || rememberedSchedule == Composer.Companion.a) {
                        rememberedSchedule = new ScheduledDeliveryAction(data, 0);
                        $composer.r(rememberedSchedule);
                    }
                    ReminderOptionsContent.Content(onRequestAuth, (Function0) rememberedSchedule, null, $composer, 0);
                } else {
                    $composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
