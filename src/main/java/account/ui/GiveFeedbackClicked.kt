/*
 * A ClickAction data value holding a single URL string.
 */
package account.ui

data class GiveFeedbackClicked(val url: String) : ClickAction
