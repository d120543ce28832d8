package app.labels

/** The letter of a group: 0 is "A", 25 is "Z"; later groups have none. */
class GroupLabel(index: Int) {
    /**
     * 65 is "A", so index 2 gives "C".
     */
    val value: String? = if (index in 0..25) (index + 65).toChar().toString() else null
}
