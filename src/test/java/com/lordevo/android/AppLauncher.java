/*
 * Starts the app on Robolectric against a local BookApiServer bound to the port of the app's
 * base_url, with the camera granted so the scanner screen loads its items. It waits for the view
 * model's items, draws the window into a PNG under target and prints the items. The server is
 * stopped in finally, even when a step throws.
 */
package com.lordevo.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lordevo.android.ui.MainActivity;
import com.lordevo.android.ui.qrscanner.QrScannerFragment;
import com.socialprofitmachine.R;

import entities.BookEntry;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.BookApiServer;

/** The start: the app's host. Opens the app as a user does, saves its screen and prints the items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // getPort returns -1 when base_url names no port.
        final int port = URI.create(app.getString(R.string.base_url)).getPort();
        final BookApiServer server = new BookApiServer(port, Paths.get("stubs/server/book-items.json"));
        try {
            // Granting the camera first makes onViewCreated take the loading path instead of
            // requesting permission.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The nav host's fragment must be the scanner screen; any other fragment fails the
            // cast.
            final QrScannerFragment scanner = (QrScannerFragment) activity.binding.navHostFragment.getFragment();
            final long end = System.currentTimeMillis() + 20_000;
            // Polls roughly every 70 ms, idling the main looper for 50 ms and sleeping for 20 ms
            // so the server's answer can arrive, and gives up after 20 s.
            while (scanner.getBookViewModel().getBookItems().getValue() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            // Three more seconds of idle time let queued UI work run before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            final View screen = activity.getWindow().getDecorView();
            final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen: target/main-screen.png");
            final List<BookEntry> items = scanner.getBookViewModel().getBookItems().getValue();
            System.out.println("Items loaded: " + (items == null ? "none" : items.size()));
            if (items != null) for (BookEntry item : items) System.out.println("  " + item);
        } finally {
            server.stop();
        }
    }
}
