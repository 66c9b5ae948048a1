/*
 * Swimlane list entry that carries preview product tiles in an immutable list; the id and
 * layoutTrackingId are required, while the title, subtitle, button, image and name may be null.
 */
package app.search.glue

import app.cart.model.Button
import app.layout.ButtonStyleHost
import app.product2.ProductTileState
import kotlinx.collections.immutable.ImmutableList

internal data class EnhancedSwimlaneItem(
  val layoutTrackingId: String,
  val id: String,
  val title: String?,
  val subtitle: String?,
  val isHighlighted: Boolean,
  val previewProducts: ImmutableList<ProductTileState>,
  val button: Button?,
  val imageUrl: String?,
  val swimlaneName: String?,
) : ButtonStyleHost
