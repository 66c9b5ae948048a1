/*
 * Reads the social-login switch from the flag provider under the SOCIAL_LOGIN boolean flag.
 */
package auth

import app.analytics2.FlagProvider
import featureflags.BooleanFeatureFlag

class SocialLoginFeatureFlag(
  private val featureFlagRepository: FlagProvider
) : SocialLoginToggle {
  override fun invoke(): Boolean {
    return featureFlagRepository.getBoolean(BooleanFeatureFlag.SOCIAL_LOGIN)
  }
}
