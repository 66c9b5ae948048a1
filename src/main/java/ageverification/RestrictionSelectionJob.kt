/*
 * Turns the bundle's restriction type into the sheet's UI state. Alcohol carries the restriction's
 * minAge, while tobacco takes no value.
 */
package ageverification

import restriction.RestrictionType

internal class RestrictionSelectionJob(private val bundle: AgeVerificationBundle,
                                       private val viewModel: AgeVerificationViewModel) {

    suspend operator fun invoke() {
        val restriction = bundle.restriction
        when (restriction.type) {
            RestrictionType.ALCOHOL -> viewModel.selectionState.value = AgeVerificationUIState.AlcoholAgeVerification(restriction.minAge)
            RestrictionType.TOBACCO -> viewModel.selectionState.value = AgeVerificationUIState.TobaccoAgeVerification
        }
    }

}
