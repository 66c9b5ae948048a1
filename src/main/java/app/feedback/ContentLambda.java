/*
 * Composable callback that renders the captured FeedbackBottomSheetFragment's Placeholder. It
 * passes the composer from its first argument and l1_2.a(1), and its second argument must be an
 * Integer.
 */
package app.feedback;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final FeedbackBottomSheetFragment this$0;

    public ContentLambda(FeedbackBottomSheetFragment feedbackBottomSheetFragment, int i) {
        this.this$0 = feedbackBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 $composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        this.this$0.Placeholder($composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
