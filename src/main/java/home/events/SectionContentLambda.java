/*
 * Draws a preview swimlane through PreviewSwimlaneComposables.PreviewSwimlane with the section's
 * state and four callbacks: order, rider tips, preorder and cart. All of them wrap one
 * listenerState built from the view model's action listener, so events go to whatever listener
 * that state holds. Each callback is read back from the composer and rebuilt only when its keys
 * report a change or the read value is the marker. The new object is then stored with composer.r.
 */
package home.events;

import app.compose2.OrderLambda;
import app.tiles.PreviewSwimlaneComposables;
import app.tiles.PreviewSwimlaneState;

import com.melvotec.consumer.feature.home.Section;

import h0.D0_2;
import h0.S1_2;
import h0.q_2$a_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final CategoryViewModel viewModel;
    public final Section.Swimlane.PreviewSwimlane section;

    public SectionContentLambda(CategoryViewModel categoryViewModel, Section.Swimlane.PreviewSwimlane previewSwimlane) {
        this.viewModel = categoryViewModel;
        this.section = previewSwimlane;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        int changed = (Integer) changedArg;
        // Only compose when the composer does not allow skipping this group
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            D0_2 listenerState = S1_2.g(this.viewModel.actionListener, composer);
            Section.Swimlane.PreviewSwimlane previewSwimlane = this.section;
            PreviewSwimlaneState swimlaneState = previewSwimlane.state;
            boolean orderChanged = composer.M(listenerState);
            Object orderValue = composer.y();
            q_2$a_2$a empty = h0.q_2.a_2.a;
            // The order callback is keyed only on listenerState, so a new section or view model
            // keeps the same instance.
            if (orderChanged || orderValue == empty) {
                orderValue = new OrderLambda(listenerState, 1);
                composer.r(orderValue);
            }
            Function1 onOrderClicked = (Function1) orderValue;
            // The rider tips and preorder handlers also capture the section and the view model, so
            // a change in any of the three rebuilds them.
            boolean riderTipsChanged = composer.M(listenerState) | composer.A(previewSwimlane) | composer.A(this.viewModel);
            Object riderTipsValue = composer.y();
            if (riderTipsChanged || riderTipsValue == empty) {
                riderTipsValue = new GetRiderTips(previewSwimlane, this.viewModel, listenerState);
                composer.r(riderTipsValue);
            }
            Function1 onRiderTipsClick = (Function1) riderTipsValue;
            boolean preorderChanged = composer.M(listenerState) | composer.A(previewSwimlane) | composer.A(this.viewModel);
            Object preorderValue = composer.y();
            if (preorderChanged || preorderValue == empty) {
                preorderValue = new SectionStateLambda(previewSwimlane, this.viewModel, listenerState);
                composer.r(preorderValue);
            }
            Function2 onPreorderClick = (Function2) preorderValue;
            // The cart handler does not use the view model, so only the listener state and the
            // section are checked.
            boolean cartChanged = composer.M(listenerState) | composer.A(previewSwimlane);
            Object cartValue = composer.y();
            if (cartChanged || cartValue == empty) {
                cartValue = new CartPreorderHandler(previewSwimlane, listenerState);
                composer.r(cartValue);
            }
            // The two trailing callback slots are passed as null and the final flags as 0.
            PreviewSwimlaneComposables.PreviewSwimlane(swimlaneState, onOrderClicked, onRiderTipsClick, onPreorderClick, (Function2) cartValue, null, null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
