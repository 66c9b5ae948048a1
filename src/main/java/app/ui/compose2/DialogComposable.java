/*
 * Composable content for the reasons dialog. It shows a title and subtitle from string resources
 * and then, only when the host state has a selected product, a product row with its quantity and a
 * step. Two spacers frame the product row. Quantity changes from the row are sent back to onAction
 * as UpdateProductQuantity events through an IndexedItemMapper kept across recompositions.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import app.camera.DialogStep;
import app.camera.ItemViews;
import app.cart.model2.ProductWrapper;
import app.help.ui.SupportScreensKt;
import app.helpcenter.state.HelpCenterReasonsViewState;
import app.refund.OrderDetailState;
import app.refund.ProductReasonSelection;
import app.resources.StringResources;
import app.ui.layout.SizeModifiers;
import app.ui.layout.Spacer;
import app.ui.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogComposable implements Function2 {
    public final HelpCenterReasonsViewState host;
    public final Function1 onAction;

    public DialogComposable(HelpCenterReasonsViewState host, Function1 onAction) {
        this.host = host;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 3) != 2 is true when inputs may have changed. For changed 2 the test is
        // false, and with bit 0 clear the composer may skip, which takes the skipToGroupEnd
        // branch.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SupportScreensKt.TitleWithSubtitle(StringResources.string(composer, 2131952387), StringResources.string(composer, 2131952384), null, composer, 0);
            Modifier2.ModifierCompanion modifierCompanion = Modifier2.ModifierCompanion.INSTANCE;
            Spacer.spacer(composer, SizeModifiers.padded(modifierCompanion, 16));
            // Null-safe walk from host.orderDetail to selection to product. Any null link leaves
            // productWrapper null, and the row is not shown.
            ProductWrapper productWrapper = null;
            OrderDetailState orderDetailState = this.host.orderDetail;
            ProductReasonSelection productReasonSelection = orderDetailState != null ? orderDetailState.selection : null;
            if (productReasonSelection != null) {
                productWrapper = productReasonSelection.product;
            }
            // The two branches use distinct replace-group keys, so the composer keeps their slots
            // apart when a selection appears or goes away. The empty group still holds that
            // position.
            if (productWrapper == null) {
                composer.startReplaceGroup(1752072511);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1752072512);
                Modifier2 modifierFillWidth = SizeModifiers.fillWidth(modifierCompanion, 1.0f);
                // Re-reading needs no null checks here, because a non-null productWrapper means
                // orderDetail and selection were non-null just above.
                ProductReasonSelection productReasonSelection2 = this.host.orderDetail.selection;
                int quantity = productReasonSelection2.quantity;
                // A chosen reason selects QuantityInfo, and no reason selects SummaryInfo.
                DialogStep step = productReasonSelection2.reason != null ? DialogStep.QuantityInfo.INSTANCE : DialogStep.SummaryInfo.INSTANCE;
                Function1 action = this.onAction;
                // changed is called before rememberedValue on every pass, so the slot reads stay
                // in the same order. The mapper is rebuilt only when onAction changes or nothing
                // is cached yet.
                boolean actionChanged = composer.changed(action);
                Object remembered = composer.rememberedValue();
                if (actionChanged || remembered == Composer.Companion.getEmpty()) {
                    // Kind 0 makes the mapper wrap each Integer quantity in UpdateProductQuantity
                    // and pass it to action.
                    remembered = new IndexedItemMapper(action, 0);
                    composer.updateRememberedValue(remembered);
                }
                ItemViews.renderItem(productWrapper, modifierFillWidth, quantity, step, (Function1) remembered, composer, 48, 0);
                composer.endReplaceGroup();
            }
            Spacer.spacer(composer, SizeModifiers.padded(modifierCompanion, 34));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
