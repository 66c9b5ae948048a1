package app.mobileconfig2

/** The "action" of the mobile config (MobileConfigDto); toUpdateState maps it to UpdateType. */
enum class ConfigUpdateType {
    FORCE_UPDATE,
    OFFBOARD,
    SOFT_UPDATE,
}
