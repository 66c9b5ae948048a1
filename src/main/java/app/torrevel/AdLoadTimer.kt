package app.torrevel

/**
 * Interface for tracking ad loading performance metrics.
 * Provides methods to start and finish timing measurements for both embedded and overlay ads.
 */
interface AdLoadTimer {
    /**
     * Call when the ad loading process starts.
     *
     * @param placement The ad placement (embedded or overlay)
     */
    fun startLoading(placement: AdPlacement)

    /**
     * Call when the ad loads successfully.
     *
     * @param placement The ad placement (embedded or overlay)
     */
    fun finishLoadingSuccess(placement: AdPlacement)

    /**
     * Call when the ad fails to load or times out.
     *
     * @param placement The ad placement (embedded or overlay)
     * @param isTimeout Whether the failure was due to timeout (true) or another error (false)
     */
    fun finishLoadingFailure(placement: AdPlacement, isTimeout: Boolean)
}
