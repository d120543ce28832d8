/*
 * Parses a decimal Int and returns null instead of throwing for empty input, a lone sign, a
 * character Character.digit rejects, or a value outside the Int range.
 */
package app.text2

open class StringParser
    : StringsNumberBase()
{

    companion object {
        /**
         * 将字符串表示形式转换为与[Int]等效的值，如果该字符串无效，则返回null。
         */
        @JvmStatic
        fun parseIntOrNull(string: String): Int? {
            val radix = 10

            val start: Int
            val isNegative: Boolean
            val limit: Int

            if (string.isEmpty())
                return null

            val firstChar = string[0]
            // Any first char below '0' must be a sign: '-' or '+' is skipped, and anything else
            // gives null.
            if (firstChar < '0') {
                if (string.length == 1) return null
                start = 1

                if (firstChar == '-') {
                    isNegative = true
                    limit = Int.MIN_VALUE
                } else if (firstChar == '+') {
                    isNegative = false
                    limit = -Int.MAX_VALUE
                } else
                    return null
            } else {
                start = 0
                isNegative = false
                limit = -Int.MAX_VALUE
            }

            var limitBeforeMul = -59652323
            // The value is built as a negative number so Int.MIN_VALUE can be reached. For
            // example, "-12" goes 0, -1, -12 and is returned as is, while "12" is negated to 12.
            var result = 0
            var i = start

            while (i < string.length) {
                val nextChar = string[i]
                val digit = Character.digit(nextChar.code, radix)
                if (digit < 0) return null
                // The first time result drops below the starting bound, the bound is tightened to
                // limit / radix and checked again; a second drop returns null.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) return null
                    limitBeforeMul = limit / radix
                    if (result < limitBeforeMul) return null
                }
                result *= radix
                // Checks that subtracting digit keeps result at or above limit before doing it, so
                // overflow returns null instead of wrapping.
                if (result < limit + digit)
                    return null
                result -= digit
                i++
            }

            return if (isNegative) result else -result
        }
    }

}
