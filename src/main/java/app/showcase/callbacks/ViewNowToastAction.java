/*
 * Action that shows a short "Action clicked: View now" toast on the captured Context whenever it
 * is invoked, then returns Unit.INSTANCE.
 */
package app.showcase.callbacks;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewNowToastAction implements Function0 {
    public final Context act;

    public ViewNowToastAction(Context context) {
        this.act = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Toast.makeText(this.act, "Action clicked: View now", 0).show();
        return Unit.INSTANCE;
    }
}
