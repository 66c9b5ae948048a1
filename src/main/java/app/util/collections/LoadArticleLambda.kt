/*
 * Looks up articleId through the owner's contentLoader and passes the result, with false, to
 * handleResult.
 */
package app.util.collections

import kotlinx.coroutines.CoroutineScope

class LoadArticleLambda(val owner: HelpCenterMainViewModel, val articleId: String?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lookup = owner.contentLoader.lookup(articleId)
        owner.handleResult(lookup, false)
    }
}
