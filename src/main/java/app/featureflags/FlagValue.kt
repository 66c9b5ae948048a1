/*
 * A flag's displayed value is either text or a Boolean shown as a check box.
 */
package app.featureflags

sealed class FlagValue {
    data class ToggleValue(val value: String) :
        FlagValue()

    data class CheckBox(val value: Boolean = false) :
        FlagValue()
}
