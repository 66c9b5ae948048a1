/*
 * Hosts a feed swimlane in a RecyclerView through one compose view. The public constructor
 * inflates the binding and ties the disposal of the composition to the given lifecycle owner. Each
 * call to bind then replaces the compose content with the title and a horizontal row of tiles.
 * Tile events leave only through the listener, each wrapped in ProductTileSelectedEvent.
 */
package home.events

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.product2.ProductTileState
import app.product2.renderProductTile
import app.ui.extensions.layoutInflater
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import homebinding.CategoryBinding

/**
 * A swimlane of the feed: its title over a row of product tiles. Each tile's actions (count
 * changes, opening the product) go to the listener as ProductTileSelectedEvent.
 */
class ProductGroupViewHolder2 private constructor(
    val binding: CategoryBinding,
    val listener: (HomeAction) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup, listener: (HomeAction) -> Unit, lifecycleOwner: LifecycleOwner) :
        this(CategoryBinding.inflate(parent.layoutInflater, parent), listener) {
        // The composition is disposed when the owner's lifecycle is destroyed, not when the view
        // leaves the window, so a holder that is scrolled off and reused keeps its composition.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner)
        )
    }

    /** Shows the title and the products; null products (an empty swimlane) show nothing. */
    fun bind(title: String?, products: List<ProductTileState>?) {
        // Each call replaces the whole content, so a recycled holder shows only the latest title
        // and products.
        binding.composeView.setContent {
            if (products != null) {
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    // An empty or null title leaves out the text, and the tile row then starts
                    // right under the column's top padding.
                    if (!title.isNullOrEmpty()) {
                        Text(
                            title,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        )
                    }
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Every tile is 136 dp wide with 8 dp between tiles, so the row scrolls
                        // sideways once the tiles are wider than the screen.
                        items(products) { product ->
                            renderProductTile(state = product, modifier = Modifier.width(136.dp)) { event ->
                                listener(ProductTileSelectedEvent(event))
                            }
                        }
                    }
                }
            }
        }
    }
}
