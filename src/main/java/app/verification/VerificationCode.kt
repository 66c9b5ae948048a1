package app.verification

/** The code the user types on the verification screen, as typed (the screen trims it). */
typealias VerificationCode = String
