package app.action

/**
 * The update the app asks for: a forced or optional update, or the end of support (OFFBOARD).
 */
enum class UpdateType {
    FORCE_UPDATE,
    OFFBOARD,
    SOFT_UPDATE,
}
