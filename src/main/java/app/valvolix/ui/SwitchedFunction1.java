package app.valvolix.ui;

import A0.J_2;

import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixEvent;
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel;

import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function1 z przełącznikiem kind:
//   0:    viewModel.onEvent(new ValvoLixEvent.DaySelected(index))
//   inne: CreateTicketContentScreenKt.f(questionState, arg)
public final class SwitchedFunction1 implements Function1 {
    /**
     * Kind 0 expects a ValvoLixViewModel target; any other value expects a QuestionState. A
     * target of the wrong type fails with ClassCastException at invoke, not at construction.
     */
    public final int kind;
    public final Object target;      // viewModel lub QuestionState

    public SwitchedFunction1(Object target, int kind) { this.target = target; this.kind = kind; }

    /**
     * Kind 0 needs a non-null Integer argument, because a null one fails on unboxing. Other kinds
     * return whatever f returns rather than Unit.
     */
    @Override public Object invoke(Object arg) {
        switch (kind) {
            case 0:  // DaySelected
                ((ValvoLixViewModel) target).onEvent(
                    new ValvoLixEvent.DaySelected(((Integer) arg).intValue()));
                return Unit.INSTANCE;
            default:
                return CreateTicketContentScreenKt.f((QuestionState) target, (J_2) arg);
        }
    }
}
