/*
 * Converts the checkout delivery DTOs into app models. Each public mapper hands nested option
 * lists and selected options to the two private mappers at the end. Enum states are matched by
 * comparing each entry's value with the wire string, and an unmatched string falls back to a
 * default instead of failing. Types go through DeliveryType.fromValue. Schedule dates go through
 * LocalDate.parse, which throws on a malformed date and so fails the whole mapping.
 */
package mapper

import app.order.model.CheckoutDeliveryOptionV2
import app.order.model.CheckoutDeliveryOptionsV2
import app.order.model.DeliveryOptionStatus
import app.order.model.DurationRange
import app.order.model.HomeDeliveryOptionsV2
import app.order.model.HomeDeliveryState
import app.order.model.ScheduleDeliveryDay
import app.order.model.ScheduleDeliveryOptionsV2
import app.order.model.ScheduleDeliverySlot
import app.order.model.SelectedDeliveryOptionV2
import app.order.model.TimeWindowRange
import app.order.model.TopBanner
import app.order.model.TrackingInformation
import app.order.model.ValidationDeliveryOptionsResult
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.CheckoutDeliveryOptionV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.CheckoutDeliveryOptionsV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.HomeDeliveryOptionsV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.ScheduleDeliveryOptionsV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.SelectedDeliveryOptionV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.ValidationDeliveryOptionsResultDto
import delivery.DeliveryType
import java.time.LocalDate

/**
 * The checkout BFF's delivery options as the app's models. Types and states come as their names;
 * an unknown option state reads as DISABLED and an unknown home state as CLOSED.
 */
internal fun HomeDeliveryOptionsV2Dto.toHomeDeliveryOptions() = HomeDeliveryOptionsV2(
    state = HomeDeliveryState.entries.find { it.value == state } ?: HomeDeliveryState.CLOSED,
    isClickable = isClickable,
    displayText = displayText,
    selectedDeliveryOption = selectedDeliveryOption?.toSelectedDeliveryOption(),
    topBanner = topBanner?.let { TopBanner(it.title, it.message, it.iconUrl, it.backgroundColor) },
)

/** The days come as ISO dates (2026-05-01). */
internal fun ScheduleDeliveryOptionsV2Dto.toScheduleDeliveryOptions() = ScheduleDeliveryOptionsV2(
    days = days.mapTo(ArrayList()) { day ->
        ScheduleDeliveryDay(
            date = LocalDate.parse(day.date),
            deliveryOptions = day.deliveryOptions.mapTo(ArrayList()) {
                // The slot's fields are passed by position, so their order must match
                // ScheduleDeliverySlot's constructor parameters.
                ScheduleDeliverySlot(it.selectionKey, DeliveryType.fromValue(it.type), it.title, it.available, it.isSelected, it.eta)
            },
        )
    },
    selectedDeliveryOption = selectedDeliveryOption?.toSelectedDeliveryOption(),
)

/**
 * Options keep the server's order, and a missing selected option stays null.
 */
internal fun CheckoutDeliveryOptionsV2Dto.toCheckoutDeliveryOptions() = CheckoutDeliveryOptionsV2(
    deliveryOptions = deliveryOptions.map { it.toDeliveryOption() },
    selectedDeliveryOption = selectedDeliveryOption?.toSelectedDeliveryOption(),
)

/**
 * When error is null, all three error texts are null. A null option list stays null rather than
 * becoming an empty list.
 */
internal fun ValidationDeliveryOptionsResultDto.toValidationResult() = ValidationDeliveryOptionsResult(
    isValid = isValid,
    errorTitle = error?.title,
    errorSubtitle = error?.subtitle,
    errorCta = error?.ctaTitle,
    deliveryOptions = deliveryOptions?.map { it.toDeliveryOption() },
)

/**
 * The checkout and validation mappers both use this, so options are built the same way in both
 * places.
 */
private fun CheckoutDeliveryOptionV2Dto.toDeliveryOption() = CheckoutDeliveryOptionV2(
    selectionKey = selectionKey,
    title = title,
    type = DeliveryType.fromValue(type),
    state = DeliveryOptionStatus.entries.find { it.value == state } ?: DeliveryOptionStatus.DISABLED,
    subtitle = subtitle,
    feeDescription = feeDescription,
    discountDescription = discountDescription,
)

/**
 * Tracking information is built only when present. Within it, each range is mapped only when its
 * own object is present, so the duration range and the time window range can each be null on their
 * own.
 */
private fun SelectedDeliveryOptionV2Dto.toSelectedDeliveryOption() = SelectedDeliveryOptionV2(
    id = id,
    selectionKey = selectionKey,
    type = DeliveryType.fromValue(type),
    trackingInformation = trackingInformation?.let { info ->
        TrackingInformation(
            durationRange = info.durationRange?.let { DurationRange(it.min, it.max, it.pdt) },
            timeWindowRange = info.timeWindowRange?.let { TimeWindowRange(it.start, it.end) },
        )
    },
)
