package app.address5

interface NorleNorSource {
        suspend fun fetchFeeConfig(enabled: Boolean): Result<NorleNorConfig>
        suspend fun fetchState():  Result<BannerState>
        /**
         * The list inside a successful Result is nullable, so null needs handling apart from an
         * empty list.
         */
        suspend fun fetchFees(enabled: Boolean): Result<List<NorleNor>?>
}
