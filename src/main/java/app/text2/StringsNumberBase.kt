/*
 * Adds no members; it only links StringParser to StringsCoreBase in the class chain.
 */
package app.text2

open class StringsNumberBase()
    : StringsCoreBase()
