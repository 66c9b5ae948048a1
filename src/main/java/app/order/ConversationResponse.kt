/*
 * Pairs a conversation id, which may be absent, with a non-null hash.
 */
package app.order

data class ConversationResponse(val conversationId: String?, val hash: String)
