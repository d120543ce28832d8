/*
 * Receives the chosen export destination string and a divide flag.
 */
package app.ui.points

interface ExportListener {
    fun onExport(where: String, divide: Boolean)
}
