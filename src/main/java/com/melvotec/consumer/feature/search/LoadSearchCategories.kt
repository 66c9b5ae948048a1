/*
 * Loads categories through the view model's config provider and hands them, with their title, to
 * the view model's reducer; a failure is only logged and state stays unchanged.
 */
package com.melvotec.consumer.feature.search

import app.category2.CategoriesOutput
import app.crash.logException
import app.product.api.Outcome

internal class LoadSearchCategories(private val viewModel: SearchViewModel) {
	suspend operator fun invoke() {
		when (val result = viewModel.configProvider.loadCategories()) {
			is Outcome.Success -> {
				// The cast is unchecked at compile time, so a success value of any other type
				// throws ClassCastException here.
				val output = result.value as CategoriesOutput
				val categories = output.categories
				val title = output.title

				viewModel.reduce(SearchEvent2.ReceivedCategories(categories = categories, title = title))
			}
			is Outcome.Failure -> {
				val message = "Failed to load categories on search: ${result.model}"
				logException(IllegalStateException(message))
			}
		}
	}
}
