/*
 * Shows a web page under a title bar with a back button. The page comes either from a BookEntry
 * passed as the "content" extra or from separate "title" and "url" string extras. onCreate binds
 * the views by hand and passes the chosen address to loadUrl. loadUrl installs a WebViewClient
 * that shows the progress bar while a page loads and hides it once the page becomes visible. When
 * the BookEntry is marked unlocked, the activity also sets an OK result that carries its id under
 * "unlocked_id".
 */
package com.lordevo.android.ui.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.socialprofitmachine.R;

import base.BaseActivity;
import databinding.WebViewBinding;
import listeners.BackClickListener;
import entities.BookEntry;

public final class WebViewActivity extends BaseActivity {
    public static final int $stable;

    /**
     * Assigned in onCreate only after every view is found. loadUrl and the client callbacks read
     * it, so loadUrl must not run before onCreate has assigned it.
     */
    public WebViewBinding binding;

    static {
        $stable = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_web_view, null, false);
        // missingId is moved forward before each lookup, so a null result leaves it naming the
        // view that failed. For example, if progressBar is absent, the exception thrown at the end
        // names R.id.progressBar.
        int missingId = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            missingId = R.id.backBtn;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.backBtn);
            if (backButton != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (titleView != null) {
                        missingId = R.id.webView;
                        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                        if (webView != null) {
                            // Reached only when all five views exist. The root is cast to
                            // ConstraintLayout, so a layout with a different root type fails with
                            // ClassCastException here.
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            this.binding = new WebViewBinding(root, appBarLayout, backButton, progressBar, titleView, webView);
                            this.setContentView(root);
                            this.binding.backButton.setOnClickListener(new BackClickListener(this));
                            Bundle extras = this.getIntent().getExtras();
                            BookEntry content;
                            if (extras != null) {
                                content = (BookEntry) extras.getParcelable("content");
                            } else {
                                content = null;
                            }

                            // A BookEntry takes precedence, and the "title" and "url" extras are
                            // read only when no entry was passed.
                            if (content != null) {
                                this.binding.titleView.setText(content.title);
                                if (content.unlocked) {
                                    // -1 is Activity.RESULT_OK. It is set only for unlocked
                                    // entries; otherwise the result stays at the platform default,
                                    // RESULT_CANCELED.
                                    this.setResult(-1, new Intent().putExtra("unlocked_id", content.id));
                                }
                                // If mediaUrl is null, loadUrl returns at once, so the title shows
                                // above a page that never loads.
                                this.loadUrl(content.mediaUrl);
                            } else {
                                Bundle titleExtras = this.getIntent().getExtras();
                                String title;
                                if (titleExtras != null) {
                                    title = titleExtras.getString("title", null);
                                } else {
                                    title = null;
                                }

                                Bundle urlExtras = this.getIntent().getExtras();
                                String url;
                                if (urlExtras != null) {
                                    url = urlExtras.getString("url", null);
                                } else {
                                    url = null;
                                }

                                // Both strings must be non-null and non-empty. If either is
                                // missing, neither the title nor a page is set.
                                if (title != null && title.length() != 0 && url != null && url.length() != 0) {
                                    this.binding.titleView.setText(title);
                                    this.loadUrl(url);
                                }
                            }
                            // Normal setup returns here. Falling out of the nested checks means
                            // one of the views was not found.
                            return;
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its full resource name, so the message is
        // readable.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Shows the progress bar while a page is loading and hides it once it becomes visible.
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void loadUrl(String url) {
        // Only null is ignored; an empty string still goes on to the WebView.
        if (url == null) {
            return;
        }

        WebViewBinding currentBinding = this.binding;
        // JavaScript is enabled on every call, before the client is set and the load starts.
        currentBinding.webView.getSettings().setJavaScriptEnabled(true);
        // Each call replaces the previous client. The instance initializer shows the progress bar
        // as soon as the client is constructed, which is just before the load starts.
        currentBinding.webView.setWebViewClient(new WebViewClient() {
            {
                WebViewActivity.this.binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Hides the bar once the new page's content is about to be drawn, which can happen
                // before onPageFinished.
                WebViewActivity.this.binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Shows the bar again when a link inside the page navigates. Returning super's
                // result, false by default, lets the WebView load that link itself.
                WebViewActivity.this.binding.progressBar.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        currentBinding.webView.loadUrl(url);
    }

}
