/*
 * Content of the refer-a-friend screen, each String wrapped in its own inline value class so
 * same-typed fields cannot be passed in the wrong slot.
 */
package app.referfriend

@JvmInline value class ReferenceMessage(val value: String)
@JvmInline value class TermsAndConditions(val value: String)
@JvmInline value class TermsAndConditionsLink(val value: String)
@JvmInline value class Subtitle(val value: String)
@JvmInline value class Title(val value: String)

data class ReferFriendData(
    val voucherCode: VoucherCode,
    val referenceMessage: ReferenceMessage,
    val termsAndConditions: TermsAndConditions,
    val termsAndConditionsLink: TermsAndConditionsLink,
    val subtitle: Subtitle,
    val title: Title
)
