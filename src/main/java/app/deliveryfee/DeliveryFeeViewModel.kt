/*
 * Turns the cart subtotal into delivery-fee tier progress, a message and tier-transition data, and
 * publishes them as DeliveryFeeState through a StateFlow. The subscription collector and the cart
 * collector in init both call refresh, which passes the subtotal to loadTiers. loadTiers cancels
 * the previous fetch and launches computeState, which refreshes the tier data, builds progress
 * items, picks the message, works out the transition and hands the result back to updateState.
 * Fields such as subscribed, dorriZo and selectedTier are written by these coroutines on
 * Dispatchers.Default and read later by the tracking methods, so trackTierSelected does nothing
 * until a tier fetch has succeeded.
 */
package app.deliveryfee

import app.di.AddressFormConfig
import app.analytics.Screen
import app.analytics.TrackerManager
import app.analytics.events.DfThresholdReachedBasedDeliveryTrackEvent
import app.analytics.events.DfThresholdReachedDiscount1TrackEvent
import app.analytics.events.DfThresholdReachedDiscount2TrackEvent
import app.analytics.events.DfThresholdReachedDiscount3TrackEvent
import app.analytics.events.DfThresholdReachedDiscount4TrackEvent
import app.analytics.events.DfThresholdReachedFreeDeliveryTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.cart.model.Price
import app.cart.remote.BillingClient
import app.cart.remote.CartState
import app.cart3.RemoteCart
import kotlinx.collections.immutable.persistentMapOf as paramsMapOf
import app.delivery3.AvailabilityCheckerImpl
import app.dorrizo.DeliveryTier
import app.dorrizo.DeliveryTierPrice
import app.dorrizo.DeliveryTierRepository
import app.dorrizo.DeliveryTierType
import app.dorrizo.DorriZoWrapper
import app.format.StringResources
import app.geo.model.TrackingEvent
import app.subscription.SubscriptionRepository
import app.subscription.SubscriptionStatus2
import address3.AddressRepository
import kotlinx.coroutines.flow.map
import app.ui.extensions.formatCurrency
import app.ui.extensions.isZero
import delivery.tiers.DeliveryFeeMessageWithProgressData as DeliveryFeeMessageData
import delivery.tiers.DeliveryFeeState
import delivery.tiers.DeliveryTierProgressData
import delivery.tiers.TextWithParams
import delivery.tiers.TrackingData
import delivery.tiers.TransitionalTierData
import delivery.tiers.findFirstInProgress
import delivery.tiers.isInProgress
import app.deliveryfee.R
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The billing client is both the source of the current purchase and the stream of cart states.
 * Message texts in computeState come from messageProvider, while the constructor's stringResolver
 * is used only by formatTierLabel.
 */
class DeliveryFeeViewModel(
    private val dorriZoRepository: DeliveryTierRepository,
    private val availabilityChecker: AvailabilityCheckerImpl,
    shippingAddressRepository: AddressRepository,
    private val trackerManager: TrackerManager,
    private val stringResolver: StringResources,
    private val subscriptionsRepository: SubscriptionRepository,
    private val remoteCartRepository: BillingClient,
    private val messageProvider: StringResourcesHolder,
    addressFormConfig: AddressFormConfig,
) {

    /**
     * Dispatchers.Default means the collectors, the fetches and the loadTiers callback, including
     * stateListener, run off the main thread.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Starts as None and returns to None whenever a tier fetch fails; it becomes Active only
     * through updateState.
     */
    private val _state: MutableStateFlow<DeliveryFeeState> =
        MutableStateFlow(DeliveryFeeState.None)
    val state: StateFlow<DeliveryFeeState> = _state.asStateFlow()
    /**
     * Called with each successfully computed message before the state is updated, so a listener
     * sees the new data while state still holds the previous value.
     */
    var stateListener: ((DeliveryFeeMessageData) -> Unit)? = null

    // Private state

    private var subscribed = false //TODO -> what about the show message if expiring membership ?
    /**
     * Last successful tier response; it stays null until the first fetch succeeds and is replaced,
     * never cleared, by later successes.
     */
    private var dorriZo: DorriZoWrapper? = null
    /**
     * First in-progress progress item from the latest successful computation, or null when
     * findFirstInProgress finds none; trackTierSelected uses its index to find the tier just
     * reached.
     */
    private var selectedTier: IndexedValue<DeliveryTierProgressData>? = null
    /**
     * Coroutine of the latest loadTiers call; the old one is cancelled before this is replaced.
     */
    private var fetchJob: Job? = null
    /**
     * Starts true and is only read in this class, by hasMembership.
     */
    private val isInitialized = AtomicBoolean(true)

    /**
     * Both collectors end in refresh, so a subscription change and a cart update each trigger a
     * full recomputation; they run concurrently, and their loadTiers calls cancel each other's
     * fetches.
     */
    init {
        coroutineScope.launch {
            // The status is reduced to a boolean that is true only for ActiveStatus. The flag is
            // set before refresh so computeState picks the message set for the new status, and the
            // current purchase is re-read because this flow carries no cart.
            subscriptionsRepository.getSubscriptionFlow().map { it == SubscriptionStatus2.ActiveStatus }.collect { isSubscribed ->
                subscribed = isSubscribed
                refresh(remoteCartRepository.currentPurchase())
            }
        }
        coroutineScope.launch {
            // Cart states other than Updated are ignored, so the tiers keep reflecting the last
            // updated cart.
            remoteCartRepository.observeState().collect { result ->
                if(result is CartState.Updated){
                    refresh(result.cart)
                }

            }
        }
    }

    /**
     * Suspends for the availability check in the caller's coroutine, then hands the tier fetch to
     * a new coroutine and returns without waiting for it.
     */
    suspend fun loadTiers(thresholdAmount : BigDecimal,thresholdCurrency: String) {
        // The basket subtotal becomes the threshold that every progress item is measured against.
        val threshold =
            DeliveryTierPrice(amount = thresholdAmount , currency = thresholdCurrency)
        // Availability is checked once per call and fixed into visible, so a later change shows
        // only after the next loadTiers call.
        val availability = availabilityChecker.checkAvailability(scheduled = false, checkout = false)
        val hasAvailabilityIssues = !availability.isAvailable()

        // Captured before the launch, so the transition is computed against the state as of this
        // call even if another fetch publishes while this one is waiting.
        val currentState = _state.value

        // Only the newest basket amount may publish. An older fetch still inside
        // refreshDorriZo is cancelled at its next suspension point.
        fetchJob?.cancel()

        // Stores the launched Job right away so the next call can cancel it.
        fetchJob = coroutineScope.launch {
            // A hidden Active state counts as no previous state, so computeState shows no
            // transition from it and does not reuse its next-threshold text.
            val lastState = (currentState as? DeliveryFeeState.Active)?.takeIf {
                active -> active.visible
            }
            // The callback runs only on a successful fetch. On failure computeState sets None
            // itself, and selectedTier, the listener and visibility are left untouched.
            computeState(threshold, lastState) { computed ->
                selectedTier = findFirstInProgress(computed.tiers)
                stateListener?.invoke(computed)
                updateState(
                    deliveryFeeMessageData = computed,
                    trackingData = null,
                    visible = !hasAvailabilityIssues,
                )
            }
        }
    }

    /**
     * Computes, from the basket amount in checkoutThreshold, the progress items, two price texts,
     * the message and the tier transition, and passes them to onResult. activeState is the
     * previous visible state and is used only for reused text and the transition.
     */
    private suspend fun computeState(
        checkoutThreshold: DeliveryTierPrice,
        activeState: DeliveryFeeState.Active?,
        onResult: (DeliveryFeeMessageData) -> Unit,
    ) {
    // Tier data is refreshed on every call, without historic dates. The success branch holds all
    // the computation, and the failure branch only resets the state.
    dorriZoRepository.refreshDorriZo(performFetchHistoricDates = false)
        .onSuccess { response ->

        val dorriZo = response.also { this.dorriZo = it }
        // Kept in the field for trackTierSelected, which indexes its raw tier list.
        val shippingMethodId = dorriZo.shippingMethodId

        // Progress items are built against the basket amount; each carries the completion
        // fraction, type, delivery price, saving and amountFromMov read below.
        val items: List<DeliveryTierProgressData> = dorriZo.buildTierItems(
            checkoutThreshold,
        )

        // Raw tiers are kept apart from the progress items. The small-order-fee threshold below is
        // read from their last entry, which needs at least one tier.
        val tiers: List<DeliveryTier> = dorriZo.dorriZo
        // The exact 1F comparison counts only fully complete items; an empty item list also gives
        // true, because all() over nothing is true.
        val isMax = items.all { it.percentageOfTierComplete == 1F }
        // First in-progress item together with its position, or null when none qualifies.
        val nextTier = findFirstInProgress(items)

        val basketTotal = checkoutThreshold.amount
        // Example: with the basket partway through tier 1 of three, the text is tier 1's
        // amountFromMov formatted. Once all tiers are complete, the previous visible state's text
        // is reused, and without one it falls back to zero euros.
        val nextThresholdText =

            if (isMax) {
                when (activeState) {
                    null -> BigDecimal.ZERO.formatCurrency(
                        "EUR",
                        false,
                    )

                    else -> activeState.deliveryFeeProgressData.amountFromNextTierText
                }
            } else if (nextTier != null) {
                nextTier.value.amountFromMov.run {
                    amount.formatCurrency(
                        currency,
                        false,
                    )
                }
            } else {
                // Reached when not all tiers are complete and none is in progress; zero is
                // formatted in euros whatever the tiers' currency.
                BigDecimal.ZERO.formatCurrency(
                    "EUR",
                    false,
                )
            }


        // Shows the price of the tier in progress, or of the last tier when all are complete.
        // Example: tiers priced 4.99, 2.99 and 0 give the free text when all are complete, and
        // 2.99 formatted while tier 1 is in progress.
        val maxThresholdText =
            if (isMax) {
                // withIndex().lastOrNull() is null only for an empty item list, which yields zero
                // euros.
                when (val tier = items.withIndex().lastOrNull()) {
                    null -> BigDecimal.ZERO.formatCurrency(
                        "EUR",
                        false,
                    )

                    else -> tier.formatTierLabel(items.indices.last)
                }
            } else if (nextTier != null) {
                // While tiers remain, the label is the in-progress tier's price; it becomes the
                // free text only if that tier is the last one and costs nothing.
                nextTier.formatTierLabel(items.indices.last)
            } else {
                BigDecimal.ZERO.formatCurrency(
                    "EUR",
                    false,
                )
            }

        // The threshold is set only when the last raw tier's delivery price is zero. Example: a
        // free last tier with minimum 50 gives 50, while a last tier of 1.99 gives null and skips
        // the non-subscribed messages that need it.
        val free = tiers.last().deliveryPrice
        val smallOrderFeeThreshold = if (free.amount.isZero()) {
            tiers.last().minimumOrderValue.amount
        } else {
            null
        }

        // Separate from smallOrderFeeThreshold above: this value comes from the response itself
        // and may be null, which skips the small-order-fee spend message.
        val smallOrderFeeMov = dorriZo.smallOrderFeeThreshold?.amount
        val checkoutMov = dorriZo.checkoutMinimumOrderValue.amount
        // This local shadows the constructor's stringResolver, so every message text below comes
        // from messageProvider while formatTierLabel still uses the constructor one.
        val stringResolver = messageProvider.resources

        // Subscribed users get the first set of messages. Others get the second set, which first
        // tries basket-amount messages in tierZeroPart and only then tier-progress messages. Each
        // chain is checked top down, and the first match wins.
        val textWithParams: TextWithParams? =
            if (subscribed) {
                // Position of the tier in progress; null when none is in progress.
                val nextThresholdIndex = nextTier?.index

                // Calls last(), so it needs at least one item; true only when everything is
                // complete and the last tier is free.
                val hasMaxTier = isMax && items.last().deliveryPrice.amount.isZero()

                if (hasMaxTier) {
                    TextWithParams(
                        text = stringResolver.getText(R.string.dorrizo_message_free),
                    )
                } else if (isMax) {
                    // All tiers are complete but the last one still costs something, so the
                    // message carries maxThresholdText, the last tier's formatted price.
                    TextWithParams(
                        text = stringResolver.getText(R.string.dorrizo_message_select_slot_short_saving),
                        params = paramsMapOf(
                            stringResolver.getText(R.string.dorrizo_message_select_slot_short_saving_parameter)
                                to maxThresholdText,
                        ),
                    )
                } else if (
                    nextThresholdIndex == items.lastIndex && nextTier?.value?.deliveryPrice?.amount?.isZero() == true
                ) {
                    // The tier in progress is the last one and it is free; the parameter is
                    // nextThresholdText for that tier.
                    TextWithParams(
                        text = stringResolver.getText(R.string.dorrizo_message_select_slot_full_threshold),
                        params = paramsMapOf(
                            stringResolver.getText(R.string.dorrizo_message_threshold_parameter)
                                to nextThresholdText,
                        ),
                    )
                } else if (nextThresholdIndex == 0) {
                    // Still on the first tier, so only the amount for it is shown.
                    TextWithParams(
                        text = stringResolver.getText(R.string.dorrizo_message_spend_more),
                        params = paramsMapOf(
                            stringResolver.getText(R.string.dorrizo_message_threshold_parameter)
                                to nextThresholdText,
                        ),
                    )
                } else {
                    // Middle tiers get two parameters: the amount to the next tier and a saving
                    // measured from the first tier's price.
                    TextWithParams(
                        text = stringResolver.getText(R.string.dorrizo_message_select_slot_gt_1),
                        params = paramsMapOf(
                            (
                                stringResolver.getText(R.string.dorrizo_message_threshold_parameter)
                                    to nextThresholdText
                            ),
                            (
                                stringResolver.getText(R.string.dorrizo_message_select_slot_short_saving_parameter)
                                    to items.first().deliveryPrice.run {
                                        // The receiver of this run is not used; the block yields
                                        // the first in-progress item, or the last item when none
                                        // is in progress.
                                        items.firstOrNull { it.isInProgress() }
                                            ?: items.last()
                                    }.run {
                                        // When the chosen item is the first one, the saving is its
                                        // own price, and only if it is complete; otherwise it is
                                        // null.
                                        if (items.first() == this) {
                                            this
                                                .takeIf { it.percentageOfTierComplete == 1F }
                                                ?.deliveryPrice
                                        } else {
                                            // Otherwise the saving is the first tier's price minus
                                            // the chosen item's price, in the chosen item's
                                            // currency. Example: 4.99 minus 2.99 gives 2.00; a
                                            // difference of zero or less returns null from this
                                            // inner run.
                                            items.first().deliveryPrice.run {
                                                DeliveryTierPrice(
                                                    amount = amount.subtract(deliveryPrice.amount)
                                                        .takeIf { it > BigDecimal.ZERO }
                                                        ?: return@run null,
                                                    currency = deliveryPrice.currency,
                                                )
                                            }
                                        }
                                    }.run {
                                        // Receives null when no saving applies.
                                        TextFormatter.format(this)
                                    }
                                ),
                        ),
                    )
                }
            } else {
                // Currency of the first item, or the Price.ZERO currency when there are no items;
                // every amount in this branch uses it.
                val currency = items.firstOrNull()?.deliveryPrice?.currency
                    ?: Price.ZERO.currency

                // Only this value is formatted with the fractional part allowed to be dropped.
                // Without a threshold it is null, and the messages pass an empty parameter
                // instead.
                val formattedSmallOrderFeeThreshold =
                    smallOrderFeeThreshold
                        ?.formatCurrency(currency = currency, allowRemoveFractionalPart = true)

                // Checked in order: an empty basket with a free last tier, a basket below the
                // checkout minimum, a basket below the response's small-order-fee threshold, a
                // basket at or above the free tier's minimum with at least two items, and any free
                // last tier. Null means none of these applied.
                val tierZeroPart =
                    if (basketTotal.isZero() && smallOrderFeeThreshold != null) {
                        TextWithParams(
                            text = stringResolver.getText(R.string.dorrizo_logged_out_message),
                            params = paramsMapOf(
                                stringResolver.getText(R.string.dorrizo_logged_out_param_value)
                                    to (formattedSmallOrderFeeThreshold ?: ""),
                            ),
                        )
                    } else if (basketTotal < checkoutMov) {
                        // Example: a checkout minimum of 15.00 and a basket of 10.00 put 5.00 in
                        // the message.
                        TextWithParams(
                            text = stringResolver.getText(
                                R.string.dorrizo_message_spend_more,
                            ),
                            params = paramsMapOf(
                                stringResolver.getText(
                                    R.string.dorrizo_message_threshold_parameter,
                                ) to checkoutMov.subtract(basketTotal).run {
                                    formatCurrency(
                                        currency,
                                        false,
                                    )
                                },
                            ),
                        )
                    } else if (smallOrderFeeMov != null && basketTotal < smallOrderFeeMov) {
                        // Example: a small-order-fee threshold of 25.00 and a basket of 20.00
                        // leave 5.00 to spend.
                        TextWithParams(
                            text = stringResolver.getText(
                                R.string.dorrizo_message_spend_more_small_order_fee,
                            ),
                            params = paramsMapOf(
                                stringResolver.getText(
                                    R.string.dorrizo_message_threshold_parameter,
                                ) to smallOrderFeeMov.subtract(basketTotal).run {
                                    formatCurrency(
                                        currency,
                                        false,
                                    )
                                },
                            ),
                        )
                    } else if (smallOrderFeeThreshold != null &&
                        basketTotal >= smallOrderFeeThreshold && items.size > 1
                    ) {
                        // The parameter is the delivery price of the second-to-last item;
                        // items.size > 1 keeps that index valid.
                        TextWithParams(
                            text = stringResolver.getText(R.string.dorrizo_logged_out_small_order_fee_spend_valid),
                            params = paramsMapOf(
                                stringResolver.getText(R.string.dorrizo_message_select_slot_short_saving_parameter)
                                    to TextFormatter.format(items[items.size - 2].deliveryPrice),
                            ),
                        )
                    } else if (smallOrderFeeThreshold != null) {
                        // Reached when a free last tier exists and the earlier checks failed,
                        // meaning the basket is below that tier's minimum or there is only one
                        // item; it shows that minimum.
                        TextWithParams(
                            text = stringResolver.getText(
                                R.string.dorrizo_message_saving_short,
                            ),
                            params = paramsMapOf(
                                stringResolver.getText(
                                    R.string.dorrizo_logged_out_param_value,
                                ) to (
                                    formattedSmallOrderFeeThreshold
                                        ?: ""
                                    ),
                            ),
                        )
                    } else {
                        null
                    }

                // Tier-progress messages are used only when tierZeroPart produced nothing.
                val progressBarDescription =
                    if (tierZeroPart != null) {
                        tierZeroPart
                    } else {
                        val nextInProgress = findFirstInProgress(items)
                        // This Int shadows the outer nextTier for the rest of the block and holds
                        // the in-progress index, or null.
                        val nextTier = nextInProgress?.index
                        val isLastTierFree = items.last().deliveryPrice.amount.isZero()
                        // Index of the first SMALL_ORDER item, or -1 when there is none.
                        val freeSmallOrderFee =
                            items.indexOfFirst { it.type == DeliveryTierType.SMALL_ORDER }
                        // the tier in progress comes right after the small order fee tier
                        val isAfterSmallOrderTier =
                            freeSmallOrderFee != -1 && nextTier != null && freeSmallOrderFee + 1 == nextTier
                        // A single item selects the short complete-state messages below.
                        val onlyBasicDeliveryOption = items.size == 1

                        // True only when the response has a small-order-fee threshold, no item is
                        // of SMALL_ORDER type and the basket is below that threshold; it changes
                        // only the first-tier message.
                        val shouldShowSaving =
                            smallOrderFeeMov != null && freeSmallOrderFee == -1 && basketTotal < smallOrderFeeMov
                        // The first four checks cover the all-complete case, split by whether the
                        // last tier is free and whether there is only one item.
                        if (isMax && isLastTierFree && onlyBasicDeliveryOption) {
                            TextWithParams(
                                text = stringResolver.getText(R.string.dorrizo_message_free_last),
                            )
                        } else if (isMax && isLastTierFree) {
                            // The saving parameter is the last item's saving.
                            TextWithParams(
                                text = stringResolver.getText(R.string.dorrizo_message_free_all_order_reached),
                                params = paramsMapOf(
                                    stringResolver.getText(R.string.dorrizo_message_saving_parameter) to items.last().saving.run {
                                        TextFormatter.format(
                                            this,
                                        )
                                    },
                                ),
                            )
                        } else if (isMax && onlyBasicDeliveryOption) {
                            TextWithParams(
                                text = stringResolver.getText(R.string.dorrizo_message_select_slot_short_saving),
                                params = paramsMapOf(
                                    stringResolver.getText(R.string.dorrizo_message_select_slot_short_saving_parameter) to
                                        maxThresholdText,
                                ),
                            )
                        } else if (isMax) {
                            TextWithParams(
                                text = stringResolver.getText(R.string.dorrizo_message_saving),
                                params = paramsMapOf(
                                    stringResolver.getText(R.string.dorrizo_message_saving_parameter) to
                                        items.last().saving.run {
                                            TextFormatter.format(
                                                this,
                                            )
                                        },
                                ),
                            )
                        } else if (nextTier == 0 && shouldShowSaving) {
                            // First tier in progress with a small-order-fee threshold that is not
                            // modelled as a tier: the small-order-fee wording is used with the
                            // amount to the first tier.
                            TextWithParams(
                                text = stringResolver.getText(
                                    R.string.dorrizo_message_spend_more_small_order_fee,
                                    ),
                                params = paramsMapOf(
                                    stringResolver.getText(R.string.dorrizo_message_threshold_parameter)
                                        to nextThresholdText,
                                ),
                            )
                        } else if (nextTier == 0) {
                            TextWithParams(
                                text = stringResolver.getText(
                                    R.string.dorrizo_message_saving_first_slot,
                                ),
                                params = paramsMapOf(
                                    stringResolver.getText(R.string.dorrizo_message_threshold_parameter) to
                                        nextThresholdText,
                                ),
                            )
                        } else if (isAfterSmallOrderTier) {
                            // Example: a SMALL_ORDER item at index 0 with tier 1 in progress gives
                            // this message.
                            TextWithParams(
                                text = stringResolver.getText(R.string.dorrizo_message_small_order_fee_free),
                                params = paramsMapOf(
                                    stringResolver.getText(R.string.dorrizo_message_threshold_parameter) to
                                        nextThresholdText,
                                ),
                            )
                        } else if (nextTier == items.lastIndex && isLastTierFree) {
                            // nextInProgress is non-null here because nextTier equals lastIndex;
                            // the message gives both the amount still needed and that tier's
                            // saving.
                            TextWithParams(
                                text = stringResolver.getText(R.string.dorrizo_message_spend_free_last),
                                params = paramsMapOf(
                                    stringResolver.getText(R.string.dorrizo_message_threshold_parameter) to
                                        nextThresholdText,
                                    stringResolver.getText(R.string.dorrizo_message_saving_parameter) to
                                        TextFormatter.format(nextInProgress!!.value.saving),
                                ),
                            )
                        } else {
                            // A null index counts as 0 and takes the short message, while indexes
                            // above 1 get the long one. Both pass the in-progress saving, which is
                            // null when nothing is in progress.
                            if ((nextTier ?: 0) > 1) {
                                TextWithParams(
                                    text = stringResolver.getText(
                                        R.string.dorrizo_message_spend,
                                        ),
                                    params = paramsMapOf(
                                        stringResolver.getText(
                                            R.string.dorrizo_message_threshold_parameter,
                                            ) to nextThresholdText,
                                        stringResolver.getText(
                                            R.string.dorrizo_message_saving_parameter,
                                            ) to
                                            TextFormatter.format(nextInProgress?.value?.saving),
                                    ),
                                )
                            } else {
                                TextWithParams(
                                    text = stringResolver.getText(
                                        R.string.dorrizo_message_spend_short,
                                        ),
                                    params = paramsMapOf(
                                        stringResolver.getText(
                                            R.string.dorrizo_message_threshold_parameter,
                                            ) to nextThresholdText,
                                        stringResolver.getText(
                                            R.string.dorrizo_message_saving_parameter,
                                            ) to
                                            TextFormatter.format(nextInProgress?.value?.saving),
                                    ),
                                )
                            }
                        }
                    }

                // Every path of the two chains above yields a message, so this branch always
                // returns one.
                progressBarDescription
            }

        // First in-progress tier of the previous visible state; its index and prices drive the
        // transition.
        val nextTierMetadata = activeState?.deliveryFeeProgressData?.tiers?.let { findFirstInProgress(it) }

        // True when the previous state had all tiers complete; false when there was no previous
        // visible state.
        val wasBottomRange = activeState?.deliveryFeeProgressData?.allTiersComplete ?: false

        // All complete counts as sitting on the last index; otherwise the index is null when
        // nothing is in progress. Example: three items, all complete, give 2.
        val nextIndex = nextTier?.index ?: isMax.run { items.lastIndex.takeIf { isMax } }

        // The same rule is applied to the previous state, so a previously complete bar reads as
        // the last index.
        val prevIndex = nextTierMetadata?.index
            ?: wasBottomRange.run { items.lastIndex.takeIf { wasBottomRange } }

        // No transition is produced without a previous visible state, when either index is
        // unknown, or when the position did not change.
        val transitionalTierData = if (prevIndex == null || nextIndex == null || prevIndex == nextIndex) {
            null
        } else {
            val isUpgrade = nextIndex > prevIndex

            // Uses the previous in-progress tier's price when known. Otherwise it takes the
            // neighbour of nextIndex on the side it came from, which happens only when the
            // previous state was fully complete.
            val nextTierPrice = nextTierMetadata?.value?.deliveryPrice
                ?: items[if (isUpgrade) (nextIndex - 1) else (nextIndex + 1)].deliveryPrice

            val nextThresholdPrice = nextTierMetadata?.value?.amountFromMov
                ?: items[if (isUpgrade) (nextIndex - 1) else (nextIndex + 1)].amountFromMov

            // Example: previous index 1 and new index 3 give tiersTransitioned 2, isPositive true
            // and isMinimumTier false; previous 2 and new 0 give a downgrade with isMinimumTier
            // true.
            TransitionalTierData(
                tiersTransitioned = abs(prevIndex - nextIndex),
                nextIndex = nextIndex,
                isPositive = isUpgrade,
                isMinimumTier = if (isUpgrade) {
                    // An upgrade counts as minimum when nextIndex is 1, and a downgrade when
                    // nextIndex is 0.
                    nextIndex - 1 == 0
                } else {
                    nextIndex == 0
                },
                isSmallOrderThresholdCompletion = nextTierMetadata?.let { previous ->
                    val smallOrderIndex = items.indexOfFirst { it.type == DeliveryTierType.SMALL_ORDER }
                    // True only for an upgrade out of the tier right after the SMALL_ORDER item.
                    // Example: SMALL_ORDER at 0, previous in-progress index 1, now index 2.
                    nextTier != null && nextTier.index > previous.index &&
                        smallOrderIndex != -1 && previous.index == smallOrderIndex + 1
                } ?: false,
                deliveryPrice = nextTierPrice.run {
                    // Formatted in the price's own currency, unlike the euro fallbacks above.
                    amount.formatCurrency(currency, false)
                },
                amountFromMov = nextThresholdPrice.run {
                    amount.formatCurrency(currency, false)
                },
            )
        }


        // The empty-text fallback keeps the field non-null. subscribed is read here and read again
        // when updateState builds the state.
        onResult(
            DeliveryFeeMessageData(
                tiers = items,
                textWithParams = textWithParams ?: TextWithParams(""),
                allTiersComplete = isMax,
                amountFromNextTierText = nextThresholdText,
                deliveryPriceText = maxThresholdText,
                transitionalTierData = transitionalTierData,
                shippingMethodId = shippingMethodId,
                subscribed = subscribed,
            ),
        )
    }.onFailure {
        // Only the state is reset, and onResult is not called, so dorriZo, selectedTier and the
        // listener keep their values from the last success while a previously visible state
        // becomes None.
        _state.update { _ -> DeliveryFeeState.None }
    }

}


    /**
     * True only while the state is Active and visible, and visibility is set by loadTiers from the
     * availability check; trackProgressBarTap relies on this to keep visibility unchanged.
     */
    fun hasMembership(): Boolean = isInitialized.get() && state.value.run {
        this is DeliveryFeeState.Active && visible
    }

    /**
     * Gives the free text only when the receiver sits at the given index and its price is zero;
     * any other tier, including a free one at another index, shows its formatted price.
     */
    private fun IndexedValue<DeliveryTierProgressData>.formatTierLabel(
        index: Int,
    ) = if (this.run { this.index == index && value.deliveryPrice.amount.isZero() }) {
        stringResolver.getText(R.string.common_free)
    } else {
        value.deliveryPrice.run {
            amount.formatCurrency(
                currency,
                false,
            )
        }
    }

    /**
     * Builds a fresh Active state each time. A null trackingData keeps the previous Active
     * tracking, and with no previous tracking it becomes TrackingData.None(null).
     */
    private fun updateState(
        deliveryFeeMessageData: DeliveryFeeMessageData,
        trackingData: TrackingData?,
        visible: Boolean,
    ) {
        // update recomputes from the current value, so the previous tracking read here is the one
        // being replaced even under concurrent writes.
        _state.update {
            val previousTrackingData = (it as? DeliveryFeeState.Active)?.trackingData
            DeliveryFeeState.Active(
                deliveryFeeProgressData = deliveryFeeMessageData,
                trackingData = trackingData ?: previousTrackingData
                ?: TrackingData.None(null),
                subscribed = subscribed,
                visible = visible,
            )
        }
    }

    /**
     * Tracks reaching a delivery-fee tier: the tier just below the one in progress, or the last
     * tier on a long press. It returns without tracking before the first successful fetch, when no
     * tier is in progress, or when the first tier is in progress.
     */
    fun trackTierSelected(
        trackingScreen: Screen,
        fromLongPress: Boolean,
    ) {
        if (dorriZo == null) return
        var trackEvent: TrackingEvent?

        trackEvent = selectedTier.run {
            // Example: tier 3 in progress gives index 2, while tier 0 in progress or no tier in
            // progress returns without an event.
            val nextTierIndex = when {
                // A long press always reports the last raw tier, whatever the progress.
                fromLongPress -> dorriZo!!.dorriZo.lastIndex

                this != null && this.index != 0 -> this.index - 1

                else -> {
                    return
                }
            }

            // This local shadows the selectedTier field. A position taken from the progress items
            // indexes the raw tier list here, so it must be valid for that list.
            val selectedTier = dorriZo!!.dorriZo[nextTierIndex]
            val preMinimumOrderValue = selectedTier.minimumOrderValue.amount
            val preDeliveryPrice = selectedTier.deliveryPrice.amount

            // A free tier takes precedence over the index checks. Otherwise indexes 0 to 4 each
            // map to their own event, with the reached count one more than the index, and higher
            // indexes with a price give no event.
            when {
                selectedTier.deliveryPrice.amount.isZero() -> DfThresholdReachedFreeDeliveryTrackEvent(
                    deliveryFee = preDeliveryPrice.toDouble(),
                    numberOfDfTiersAvailable = dorriZo!!.dorriZo.size,
                    numberOfDfTiersReached = nextTierIndex.plus(1),
                    orderValueThreshold = preMinimumOrderValue.toDouble(),
                    screenName = trackingScreen.route,
                )

                nextTierIndex == 0 -> DfThresholdReachedBasedDeliveryTrackEvent(
                    deliveryFee = preDeliveryPrice.toDouble(),
                    numberOfDfTiersAvailable = dorriZo!!.dorriZo.size,
                    numberOfDfTiersReached = nextTierIndex.plus(1),
                    orderValueThreshold = preMinimumOrderValue.toDouble(),
                    screenName = trackingScreen.route,
                )

                nextTierIndex == 1 -> DfThresholdReachedDiscount1TrackEvent(
                    deliveryFee = preDeliveryPrice.toDouble(),
                    numberOfDfTiersAvailable = dorriZo!!.dorriZo.size,
                    numberOfDfTiersReached = nextTierIndex.plus(1),
                    orderValueThreshold = preMinimumOrderValue.toDouble(),
                    screenName = trackingScreen.route,
                )

                nextTierIndex == 2 -> DfThresholdReachedDiscount2TrackEvent(
                    deliveryFee = preDeliveryPrice.toDouble(),
                    numberOfDfTiersAvailable = dorriZo!!.dorriZo.size,
                    numberOfDfTiersReached = nextTierIndex.plus(1),
                    orderValueThreshold = preMinimumOrderValue.toDouble(),
                    screenName = trackingScreen.route,
                )

                nextTierIndex == 3 -> DfThresholdReachedDiscount3TrackEvent(
                    deliveryFee = preDeliveryPrice.toDouble(),
                    numberOfDfTiersAvailable = dorriZo!!.dorriZo.size,
                    numberOfDfTiersReached = nextTierIndex.plus(1),
                    orderValueThreshold = preMinimumOrderValue.toDouble(),
                    screenName = trackingScreen.route,
                )

                nextTierIndex == 4 -> DfThresholdReachedDiscount4TrackEvent(
                    deliveryFee = preDeliveryPrice.toDouble(),
                    numberOfDfTiersAvailable = dorriZo!!.dorriZo.size,
                    numberOfDfTiersReached = nextTierIndex.plus(1),
                    orderValueThreshold = preMinimumOrderValue.toDouble(),
                    screenName = trackingScreen.route,
                )

                else -> null
            }
        }
        // Null from the when above means nothing is sent.
        trackEvent?.let {
            trackerManager.track(it)
        }
    }

    /**
     * Sends a section-viewed event for the progress bar. Then, if the state is Active, it
     * republishes the same data with tracking replaced by None that holds the tapped tier index.
     */
    fun trackProgressBarTap(
        trackingScreen: Screen,
        trackingData: TrackingData.Triggered,
    ) {
        // The tier index becomes the event's position; the shipping method id and the tier count
        // fill the value and content fields.
        val tierProgress = trackingData.tierInProgressIndex
        trackerManager.track(
            SectionViewedTrackEvent(
                componentName = "dynamic_delivery_fee_progress_bar",
                componentPosition = tierProgress,
                componentValue = trackingData.shippingMethodId,
                componentContent = trackingData.numberOfTiers.toString(),
                componentVariant = null,
                eventOrigin = trackingScreen.route,
                screenName = trackingScreen.route,
            ),
        )

        state.value
            .run {
                // Nothing changes when the state is None.
                if (this is DeliveryFeeState.Active) {
                    // visible comes from hasMembership, which reads this same Active state, so
                    // visibility stays as it was.
                    updateState(
                        deliveryFeeMessageData = this.deliveryFeeProgressData,
                        trackingData = TrackingData.None(trackingData.tierInProgressIndex),
                        visible = this@DeliveryFeeViewModel.hasMembership(),
                    )
                }
            }
    }

    /**
     * Turns a cart into a loadTiers call; it suspends until loadTiers returns, which is before the
     * tier fetch finishes.
     */
    private suspend fun refresh(remoteCart: RemoteCart?) {
        if (remoteCart != null) {
            loadTiers(thresholdAmount = remoteCart.subtotalPrice.amount, thresholdCurrency = remoteCart.subtotalPrice.currency)
        } else {
            // Without a cart the basket is treated as zero euros, which for non-subscribed users
            // selects the empty-basket message when the last tier is free.
            loadTiers(thresholdAmount = BigDecimal.ZERO, thresholdCurrency = "EUR")
        }

    }
}
