/*
 * Chains the two activities by hand: the intent the splash starts is used to build the drawer
 * activity, just as the launcher flow would. The test waits up to 5 seconds for the grid's first
 * adapter and stops the server before reading the screen. Nothing is asserted. The only output is
 * what it prints and the saved image.
 */
package app.com.englishfor2day.article;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import lessonsite.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, in Robolectric, against the feed replacement: the launcher's
 * splash, then the drawer screen it opens. Prints what the home screen shows and saves a
 * screenshot to target/home-screen.png. Run by name: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server must be running before the drawer activity is built, because the home grid's
        // request is made against it.
        HttpServer server = FeedServer.start(new File("stubs/lessonsite/site"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class, next).setup().get();
        GridView grid = (GridView) home.findViewById(R.id.gridview_items);
        // The result is ignored; if no adapter arrived, the loop below prints no cells.
        MainLooper.idleUntilNewAdapter(grid, null, 5000);
        server.stop(0);

        System.out.println("Title: " + ((TextView) home.findViewById(R.id.lbl_drawer_label)).getText());
        // The null check covers a feed that never arrived.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            System.out.println("Cell " + (i + 1) + ": " + ((TextView) grid.getAdapter().getView(i, null, grid)).getText());
        }

        // The decor view covers the whole window, so drawing it captures the toolbar and the grid.
        // NATIVE graphics mode makes the drawing produce real pixels.
        View screen = home.getWindow().getDecorView();
        // ARGB_8888 stores 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise FileOutputStream throws
        // FileNotFoundException.
        FileOutputStream out = new FileOutputStream("target/home-screen.png");
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: target/home-screen.png");
    }
}
