/*
 * Wraps the URL and product source in a product route and passes it to the owner to resolve.
 */
package ui2

import app.navigation2.ProductDetail
import com.melvotec.consumer.commonsui.base.Route

class NavigateRouteLambda(
        private val owner: CategoryDetailsViewModel,
        private val url: String,
        private val source: ProductDetail
)
{
    suspend operator fun invoke()
    {
        owner.resolveRoute(Route.ProductRoute(url, source))
    }
}
