package app.torrevel

/**
 * Enum representing different ad placement types in Torrevel.
 *
 * @property attribute The string identifier used for analytics and reporting
 */
enum class AdPlacement(val attribute: String) {
    /**
     * attribute is sent as the "type" value in load-time logs.
     */
    Embedded("embedded"),

    Overlay("overlay"),
}
