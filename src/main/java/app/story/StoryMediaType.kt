package app.story

/**
 * Each media type carries a lowercase string exposed as trackingValue.
 */
enum class StoryMediaType(val trackingValue: String) {
    IMAGE("image"),
    VIDEO("video"),
    PRODUCT("product")
}
