/*
 * Response payload of SubstituteRepository.fetchSubstitutes, a list of Substitute entries.
 */
package app.substitutes

data class FetchSubstitutesResult(
    val substitutes: ArrayList<Substitute>
)
