/*
 * Loads and caches the signed-in user's subscription data from the service through fetcher and
 * call helpers, each run on Dispatchers.IO with the hub session token and the value from
 * getLocale.getSessionId(). Most public methods share one shape: get a session token (failing with
 * HubSlugNotFoundException when absent), make the request, then map ApiResult Success, Error and
 * Exception into a Kotlin Result. Eligibility, subscription details and extended details are
 * cached against the coordinate that loadAddresses returned at fetch time, and are refetched once
 * it returns a different one; plans are cached against the hub country code. Successful cancel and
 * retention-offer calls wipe every cache through clearCache. Only syncSubscription and
 * setAutoRenew hold the mutex, and stateFlow carries the status from the latest details sync.
 */
package app.subscription

import address3.Coordinate
import api.ApiResult
import app.auth.session.SessionState
import app.crash.log
import app.hub.repository.HubClient
import app.subscriptions.AcceptRetentionOfferCall
import app.subscriptions.cancelSubscriptionCall
import app.subscriptions.cancelSubscriptionWithReasonCall
import app.subscriptions.EligibilityStatusFetcher
import app.subscriptions.fetchCancellationLandingCall
import app.subscriptions.fetchCancellationReasonsCall
import app.subscriptions.RegistrationStatus
import app.subscriptions.RegistrationStatusFetcher
import app.subscriptions.resumeSubscriptionCall
import app.subscriptions.RetentionOfferFetcher
import app.subscriptions.SubscriptionCampaignWrapper
import app.subscriptions.SubscriptionDetailsExtendedResult
import app.subscriptions.SubscriptionDetailsFetcher
import app.subscriptions.SubscriptionDetailsFetcher2
import app.subscriptions.SubscriptionDetailsResult
import app.subscriptions.SubscriptionPlansFetcher
import auth.SessionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import session.id.SessionIdSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * getLocale is only used through getSessionId(), whose result is passed as the locale argument of
 * every request.
 */
internal class SubscriptionRepositoryImpl(
    private val service: app.subscriptions.SubscriptionRepository,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
    private val sessionChecker: SessionChecker,
    private val addressRepository: address3.AddressRepository,
) : SubscriptionRepository {
    /**
     * Eligibility answer from the last successful check. Null means unknown and forces
     * checkEligibility to fetch again; a non-null value is reused only while the current
     * coordinate still equals billingAddress.
     */
    private var eligibilityFlag: Boolean? = null
    private var minimumOrderValue: SubscriptionPrice? = null
    /**
     * Filled from the eligibility response's trialWeeks. fetchSubscriptions treats null as 0.
     */
    private var availableCount: Int? = null
    /**
     * Details from the last syncSubscription, paired with shippingAddress below, which is the
     * coordinate recorded when they were fetched.
     */
    private var subscription: SubscriptionDetails? = null
    private var shippingAddress: Coordinate? = null
    /**
     * Coordinate recorded by checkEligibility just before its request; isSameAddress compares
     * against it to decide whether eligibilityFlag is still current.
     */
    private var billingAddress: Coordinate? = null
    /**
     * Hub country code at the last successful plans load; syncStatus reuses plans only while the
     * code matches.
     */
    private var lastHubId: String? = null
    /**
     * Extended details from setAutoRenew, paired with alternateAddress, the coordinate recorded
     * before that fetch.
     */
    private var cachedExtendedDetails: SubscriptionDetailsExtended? = null
    private var alternateAddress: Coordinate? = null
    /**
     * These three caches do not depend on the address; once filled they are returned until
     * clearCache runs.
     */
    private var cachedCancellationContent: CancellationContent? = null
    private var cachedCancellationReasons: CancellationReasons? = null
    private var cachedRetentionOffer: RetentionOffer? = null
    private var plans: List<SubscriptionPlan> = listOf()
    /**
     * Kotlin's Mutex is not reentrant, so code already holding it must not call syncSubscription
     * or setAutoRenew again.
     */
    private val mutex = Mutex()
    /**
     * Parses server timestamps in the default time zone. parse(String) stops at the end of the
     * pattern, so trailing text such as a zone suffix is ignored.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    /**
     * Starts at CanceledStatus, the same value that clearCache and failed syncs restore.
     */
    private val stateFlow = MutableStateFlow<SubscriptionStatus2>(SubscriptionStatus2.CanceledStatus)

    /**
     * Order matters: session check, eligibility, cache hit, address record, token, request. An
     * ineligible or logged-out user gets an empty SubscriptionDetails as a success, not a failure.
     */
    override suspend fun syncSubscription(forceRefresh: Boolean): Result<SubscriptionDetails> = mutex.withLock {
        // Returns before touching any cache or stateFlow.
        if (sessionChecker.getSessionState() is SessionState.LoggedOut) {
            return@withLock Result.success(SubscriptionDetails())
        }

        if (!checkEligibility()) return@withLock Result.success(SubscriptionDetails())

        // Example: cached details, forceRefresh false and an unchanged coordinate return the cache
        // with no request; a changed coordinate or forceRefresh true falls through to a fetch.
        subscription?.let {
            if (!forceRefresh && isSameAddress(shippingAddress)) {
                return@withLock Result.success(it)
            }
        }

        // Recorded before the request. Both failure branches store an empty SubscriptionDetails,
        // so a later non-forced call with the same coordinate returns that empty value instead of
        // retrying.
        shippingAddress = addressRepository.loadAddresses()?.coordinate

        // A missing token fails here after shippingAddress was already updated, while subscription
        // keeps its earlier value.
        val sessionToken = hubRepository.getSessionToken() ?: return@withLock Result.failure(HubSlugNotFoundException())

        val locale = getLocale.getSessionId()

        return@withLock when (val result = withContext(Dispatchers.IO) { SubscriptionDetailsFetcher(service, sessionToken, locale).fetch() }) {
            is ApiResult.Success -> {
                val sub = mapSubscription(result.value)
                subscription = sub
                // Observers of getSubscriptionFlow see the new status only after a successful
                // fetch has been mapped and cached.
                stateFlow.update { sub.status }
                Result.success(sub)
            }
            is ApiResult.Error -> {
                subscription = SubscriptionDetails()
                stateFlow.update { SubscriptionStatus2.CanceledStatus }
                Result.failure(SubscriptionsErrorModel(result.error))
            }
            is ApiResult.Exception -> {
                subscription = SubscriptionDetails()
                stateFlow.update { SubscriptionStatus2.CanceledStatus }
                Result.failure(result.exception)
            }
        }
    }

    /**
     * Example: trialWeeks 2 from the eligibility response gives true; null or 0 gives false, as
     * does an ineligible user.
     */
    override suspend fun fetchSubscriptions(): Boolean {
        if (!checkEligibility()) return false
        return (availableCount ?: 0) > 0
    }

    override suspend fun fetchPlans(): SubscriptionPrice? {
        if (!checkEligibility()) return null
        // minimumOrderValue comes from the same eligibility response, or null when it is
        // absent or the user is not eligible.
        return minimumOrderValue
    }

    /**
     * Sends the resume-subscription request and reports only success or failure; no cache or
     * stateFlow is changed.
     */
    override suspend fun fetchPrices(): Result<Unit> {
        val sessionToken = hubRepository.getSessionToken() ?: return Result.failure(
            HubSlugNotFoundException()
        )
        val locale = getLocale.getSessionId()

        return when (val result = withContext(Dispatchers.IO) { resumeSubscriptionCall(service, sessionToken, locale) }) {
            is ApiResult.Success -> Result.success(Unit)
            is ApiResult.Error -> Result.failure(SubscriptionsErrorModel(result.error))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
    }

    /**
     * availableCount is not reset here; it changes only when checkEligibility runs a request,
     * which the cleared eligibilityFlag forces on its next call.
     */
    override fun clearCache() {
        eligibilityFlag = null
        minimumOrderValue = null
        subscription = null
        plans = listOf()
        shippingAddress = null
        billingAddress = null
        lastHubId = null
        cachedExtendedDetails = null
        alternateAddress = null
        cachedCancellationContent = null
        cachedCancellationReasons = null
        cachedRetentionOffer = null
        stateFlow.update { SubscriptionStatus2.CanceledStatus }
    }

    /**
     * Returns the retention offer, cached after the first success; failures are not cached, so the
     * next call retries.
     */
    override suspend fun fetchCampaigns(): Result<RetentionOffer> {
        cachedRetentionOffer?.let { return Result.success(it) }

        val sessionToken = hubRepository.getSessionToken() ?: return Result.failure(
            HubSlugNotFoundException()
        )

        val locale = getLocale.getSessionId()
        return when (val result = withContext(Dispatchers.IO) { RetentionOfferFetcher(service, sessionToken, locale).fetch() }) {
            is ApiResult.Success -> {
                val data = result.value

                // content stays null when the response has none.
                val offer = RetentionOffer(
                    eligible = data.eligible,
                    freeDays = data.freeDays,
                    endDate = data.endDate,
                    originalPrice = data.originalPrice,
                    offerPrice = data.offerPrice,
                    content = data.content?.let {
                        RetentionOfferContent(
                            title = it.title,
                            subtitle = it.subtitle,
                            offerDescription = it.offerDescription,
                            disclaimer = it.disclaimer,
                            daysLabel = it.daysLabel,
                            acceptCta = it.acceptCta,
                            declineCta = it.declineCta,
                        )
                    },
                )

                cachedRetentionOffer = offer
                Result.success(offer)
            }

            is ApiResult.Error -> Result.failure(SubscriptionsErrorModel(result.error))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
    }

    /**
     * True only for an eligible user whose first Monthly plan carries a Percentage campaign with
     * value exactly "100".
     */
    override suspend fun fetchBanner(): Boolean {
        if (!checkEligibility()) return false

        // The result of syncStatus is ignored; if it fails, plans stays empty and the lookup below
        // returns false.
        if (plans.isEmpty()) {
            syncStatus()
        }

        // Only a monthly plan with a 100 percent campaign qualifies.
        val plan = plans.firstOrNull { it.type == BillingPeriod.Monthly } ?: return false
        val promo = plan.campaign as? SubscriptionOffer.Percentage ?: return false

        // Example: value "100" gives true, while "50" or "100.0" gives false, since the string is
        // compared as-is.
        return promo.value == "100"
    }

    /**
     * Sends the cancel-subscription request; on success every cache is dropped and stateFlow goes
     * back to CanceledStatus.
     */
    override suspend fun fetchDetails(): Result<Unit> {
        val sessionToken = hubRepository.getSessionToken() ?: return Result.failure(
            HubSlugNotFoundException()
        )

        val locale = getLocale.getSessionId()

        return when (val result = withContext(Dispatchers.IO) { cancelSubscriptionCall(service, sessionToken, locale) }) {
            is ApiResult.Success -> {
                clearCache()
                Result.success(Unit)
            }
            is ApiResult.Error -> Result.failure(CancellationFailed(result.error.message))
            is ApiResult.Exception -> Result.failure(CancellationFailed(result.exception.message))
        }
    }

    /**
     * Hands out the mutable flow itself, so callers can both observe and set the status.
     */
    override fun getSubscriptionFlow(): MutableStateFlow<SubscriptionStatus2> {
        return stateFlow
    }

    /**
     * Fetches the registration status with no caching, so each call makes a request.
     */
    override suspend fun cancelSubscription(): Result<SubscriptionStatus> {
        val sessionToken = hubRepository.getSessionToken() ?: return Result.failure(
            HubSlugNotFoundException()
        )
        val locale = getLocale.getSessionId()

        return when (val result = withContext(Dispatchers.IO) { RegistrationStatusFetcher(service, sessionToken, locale).fetch() }) {
            is ApiResult.Success -> {
                // Maps each of the five RegistrationStatus values to the SubscriptionStatus value
                // of the same name.
                val value = when (result.value) {
                    RegistrationStatus.Rejected -> SubscriptionStatus.Rejected
                    RegistrationStatus.Pending -> SubscriptionStatus.Pending
                    RegistrationStatus.Registered -> SubscriptionStatus.Registered
                    RegistrationStatus.Initiated -> SubscriptionStatus.Initiated
                    RegistrationStatus.Unknown -> SubscriptionStatus.Unknown
                }

                Result.success(value)
            }

            is ApiResult.Error -> Result.failure(SubscriptionsErrorModel(result.error))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
    }

    /**
     * Returns the cancellation reasons, cached after the first success until clearCache.
     */
    override suspend fun resumeSubscription(): Result<CancellationReasons> {
        cachedCancellationReasons?.let { return Result.success(it) }

        val sessionToken = hubRepository.getSessionToken() ?: return Result.failure(
            HubSlugNotFoundException()
        )
        val locale = getLocale.getSessionId()

        return when (val result = withContext(Dispatchers.IO) { fetchCancellationReasonsCall(service, sessionToken, locale) }) {
            is ApiResult.Success -> {
                // Keeps the server's order and copies id, label and requiresInput for each reason.
                val invoices = result.value.reasons.mapTo(ArrayList()) {
                    CancellationReason(it.id, it.label, it.requiresInput)
                }

                val content = result.value.content?.let {
                    CancellationReasonsContent(
                        title = it.title,
                        subtitle = it.subtitle,
                        keepCta = it.keepCta,
                        cancelCta = it.cancelCta,
                        inputPlaceholder = it.inputPlaceholder,
                    )
                }

                val data = CancellationReasons(invoices, content)

                cachedCancellationReasons = data
                Result.success(data)
            }
            is ApiResult.Error -> Result.failure(SubscriptionsErrorModel(result.error))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
    }

    /**
     * Sends a cancellation with the chosen reason and free-text feedback; either may be null and
     * is passed on as given. Success clears every cache.
     */
    override suspend fun changePlan(reasonId: String?, feedback: String?): Result<Unit> {
        val sessionToken = hubRepository.getSessionToken() ?: return Result.failure(
            HubSlugNotFoundException()
        )

        val locale = getLocale.getSessionId()
        return when (val result = withContext(Dispatchers.IO) { cancelSubscriptionWithReasonCall(service, sessionToken, locale, reasonId, feedback) }) {
            is ApiResult.Success -> {
                clearCache()
                Result.success(Unit)
            }
            is ApiResult.Error -> Result.failure(CancellationFailed(result.error.message))
            is ApiResult.Exception -> Result.failure(CancellationFailed(result.exception.message))
        }
    }

    /**
     * Sends the accept-retention-offer request; success clears every cache, including the cached
     * offer.
     */
    override suspend fun fetchExtended(): Result<Unit> {
        val sessionToken = hubRepository.getSessionToken() ?: return Result.failure(
            HubSlugNotFoundException()
        )
        val locale = getLocale.getSessionId()

        return when (val result = withContext(Dispatchers.IO) { AcceptRetentionOfferCall(service, sessionToken, locale)() }) {
            is ApiResult.Success -> {
                clearCache()
                Result.success(Unit)
            }
            is ApiResult.Error -> Result.failure(SubscriptionsErrorModel(result.error))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
    }

    /**
     * Returns the cancellation landing content, cached after the first success until clearCache.
     */
    override suspend fun restorePurchases(): Result<CancellationContent> {
        cachedCancellationContent?.let { return Result.success(it) }

        val sessionToken = hubRepository.getSessionToken() ?: return Result.failure(
            HubSlugNotFoundException()
        )
        val locale = getLocale.getSessionId()

        return when (val result = withContext(Dispatchers.IO) { fetchCancellationLandingCall(service, sessionToken, locale) }) {
            is ApiResult.Success -> {
                val data = result.value

                val profile = CancellationContent(
                    title = data.title,
                    subtitle = data.subtitle,
                    keepCta = data.keepCta,
                    continueCta = data.continueCta,
                )

                cachedCancellationContent = profile
                Result.success(profile)
            }
            is ApiResult.Error -> Result.failure(SubscriptionsErrorModel(result.error))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
    }

    /**
     * Returns the extended details. enabled true always refetches; enabled false reuses the cache
     * while the coordinate is unchanged.
     */
    override suspend fun setAutoRenew(enabled: Boolean): Result<SubscriptionDetailsExtended> {
        return mutex.withLock {
            if (sessionChecker.getSessionState() is SessionState.LoggedOut || !checkEligibility()) {
                // This placeholder for logged-out or ineligible users is returned without being
                // cached.
                return@withLock Result.success(SubscriptionDetailsExtended(
                    SubscriptionStatus2.CanceledStatus,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    listOf(),
                    null,
                    null,
                ))
            }

            if (!enabled) {
                cachedExtendedDetails?.let {
                    if (isSameAddress(alternateAddress)) {
                        return@withLock Result.success(it)
                    }
                }
            }

            // The address is recorded before the request. A failure leaves the earlier
            // cachedExtendedDetails in place.
            alternateAddress = addressRepository.loadAddresses()?.coordinate

            val sessionToken = hubRepository.getSessionToken() ?: return@withLock Result.failure(
                HubSlugNotFoundException()
            )

            val locale = getLocale.getSessionId()
            // The SubscriptionDetailsFetcher2 instance itself is passed as the block run on
            // Dispatchers.IO.
            return@withLock when (val result = withContext(Dispatchers.IO, SubscriptionDetailsFetcher2(service, sessionToken, locale))) {
                is ApiResult.Success -> {
                    val sub = toSubscriptionExtended(result.value)
                    cachedExtendedDetails = sub
                    Result.success(sub)
                }
                is ApiResult.Error -> Result.failure(SubscriptionsErrorModel(result.error))
                is ApiResult.Exception -> Result.failure(result.exception)
            }
        }
    }

    /**
     * Loads the plan list, keyed by the hub country code obtained through setEnabled(false).
     */
    override suspend fun syncStatus(): Result<List<SubscriptionPlan>> {
        // countryCode is null when that call fails, and null matches a null lastHubId, so cached
        // plans can still be reused in that case.
        val hubId = hubRepository.setEnabled(false).getOrNull()?.countryCode

        // Cached plans are reused while the hub's country code is unchanged.
        if (lastHubId == hubId && plans.isNotEmpty()) {
            return Result.success(plans)
        }

        val sessionToken = hubRepository.getSessionToken() ?: return Result.failure(
            HubSlugNotFoundException()
        )

        val locale = getLocale.getSessionId()
        return when (val result = withContext(Dispatchers.IO) { SubscriptionPlansFetcher(service, sessionToken, locale).fetch() }) {
            is ApiResult.Success -> {
                val data = mutableListOf<SubscriptionPlan>()

                result.value.forEach {
                    // Example: "p3m" becomes ThreeMonthly; an unlisted slug is logged and dropped,
                    // so the list can be shorter than the response.
                    val type = when (it.nameSlug) {
                        "p1m" -> BillingPeriod.Monthly
                        "p1y" -> BillingPeriod.Yearly
                        "p3m" -> BillingPeriod.ThreeMonthly
                        "p6m" -> BillingPeriod.SixMonthly
                        else -> null
                    }

                    if (type != null) {
                        data.add(SubscriptionPlan(
                            id = it.id,
                            isDefault = it.isDefault,
                            isMostPopular = it.isMostPopular,
                            type = type,
                            totalPrice = it.totalPrice.toPrice(),
                            monthlyPrice = it.monthlyPrice.toPrice(),
                            originalMonthlyPrice = it.originalMonthlyPrice?.let { it.toPrice() },
                            originalPrice = it.originalPrice?.let { it.toPrice() },
                            campaign = toCampaign(it.subscriptionCampaign),
                            trialWeeks = it.trialWeeks,
                        ))
                    } else {
                        log("unexpected nameSlug: ${it.nameSlug}")
                    }
                }

                // The whole list is replaced. lastHubId is updated only here, so a failed load
                // leaves the previous plans and key in place.
                this.plans = data
                lastHubId = hubId

                Result.success(data)
            }

            is ApiResult.Error -> Result.failure(SubscriptionsErrorModel(result.error))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
    }

    /**
     * Reads the current coordinate each time it is called. Two nulls count as the same, so a user
     * with no address keeps hitting the caches.
     */
    private suspend fun isSameAddress(coordinate: Coordinate?): Boolean {
        val current = addressRepository.loadAddresses()?.coordinate
        return current == coordinate
    }

    /**
     * Returns the cached flag when the coordinate matches billingAddress; otherwise it fetches
     * eligibility and also fills minimumOrderValue and availableCount from the same response.
     */
    private suspend fun checkEligibility(): Boolean {
        if (sessionChecker.getSessionState() is SessionState.LoggedOut) {
            return false
        }

        eligibilityFlag?.let {
            if (isSameAddress(billingAddress)) {
                return it
            }
        }

        // Recorded before the request, so the next comparison uses this coordinate even if the
        // request fails.
        billingAddress = addressRepository.loadAddresses()?.coordinate

        // A missing token returns false without clearing the cached flag or the values fetched
        // with it.
        val sessionToken = hubRepository.getSessionToken() ?: return false
        val locale = getLocale.getSessionId()

        return when (val result = withContext(Dispatchers.IO) { EligibilityStatusFetcher(service, sessionToken, locale).fetch() }) {
            is ApiResult.Success -> {
                eligibilityFlag = result.value.isEligible
                minimumOrderValue = result.value.minimumOrderValue?.let { it.toPrice() }
                availableCount = result.value.trialWeeks
                result.value.isEligible
            }
            is ApiResult.Error, is ApiResult.Exception -> {
                // Clearing the flag makes the next call fetch again instead of reusing a failed
                // result.
                eligibilityFlag = null
                minimumOrderValue = null
                availableCount = null
                false
            }
        }
    }

    /**
     * Each listed status string is mapped to the enum value shown; any other value yields
     * CanceledStatus.
     */
    private fun mapSubscription(details: SubscriptionDetailsResult): SubscriptionDetails {
        val status = when (details.status) {
            "subscribed" -> SubscriptionStatus2.PendingStatus
            "paused" -> SubscriptionStatus2.ExpiredStatus
            "canceled" -> SubscriptionStatus2.ActiveStatus
            "unsubscribed" -> SubscriptionStatus2.UnknownStatus
            else -> SubscriptionStatus2.CanceledStatus
        }

        return SubscriptionDetails(
            status = status,
            expireDate = parseDate(details.expireDate),
            renewalDate = parseDate(details.renewalDate),
            cancellationDate = parseDate(details.cancellationDate),
            price = details.price?.let { it.toPrice() },
            totalSaving = details.totalSaving?.let { it.toPrice() },
        )
    }

    private fun parseDate(value: String?): Date? {
        // Unparseable or null dates become null instead of failing the whole mapping.
        return value?.let { runCatching { dateFormat.parse(it) }.getOrNull() }
    }

    private fun toSubscriptionExtended(details: SubscriptionDetailsExtendedResult): SubscriptionDetailsExtended {
        return toSubscription(details)
    }

    /**
     * Builds an offer only when the type is known and its matching field is present. Example: type
     * "EXTRA" with extraDays null gives null, and an unlisted type also gives null; only FIXED
     * converts its amount through toPrice.
     */
    private fun toCampaign(campaign: SubscriptionCampaignWrapper?): SubscriptionOffer? {
        if (campaign == null) return null
        return when (campaign.type) {
            "PERCENTAGE" -> {
                val value = campaign.percentage
                if (value != null) {
                    SubscriptionOffer.Percentage(campaign.id, campaign.expiresAt, campaign.campaignTitle, campaign.campaignTerms, value)
                } else {
                    null
                }
            }

            "EXTRA" -> {
                val value = campaign.extraDays
                if (value != null) {
                    SubscriptionOffer.Extra(campaign.id, campaign.expiresAt, campaign.campaignTitle, campaign.campaignTerms, value)
                } else {
                    null
                }
            }

            "FIXED" -> {
                val value = campaign.fixedAmount
                if (value != null) {
                    SubscriptionOffer.FixedAmount(campaign.id, campaign.expiresAt, campaign.campaignTitle, campaign.campaignTerms, value.toPrice())
                } else {
                    null
                }
            }

            "TRIAL" -> {
                val value = campaign.trialDays
                if (value != null) {
                    SubscriptionOffer.Trial(campaign.id, campaign.expiresAt, campaign.campaignTitle, campaign.campaignTerms, value)
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
