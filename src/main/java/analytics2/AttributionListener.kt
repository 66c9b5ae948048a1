package analytics2

/**
 * Single abstract method, so a lambda can serve as an implementation.
 */
fun interface AttributionListener {
    fun start(viewModel: CategoryDetailViewModel)
}
