/*
 * Builds MainActivity through a Robolectric activity controller and advances the main looper so
 * posted start-up work runs. It then walks the decor view tree depth-first, logging each visible
 * view's class, text and size. The same tree is drawn into an ARGB bitmap that is saved as a PNG
 * before the activity is paused, stopped and destroyed. main runs the class through JUnitCore so
 * the process exit code follows the run's result.
 */
package com.galvira.puzzlecollection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: `mvn -q test -Dtest=Launch`.
 * Starts the launcher activity, lets its looper settle, prints the views on screen and writes
 * target/screenshots/app.png. Not a test: it asserts nothing (its name keeps `mvn test` from running it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    public static void main(String[] args) {
        // Exit code 0 only when every test method in the run passed, so a shell or script can
        // check the outcome.
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // One simulated second on the paused main looper runs the tasks the activity posted while
        // starting, so the printed tree and the picture show the settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        File png = new File("target/screenshots/app.png");
        png.getParentFile().mkdirs();
        // A view that has not been laid out reports 0 by 0, and Bitmap.createBitmap rejects zero
        // sizes, so each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launcher] " + activity.getClass().getName() + " resumed; screenshot " + png.getAbsolutePath());
        // Tearing the activity down runs its pause, stop and destroy callbacks before the JVM
        // exits.
        controller.pause().stop().destroy();
    }

    private static void print(View view, String indent) {
        // Both INVISIBLE and GONE views are skipped, and so is everything under them.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("[launcher] " + indent + view.getClass().getSimpleName() + text + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, and each level is indented two more spaces.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
