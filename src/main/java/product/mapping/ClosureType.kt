package product.mapping

/** The "case" of a hub closure (HubClosureDto); ClosureTypeSwitchMap maps it to ClosureCase. */
enum class ClosureType {
    REGULAR,
    TEMPORARY,
}
