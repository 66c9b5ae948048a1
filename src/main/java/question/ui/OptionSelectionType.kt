package question.ui

/** Whether a group takes one option or several. */
enum class OptionSelectionType { SINGLE, MULTI }
