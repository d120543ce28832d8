package app.model3

/**
 * Lists three account flows: email login, anonymous login and registration.
 */
enum class Account {
    EMAIL_LOGIN,
    ANONYMOUS_LOGIN,
    REGISTRATION
}
