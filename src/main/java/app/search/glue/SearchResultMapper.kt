/*
 * Does the same conversion as SearchResultItemMapper: the EventMapper.toEvent output is wrapped in
 * ProductEventWrapper and handed to onResult.
 */
package app.search.glue

import app.product2.EventMapper
import app.product2.TrackingEvent
import com.melvotec.consumer.feature.search.SearchEvent

internal class SearchResultMapper(private val onResult: (SearchEvent) -> Unit) :
  (TrackingEvent) -> Unit {
  override fun invoke(trackingEvent: TrackingEvent) =
    SearchEvent.ProductEventWrapper(EventMapper.toEvent(trackingEvent)).let { onResult(it) }
}
