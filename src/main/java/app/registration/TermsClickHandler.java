/*
 * A Function1 that takes a character offset, asks b on the captured text for entries tagged
 * "terms_clickable" at that offset, and calls onTermsClick when CollectionsKt.H on the result is
 * not null.
 */
package app.registration;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TermsClickHandler implements Function1 {
    public final g1.b_2 textLayout;
    public final Function0 onTermsClick;

    public TermsClickHandler(g1.b_2 annotatedString, Function0 function0) {
        this.textLayout = annotatedString;
        this.onTermsClick = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // The offset is passed as both range ends; for example, offset 42 queries 42 to 42 for the
        // tag.
        List list = textLayout.b(intValue, intValue, "terms_clickable");
        // The callback runs at most once per call, however many entries the list holds.
        if (CollectionsKt.H(list) != null) {
            onTermsClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
