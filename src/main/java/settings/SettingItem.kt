package settings

import android.text.InputType
import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.BooleanField

/**
 * One row of a competition's settings: its title and texts, the value it shows for a competition,
 * the editor that changes it, and the write of a new value (null on success, else the error).
 * The rows override one spelling of each member; the others lead to it.
 */
abstract class SettingItem {

    abstract fun getTitle(): String

    abstract fun getValueText(record: GameRecord?): String?

    open fun getLongDescription(): String? = null

    open fun getShortDescription(): String? = null

    /** The editor's input type (InputType class: 1 text, 2 number). */
    open fun getType(): Int = InputType.TYPE_CLASS_TEXT

    /**
     * Rows override either getType or getInputType; inputType() reaches whichever is overridden.
     */
    open fun getInputType(): Int = getType()

    open fun isEnabled(): Boolean = true

    /**
     * By default the write accepts any value, changes nothing and reports no error.
     */
    open fun setValue(record: GameRecord?, value: String): String? = null

    open fun applyInput(record: GameRecord?, value: String): String? = setValue(record, value)

    /**
     * setValue, applyInput and applyValue form one chain, so overriding any one of them changes
     * validate, onValueChanged and applyName.
     */
    open fun applyValue(record: GameRecord?, value: String): String? = applyInput(record, value)

    open fun createField(): BaseField? = null

    /**
     * Null means the row has no editor of its own.
     */
    open fun createEditor(): BaseField? = createField()

    fun title(): String = getTitle()

    fun label(): String = getTitle()

    fun inputType(): Int = getInputType()

    fun valueOf(record: GameRecord?): String? = getValueText(record)

    fun value(record: GameRecord?): String? = getValueText(record)

    fun validate(record: GameRecord?, value: String): String? = applyValue(record, value)

    fun onValueChanged(record: GameRecord?, value: String): String? = applyValue(record, value)

    fun applyName(record: GameRecord?, value: String): String? = applyValue(record, value)

    /** Rows edited with a switch show one in the settings list instead of their value. */
    val isSwitch: Boolean get() = createEditor() is BooleanField
}
