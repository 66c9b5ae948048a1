package app.json.adapter

/**
 * A list field of a DTO, read by ItemListAdapterFactory: the items that failed to parse are left
 * out, the rest keep the server's order.
 */
data class DtoList<T>(val items: List<T>)
