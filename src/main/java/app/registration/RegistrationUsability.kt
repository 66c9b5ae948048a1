package app.registration

import app.steplog.Navigator

class RegistrationUsability(private val usabilityLogger: Navigator) {
}
