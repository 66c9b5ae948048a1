/*
 * A composable wrapper that renders SurveyPage with the question model, Pt.d_2 model, content
 * lambda and modifier captured at construction. The incoming Composer is passed through.
 */
package app.survey;

import h0.Composer;
import h0.l1_2;

import question.ui.QuestionUiModel;

import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLayoutInvoker implements Function2 {
    public final QuestionUiModel state;
    public final Pt.d_2 model;
    public final Function3 content;
    public final Modifier modifier;

    public ComposableLayoutInvoker(QuestionUiModel questionUiModel, Pt.d_2 model, Function3 function3, Modifier modifier, int i) {
        this.state = questionUiModel;
        this.model = model;
        this.content = function3;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // The second invoke argument only has to be a Number. SurveyPage always gets l1_2.a(1),
        // whatever flag word arrives.
        int changed = l1_2.a(1);
        SurveyComponents.SurveyPage(state, model, content, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
