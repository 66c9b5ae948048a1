package preferences.questionnaire

/** How a group's options are laid out. */
enum class DisplayType { LIST, GRID }
