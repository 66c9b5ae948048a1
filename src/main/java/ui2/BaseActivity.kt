package ui2

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's screens (splash, welcome, primers, address and order screens ...). An
 * AppCompat activity, so views from Material Components and fragments declared in layouts work,
 * and ComponentActivity's setContent works for the Compose screens.
 */
abstract class BaseActivity : AppCompatActivity()
