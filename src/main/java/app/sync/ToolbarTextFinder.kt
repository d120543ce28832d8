/*
 * Holds three unrelated helpers: finding a toolbar's TextView by its text, writing a
 * BsonRegularExpression as extended JSON, and reading a row count from the current service holder.
 */
package app.sync

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.bson.BsonRegularExpression
import org.bson.json.Converter
import org.bson.json.StrictJsonWriter
import services.ServiceHolder
import services.ServiceRegistry
import flags.Components
import flags.KeyDataProvider

object ToolbarTextFinder : Converter<Any?>, KeyDataProvider {
    /**
     * Only direct children are checked, in child order. It returns the first TextView whose text
     * equals text under TextUtils.equals, or null if none does.
     */
    @JvmStatic
    fun findTextView(toolbar: Toolbar, text: CharSequence?): TextView? {
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is TextView) {
                val textView = child
                if (TextUtils.equals(textView.text, text)) {
                    return textView
                }
            }
        }
        return null
    }

    // Writes a regular expression as an extended JSON object.
    override fun convert(value: Any?, writer: StrictJsonWriter) {
        // Throws ClassCastException unless value is a BsonRegularExpression.
        val regex = value as BsonRegularExpression
        val jsonWriter = writer
        jsonWriter.writeStartObject()
        // For pattern a+ and options i the output is {"$regularExpression": {"pattern": "a+",
        // "options": "i"}}.
        jsonWriter.writeStartObject("\$regularExpression")
        jsonWriter.writeString("pattern", regex.pattern)
        jsonWriter.writeString("options", regex.options)
        jsonWriter.writeEndObject()
        jsonWriter.writeEndObject()
    }

    override fun getRowCount(): Any? {
        val components = Components.entries
        // The cast throws if the registry holds anything other than a ServiceHolder.
        return (ServiceRegistry.current.get() as ServiceHolder).getLong()
    }
}
