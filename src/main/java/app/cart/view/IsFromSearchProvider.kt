/*
 * Reports true only when the view model's saved state holds true under isFromSearch, and a missing
 * value means false.
 */
package app.cart.view

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel

internal class IsFromSearchProvider(private val viewModel: CollectionDetailViewModel) :
    () -> Boolean {
    override fun invoke(): Boolean = viewModel.savedStateHandle.get<Boolean>("isFromSearch") == true
}
