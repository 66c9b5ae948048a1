package countrylist

/**
 * Event carrying the dialing code of the country the user tapped.
 */
internal data class CountrySelected(
    val code: String,
) : ScreenEvent()
