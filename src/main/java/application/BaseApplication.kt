/*
 * Sets up the one Repository that the app's screens share, and gives view models a way to reach
 * it. The factory reads repository only when a view model is created, so it works only after
 * onCreate has run.
 */
package application

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.DatabaseConfiguration
import app.data.Repository
import com.lordevo.android.data.db.AppDatabase_Impl
import com.lordevo.android.ui.qrscanner.BookItemsViewModel
import com.socialprofitmachine.R
import network.BookApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.Preferences

/** Builds the app's parts once: the API on the base-URL setting, the database, the settings and the repository. */
open class BaseApplication : Application() {
    /**
     * Set only in onCreate; reading it before then throws, because a lateinit property has no
     * value until it is assigned.
     */
    lateinit var repository: Repository
        private set

    /** Gives BookItemsViewModel the app's Repository. */
    val viewModelFactory = object : ViewModelProvider.Factory {
        // modelClass is ignored: every request yields a BookItemsViewModel over repository.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BookItemsViewModel(repository) as T
    }

    override fun onCreate() {
        super.onCreate()
        val api = Retrofit.Builder()
            .baseUrl(getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BookApi::class.java)
        val db = AppDatabase_Impl().apply { init(DatabaseConfiguration(this@BaseApplication, "book.db")) }
        repository = Repository(api, db, Preferences(this))
    }
}
