/*
 * Adapts a tracking callback into view-model input: each TrackingEvent is mapped by EventMapper,
 * wrapped as a product event and sent straight to onEvent.
 */
package app.ui.collection

import app.product2.EventMapper
import app.product2.TrackingEvent
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel

class ActionForwarder(private val viewModel: CollectionDetailViewModel) : (TrackingEvent) -> Unit{
    override fun invoke(action: TrackingEvent) {
        val event = CollectionDetailEvent.ProductEventWrapper(EventMapper.toEvent(action))
        viewModel.onEvent(event)
    }
}
