/*
 * A ClickAction data value holding one URL, equal by URL.
 */
package account.ui

data class FaqItemClicked(val url: String) : ClickAction
