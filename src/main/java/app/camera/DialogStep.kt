/*
 * A closed set of dialog steps, where only QualityInfo carries data.
 */
package app.camera

sealed class DialogStep {
    /**
     * These explicit toString overrides return the bare name, the same as a data object's default.
     */
    data object Next : DialogStep() {
        override fun toString(): String = "Next"
    }

    data object SummaryInfo : DialogStep() {
        override fun toString(): String ="SummaryInfo"
    }

    /**
     * Being a data class, its equality compares description.
     */
    data class QualityInfo(val description : String) : DialogStep()

    data object QuantityInfo : DialogStep() {
        override fun toString(): String ="QuantityInfo"
    }
}
