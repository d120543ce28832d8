package app.ui.points

/** The extra points cell of the per-game table: the same row click as the points cell. */
typealias PointsClickListener = app.ui.click.RowClickListener
