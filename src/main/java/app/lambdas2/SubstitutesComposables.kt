package app.lambdas2

/**
 * Holds the shared composable lambda instance of the substitutes screen.
 */
internal object SubstitutesComposables {

    /**
     * An object property, so it is created once and every caller shares this instance.
     */
    val composable = p0.i_2(false, 316824472, ContentFunction(tag = 0))
}
