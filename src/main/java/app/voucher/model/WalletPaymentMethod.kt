/*
 * Describes a wallet entry with a name and type, optional id and card details, and flags for
 * default status, default eligibility and tokenization. Its toString uses shortened flag labels.
 */
package app.voucher.model

data class WalletPaymentMethod(
    val name: String,
    val type: String,
    val id: String?,
    val brand: String?,
    val cardLastFourDigits: String?,
    val subtitle: String?,
    val isDefault: Boolean,
    val isDefaultEligible: Boolean,
    val tokenized: Boolean
) {
    // The flags are printed without their "is" prefix
    override fun toString(): String {
        return "WalletPaymentMethod(name=$name, type=$type, id=$id, brand=$brand, " +
                "cardLastFourDigits=$cardLastFourDigits, subtitle=$subtitle, default=$isDefault, " +
                "defaultEligible=$isDefaultEligible, tokenized=$tokenized)"
    }
}
