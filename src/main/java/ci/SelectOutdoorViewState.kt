/*
 * Holds the immutable UI state of the outdoor location picker: map position, request flags,
 * whether selection is allowed, delivery-area polygons, and the locator message and icon. Changes
 * are made as new copies, such as those built by ViewStateUpdate, starting from INITIAL.
 */
package ci

import app.map.PolygonPoints
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

public data class SelectOutdoorViewState public constructor(
  public val latLng: LatLng,
  public val isInitial: Boolean,
  public val isCurrentLocationRequest: Boolean,
  public val hasCityCoordinate: Boolean,
  public val isSelectButtonEnabled: Boolean,
  public val deliveryAreas: ImmutableList<PolygonPoints>,
  public val locatorInfoMessage: String,
  public val locatorInfoIconRes: Int,
) {
  /**
   * Prints the prefix ViewState rather than the class name, followed by every field.
   */
  override fun toString(): String =
      "ViewState(latLng=$latLng, isInitial=$isInitial, isCurrentLocationRequest=$isCurrentLocationRequest, " +
          "hasCityCoordinate=$hasCityCoordinate, isSelectButtonEnabled=$isSelectButtonEnabled, " +
          "deliveryAreas=$deliveryAreas, locatorInfoMessage=$locatorInfoMessage, " +
          "locatorInfoIconRes=$locatorInfoIconRes)"

  public companion object {
    /**
     * Starts at 0,0 with an empty message, no delivery areas, selection disabled and the green
     * done icon.
     */
    @JvmField
    public val INITIAL: SelectOutdoorViewState = SelectOutdoorViewState(
        LatLng(0.0, 0.0),
        true,
        false,
        false,
        false,
        persistentListOf(),
        "",
        com.melvotec.consumer.design.R.drawable.ic_done_green,
    )
  }
}
