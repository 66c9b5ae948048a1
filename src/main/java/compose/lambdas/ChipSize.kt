package compose.lambdas

/** A chip's size: LARGE (20dp icons, 8dp vertical padding) or SMALL (16dp icons, 4dp). */
enum class ChipSize {
    LARGE,
    SMALL,
}
