/*
 * Sends a button-type ProductGroupEvent for the home route when the product group component is
 * clicked, filled from the component's current group state.
 */
package home.events;

import android.view.View;

import app.home.ProductGroupState;

import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupComponent;
import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupEvent;
import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductGroupClickListener implements View.OnClickListener {
    public final ProductGroupComponent component;

    public ProductGroupClickListener(ProductGroupComponent productGroupComponent) {
        this.component = productGroupComponent;
    }

    @Override
    public final void onClick(View view) {
        int i = ProductGroupComponent.stableFlag;
        ProductGroupComponent productGroupComponent = this.component;
        Function1<Object, Unit> actionListener = productGroupComponent.getActionListener();
        // With no listener set, the click does nothing and the group state is never read.
        if (actionListener != null) {
            ProductGroupState state = productGroupComponent.getProductGroupState();
            String swimlaneName = null;
            // The state is fetched again and null-checked for each field; a null state gives an
            // empty group id, an empty title and a null swimlane name.
            String title = state != null ? state.title : null;
            String titleOrEmpty = title == null ? "" : title;
            ProductGroupState state2 = productGroupComponent.getProductGroupState();
            String groupId = state2 != null ? state2.groupId : null;
            String groupIdOrEmpty = groupId == null ? "" : groupId;
            ProductGroupState state3 = productGroupComponent.getProductGroupState();
            if (state3 != null) {
                ProductPlacementTracking productPlacementTracking = state3.productPlacementTracking;
                if (productPlacementTracking != null) {
                    // Unlike the title and group id, a missing swimlane name stays null rather
                    // than becoming an empty string.
                    swimlaneName = productPlacementTracking.swimlaneName;
                }
            }
            // The route string, the position -1 and the BUTTON type are the same for every click
            // from this listener.
            actionListener.invoke(new ProductGroupEvent("shopapp://home", groupIdOrEmpty, titleOrEmpty, swimlaneName, -1, ProductGroupEvent.ProductGroupEventType.BUTTON));
        }
    }
}
