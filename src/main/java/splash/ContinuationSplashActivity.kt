package splash

/**
 * The splash for links opened from outside the app: it runs the launcher splash's flow (update
 * check, then routing) with the opened link as the deep link, which SplashActivity reads from the
 * intent's data.
 */
abstract class ContinuationSplashActivity : SplashActivity()
