/*
 * Composable body of the help-center images screen. It shows a title and subtitle from string
 * resources. Only when the state's order has a selected product does it add a height-16 spacer and
 * a full-width item labelled with the selected reason's title. A height-34 spacer always follows.
 */
package app.ui.compose2;

import layout.Spacer;
import layout.SizeModifiers;

import app.camera.DialogStep;
import app.camera.ItemViews;
import app.cart.model2.ProductWrapper;
import app.help.ui.SupportScreensKt;
import app.helpcenter.state.HelpCenterImagesViewState;
import app.order.ReasonWrapper;
import app.refund.OrderDetailState;
import app.refund.ProductReasonSelection;

import res.StringResources;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class ScreenBodyLambda implements Function2 {

    public final HelpCenterImagesViewState state;

    public ScreenBodyLambda(HelpCenterImagesViewState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Runs when shouldExecute approves; otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String title = StringResources.stringResource(composer, 0x7f130302);
            String subtitle = StringResources.stringResource(composer, 0x7f1302ff);
            final HelpCenterImagesViewState current = this.state;
            SupportScreensKt.TitleWithSubtitle(title, subtitle, null, composer, 0);
            OrderDetailState order2 = current.order;
            ProductReasonSelection productReason;
            ProductWrapper product;
            // Null-safe walk from order to selection to product; a missing order or selection
            // gives a null product, and the item branch is left out.
            if (order2 != null && (productReason = order2.selection) != null) {
                product = productReason.product;
            } else {
                product = null;
            }
            final Modifier2.ModifierCompanion companion = Modifier2.ModifierCompanion.instance;
            if (product == null) {
                // Separate group keys for the empty and filled branches let the composer tell them
                // apart when the product appears or disappears.
                composer.startReplaceableGroup(-1459793429);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1459793428);
                Spacer.spacer(composer, SizeModifiers.height(companion, 16));
                Modifier2 modifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
                // The reason is found along the same order-to-selection path.
                ReasonWrapper reason = null;
                OrderDetailState order = current.order;
                if (order != null) {
                    ProductReasonSelection productReason2 = order.selection;
                    if (productReason2 != null) {
                        reason = productReason2.reason;
                    }
                }
                // A missing reason gives QualityInfo an empty title instead of null.
                String title2 = reason != null ? reason.title : "";
                ItemViews.renderItem(product, modifier, 0, new DialogStep.QualityInfo(title2), null, composer, 48, 20);
                composer.endReplaceableGroup();
            }
            // This bottom spacer is drawn whether or not the item branch ran.
            Spacer.spacer(composer, SizeModifiers.height(companion, 34));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
