/*
 * Draws a horizontal product tile for one list item inside a view holder, padded by two dimension
 * resources. Tile actions go to an ActionForwarder built around the view holder and cached in the
 * composer, so it is rebuilt only when the holder changes.
 */
package app.orderdetails.productlist;

import layout.PaddingKt;

import app.product2.HorizontalProductTileKt;
import app.product2.ProductTileState;

import resource.DimenResources;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

public final class SectionComposable implements Function2 {

    public final ProductTileState tileState;

    public final ComposeItemViewHolder viewHolder;

    public SectionComposable(ProductTileState productTileState, ComposeItemViewHolder composeItemViewHolder) {
        this.tileState = productTileState;
        this.viewHolder = composeItemViewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When shouldExecute returns false, skipToGroupEnd reuses the earlier output and nothing
        // below runs.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Both dimensions are read on every execution of the body and applied to the empty
            // Modifier.
            Modifier2 paddedModifier = PaddingKt.padding(DimenResources.dimenValue(composer, 2131166168), DimenResources.dimenValue(composer, 2131166169), Modifier2.ModifierCompanion.INSTANCE);
            ComposeItemViewHolder composeItemViewHolder = this.viewHolder;
            boolean zChanged = composer.changed(composeItemViewHolder);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.ComposerCompanion.ComposerEmpty) {
                objRememberedValue = new ActionForwarder(composeItemViewHolder);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The tile receives the padded modifier and the cached forwarder as its action
            // callback.
            HorizontalProductTileKt.HorizontalProductTile(this.tileState, paddedModifier, (Function1) objRememberedValue, composer, 8, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
