/*
 * Static access to the general key-value table: each call looks up the KeyValueSettings component
 * through the application context, because the getter runs anew every time, and passes the read or
 * write on to it.
 */
package jp.quatenex.line.androih.db.generalkv.dao

import component.ComponentProvider
import jp.quatenex.line.androih.MainApplication
import kvsettings.KeyValueSettings

/** The general key-value table for callers without a Context: the store of [KeyValueSettings]. */
object GeneralKeyValueDao {
    private val settings get() = ComponentProvider.get(MainApplication.getContext(), KeyValueSettings.KEY)

    @JvmStatic
    fun putString(key: GeneralKey, value: String) = settings.putString(key, value)

    @JvmStatic
    fun getString(key: GeneralKey) = settings.getString(key)

    /**
     * Kept as the text true or false, which getBoolean reads back; a key never written reads as
     * false.
     */
    @JvmStatic
    fun putBoolean(key: GeneralKey, value: Boolean) = settings.putString(key, value.toString())

    @JvmStatic
    fun getBoolean(key: GeneralKey) = settings.getBoolean(key)
}
