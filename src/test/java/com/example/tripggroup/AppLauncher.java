/*
 * Drives the app under Robolectric the way a device would. It starts the launcher activity, then
 * waits up to five seconds for the next started activity, captures and leaves the current screen,
 * and shows the next one. When no new activity starts in time, the last screen is captured and
 * finished. The whole run repeats once per requested launch, and system properties override the
 * app type, server and saved login before the first launch.
 */
package com.example.tripggroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tripggroup.vue.ConfigTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app as a device would, with Robolectric as its host.
 * mvn -q test -Dtest=AppLauncher [-DappType=N] [-Dlogin='JSON'] [-Dserver=URL] [-Dlaunches=N]
 * For each screen it prints the activity's name and texts and saves target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Five seconds of real and looper time with no new activity ends a launch.
     */
    private static final long QUIET = 5000;

    private final File screens = new File("target/screens");
    /**
     * This count runs across all launches, so file numbers keep rising: if the first launch
     * captures two screens as 01 and 02, the next launch starts at 03.
     */
    private int shown;

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Integer.getInteger returns the default when the property is missing or not a number.
        ConfigTag.mAppType = Integer.getInteger("appType", ConfigTag.mAppType);
        ConfigTag.mServerUrl = System.getProperty("server", ConfigTag.mServerUrl);
        // A missing login property gives null, which logs out.
        Device.login(System.getProperty("login"));
        screens.mkdirs();
        // All launches run in one test, so preferences and files stored by one launch are still
        // there for the next.
        for (int launch = Integer.getInteger("launches", 1); launch > 0; launch--) {
            ActivityController<? extends Activity> screen = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            for (Intent next; (next = Device.nextStarted(QUIET)) != null; ) {
                capture(screen.get());
                leave(screen);
                screen = show(next);
            }
            capture(screen.get());
            // The last screen is finished so that leave destroys it before the next launch.
            screen.get().finish();
            leave(screen);
        }
    }

    private ActivityController<? extends Activity> show(Intent intent) throws ClassNotFoundException {
        // Only intents that name a component work here, since the class is taken from that
        // component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
        // Each screen finishes the one before it, so the one shown is the root of the app's task.
        shadowOf(screen.get()).setIsTaskRoot(true);
        return screen.setup();
    }

    private static void leave(ActivityController<? extends Activity> screen) {
        // Screens that have not finished themselves are only paused and stopped, not destroyed.
        screen.pause().stop();
        if (screen.get().isFinishing()) {
            screen.destroy();
        }
    }

    private void capture(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        // "(open)" marks a screen that had not finished itself when it was captured.
        System.out.println(activity.getClass().getSimpleName() + (activity.isFinishing() ? "" : " (open)") + ": " + texts);
        // The picture takes the decor's size and is drawn by the decor itself.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        String name = String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden views and their children are skipped, so only visible texts are listed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop condition also tests for ViewGroup, so views that are not groups end the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
