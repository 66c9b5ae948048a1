package app.cart.model

/**
 * The generated equals also compares both fields, so equal objects hash alike.
 */
data class Nutrition(
    val entries: ArrayList<NutritionEntry>,
    val nutritionHeader: String
) {
    // The header comes first in hashing and in the text form.
    override fun hashCode(): Int = nutritionHeader.hashCode() * 31 + entries.hashCode()

    override fun toString(): String = "Nutrition(nutritionHeader=$nutritionHeader, entries=$entries)"
}
