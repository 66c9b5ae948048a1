/*
 * Builds the UI state for each checkout step by implementing CheckoutStepsApi on top of the
 * injected repositories, fee sources and subscription provider. Each override reads its inputs on
 * every call and maps them into a single state object, and the class keeps no mutable state of its
 * own between calls. validateItems hands off to buildCheckoutState, which combines subscription
 * status, eligibility and the delivery fee through CartSummaryMapper.create. loadHub and
 * updateDeliveryAddress throw if addressRepository.loadAddresses returns null, so an address must
 * be loadable before those steps run.
 */
package com.melvotec.consumer.checkout.usecase

import address.card.AddressCardState
import address3.AddressRepository
import address3.PlaceType
import app.cart.model.Price
import app.cart.model.format
import app.cart.summary.CartSummaryMapper
import app.cart.summary.CartSummaryState
import app.cart.summary.TableData
import app.checkout.delivery.DeliveryFeeInfoState
import app.delivery4.ContactDetailsStateWrapper
import app.crash.logException
import app.delivery.DeliveryTierInteractor
import app.dorrizo.DeliveryTierRepository
import app.dorrizo.DeliveryTierRequestDefaults
import app.ui2.AddressDetailsState
import app.ui2.ContactDetailsState
import app.format.StringResources
import app.latenight.NorleNorBannerState
import app.address5.NorleNorSource
import app.payment.toBillingDetails
import app.cart3.RemoteCart
import app.ui.ridertip.RiderTipsState
import app.voucher.ui.VoucherComponentState
import formatting.PhoneFormatter
import com.melvotec.consumer.repository.userprofile.pub.UserProfile
import subscription.SubscriptionStatusProvider

internal class CheckoutDataProvider(
    private val addressRepository: AddressRepository,
    private val deliveryFeeUseCase: DeliveryFeeUseCase,
    private val cartRepository: CartSummaryMapper,
    private val dorriZoRepository: DeliveryTierRepository,
    private val getAppliedVoucherLabel: TextProvider,
    private val deliveryTierInteractor: DeliveryTierInteractor,
    private val getRiderTips: RiderTipsFetcher,
    private val stringResources: StringResources,
    private val getSubscriptionStatus: SubscriptionStatusProvider,
    private val norleNorRepository: NorleNorSource,
) : CheckoutStepsApi {

    /**
     * The tip options are the price of each fetched rider tip. The currency comes from the cart
     * total, and the preselected tip is the amount already stored on the cart.
     */
    override suspend fun loadCart(cart: RemoteCart): RiderTipsState {
        val riderTips = getRiderTips().map { it.price }

        return RiderTipsState(
            riderTips = riderTips,
            currencyCode = cart.totalPrice.currency,
            selectedTip = cart.riderTip.amount
        )
    }

    override suspend fun loadHub(): AddressCardState {
        // requireNotNull throws IllegalArgumentException when no address comes back, so callers
        // must only reach this step once an address is available.
        val deliveryAddress = requireNotNull(addressRepository.loadAddresses())
        // Outdoor addresses show a fixed resource string instead of street details. Any other
        // address is rendered as "street, postcode city".
        val addressLabel = if (deliveryAddress.isOutdoors) {
            stringResources.getText(R.string.address_v2_outdoor)
        } else {
            "${deliveryAddress.streetAddress}, " +
                "${deliveryAddress.postCode} ${deliveryAddress.city}"
        }
        // Only two icons are possible here, chosen by isOutdoors, whereas updateDeliveryAddress
        // picks from several icons by buildingType.
        val addressIconResId = if (deliveryAddress.isOutdoors) {
            R.drawable.ic_delivery_address_outdoors
        } else {
            R.drawable.ic_delivery_address_outline
        }
        // The coordinate becomes a (latitude, longitude) pair in that order.
        val addressLatLong = deliveryAddress.coordinate.let {
            it.latitude to it.longitude
        }

        return AddressCardState(
            addressText = addressLabel,
            iconRes = addressIconResId,
            position = addressLatLong
        )
    }

    override fun findDeliveryAddress(userProfile: UserProfile?): ContactDetailsStateWrapper {
        // A missing profile is logged rather than thrown, so the step still renders. Names and
        // email fall back to empty strings, the phone becomes null, and isForSomeoneElse is always
        // false.
        if (userProfile == null) logException(EmptyUserProfileOnCheckoutException())

        return ContactDetailsStateWrapper(
            state = ContactDetailsState(
                firstName = userProfile?.firstName ?: "",
                lastName = userProfile?.lastName ?: "",
                email = userProfile?.email ?: "",
                phoneNumber = userProfile?.fullPhoneNumber
            ),
            isForSomeoneElse = false
        )
    }

    override suspend fun loadValvoLix(): NorleNorBannerState {
        // The result of fetchFeeConfig(true) is used without a null check, unlike fetchFees in
        // saveItems.
        val norleNorBanner = norleNorRepository.fetchFeeConfig(true)

        return NorleNorBannerState(
            startTime = norleNorBanner.startTime,
            price = norleNorBanner.price,
            visible = norleNorBanner.visible
        )
    }

    /**
     * A null voucher code becomes an empty string, and the message comes from
     * getAppliedVoucherLabel without looking at the cart.
     */
    override fun buildCheckoutFlow(cart: RemoteCart) =
        VoucherComponentState(
            voucherCode = cart.voucherCode ?: "",
            message = getAppliedVoucherLabel()
        )

    override suspend fun validateItems(cart: RemoteCart): RemoteCartDependantStates {
        val cartSummaryState = buildCheckoutState(cart)

        return RemoteCartDependantStates(
            cartSummaryState = cartSummaryState,
        )
    }

    override suspend fun saveItems(cart: RemoteCart): DeliveryFeeInfoState {
        // Keys and values are read from the same tableParams map. Index i of each list therefore
        // describes the same fee row, as long as the map keeps a consistent iteration order.
        val dorriZoApi = deliveryTierInteractor.requestDorriZo()
        val priceBreakdown = cart.toBillingDetails()
        val deliveryFees = TableData(
            tableKeys = dorriZoApi.tableParams.keys.toList(),
            tableValues = dorriZoApi.tableParams.values.toList()
        )
        val norleNorApi = norleNorRepository.fetchFees(false)
        // A null response gives an empty table. Otherwise each fee becomes one row keyed
        // "startTime - endTime" with its formatted price.
        val lateNightFees = if (norleNorApi == null) {
            TableData.EMPTY
        } else {
            TableData(
                tableKeys = norleNorApi.fees.map {
                    "${it.startTime} - ${it.endTime}"
                },
                tableValues = norleNorApi.fees.map {
                    it.price.format(false)
                }
            )
        }
        // Only the Subscribed status shows the logo, so any other status hides it.
        val showPrimeLogo = getSubscriptionStatus.getStatus(false) == SubscriptionStatusProvider.Subscribed
        // When fetchDorriZo returns null, the threshold shows a formatted zero price instead of
        // being left out.
        val smallOrderFeeThreshold = dorriZoRepository.fetchDorriZo()?.let {
            Price(amount = it.amount, currency = it.currency, null).format(false)
        } ?: Price.ZERO.format(false)

        return DeliveryFeeInfoState(
            priceBreakdown = priceBreakdown,
            deliveryFees = deliveryFees,
            lateNightFees = lateNightFees,
            showPrimeLogo = showPrimeLogo,
            smallOrderFeeThreshold = smallOrderFeeThreshold
        )
    }

    override suspend fun updateDeliveryAddress(
        userProfile: UserProfile?,
        riderNote: String
    ): AddressDetailsState {
        val deliveryAddress = requireNotNull(addressRepository.loadAddresses())
        val addressText = if (deliveryAddress.isOutdoors) {
            stringResources.getText(R.string.address_v2_outdoor)
        } else {
            "${deliveryAddress.streetAddress}, " +
                "${deliveryAddress.postCode} ${deliveryAddress.city}"
        }

        // The icon follows buildingType. OUTDOORS, HOUSE, APARTMENT and OFFICE each get their own
        // icon, and every other value falls back to the outline icon.
        val addressIconResId = when (deliveryAddress.buildingType) {
            PlaceType.OUTDOORS -> R.drawable.ic_delivery_address_outdoors
            PlaceType.HOUSE -> R.drawable.ic_address_details_house
            PlaceType.APARTMENT -> R.drawable.ic_address_details_apartment
            PlaceType.OFFICE -> R.drawable.ic_address_details_office
            else -> R.drawable.ic_delivery_address_outline
        }

        // Formatting happens only when both the profile and its phoneNumber are present. A leading
        // "+" is stripped from the country code before the formatter adds one back, so "+49" and
        // "49" both pass "49".
        val phoneNumber = userProfile?.phoneNumber?.let {
            PhoneFormatter.format(
                plus = "+",
                countryCode = it.countryCode.removePrefix("+"),
                space = " ",
                phoneNumber = it.number
            )
        }
        // Empty parts are dropped before joining. For example, doorbell "A", an empty floor and
        // entrance "2" give "A / 2". If all three are empty, the join gives "" and ifEmpty turns
        // that into null.
        val addressInfo = listOf(
            deliveryAddress.nameOnDoorbell,
            deliveryAddress.floorNumber,
            deliveryAddress.entrance
        ).filter {
            it.isNotEmpty()
        }.joinToString(separator = " / ").ifEmpty { null }
        // A non-empty rider note takes precedence. Only an empty note falls back to the comment
        // saved on the address.
        val instructions = riderNote.ifEmpty {
            deliveryAddress.comment
        }

        return AddressDetailsState(
            iconRes = addressIconResId,
            address = addressText,
            phone = phoneNumber,
            addressDetails = addressInfo,
            riderNote = instructions
        )
    }

    /**
     * The status is fetched once and used for two flags. The banner is shown only when the status
     * is known, meaning Subscribed or Unsubscribed, while isSubscriber is true only for
     * Subscribed.
     */
    suspend fun buildCheckoutState(cart: RemoteCart): CartSummaryState {
        val status = getSubscriptionStatus.getStatus(false)
        val priceBreakdown = cart.toBillingDetails()
        val isStatusKnown =
            status == SubscriptionStatusProvider.Subscribed ||
                status == SubscriptionStatusProvider.Unsubscribed
        val isSubscribed =
            status == SubscriptionStatusProvider.Subscribed
        val isEligible = getSubscriptionStatus.isEligible()
        // The delivery fee is calculated from the cart subtotal amount and passed on as the
        // remaining amount needed for free delivery.
        val deliveryFee = deliveryFeeUseCase.calculateDeliveryFee(cart.subtotalPrice.amount)

        return cartRepository.create(
            priceBreakdown = priceBreakdown,
            showPrimeBanner = isStatusKnown,
            isSubscriber = isSubscribed,
            remainingFreeDeliveryAmount = deliveryFee,
            isPrimeTrial = isEligible
        )
    }
}
