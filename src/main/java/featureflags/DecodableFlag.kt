/*
 * Defines flags whose values are typed objects, with one data object per flag that fixes its value
 * class, default value and key. The class is sealed, so the set of flags is closed and a when over
 * DecodableFlag can be exhaustive.
 */
package featureflags

import com.melvotec.consumer.library.featureflags.flags.decodabledto.DisabledSmsCountriesDto
import com.melvotec.consumer.library.featureflags.flags.decodabledto.SoldaVikConfigDto
import com.melvotec.consumer.library.featureflags.flags.decodabledto.SplashAnimationConfigDto
import com.melvotec.consumer.library.featureflags.flags.decodabledto.SubCategoryMenuExpansionDto

/**
 * valueClass supplies T as a runtime Class, which generic erasure otherwise removes, and value may
 * be null, so readers must handle a missing default.
 */
sealed class DecodableFlag<T>(
	val valueClass: Class<T>,
	val value: T?,
	val key: String,
) {
	data object SplashAnimationConfig: DecodableFlag<SplashAnimationConfigDto>(
		valueClass = SplashAnimationConfigDto::class.java,
		value = SplashAnimationConfigDto(
			type = "default",
			backgroundColor = null,
		),
		key = "mobile_splash_animation_config",
	)

	/**
	 * Unlike the other flags, this one has a null default value.
	 */
	data object SoldaVikConfig : DecodableFlag<SoldaVikConfigDto>(
		valueClass = SoldaVikConfigDto::class.java,
		value = null,
		key = "csx_customer_preference_survey"
	)

	/**
	 * The default is an empty country list rather than null.
	 */
	data object DisabledSmsCountries : DecodableFlag<DisabledSmsCountriesDto>(
		valueClass = DisabledSmsCountriesDto::class.java,
		value = DisabledSmsCountriesDto(disabledCountries = emptyList()),
		key = "csx_disabled_sms_countries"
	)
	/**
	 * The default sets isEnabled to false and leaves rowCount null.
	 */
	data object SubcategoryMenuExpansion: DecodableFlag<SubCategoryMenuExpansionDto>(
		valueClass =  SubCategoryMenuExpansionDto::class.java,
		value = SubCategoryMenuExpansionDto(isEnabled = false, rowCount = null),
		key = "sd_fe_subcategory_menu_expansion"
	)
}
