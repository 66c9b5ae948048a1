/*
 * Wraps a shared parameter object and exposes its locale, environment, brand config, submit flag,
 * country code and amount through RegistrationStatus. It adds three issuer-list display options:
 * submit-button visibility, view type and hiding logos. Equality, hashing and toString are written
 * by hand over the wrapped object plus those three fields, matching what a data class would
 * produce.
 */
package payment.issuers

import component.CategoryDetailEvent
import component.CreateCartForItemsContinuation
import component.RegistrationStatus
import view.LoadingState
import core.Environment2
import com.adyen.checkout.components.core.Amount
import java.util.Locale

class IssuerListComponentParams(
    private val commonComponentParams: CreateCartForItemsContinuation,
    val isSubmitButtonVisible: Boolean,
    val viewType: LoadingState,
    val hideIssuerLogos: Boolean
) : RegistrationStatus {
    override val locale: Locale
        get() = commonComponentParams.locale

    override val environment: Environment2
        get() = commonComponentParams.environment

    override val brandConfig: CategoryDetailEvent
        get() = commonComponentParams.brandConfig

    /**
     * The interface's isSubmitEnabled maps to the wrapped object's submitEnabled.
     */
    override val isSubmitEnabled: Boolean
        get() = commonComponentParams.submitEnabled

    override val countryCode: String
        get() = commonComponentParams.countryCode

    override val amount: Amount?
        get() = commonComponentParams.amount

    /**
     * The wrapped object is compared by its own equals, so two params are equal only when their
     * shared parameters are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssuerListComponentParams) return false

        if (commonComponentParams != other.commonComponentParams) return false
        if (isSubmitButtonVisible != other.isSubmitButtonVisible) return false
        if (viewType != other.viewType) return false
        if (hideIssuerLogos != other.hideIssuerLogos) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields as equals, each step multiplying by 31, so equal instances
        // always hash equally.
        var result = commonComponentParams.hashCode()
        result = 31 * result + isSubmitButtonVisible.hashCode()
        result = 31 * result + viewType.hashCode()
        result = 31 * result + hideIssuerLogos.hashCode()
        return result
    }

    override fun toString(): String {
        return "IssuerListComponentParams(commonComponentParams=$commonComponentParams, isSubmitButtonVisible=$isSubmitButtonVisible, viewType=$viewType, hideIssuerLogos=$hideIssuerLogos)"
    }
}
