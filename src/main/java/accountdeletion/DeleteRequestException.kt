package accountdeletion

/**
 * The backend refused the account deletion request; the delete-account screen shows it as
 * "already requested".
 */
class DeleteRequestException(message: String?) : Exception(message)
