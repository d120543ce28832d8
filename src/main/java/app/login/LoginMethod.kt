package app.login

import app.model3.Account

/** The login kinds under the name the Java click listeners use. */
object LoginMethod {
    @JvmField
    val EMAIL_LOGIN = Account.EMAIL_LOGIN

    @JvmField
    val ANONYMOUS_LOGIN = Account.ANONYMOUS_LOGIN

    @JvmField
    val REGISTRATION = Account.REGISTRATION
}
