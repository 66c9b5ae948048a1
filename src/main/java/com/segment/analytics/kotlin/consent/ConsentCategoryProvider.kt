package com.segment.analytics.kotlin.consent

/**
 * Represents a provider here we supply the custom categories to the system via client side.
 */
interface ConsentCategoryProvider {

    /**
     * Takes the category names supplied from the client side.
     */
    fun setCategoryList(categories: List<String>)

    /**
     * returns map of Categories. Category -> true/false.
     */
    val categories: Map<String, Boolean>
}
