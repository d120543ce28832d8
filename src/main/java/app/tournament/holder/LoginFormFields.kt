package app.tournament.holder

/** The form's e-mail address and password, as the login screen reads them. */
val LoginFormController.email: String get() = getEmail()

val LoginFormController.password: String get() = getPassword()
