package app.tournament.holder

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.model.TagRecord
import com.ralvotia.android.R

/**
 * Form for the multisport name, the venue and three scores; every blank-field error is shown on
 * venueLayout.
 */
class MultiSportFormViewHolder(view: View, @JvmField val sport: TagRecord?) : BaseViewHolder(view) {
    val multisportEdit = view.findViewById<TextInputEditText>(R.id.editText_multisport)
    val venueEdit = view.findViewById<TextInputEditText>(R.id.editText_venue)
    val score5EditText = view.findViewById<EditText>(R.id.editText_score_5)
    val score6Edit = view.findViewById<EditText>(R.id.editText_score_6)
    val score7Edit = view.findViewById<EditText>(R.id.editText_score_7)
    @JvmField val venueLayout = view.findViewById<TextInputLayout>(R.id.textInputLayout_venue)

    /**
     * Returns null and sets the shared error when the text is null, empty or whitespace only.
     */
    fun getMultisport() : String? {
        val multisport: Editable? = multisportEdit.text
        if(multisport == null || multisport.isBlank()) {
            venueLayout.error = getString(R.string.all_fields_must_be_completed)
            return null
        }
        return multisportEdit.text.toString()
    }

    fun getVenue() : String? {
        val venue: Editable? = venueEdit.text
        if(venue == null || venue.isBlank()) {
            venueLayout.error = getString(R.string.all_fields_must_be_completed)
            return null
        }

        return venueEdit.text.toString()
    }

    /**
     * Returns null if any of the three fields is blank or no number, otherwise the scores in order 5, 6, 7.
     */
    fun getScores() : ArrayList<Int>? {
        if(score5EditText.text.isBlank()) {
            venueLayout.error = getString(R.string.all_fields_must_be_completed)
            return null
        }
        if(score6Edit.text.isBlank()) {
            venueLayout.error = getString(R.string.all_fields_must_be_completed)
            return null
        }
        if(score7Edit.text.isBlank()) {
            venueLayout.error = getString(R.string.all_fields_must_be_completed)
            return null
        }

        val scores = arrayListOf<Int>()
        // Text that is not a plain integer or is outside the Int range gets an error as a blank
        // field does.
        if (listOf(score5EditText, score6Edit, score7Edit).any { it.text.toString().toIntOrNull() == null }) {
            venueLayout.error = getString(R.string.please_enter)
            return null
        }
        scores.add(score5EditText.text.toString().toInt())
        scores.add(score6Edit.text.toString().toInt())
        scores.add(score7Edit.text.toString().toInt())

        return scores
    }


    /**
     * Returns the id at index as a string only when record.ids holds exactly three entries, otherwise
     * an empty string; index must be 0 to 2.
     */
    fun getItemAt(record: TagRecord?, index: Int): String {
        return record?.ids?.takeIf { it.size == 3 }?.let { it[index].toString() } ?: ""
    }

    private fun getString(resId: Int): String = itemView.context.getString(resId)
}
