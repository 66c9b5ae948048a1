/*
 * A composable wrapper that renders SurveyComponents.QuestionView for an option group. It passes
 * the captured label, Pt.d_2 model and content together with the current Composer.
 */
package app.survey;

import h0.Composer;
import h0.l1_2;

import question.ui.OptionGroupUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabeledInvoker implements Function2 {
    public final OptionGroupUiModel state;
    public final String label;
    public final Pt.d_2 model;
    public final Function3 content;
    public final int flags;

    public LabeledInvoker(OptionGroupUiModel optionGroupUiModel, String str, Pt.d_2 model, Function3 function3, int flags) {
        this.state = optionGroupUiModel;
        this.label = str;
        this.model = model;
        this.content = function3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on before l1_2.a, so stored flags of 4 become 5 and flags of 5
        // stay 5.
        int changed = l1_2.a(flags | 1);
        SurveyComponents.QuestionView(state, label, model, content, composer, changed);
        return Unit.INSTANCE;
    }
}
