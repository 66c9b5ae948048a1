package preferences.questionnaire

/** Whether a group takes one option or several. */
enum class SelectionType { SINGLE, MULTI }
