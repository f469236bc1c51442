/*
 * Wraps a private preferences file that stores one location string. The getter returns an empty
 * string when nothing is saved.
 */
package fenrotec.ase21.bsacalculator

import android.content.Context
import android.content.SharedPreferences

class SharedPrefs(context: Context) {

    private val instance: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * One editor is reused for every write, and apply saves asynchronously.
     */
    private val editor = instance.edit()

    var locationIdString: String
        get() = instance.getString(LOCATION_ID, "") ?: ""
        set(value) {
            editor.putString(LOCATION_ID, value)
            editor.apply()
        }

    companion object {
        private const val PREF_NAME = "PREFS"
        private const val LOCATION_ID = "LOCATION_ID"
    }

}
