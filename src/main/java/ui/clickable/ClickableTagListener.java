/*
 * Handles a tap at a text offset, given as an Integer, by asking clickableParts for entries tagged
 * "clickable_part_tag" at that offset. It calls onClick when CollectionsKt.H returns a non-null
 * result for them.
 */
package ui.clickable;

import g1.b_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickableTagListener implements Function1 {

    public final b_2 clickableParts;

    public final Function0 onClick;

    public ClickableTagListener(b_2 annotatedString, Function0 function0) {
        this.clickableParts = annotatedString;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null offset fails here when unboxed.
        int iIntValue = (Integer) obj;
        // Start and end are both the tapped offset. A tap at 5 queries the range 5 to 5, so only a
        // tagged part that covers that offset can match.
        if (((b_2.c_2) CollectionsKt.H(this.clickableParts.b(iIntValue, iIntValue, "clickable_part_tag"))) != null) {
            this.onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
