/*
 * Closed set of two substitute errors, network and general; each overrides toString to return a
 * fixed label.
 */
package feature.substitutes.jobs

sealed interface SubstituteError {
    data object NetworkError : SubstituteError {
        override fun toString(): String {
            return "Network"
        }
    }

    data object GeneralError : SubstituteError {
        override fun toString(): String {
            return "GeneralError"
        }
    }
}
