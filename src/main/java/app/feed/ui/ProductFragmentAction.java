/*
 * A Function0 whose constructor kind picks the action and fixes the type of the captured object.
 * Kind 0 needs a ProductDetailFragment and starts its loader. Every other kind needs an N0_2 node
 * and keeps the node's d0.a_2 instance in step with a lookup on that node.
 */
package app.feed.ui;

import app.compose.material.M0_2;
import app.compose.material.N0_2;
import app.compose.material.S2_2;
import app.compose.material.U2_2;

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment;
import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragmentLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.deferred.UiDispatchFunction;

import w.W0_2;

public final class ProductFragmentAction implements Function0 {
    public final int kind;
    public final Object captured;

    public ProductFragmentAction(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object object = this.captured;
        switch (i) {
            case 0: {
                ProductDetailFragment fragment = (ProductDetailFragment) object;
                // Passes four arguments to Vt.i_2.c: androidx.lifecycle.B_2.a of the fragment, two
                // nulls, and a new ProductDetailFragmentLoader for this fragment. It also passes
                // the value 3.
                Vt.i_2.c(androidx.lifecycle.B_2.a(fragment), null, null, new ProductDetailFragmentLoader(fragment, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                N0_2 node = (N0_2) object;
                // After this branch, node.u is non-null exactly when looking up U2_2.a on the node
                // gives a non-null S2_2.
                if ((S2_2) V0.i_2.a(node, U2_2.a) == null) {
                    d0.a_2 current = node.u;
                    // The null check means a repeated call with a null lookup passes nothing to
                    // a2. Only an instance that was actually set is handed over.
                    if (current != null) {
                        node.a2(current);
                    }
                    node.u = null;
                } else if (node.u == null) {
                    M0_2 colorProducer = new M0_2(node);
                    UiDispatchFunction uiDispatchFunction = new UiDispatchFunction(node, 3);
                    C.m_2 events = node.q;
                    boolean bounded = node.r;
                    float radius = node.s;
                    W0_2<Float> spec = d0.h_2.a;
                    // The instance is built from the node's q, r and s fields, plus a color
                    // producer and a dispatch function that are both bound to the node. It is
                    // stored in u only after Z1 returns.
                    d0.a_2 created = new d0.a_2(events, bounded, radius, colorProducer, uiDispatchFunction);
                    node.Z1(created);
                    node.u = created;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
