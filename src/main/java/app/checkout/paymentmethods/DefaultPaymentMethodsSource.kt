/*
 * Loads payment methods from a repository and derives two UI states from them: the selected method
 * shown in a component, and the wallet bottom sheet lists. The last output is cached. A cached
 * load rebuilds both states for the caller's selected hash without fetching. A fresh fetch instead
 * selects the wallet's default hash. Selection is matched by comparing each payment method's
 * hashCode with the given hash.
 */
package app.checkout.paymentmethods

import app.card.ui.PaymentMethodState
import app.card.ui.PaymentItemState
import app.card.ui.WalletBottomSheetState
import kotlinx.collections.immutable.toImmutableList

class DefaultPaymentMethodsSource(private val getPaymentMethods: PaymentMethodsRepository) :
    PaymentMethodsSource {
    /**
     * Only paymentMethods is reused on a cached load; the selection and both states are recomputed
     * each time.
     */
    private var cachedOutput: PaymentMethodsSource.Output? = null

    override suspend fun load(
        forceRefresh: Boolean,
        selectedPaymentMethodHash: Int?,
    ): PaymentMethodsSource.Output? {
        // Cached path keeps the caller's hash as given, even null, and the rebuilt output replaces
        // the cache so later cached calls see this selection.
        if (!forceRefresh && cachedOutput != null) {
            val cachedPaymentMethods = cachedOutput?.paymentMethods
            return cachedPaymentMethods?.let {
                PaymentMethodsSource.Output(
                    selectedPaymentMethodHash,
                    paymentMethodComponentState = toComponentState(
                        it,
                        selectedPaymentMethodHash,
                    ),
                    walletBottomSheetState = toWalletSheetState(
                        it,
                        selectedPaymentMethodHash,
                    ),
                    paymentMethods = it,
                ).also {
                    cachedOutput = it
                }
            }
        }

        // A failed fetch returns null and leaves cachedOutput untouched.
        val paymentMethods = getPaymentMethods.fetchPaymentMethods().getOrNull() ?: return null
        // A fresh fetch ignores the passed selection in favour of the wallet's default hash.
        val newSelectedHash = paymentMethods.defaultPaymentMethodHash
        return PaymentMethodsSource.Output(
            newSelectedHash,
            paymentMethodComponentState = toComponentState(paymentMethods, newSelectedHash),
            walletBottomSheetState = toWalletSheetState(paymentMethods, newSelectedHash),
            paymentMethods = paymentMethods,
        ).also { cachedOutput = it }
    }

    /**
     * Tokenized methods are searched before regular ones. A null hash, a missing wallet or no
     * match gives the no-argument BankMethodState.
     */
    private fun toComponentState(
        paymentMethods: PaymentMethods,
        selectedPaymentMethodHash: Int?,
    ): PaymentMethodState.BankMethodState {
        val wallet = paymentMethods.wallet
        if (selectedPaymentMethodHash == null) return PaymentMethodState.BankMethodState()
        val selectedTokenized = wallet?.findTokenizedPaymentMethod(selectedPaymentMethodHash)
        if (selectedTokenized != null) {
            // A stored scheme card shows its brand logo and masked digits, e.g. last four 1234
            // becomes "•••• 1234"; a missing brand gives an empty logo id.
            return if (selectedTokenized.type == "scheme") {
                val logoId = selectedTokenized.brand.orEmpty()
                PaymentMethodState.BankMethodState(
                    iconUrl = CardLogos.logoUrl(logoId),
                    name = "•••• ${selectedTokenized.cardLastFourDigits}",
                    details = null,
                    theme = PaymentMethodState.ThemeMode.Dark,
                )
            } else {
                // Other tokenized types use their type as logo id and show name plus subtitle.
                PaymentMethodState.BankMethodState(
                    iconUrl = CardLogos.logoUrl(selectedTokenized.type),
                    name = selectedTokenized.name,
                    details = selectedTokenized.subtitle,
                    theme = PaymentMethodState.ThemeMode.Dark,
                )
            }
        }

        // Regular methods show no details line.
        val selectedRegular = wallet?.findPaymentMethod(selectedPaymentMethodHash)
        return if (selectedRegular != null) {
            PaymentMethodState.BankMethodState(
                iconUrl = CardLogos.logoUrl(selectedRegular.type),
                name = selectedRegular.name,
                details = null,
                theme = PaymentMethodState.ThemeMode.Dark,
            )
        } else {
            PaymentMethodState.BankMethodState()
        }
    }

    /**
     * A missing wallet, or one with both lists empty, gives the no-argument
     * WalletBottomSheetState.
     */
    private fun toWalletSheetState(
        paymentMethods: PaymentMethods,
        selectedPaymentMethodHash: Int?,
    ): WalletBottomSheetState {
        val wallet = paymentMethods.wallet
        if (wallet == null || (wallet.tokenizedPaymentMethods.isEmpty() && wallet.paymentMethods.isEmpty())) {
            return WalletBottomSheetState()
        }

        // Klarna items are collected here and listed with the regular payment items.
        val klarna = mutableListOf<PaymentItemState>()
        // mapNotNull keeps only complete scheme cards. The Klarna branch adds to klarna as a side
        // effect and returns null. Every other tokenized entry is dropped. A scheme-complete entry
        // never reaches the Klarna check.
        val oneClickItems = wallet.tokenizedPaymentMethods.mapNotNull { tokenized ->
            when {
                tokenized.isSchemeComplete -> {
                    // isSelected needs a non-null hash equal to this entry's hashCode; the same
                    // rule applies to every item built below.
                    PaymentItemState(
                        id = tokenized.hashCode(),
                        title = "•••• ${tokenized.cardLastFourDigits}",
                        subtitle = null,
                        iconUrl = CardLogos.logoUrl(tokenized.brand.orEmpty()),
                        isSelected = selectedPaymentMethodHash != null && tokenized.hashCode() == selectedPaymentMethodHash,
                    )
                }

                tokenized.isKlarnaPayNowReady -> {
                    klarna.add(
                        PaymentItemState(
                            id = tokenized.hashCode(),
                            title = tokenized.name,
                            subtitle = tokenized.subtitle,
                            iconUrl = CardLogos.logoUrl(tokenized.type),
                            isSelected = selectedPaymentMethodHash != null && tokenized.hashCode() == selectedPaymentMethodHash,
                        ),
                    )
                    null
                }

                else -> null
            }
        }

        // Klarna items come first, followed by regular methods in wallet order.
        val items = ArrayList<PaymentItemState>().apply {
            addAll(klarna)
            // Regular entries of type scheme are left out of this list.
            addAll(
                wallet.paymentMethods.filter { it.type != "scheme" }.map { pm ->
                    PaymentItemState(
                        id = pm.hashCode(),
                        title = pm.name,
                        subtitle = null,
                        iconUrl = CardLogos.logoUrl(pm.type),
                        isSelected = selectedPaymentMethodHash != null && pm.hashCode() == selectedPaymentMethodHash,
                    )
                },
            )
        }

        return WalletBottomSheetState(
            storedPaymentMethods = oneClickItems.toImmutableList(),
            otherPaymentMethods = items.toImmutableList(),
        )
    }
}
