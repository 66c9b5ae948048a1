/*
 * A ClickAction data value holding a single URL string.
 */
package account.ui

data class TermsAndConditionsClicked(val url: String) : ClickAction
