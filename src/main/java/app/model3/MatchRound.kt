package app.model3

/**
 * Names three match round kinds: first, second and elimination.
 */
enum class MatchRound { FIRST, SECOND, ELIMINATION }
