/*
 * Describes the errorShown analytics event: seven constructor values plus five parameter slots
 * that are always null, emitted as a snake_case map with products flattened to product_sku maps.
 * Equality, hashing and the text form are written by hand. equals and hashCode use only the seven
 * constructor values. hashCode and toString keep the five null slots in the same order as the
 * parameters map.
 */
package app.analytics.events

import app.analytics.params.filterValuesNotNull
import app.geo.model.TrackingEvent

class ErrorShownTrackEvent(
  val componentContent: String? = null,
  val componentName: String? = null,
  val componentValue: String? = null,
  val componentVariant: String? = null,
  val eventOrigin: String? = null,
  val products: List<ProductsItem>? = null,
  val screenName: String,
) : TrackingEvent {

  /**
   * Being a getter, it reads eventName only when accessed, after construction, so declaring
   * eventName below it is harmless.
   */
  override val name: String
    get() = eventName

  val eventName = "errorShown"
  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  override val parameters: Map<String, Any?>
    get() =
      mapOf(
        "component_content" to componentContent,
        "component_name" to componentName,
        "component_position" to null,
        "component_value" to componentValue,
        "component_variant" to componentVariant,
        "event_origin" to eventOrigin,
        "internal_campaign" to null,
        "internal_deeplink" to null,
        "internal_medium" to null,
        "internal_source" to null,
        "products" to
          products?.map { mapOf("product_sku" to it.productSku).filterValuesNotNull() },
        "screen_name" to screenName,
      ).filterValuesNotNull()

  /**
   * Wraps one SKU; equality, hashing and text depend only on productSku, so List equality on
   * products compares SKUs in order.
   */
  data class ProductsItem(
    val productSku: String,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductsItem) return false
      if (productSku != other.productSku) return false
      return true
    }

    override fun hashCode(): Int {
      return productSku.hashCode()
    }

    override fun toString(): String = buildString {
      append("ProductsItem")
      append('(')
      append("productSku=")
      append(productSku)
      append(')')
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorShownTrackEvent) return false

    return componentContent == other.componentContent &&
      componentName == other.componentName &&
      componentValue == other.componentValue &&
      componentVariant == other.componentVariant &&
      eventOrigin == other.eventOrigin &&
      products == other.products &&
      screenName == other.screenName
  }

  override fun hashCode(): Int {
    var result = componentContent?.hashCode() ?: 0
    result = 31 * result + (componentName?.hashCode() ?: 0)
    // Mixes in 0 for the componentPosition slot, which is always null, keeping the step order
    // aligned with the parameters map.
    result = 31 * result + 0
    result = 31 * result + (componentValue?.hashCode() ?: 0)
    result = 31 * result + (componentVariant?.hashCode() ?: 0)
    result = 31 * result + (eventOrigin?.hashCode() ?: 0)
    // four always-null fields before products
    result = 923521 * result + 0
    result = 31 * result + (products?.hashCode() ?: 0)
    // Example: with every optional value null and screenName "s", result is 0 up to here, so the
    // hash is just "s".hashCode().
    result = 31 * result + (screenName?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = buildString {
    append("ErrorShownTrackEvent")
    append('(')
    append("componentContent=")
    append(componentContent)
    append(", ")
    append("componentName=")
    append(componentName)
    append(", ")
    append("componentPosition=")
    append("null")
    append(", ")
    append("componentValue=")
    append(componentValue)
    append(", ")
    append("componentVariant=")
    append(componentVariant)
    append(", ")
    append("eventOrigin=")
    append(eventOrigin)
    append(", ")
    append("internalCampaign=")
    append("null")
    append(", ")
    append("internalDeeplink=")
    append("null")
    append(", ")
    append("internalMedium=")
    append("null")
    append(", ")
    append("internalSource=")
    append("null")
    append(", ")
    append("products=")
    // List toString calls each ProductsItem.toString, giving for example
    // [ProductsItem(productSku=A1)].
    append(products)
    append(", ")
    append("screenName=")
    append(screenName)
    append(')')
  }
}
