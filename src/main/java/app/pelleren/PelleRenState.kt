package app.pelleren

sealed interface PelleRenState {
    data object Hidden : PelleRenState
    /**
     * Wraps app.badge.PelleRenState, a separate type with the same simple name.
     */
    data class Visible(val state: app.badge.PelleRenState) : PelleRenState
}
