package app.analytics2

import cloud.eppo.logging.Assignment

/**
 * Eppo's assignment logger: hands each assignment to the wrapper's listener, when one is set.
 */
internal class InitCallback(private val wrapper: EppoClientWrapperImpl) : (Assignment) -> Unit {
    override fun invoke(assignment: Assignment) {
        wrapper.assignmentListener?.invoke(assignment)
    }
}
