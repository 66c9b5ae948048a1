/*
 * Reports whether saved state marks isFromSearch as true; absent values yield false.
 */
package app.category

import com.melvotec.consumer.feature.category.CategoryViewModel

class FromSearchProvider(private val owner: CategoryViewModel) : () -> Boolean {
    override fun invoke(): Boolean = owner.savedStateHandle.get<Boolean>("isFromSearch") == true
}
