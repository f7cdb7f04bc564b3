/*
 * Tests the launch path. InitLoading picks the next screen from the static ConfigTag.mAppType and
 * the login set through Device.login. LaunchActivity shows the company name and an ad fetched from
 * a local HTTP server before moving to the main screen, and it picks its welcome picture from five
 * resources. Device.nextStarted waits up to the given milliseconds for the next started Intent,
 * and the tests expect null when none comes.
 */
package com.example.tripggroup.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.example.tripggroup.Device;
import com.example.tripggroup.login.view.LoginActivity;
import com.example.tripggroup.mian.hm.EnterMainTabActivity;
import com.example.tripggroup.mian.hm.HMMainActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.welcome.view.InitLoading;
import com.example.tripggroup.welcome.view.LaunchActivity;
import com.example.tripggroup.welcome.view.SplashActivity;
import com.ezhunxing.travel.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * mAppType is static and outlives each test, so it is set back to 1 afterwards to keep one
     * test's type from leaking into the next.
     */
    @After
    public void resetType() {
        ConfigTag.mAppType = 1;
    }

    @Test
    public void loadingShowsItsTypeThenGoesToTheScreenOfItsType() throws Exception {
        // Each row holds an app type, the stored login JSON (or null for logged out), and the
        // activity expected next.
        Object[][] cases = {
                {2, null, SplashActivity.class},
                {3, null, LaunchActivity.class},
                {7, "{}", EnterMainTabActivity.class},
                {10, "{}", HMMainActivity.class},
                {12, null, LoginActivity.class},
        };
        for (Object[] c : cases) {
            ConfigTag.mAppType = (Integer) c[0];
            Device.login((String) c[1]);
            InitLoading loading = Robolectric.buildActivity(InitLoading.class).setup().get();
            // Only type 3 is checked for the loading background.
            if (ConfigTag.mAppType == 3) {
                assertEquals(R.drawable.hm_loading, shadowOf(loading.findViewById(R.id.ll_loading).getBackground()).getCreatedFromResId());
            }
            Intent next = Device.nextStarted(3000);
            // The message carries the type, so a failing row names itself.
            assertEquals("type " + c[0], ((Class<?>) c[2]).getName(), next.getComponent().getClassName());
            assertTrue(loading.isFinishing());
        }
    }

    @Test
    public void secondLaunchOverARunningAppEndsAtOnce() throws Exception {
        ActivityController<InitLoading> loading = Robolectric.buildActivity(InitLoading.class);
        // Set before setup() so that onCreate already sees the activity as not the task root, as
        // when the app is launched again while running. It must then finish and start nothing
        // within 1.5 s.
        shadowOf(loading.get()).setIsTaskRoot(false);
        assertTrue(loading.setup().get().isFinishing());
        assertNull(Device.nextStarted(1500));
    }

    @Test
    public void launchScreenShowsCompanyAndServerAdThenMain() throws Exception {
        // The relative path assumes tests run from the module folder. The copy gives the served
        // folder one file, so the ad list has one entry.
        Files.copy(new File("src/main/res/drawable/welcome_page_three.png").toPath(), new File(folder.getRoot(), "ad.png").toPath());
        HttpServer server = Device.server(folder.getRoot());
        try {
            Device.login("{\"customer_fullName\":\"Acme Travel\",\"logo_url\":\"\"}");
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            assertEquals("Acme Travel", ((TextView) launch.findViewById(R.id.company)).getText().toString());
            ImageView picture = launch.findViewById(R.id.launch);
            // Polls for up to 10 s until Glide has replaced the picture with its own bitmap
            // drawable, meaning the served file was downloaded and shown.
            assertTrue(Device.until(() -> picture.getDrawable() instanceof GlideBitmapDrawable, 10000));
            Intent next = Device.nextStarted(1500);
            assertEquals(HMMainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(launch.isFinishing());
        } finally {
            // Stopped in finally so that the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void welcomePictureIsDrawnFromAllFive() {
        ConfigTag.mAppType = 3;
        Set<Integer> shown = new HashSet<>();
        // Sixty launches, each run only through create(). If each pick is uniform, a given picture
        // is missed with chance (4/5)^60 ≈ 1.5 × 10^-6, so a missing one points at the selection
        // rather than at chance.
        for (int i = 0; i < 60; i++) {
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).create().get();
            shown.add(shadowOf(((ImageView) launch.findViewById(R.id.launch)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(Set.of(R.drawable.welcome_page_one, R.drawable.welcome_page_two, R.drawable.welcome_page_three,
                R.drawable.welcome_page_four, R.drawable.welcome_page_five), shown);
    }
}
