package app.ui.hilt

/** Level of the manage screen's banner: the backend's "warning" type, anything else info. */
enum class BannerLevel {
    INFO, WARNING,
}
