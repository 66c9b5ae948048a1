/*
 * Click action for the reminder sheet: it builds a bundle with result set to lets_go and passes
 * it, the fragment and the key PreferencesReminderAlertFragment to D_2.a, then dismisses the
 * sheet.
 */
package app.banner2;

import android.os.Bundle;

import androidx.fragment.app.D_2;

import Z1.d_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LetsGoResultAction
    implements Function0
{

    public final PreferencesReminderSheet fragment;

    @Override
    public final Object invoke()
    {
        Bundle bundle = d_2.a(new Pair<>("result", "lets_go"));
        D_2.a(bundle, fragment, "PreferencesReminderAlertFragment");
        fragment.dismiss();
        return Unit.INSTANCE;
    }

    public LetsGoResultAction(PreferencesReminderSheet preferencesremindersheet)
    {
        fragment = preferencesremindersheet;
    }
}
