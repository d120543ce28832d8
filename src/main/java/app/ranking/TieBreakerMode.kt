package app.ranking

/** The competition's rankingBasedOn: what decides between teams level on points. */
enum class TieBreakerMode { HEAD_TO_HEAD, GOAL_DIFFERENCE }
