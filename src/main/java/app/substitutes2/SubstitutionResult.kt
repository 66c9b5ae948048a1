/*
 * Outcome of a substitute fetch: nothing found, service unreachable, or substitutes.
 */
package app.substitutes2

sealed interface SubstitutionResult {
  object Empty : SubstitutionResult

  object Unavailable : SubstitutionResult

  data class Success(val value: ArrayList<app.substitutes.Substitute>) : SubstitutionResult
}
