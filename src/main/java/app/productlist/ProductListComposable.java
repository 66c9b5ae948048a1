/*
 * Composable lambda with two modes chosen by constructor. Kind 0 takes the product-list view model
 * and renders the screen from its UI state. It also hooks a snackbar effect keyed by the snackbar
 * key and observes the dialog state. Each of the three callback objects is stored on the composer
 * and rebuilt only when the view model check or an empty slot says so. Kind 1 forwards a captured
 * lambda to g6_2.a.
 */
package app.productlist;

import E.Z1_2;

import app.ui2.AlertDialogKt;
import app.ui2.MdqState;
import app.inject.SnackBarState;

import com.melvotec.consumer.feature.productlist.ProductListViewState;

import app.ui.content.g6_2;

import h0.d0_2;
import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class ProductListComposable implements Function2 {
    public final Object captured;
    public final int kind;

    /**
     * The int argument is ignored; this constructor always selects kind 1.
     */
    public ProductListComposable(p0.i_2 composableLambda, int _i) {
        this.kind = 1;
        this.captured = composableLambda;
    }

    public ProductListComposable(com.melvotec.consumer.feature.productlist.ProductListViewModel productListViewModel) {
        this.kind = 0;
        this.captured = productListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                final com.melvotec.consumer.feature.productlist.ProductListViewModel productListViewModel = (com.melvotec.consumer.feature.productlist.ProductListViewModel) this.captured;
                q_2 composer = (q_2) obj;
                int changed = (Integer) obj2;
                // Same gating as other composables here: bit 0 of changed, plus whether bits 0–1
                // differ from 2.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    ProductListViewState productListViewState = productListViewModel.getUiState();
                    boolean viewModelChanged = composer.A(productListViewModel);
                    Object eventHandler = composer.y();
                    // A new handler is built and stored only when composer.A reports the view
                    // model as changed or y() returned the q_2.a_2.a sentinel. Otherwise the
                    // stored handler from y() is reused.
                    if (viewModelChanged || eventHandler == q_2.a_2.a) {
                        // The reference is bound to this view model's
                        // onEvent(ProductListViewEvent).
                        ProductListScreenKt.FunctionReference adaptedFunction = new ProductListScreenKt.FunctionReference(1, productListViewModel, com.melvotec.consumer.feature.productlist.ProductListViewModel.class, "onEvent", "onEvent(Lcom/melvotec/consumer/feature/productlist/ProductListViewEvent;)V", 0);
                        composer.r(adaptedFunction);
                        eventHandler = adaptedFunction;
                    }
                    // The stored handler must be both a KFunction and a Function1, which this
                    // FunctionReference satisfies.
                    ProductListScreenKt.ProductListScreen(productListViewState, (Function1) (KFunction) eventHandler, Z1_2.e(v0.l_2.a_2.a), composer, 0);
                    // The key is read fresh on every run, while the StateCollector is rebuilt only
                    // under the view model condition. A key change with the same view model
                    // therefore reuses the stored collector object.
                    Long key = ((SnackBarState) productListViewModel.snackbarState.getValue()).key;
                    boolean viewModelChanged2 = composer.A(productListViewModel);
                    Object snackbarEffect = composer.y();
                    if (viewModelChanged2 || snackbarEffect == q_2.a_2.a) {
                        snackbarEffect = new ProductListScreenKt.StateCollector(productListViewModel, null);
                        composer.r(snackbarEffect);
                    }
                    d0_2.d(composer, key, (Function2) snackbarEffect);
                    MdqState dialogUiState = (MdqState) productListViewModel.mdqState.getValue();
                    boolean viewModelChanged3 = composer.A(productListViewModel);
                    Object dialogAction = composer.y();
                    if (viewModelChanged3 || dialogAction == q_2.a_2.a) {
                        // The mapper is stored alongside the other two objects, keyed on the same
                        // view model check.
                        dialogAction = new ProductActionMapper(productListViewModel);
                        composer.r(dialogAction);
                    }
                    AlertDialogKt.ObserveDialogState(dialogUiState, (Function1) dialogAction, null, null, null, composer, 0, 28);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default:
                // Kind 1 ignores obj2 and always passes l1_2.a(55) as the flags.
                g6_2.a((p0.i_2) this.captured, (q_2) obj, l1_2.a(55));
                return Unit.INSTANCE;
        }
    }
}
