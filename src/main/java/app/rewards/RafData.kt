/*
 * Holds a code together with its title, subtitle, sharing text and terms link.
 */
package app.rewards

data class RafData(
    val code: String,
    val title: String,
    val subtitle: String,
    val sharingText: String,
    val termsLink: String
)
