package checkout.mapper

import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.CheckoutDeliveryOptionV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.CheckoutDeliveryOptionsV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.HomeDeliveryOptionsV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.ScheduleDeliveryOptionsV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.SelectedDeliveryOptionV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.ValidationDeliveryOptionsResultDto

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

import delivery.DeliveryType

import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Maps V2 delivery schedule DTOs to domain models.

private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * Each option is mapped in turn, so the domain list keeps the DTO's order and length, and an empty
 * list stays empty.
 */
fun CheckoutDeliveryOptionsV2Dto.toDomain() = CheckoutDeliveryOptionsV2(
    deliveryOptions = deliveryOptions.map { it.toDomain() },
    selectedDeliveryOption = selectedDeliveryOption?.toDomain(),
)

/**
 * The state string must equal a HomeDeliveryState value exactly; no match, including one that
 * differs only in letter case, gives SHOW_PDT. The top banner is rebuilt field by field only when
 * the DTO has one.
 */
fun HomeDeliveryOptionsV2Dto.toDomain() = HomeDeliveryOptionsV2(
    state = HomeDeliveryState.entries.firstOrNull { it.value == state } ?: HomeDeliveryState.SHOW_PDT,
    isClickable = isClickable,
    displayText = displayText,
    selectedDeliveryOption = selectedDeliveryOption?.toDomain(),
    topBanner = topBanner?.let { TopBanner(it.title, it.message, it.iconUrl, it.backgroundColor) },
)

/**
 * Days and their slots keep the DTO's order and are not sorted. The fallback date is read from the
 * device clock while mapping, so several unparsable days all end up with the same date.
 */
fun ScheduleDeliveryOptionsV2Dto.toDomain() = ScheduleDeliveryOptionsV2(
    days = days.map { dayDto ->
        ScheduleDeliveryDay(
            // Falls back to today when the date can't be parsed
            date = runCatching { LocalDate.parse(dayDto.date, dateFormat) }
                .getOrElse { LocalDate.now() },
            deliveryOptions = dayDto.deliveryOptions.map { optionDto ->
                ScheduleDeliverySlot(
                    selectionKey = optionDto.selectionKey,
                    type = DeliveryType.fromValue(optionDto.type),
                    title = optionDto.title,
                    available = optionDto.available,
                    isSelected = optionDto.isSelected,
                    eta = optionDto.eta,
                )
            },
        )
    },
    selectedDeliveryOption = selectedDeliveryOption?.toDomain(),
)

/**
 * Unlike the home-delivery state, this state is upper-cased before matching, so a lowercase
 * incoming value still matches an entry whose value is the upper-case form; any other value
 * becomes ENABLED.
 */
fun CheckoutDeliveryOptionV2Dto.toDomain() = CheckoutDeliveryOptionV2(
    selectionKey = selectionKey,
    title = title,
    type = DeliveryType.fromValue(type),
    state = DeliveryOptionStatus.entries.firstOrNull { it.value == state.uppercase() }
        ?: DeliveryOptionStatus.ENABLED,
    subtitle = subtitle,
    feeDescription = feeDescription,
    discountDescription = discountDescription,
)

/**
 * Tracking information is built only when present. Inside it, each range is built only when its
 * own DTO is non-null, so either range can be null on its own.
 */
fun SelectedDeliveryOptionV2Dto.toDomain() = SelectedDeliveryOptionV2(
    id = id,
    selectionKey = selectionKey,
    type = DeliveryType.fromValue(type),
    trackingInformation = trackingInformation?.let { ti ->
        TrackingInformation(
            durationRange = ti.durationRange?.let {
                DurationRange(min = it.min, max = it.max, pdt = it.pdt)
            },
            timeWindowRange = ti.timeWindowRange?.let {
                TimeWindowRange(start = it.start, end = it.end)
            },
        )
    },
)

/**
 * All three error texts come from the same optional error object, so they are all null when it is
 * absent. deliveryOptions stays null when the DTO has none, which is different from an empty list.
 */
fun ValidationDeliveryOptionsResultDto.toDomain() = ValidationDeliveryOptionsResult(
    isValid = isValid,
    errorTitle = error?.title,
    errorSubtitle = error?.subtitle,
    errorCtaTitle = error?.ctaTitle,
    deliveryOptions = deliveryOptions?.map { it.toDomain() },
)
