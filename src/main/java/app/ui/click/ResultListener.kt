package app.ui.click

import androidx.activity.result.d_2

interface ResultListener<T : d_2> {
    /**
     * Receives the typed result. onCancel is the path taken when no result is produced.
     */
    fun onResult(result: T?)
    fun onCancel()
}
