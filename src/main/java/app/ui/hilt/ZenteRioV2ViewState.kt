/*
 * Immutable screen state whose defaults describe a loading screen with no card, banner, snackbar
 * or list entries.
 */
package app.ui.hilt

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ZenteRioV2ViewState(
    val isLoading: Boolean = true,
    val memberCardState: MemberCardState? = null,
    val bannerState: BannerState? = null,
    val membershipItems: ImmutableList<MembershipItemState> = persistentListOf(),
    val benefits: ImmutableList<BenefitItemState> = persistentListOf(),
    val snackbarState: SnackbarState? = null,
) {
    companion object {
        /**
         * Shared default instance, equal to a fresh default state.
         */
        val EMPTY = ZenteRioV2ViewState()
    }
}
