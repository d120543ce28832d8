package app.groups

/** Splits items evenly over groups; the first groups take one more each for the remainder. */
class GroupSizer {
    /**
     * 10 items over 3 groups gives [4, 3, 3]; zero or negative groups give an empty array.
     */
    fun sizes(items: Int, groups: Int): IntArray =
        IntArray(maxOf(groups, 0)) { items / groups + (if (it < items % groups) 1 else 0) }
}
