/*
 * Pairs one password rule with whether a given password meets it.
 */
package password

data class PasswordRequirement(
    val rule: PasswordRule,
    val isMet: Boolean,
)
