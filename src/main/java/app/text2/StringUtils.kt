/*
 * Provides string helpers as static companion functions: a blank check, forward and backward
 * substring search over any CharSequence, and the text after the last dot. indexOf2 sends
 * case-sensitive String searches to String.indexOf and everything else to indexOfGeneric.
 * indexOfGeneric compares through regionMatchesAt when both sides are Strings, and char by char
 * through AppUtils.charsMatch otherwise.
 */
package app.text2

import app.range.IntProgression
import app.range.IntRange
import app.util.AppUtils

open class StringUtils : StringParser() {

    companion object {

        /**
         * 如果该字符序列仅包含空格，则返回true，也称为空白。
         *
         * 空格由Unicode标准定义为`[White_Space]`或`[Space_Separator]`。
         */
        @JvmStatic
        fun isBlank(sequence: CharSequence) =
            sequence.length == 0 || IntRange(0, sequence.length - 1).all { Character.isWhitespace(sequence[it]) || Character.isSpaceChar(sequence[it]) }

        /**
         * Compares text from its start with s from offset, over length chars; indexOfGeneric
         * passes the needle as text and the searched sequence as s.
         */
        @JvmStatic
        fun regionMatchesAt(text: String, s: String, offset: Int, length: Int, ignoreCase: Boolean) = text.regionMatches(0, s, offset, length, ignoreCase)

        @JvmStatic
        fun indexOf2(sequence: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean): Int {
            return if (!ignoreCase && sequence is String) sequence.indexOf(string, startIndex) else indexOfGeneric(sequence, string, startIndex, sequence.length, ignoreCase, last = false)
        }

        @JvmStatic
        fun indexOfGeneric(sequence: CharSequence, other: CharSequence, startIndex: Int, endIndex: Int, ignoreCase: Boolean, last: Boolean): Int {
            // A forward search runs from startIndex (at least 0) to endIndex (at most the length).
            // When last is true it runs backward by -1 from startIndex (at most lastIndex) down to
            // endIndex (at least 0).
            val indices = if (!last) IntRange(startIndex.coerceAtLeast(0), endIndex.coerceAtMost(sequence.length)) else IntProgression(startIndex.coerceAtMost(sequence.lastIndex), endIndex.coerceAtLeast(0), -1)

            if (sequence is String && other is String) {
                val progression = indices

                var index = progression.first
                val last = progression.last
                val step = progression.step

                // An empty progression skips the loop and gives -1; otherwise the loop ends on a
                // match or once index reaches last.
                if (step > 0 && index <= last || step < 0 && last <= index) {
                    while (true) {
                        if (regionMatchesAt(other, sequence, index, other.length, ignoreCase))
                            return index

                        if (index == last) return -1
                        else index += step
                    }
                }
            } else {
                val progression = indices

                var index = progression.first
                val last = progression.last
                val step = progression.step

                if (step > 0 && index <= last || step < 0 && last <= index) {
                    while (true) {
                        // Compares the whole of other with sequence at index, char by char
                        val length = other.length
                        var matches = false
                        // Positions where other would run past the end of sequence count as no
                        // match instead of failing.
                        if (index >= 0 && other.length - length >= 0 && index <= sequence.length - length) {
                            matches = true
                            for (k in 0 until length) {
                                if (!AppUtils.charsMatch(other[k], sequence[index + k], ignoreCase)) {
                                    matches = false
                                    break
                                }
                            }
                        }
                        if (matches)
                            return index

                        if (index == last) return -1
                        else index += step
                    }
                }
            }

            return -1
        }

        /**
         * Because of the cast, only a String works here; any other CharSequence throws
         * ClassCastException.
         */
        @JvmStatic
        fun indexOfChar(sequence: CharSequence, char: Char, startIndex: Int = 0): Int
            = (sequence as String).indexOf(char, startIndex)

        /**
         * @return this character sequence's last valid index.
         */
        @JvmStatic
        val CharSequence.lastIndex: Int
            get() = length - 1

        /**
         * @return 字符串中最后一个点之后的子字符串，或者如果此字符串不包含任何点，则返回字符串本身。
         */
        @JvmStatic
        fun substringAfterLast(string: String): String {
            // For example, "a.b.c" gives "c" and "abc" gives "abc" unchanged.
            val dotIndex = string.lastIndexOf('.', string.lastIndex)
            return if (dotIndex == -1) string else string.substring(dotIndex + 1, string.length)
        }

    }

}
