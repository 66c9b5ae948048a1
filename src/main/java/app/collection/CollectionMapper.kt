/*
 * Converts a fetched collection DTO into the app's response model, copying the optional
 * empty-state texts field by field.
 */
package app.collection

import app.home2.toCollection
import com.melvotec.consumer.library.collection.FetchCollectionResponseDto

internal object CollectionMapper {
    fun toCollectionResponse(dto: FetchCollectionResponseDto): FetchCollectionResponse =
        FetchCollectionResponse(
            collection = dto.collection.toCollection(),
            emptyState = dto.emptyState?.let {
                // Built only when the DTO has an empty state; otherwise the result's emptyState
                // stays null.
                EmptyCollectionState(
                    headline = it.headline,
                    body = it.body,
                    label = it.label
                )
            }
        )

}
