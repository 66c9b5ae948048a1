/*
 * Sends a prepared request to Credential Manager and maps each outcome to a ResolveResult, keeping
 * the request's nonce beside a returned credential.
 */
package credential.google

import android.content.Context
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.CredentialManager

class CredentialResolverImpl(
    private val context: Context,
) : CredentialResolver {

    override suspend fun resolve(request: RequestWrapper): ResolveResult {
        try {
            val response = CredentialManager.create(context).getCredential(
                context,
                request.request,
            )
            return ResolveResult.Success(CredentialWrapper(response.credential, request.nonce))
        } catch (e: GetCredentialCancellationException) {
            // Cancellation is caught ahead of the general Exception, so a dismissed prompt yields
            // Cancelled rather than Failure.
            return ResolveResult.Cancelled
        } catch (e: Exception) {
            return ResolveResult.Failure(e)
        }
    }
}
