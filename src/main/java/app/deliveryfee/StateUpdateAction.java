/*
 * Applies each emitted DeliveryFeeMessageData to a DeliveryFeeViewModel. findActiveTierState
 * derives a triggered tracking value from the message, and the view model then receives the
 * message, that value and the forceUpdate flag fixed at construction.
 */
package app.deliveryfee;

import delivery.tiers.DeliveryFeeMessageData;
import delivery.tiers.TrackingData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateAction implements Function1 {
    public final DeliveryFeeViewModel viewModel;
    public final boolean forceUpdate;

    public StateUpdateAction(DeliveryFeeViewModel deliveryFeeViewModel, boolean forceUpdate) {
        this.viewModel = deliveryFeeViewModel;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the callback is invoked with anything other than
        // DeliveryFeeMessageData.
        DeliveryFeeMessageData messageData = (DeliveryFeeMessageData) obj;
        TrackingData.Triggered emittedData = DeliveryFeeProgressKt.findActiveTierState(messageData);
        this.viewModel.updateState(messageData, emittedData, this.forceUpdate);
        return Unit.INSTANCE;
    }
}
