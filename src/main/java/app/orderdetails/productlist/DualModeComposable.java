/*
 * Runs one of two composable bodies chosen by kind, using the two stored objects as inputs. Kind 0
 * draws a medium product tile whose actions go to a view holder; any other kind draws a copyable
 * order-number row whose action is forwarded to a function. Both bodies skip when the composer
 * allows it, and both cache their callback object in the composer across recompositions.
 */
package app.orderdetails.productlist;

import app.compose.lambdas.CopyableNumberRow;
import app.fee.ForwardingAction;
import app.fee.OrderDetailViewState;
import app.product2.ProductCardSize;
import app.product2.ProductTileKt;
import app.product2.ProductTileState;

import runtime.Composer;

import tileactions.TileActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualModeComposable implements Function2 {

    // Selects which composable body this instance runs
    public final int kind;

    /**
     * Holds a ProductTileState when kind is 0 and an OrderDetailViewState otherwise; the cast in
     * invoke throws ClassCastException if it does not match kind.
     */
    public final Object first;

    /**
     * Holds a MediumTileViewHolder when kind is 0 and a Function1 otherwise.
     */
    public final Object second;

    public DualModeComposable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ProductTileState productTileState = (ProductTileState) this.first;
                MediumTileViewHolder mediumTileViewHolder = (MediumTileViewHolder) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ProductCardSize productCardSize = ProductCardSize.MEDIUM;
                    boolean zChanged = composer.changed(mediumTileViewHolder);
                    Object objRememberedValue = composer.rememberedValue();
                    // A new TileActionCallback is built only when the view holder differs from the
                    // last composition or nothing is remembered yet.
                    if (zChanged || objRememberedValue == Composer.ComposerCompanion.ComposerEmpty) {
                        objRememberedValue = new TileActionCallback(mediumTileViewHolder, 1);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    ProductTileKt.renderProductTile(productTileState, null, productCardSize, (Function1) objRememberedValue, composer, 392, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                OrderDetailViewState orderDetailViewState = (OrderDetailViewState) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The row shows the order's number taken from the view state.
                    String str = orderDetailViewState.order.number;
                    // Keyed on the function instance, so passing a new lambda object rebuilds the
                    // ForwardingAction.
                    boolean zChangedInstance = composer2.changedInstance(function1);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (zChangedInstance || objRememberedValue2 == Composer.ComposerCompanion.ComposerEmpty) {
                        objRememberedValue2 = new ForwardingAction(function1);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    CopyableNumberRow.Content(0, composer2, str, (Function0) objRememberedValue2, null);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
