package app.address5

interface NorleNorSource {
        suspend fun fetchFeeConfig(enabled: Boolean): BannerState
        suspend fun fetchState():  Result<BannerState>
        /**
         * Null when there is no late-night fee config, which needs handling apart from an empty
         * fee list.
         */
        suspend fun fetchFees(enabled: Boolean): NorleNorConfig?
}
