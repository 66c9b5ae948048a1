/*
 * Immutable value holding one consent category's id, texts, checked flag and switch visibility.
 */
package app.consent2

data class ConsentCategory(
    val id: String,
    val title: String,
    val description: String,
    val checked: Boolean,
    val switchVisible: Boolean,
)
