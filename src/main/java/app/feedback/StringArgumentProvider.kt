/*
 * Returns a required string id from an untyped source, either an order number from saved state or
 * a collection id. Every path throws IllegalArgumentException when the value is missing instead of
 * returning null.
 */
package app.feedback

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment

/**
 * kind 0 treats source as ValvoLixViewModel. Any other value treats it as
 * CollectionDetailFragment. A mismatched source throws ClassCastException.
 */
class StringArgumentProvider(
    private val source: Any,
    private val kind: Int
) : Function0<String> {
    override operator fun invoke(): String {
        return when (kind) {
            // Unlike the collection branches, this requireNotNull has no custom message.
            0 -> requireNotNull((source as ValvoLixViewModel).savedStateHandle.get<String>(
                "KEY_ORDER_NUMBER"))
            else -> {
                val fragment = source as CollectionDetailFragment
                val extras = fragment.arguments
                // Fragment arguments win whenever present. A bundle lacking collectionId throws
                // rather than falling back to the activity intent.
                if (extras != null) {
                    val collectionId = extras.getString("collectionId")
                    requireNotNull(collectionId) { "collectionId can't be null" }
                } else {
                    val intent = fragment.requireActivity().intent
                    val stringExtra = intent
                        .getStringExtra("collectionId")
                    requireNotNull(stringExtra) { "collectionId can't be null" }
                }
            }
        }
    }
}
