/*
 * Describes what the age dialog shows. The alcohol state carries a minimum age, and the fragment
 * writes that age into its string resources. The tobacco state uses fixed resources. The hidden
 * state shows nothing.
 */
package ageverification

import androidx.annotation.StringRes

sealed class AgeVerificationUIState {

  /**
   * minAge defaults to 0, and that number would appear as is in the texts.
   */
  data class AlcoholAgeVerification(val minAge: Int = 0) : AgeVerificationUIState() {
    @StringRes
    val titleRes = R.string.age_restriction_dialog_alcohol_title_i18n

    @StringRes
    val subtitleRes = R.string.age_restriction_dialog_alcohol_subtitle_i18n

    @StringRes
    val confirmLabelRes = R.string.age_restriction_dialog_confirm_button_i18n

    @StringRes
    val dismissLabelRes = R.string.age_restriction_dialog_dismiss_button_i18n
  }

  object TobaccoAgeVerification : AgeVerificationUIState() {
    @StringRes
    val titleRes = R.string.tobacco_title_i18n

    @StringRes
    val subtitleRes = R.string.tobacco_message_i18n

    @StringRes
    val confirmLabelRes = R.string.tobacco_accept_body_i18n

    @StringRes
    val dismissLabelRes = R.string.tobacco_deny_body_i18n

    val showDisclaimer = true
  }

  object HiddenAgeVerification : AgeVerificationUIState()
}
