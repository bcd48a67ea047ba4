/*
 * Holds the content page's views, from its app bar, back button, title and progress bar to its
 * WebView, exactly as the caller passes them in. The binding does no lookup or inflation of its
 * own, and getRoot returns the ConstraintLayout, as ViewBinding requires.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ImageButton backButton;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final WebView webView;

    public WebViewBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, ImageButton backButton,
            ProgressBar progressBar, TextView titleView, WebView webView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
