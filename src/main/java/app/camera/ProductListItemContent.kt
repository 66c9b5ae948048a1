/*
 * Builds one lazy-list row per index. The product is drawn clickable with 16dp vertical padding,
 * and a dialog step is chosen by looking it up in productNames. A divider may follow the row.
 */
package app.camera

import Pt.b_2
import Pt.c_2
import app.agecheck.AppColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.model2.ProductWrapper
import app.order.ReasonWrapper

class ProductListItemContent(
        private val products: List<ProductWrapper>,
        private val onProductClick: (ProductWrapper) -> Unit,
        private val productNames: c_2<ProductWrapper, ReasonWrapper>,
        private val freeItems: b_2<*>) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside products throws here, before anything is drawn.
        val product = products[index]
        renderItem(
                product,
                Modifier.clickable(
                        onClick = { onProductClick(product) }
                ).padding(
                        vertical = 16.dp
                ),
                dialogStep = when {
                    productNames.containsKey(product) -> {
                        // A product in productNames still gets QualityInfo when its title is
                        // missing, then with an empty title.
                        DialogStep.QualityInfo(productNames[product]?.title ?: "")
                    }
                    else -> {
                        // Products with no entry in productNames skip the info step.
                        DialogStep.Next
                    }
                }
        )
        // The divider depends on freeItems, not products. If lastIndex is 2, rows 0 and 1 get a
        // divider and row 2 gets none.
        if (index < freeItems.lastIndex) {
            Divider(color = AppColors.divider, thickness = 1.dp)
        }
    }
}
