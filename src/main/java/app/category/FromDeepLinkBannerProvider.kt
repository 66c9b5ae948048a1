/*
 * Reports whether saved state flags isFromDeepLinkBanner; a missing or null value yields false.
 */
package app.category

import com.melvotec.consumer.feature.category.CategoryViewModel

class FromDeepLinkBannerProvider(private val owner: CategoryViewModel) : () -> Boolean {
    override fun invoke(): Boolean =
        owner.savedStateHandle.get<Boolean>("isFromDeepLinkBanner") == true
}
