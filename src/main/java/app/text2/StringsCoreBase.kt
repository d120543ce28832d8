package app.text2

import app.base.DialogUtils

/**
 * Declares no members and only extends DialogUtils. StringsNumberBase builds on it.
 */
open class StringsCoreBase()
    : DialogUtils()
