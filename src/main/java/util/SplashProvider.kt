package util

import android.view.View

/** An activity that shows a splash view until its first screen is ready. */
interface SplashProvider {
    fun getSplashView(): View
}
