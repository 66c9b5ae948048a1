package auth

import featureflagdata.FeatureFlagRepository
import featureflags.BooleanFeatureFlag

class SocialLoginFeatureFlag(
  private val featureFlagRepository: FeatureFlagRepository
) : SocialLoginToggle {
  /**
   * Reads the flag on every call, so its value is never cached.
   */
  override fun invoke(): Boolean {
    return featureFlagRepository.getBoolean(BooleanFeatureFlag.SOCIAL_LOGIN)
  }
}
