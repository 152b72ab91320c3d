/*
 * Robolectric test that boots the app at a 360dp by 720dp xhdpi configuration with native
 * graphics, so views lay out and draw into a real bitmap. StandIn is installed on the application
 * first. MainActivity is then built and, while each activity finishes after starting another, the
 * started intent is built next. After a two-second condition handed to StandIn.idleUntil, it
 * records the last activity's class name and shown texts and renders its decor view to a PNG.
 */
package cn.fensarel.zjapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fensarel.zjapp.standin.StandIn;
import cn.fensarel.zjapp.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README: mvn -B test -Dtest=StartApp): runs the launcher activity in Robolectric
 * against the stand-in server, follows it to the screen it leaves open, and writes that screen's
 * visible texts to target/start/screen.txt and a picture of it to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.install(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Follows the chain only while the current activity is finishing; e.g. A finishing after
        // starting B moves on to B, and B staying open ends the loop there.
        while (activity.isFinishing() && next != null) {
            // The intent's component names the class; it is loaded by name and built with that
            // same intent so its extras reach it.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // The deadline is fixed once, so the condition turns true about 2000 ms after this line.
        long until = System.currentTimeMillis() + 2000;
        StandIn.idleUntil(() -> System.currentTimeMillis() > until);

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        collectTexts(root, texts);
        File dir = new File("target/start");
        dir.mkdirs();
        Files.write(new File(dir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.print(texts);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Hidden subtrees are skipped entirely; isShown is also false when any ancestor is hidden.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; lines follow depth-first view order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
