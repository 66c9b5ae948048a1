package cart.add

/** Returned when product data could not be resolved before evaluation (e.g. product load error). */
data object Failed : AddToCartResult
