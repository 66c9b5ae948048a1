/*
 * Lists the address parts that can be reported missing, plus two extra cases, each with a string
 * key.
 */
package address2

enum class AddressField(
    val value: String,
) {
    STREET_NAME("streetName"),
    HOUSE_NUMBER("houseNumber"),
    POST_CODE("postcode"),
    CITY("city"),
    COUNTRY("country"),
    EMPTY_LIST("emptyList"),
    EXCEPTION("exception"),
}
