/*
 * Fills a lazy list with one banner header item and then one padded VoucherPanel per voucher. Each
 * panel's details action calls itemContent with its voucher.
 */
package wellaria.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.callbacks2.VoucherPanel
import app.ui.callbacks2.VoucherUiModel
import kotlinx.collections.immutable.ImmutableList

/** Contenido de la lista: la cabecera y una tarjeta por vale. */
class VoucherListBuilder(
  val wellaRiaItems: ImmutableList<VoucherUiModel>,
  val itemContent: (VoucherUiModel) -> Unit,
)

fun VoucherListBuilder.build(scope: LazyListScope) {
  scope.item(content = WellaRiaComposables.voucherItemLambda)

  /**
   * Panels follow the order of wellaRiaItems, and an empty list leaves only the header.
   */
  scope.items(wellaRiaItems) { voucher ->
    VoucherPanel(
      voucherUiModel = voucher,
      modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
      onDetailsAction = {
        itemContent(voucher)
      },
    )
  }
}
