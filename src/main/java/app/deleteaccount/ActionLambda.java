/*
 * Runs one of three actions picked by kind. Kind 0 sends RetryEvent through a one-argument
 * function. Kind 1 shows a toast on a showcase activity. Any other kind builds a bundle through
 * the holder's controller. The target's type must match its kind, or the cast throws
 * ClassCastException.
 */
package app.deleteaccount;

import android.os.Bundle;
import android.widget.Toast;

import A4.e_2;

import com.melvotec.consumer.feature.showcase.ShowcaseActivity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import s0.t_2;

import Z1.d_2;

public final class ActionLambda implements Function0 {
    public final int kind;

    public final Object target;

    public ActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                ((Function1)this.target).invoke(DeleteAccountEvent.RetryEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((ShowcaseActivity)this.target, "SelectAddress", 0).show();
                return Unit.INSTANCE;
            }
            default: {
                t_2 holder = (t_2) this.target;
                e_2 controller = holder.c;
                // With no controller, no bundle is built and null comes back.
                if (controller != null) {
                    // The bundle starts from an empty pair array, so any entries it ends up with
                    // come from controller.c.
                    Bundle bundle = d_2.a(Arrays.copyOf(new Pair[0], 0));
                    controller.c(bundle);
                    // An empty bundle is reported as no saved state
                    return bundle.isEmpty() ? null : bundle;
                }
                return null;
            }
        }
    }
}
