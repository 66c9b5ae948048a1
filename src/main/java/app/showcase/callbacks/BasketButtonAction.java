/*
 * Click callback for the showcase basket button. It shows a short toast, then launches a
 * ShowLoadingCoroutine on the captured scope and passes it the mutable state this action was built
 * with.
 */
package app.showcase.callbacks;

import android.widget.Toast;

import com.melvotec.consumer.feature.showcase.ShowcaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BasketButtonAction implements Function0 {
    public final ShowcaseActivity activity;
    public final Vt.L_2 scope;
    public final h0.D0_2 state;

    public BasketButtonAction(ShowcaseActivity showcaseActivity, Vt.L_2 coroutineScope, h0.D0_2 mutableState) {
        this.activity = showcaseActivity;
        this.scope = coroutineScope;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int defaultValue = ShowcaseActivity.DEFAULT_VALUE;
        // A duration of 0 is Toast.LENGTH_SHORT, and the toast is shown before the loading work
        // starts.
        Toast.makeText(this.activity, "Basket button clicked. Loading for 3 secs", 0).show();
        ShowLoadingCoroutine loading = new ShowLoadingCoroutine(this.state, null);
        // The coroutine object goes to Vt.i_2.c together with the captured scope, and the call's
        // result is not kept.
        Vt.i_2.c(this.scope, null, null, loading, 3);
        return Unit.INSTANCE;
    }
}
