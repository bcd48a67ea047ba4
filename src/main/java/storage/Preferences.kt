/*
 * Reads and writes the private preferences file; loggedIn holds the logged_in flag as it was when
 * this object was made, or false if the flag is absent.
 */
package storage

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The app's stored settings. */
class Preferences(context: Context) {
    private val preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    val loggedIn: LiveData<Boolean> = MutableLiveData(preferences.getBoolean(LOGGED_IN, false))

    /**
     * A null page removes the key, so getNextPage then returns null.
     */
    infix fun setNextPage(page: String?) = preferences.edit().putString(NEXT_PAGE, page).apply()

    fun getNextPage(): String? = preferences.getString(NEXT_PAGE, null)

    private companion object {
        const val LOGGED_IN = "logged_in"
        const val NEXT_PAGE = "next_page"
    }
}
