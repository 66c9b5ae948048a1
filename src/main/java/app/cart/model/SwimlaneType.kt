/*
 * Lists the swimlane kinds, each carrying a fixed string id that differs from its constant name.
 */
package app.cart.model

enum class SwimlaneType(val id: String) {
    BUY_AGAIN("buy-again"),
    COLLECTION_CARD("collection_card"),
    DEALS("deals"),
    FAVORITES("favorite"),
    RECOMMENDATIONS("recommendation"),
    PREVIEW_SWIMLANE("preview_swimlane")
    ;

}
