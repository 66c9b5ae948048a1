/*
 * Fetches the refer-a-friend voucher and exposes it as a flow of ReferralStatus values. invoke
 * builds a flow that emits Loading and then the result of fetchVoucher, which performs the remote
 * call and maps the ApiResult to Success, NotAcceptable or Error. On success every field is
 * checked for blank content before being wrapped into ReferFriendData. The terms text comes from
 * string resources rather than from the response.
 */
package app.referfriend

import api.ApiResult
import app.R
import app.customer.CustomerRemoteSource
import app.customer.FetchRafCall
import app.format.StringResources
import app.rewards.RafData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class ReferFriendUseCase(
    private val api: CustomerRemoteSource,
    private val resources: StringResources
) : ReferralResult {

    /**
     * Blank checks run in order: code, sharing text, terms text, link, subtitle, title. The first
     * failing check throws IllegalArgumentException, which is not turned into ReferralResult.Error
     * and so propagates to whoever collects the flow.
     */
    private suspend fun fetchVoucher(): ReferralResult.ReferralStatus {

        // FetchRafCall is constructed and invoked on Dispatchers.IO; the when branches then run
        // back on the caller's context.
        return when (val result = withContext(Dispatchers.IO) { FetchRafCall(api)() }) {
            is ApiResult.Success -> {
                val data = result.value as RafData

                val code = data.code
                if (code.isBlank()) {
                    throw IllegalArgumentException("Voucher code can't be blank")
                }

                val referenceMessage = data.sharingText
                if (referenceMessage.isBlank()) {
                    throw IllegalArgumentException("Reference message can't be blank")
                }

                val termsAndConditions = resources.getText(R.string.raf_terms_and_conditions)
                if (termsAndConditions.isBlank()) {
                    throw IllegalArgumentException("Terms and Conditions can't be blank")
                }

                val termsAndConditionsLink = data.termsLink
                if (termsAndConditionsLink.isBlank()) {
                    throw IllegalArgumentException("Terms and Conditions Link can't be blank")
                }

                // Only a prefix check: a link starting with https passes, while one starting with
                // www fails.
                if (!termsAndConditionsLink.startsWith("http")) {
                    throw IllegalArgumentException("Terms and Conditions Link must start with http")
                }

                val subtitle = data.subtitle

                if (subtitle.isBlank()) {
                    throw IllegalArgumentException("Subtitle can't be blank")
                }

                val title = data.title

                if (title.isBlank()) {
                    throw IllegalArgumentException("Title can't be blank")
                }

                ReferralResult.Success(
                    data = ReferFriendData(
                        voucherCode = VoucherCode(code),
                        referenceMessage = ReferenceMessage(referenceMessage),
                        termsAndConditions = TermsAndConditions(termsAndConditions),
                        termsAndConditionsLink = TermsAndConditionsLink(termsAndConditionsLink),
                        subtitle = Subtitle(subtitle),
                        title = Title(title)
                    )
                )
            }

            is ApiResult.Exception -> ReferralResult.Error
            is ApiResult.Error -> {
                // Only the error code not_acceptable maps to NotAcceptable; any other code, like
                // an ApiResult.Exception, yields the generic Error.
                when (result.error.code) {
                    "not_acceptable" -> ReferralResult.NotAcceptable
                    else -> ReferralResult.Error
                }
            }
        }
    }

    /**
     * The flow builder is cold, so each collection starts a fresh fetch; the return type is
     * nullable, but this implementation always returns a flow.
     */
    override operator fun invoke(): Flow<ReferralResult.ReferralStatus>? {
        // Loading is skipped when the result follows within 500 ms
        return flow {
            emit(ReferralResult.Loading)

            emit(fetchVoucher())
        }.debounce(500L)
    }
}
