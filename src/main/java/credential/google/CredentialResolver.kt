package credential.google

interface  CredentialResolver {
    /**
     * Reports cancellation and failure as results rather than throwing.
     */
    suspend fun resolve(request: RequestWrapper): ResolveResult
}
