package hd

/**
 * The "type" of a product detail section (ProductDetailDto.BaseProductDetailComponent); value is
 * the string the server sends, as ProductDetailV1Dto spells it.
 */
enum class ComponentType(val value: String) {
    GALLERY("gallery"),
    PROMO_LABELS("promo-labels"),
    TITLE("title"),
    TEXT("text"),
    PRICE("price"),
    PRODUCT_LIST("product-list"),
    TABLE("table"),
    ROW("row"),
    PARAGRAPH("paragraph"),
    UNKNOWN("unknown"),
}
