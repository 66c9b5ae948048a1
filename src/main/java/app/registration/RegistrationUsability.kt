/*
 * Holds a Navigator as usabilityLogger and declares no behaviour.
 */
package app.registration

import app.steplog.Navigator

class RegistrationUsability(val usabilityLogger: Navigator) {
}
