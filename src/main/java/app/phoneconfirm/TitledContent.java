/*
 * Function2 that keeps a title, an enabled flag, click and long-click callbacks and a modifier. On
 * invoke it forwards them, with the composer from its first argument, to PhoneConfirmDialog.Show.
 */
package app.phoneconfirm;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class TitledContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final l_2 modifier;

    public TitledContent(int i, String str, Function0 function0, Function0 function02, l_2 modifier, boolean z) {
        this.title = str;
        this.enabled = z;
        this.onClick = function0;
        this.onLongClick = function02;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The second argument must unbox as an Integer, but the flags given to Show come from
        // l1_2.a(1) instead.
        int changed = l1_2.a(1);
        PhoneConfirmDialog.Show(changed, composer, this.title, this.onClick, onLongClick, modifier, enabled);
        return Unit.INSTANCE;
    }
}
