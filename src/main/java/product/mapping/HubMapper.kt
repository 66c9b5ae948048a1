/*
 * Builds a HubDetail from a HubResponseDto. It reuses toPrice for the order minimum and delivery
 * fee, toCoordinate for the location, and the ClosureType mapping to derive an optional closure
 * notice.
 */
package product.mapping

import app.cart.model.CartData
import app.cart.model.CartData.ClosureCase
import app.cart.model.HubDetail

import com.melvotec.consumer.api.internal.models.HubResponseDto

internal fun HubResponseDto.toHub(): HubDetail {
    // An explicit closure object takes priority: its case is mapped, and its icon, title, message
    // and button title are copied as they are.
    val closureData = hubDetail.closure?.let { closure ->
        CartData(
            case = closure.caseDto.map(),
            emoji = closure.icon,
            title = closure.title,
            message = closure.message,
            buttonTitle = closure.buttonTitle
        )
    } ?: if (hubDetail.isClosed) {
        // With no closure object, a hub flagged as closed still gets a REGULAR notice that carries
        // only closedMessage. An open hub with no closure object gets null.
        CartData(
            case = ClosureCase.REGULAR,
            emoji = null,
            title = null,
            message = hubDetail.closedMessage,
            buttonTitle = null
        )
    } else null

    // cityName is always null here; every other field comes from the DTO or its mapped values.
    return HubDetail(
        slug = slug,
        openingTime = hubDetail.openingTime,
        closingTime = hubDetail.closingTime,
        minimumOrderAmount = hubDetail.minimumOrderAmount.toPrice(),
        deliveryFee = hubDetail.deliveryFee.toPrice(),
        phoneNumber = hubDetail.phoneNumber,
        countryCode = countryCode,
        cityName = null,
        coordinate = coordinate.toCoordinate(),
        resolvedAddress = resolvedAddress,
        deliversToRequestedLocation = deliversToRequestedLocation,
        deliveryTierId = deliveryTierId,
        closure = closureData
    )
}
