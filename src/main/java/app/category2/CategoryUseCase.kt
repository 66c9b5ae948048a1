/*
 * Contract for loading the category list for an optional navigation destination.
 */
package app.category2

import app.cart.model.Category
import app.navigation2.Destination

interface CategoryUseCase {
    suspend fun execute(destination: Destination?): Output

    data class Output(val categories: List<Category>)
}
