/*
 * Declares an empty open base class, which StringsNumberBase extends.
 */
package app.text2

open class StringsCoreBase()
