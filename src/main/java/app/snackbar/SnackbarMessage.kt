/*
 * Closed set of snackbar message kinds, each carrying the text to show.
 */
package app.snackbar

public sealed class SnackbarMessage {

	public class FailureMessage(val message: String) : SnackbarMessage()
	public class SuccessMessage(val message: String) : SnackbarMessage()
	public class InfoMessage(val message: String) : SnackbarMessage()
}
