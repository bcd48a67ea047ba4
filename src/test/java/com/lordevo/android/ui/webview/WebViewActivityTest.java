/*
 * Launches WebViewActivity with extras and inspects its result, title and WebView through
 * Robolectric's shadows. A BookEntry under content sets the result as soon as setup ends:
 * RESULT_OK with the id under unlocked_id when the entry is unlocked, and no result otherwise. The
 * entry's URL loads in either case. Without content, a title and url pair loads the url, but an
 * empty title loads nothing. QrScannerFragmentTest answers the scanner with the same unlocked_id
 * result.
 */
package com.lordevo.android.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import entities.BookEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * putExtras copies only the extras, so each test's Intent needs no target of its own.
     */
    private static WebViewActivity open(Intent extras) {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtras(extras);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static BookEntry entry(boolean unlocked) {
        // Both kinds of entry share id 7, title and URL and differ only in the unlocked flag.
        return new BookEntry("7", "Page seven", "", "video", "http://localhost/7", 7, "q7", unlocked);
    }

    @Test
    public void unlockedEntryReturnsItsIdAndLoadsItsPage() {
        final WebViewActivity activity = open(new Intent().putExtra("content", entry(true)));
        // The result is already set after setup, before the page has loaded or the user has done
        // anything.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("7", shadowOf(activity).getResultIntent().getStringExtra("unlocked_id"));
        assertEquals("Page seven", activity.binding.titleView.getText().toString());
        final ShadowWebView webView = shadowOf(activity.binding.webView);
        assertEquals("http://localhost/7", webView.getLastLoadedUrl());
        // The progress bar shows while the page loads and goes once it is visible.
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        // The client's onPageCommitVisible is called directly here to mark the moment the page
        // becomes visible.
        webView.getWebViewClient().onPageCommitVisible(activity.binding.webView, "http://localhost/7");
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void lockedEntrySetsNoResult() {
        final WebViewActivity activity = open(new Intent().putExtra("content", entry(false)));
        // A locked entry leaves the default RESULT_CANCELED, yet its page still loads.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("http://localhost/7", shadowOf(activity.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void titleAndUrlExtrasLoadOnlyWhenBothAreGiven() {
        final WebViewActivity activity = open(new Intent().putExtra("title", "Help").putExtra("url", "http://localhost/help"));
        assertEquals("Help", activity.binding.titleView.getText().toString());
        assertEquals("http://localhost/help", shadowOf(activity.binding.webView).getLastLoadedUrl());

        final WebViewActivity empty = open(new Intent().putExtra("title", "").putExtra("url", "http://localhost/help"));
        // With an empty title the url extra is ignored and no load happens at all.
        assertNull(shadowOf(empty.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void backButtonClosesThePage() {
        final WebViewActivity activity = open(new Intent().putExtra("content", entry(true)));
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
