/*
 * A ClickAction data value holding a single URL string.
 */
package account.ui

data class ImprintClicked(val url: String) : ClickAction
