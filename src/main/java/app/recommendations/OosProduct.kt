/*
 * Title and thumbnail pair, which the DTO mapper fills from its oosProduct.
 */
package app.recommendations

data class OosProduct(val title: String, val thumbnail: String)
