/*
 * Tests SplashActivity, which shows a stored ad or default views and then moves to login or the
 * main screen. The ad to show is a file path kept under the "adfilePath" key through SPUtils. When
 * the device is online and logged in, the activity also asks the local HTTP server for its ad
 * list, stores a downloaded file under that key for the next launch, and clears the key on an
 * empty list. Each test starts the server on its own empty temporary folder, so the list stays
 * empty unless the test copies a file in, and time moves only by idling the main looper.
 */
package com.example.tripggroup.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.tripggroup.Device;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.view.LoginActivity;
import com.example.tripggroup.mian.hm.HMMainActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.welcome.view.SplashActivity;
import com.ezhunxing.travel.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The company name is checked on screen; the logo URL is empty.
     */
    private static final String LOGIN = "{\"customer_fullName\":\"Acme Travel\",\"logo_url\":\"\"}";
    /**
     * Relative to the module folder; its bytes serve as both the picture ad and the video ad.
     */
    private static final File PICTURE = new File("src/main/res/drawable/welcome_page_three.png");

    @Rule
    public TemporaryFolder ads = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = Device.server(ads.getRoot());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * setup() takes the activity through create, start and resume, with intent as its launching
     * Intent.
     */
    private SplashActivity open(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Stores a copy of file as the ad shown on the next launch. */
    private String storeAd(File file, String name) throws Exception {
        File stored = new File(app.getFilesDir(), name);
        Files.copy(file.toPath(), stored.toPath());
        SPUtils.put(app, "adfilePath", stored.getPath());
        return stored.getPath();
    }

    private static void idle(long ms) {
        // Moves the looper clock forward by ms and runs every task due by then; with 0 it runs
        // only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void withoutAdShowsDefaultViewsThenLoginOrMain() throws Exception {
        // Logged out; offline; logged in with a stored ad whose file is gone.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        for (int i = 0; i < 3; i++) {
            Device.login(i == 0 ? null : LOGIN);
            // A null active network makes case 1 offline; the other cases keep the network
            // Robolectric starts with.
            shadowOf(connectivity).setActiveNetworkInfo(i == 1 ? null : online);
            // An empty path means no stored ad; case 2 points at a file that was never written.
            SPUtils.put(app, "adfilePath", i == 2 ? new File(app.getFilesDir(), "gone.png").getPath() : "");
            SplashActivity splash = open(new Intent());
            assertEquals(View.GONE, splash.findViewById(R.id.splash_rl).getVisibility());
            // The company row is hidden only when logged out.
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, splash.findViewById(R.id.rl_company).getVisibility());
            // Nothing is started at 1400 ms but something is by 1500 ms, which pins the delay
            // between those two times.
            idle(1400);
            assertNull(Device.nextStarted(0));
            idle(100);
            assertEquals((i == 0 ? LoginActivity.class : HMMainActivity.class).getName(), Device.nextStarted(0).getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void storedPictureCountsDownThenGoesToMainWithTheDataUri() throws Exception {
        Device.login(LOGIN);
        storeAd(PICTURE, "ad.png");
        Uri data = Uri.parse("travel://trip/42");
        SplashActivity splash = open(new Intent(Intent.ACTION_VIEW, data));
        assertNotNull(((BitmapDrawable) ((ImageView) splash.findViewById(R.id.splash_iv)).getDrawable()).getBitmap());
        assertEquals("Acme Travel", ((TextView) splash.findViewById(R.id.company)).getText().toString());
        Button skip = splash.findViewById(R.id.splash_bn);
        // The label shows the seconds left and is checked once per second while nothing has been
        // started; after the third second the main screen opens.
        for (String text : new String[]{"跳过 3", "跳过 2", "跳过 1"}) {
            assertEquals(text, skip.getText().toString());
            assertNull(Device.nextStarted(0));
            idle(1000);
        }
        Intent main = Device.nextStarted(0);
        assertEquals(HMMainActivity.class.getName(), main.getComponent().getClassName());
        // The ACTION_VIEW data the splash was opened with is passed on to the main screen
        // unchanged.
        assertEquals(data, main.getData());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aClickSkipsOnce() throws Exception {
        Device.login(LOGIN);
        storeAd(PICTURE, "ad.png");
        SplashActivity splash = open(new Intent());
        // The click starts the main screen at once, without idling.
        splash.findViewById(R.id.splash_bn).performClick();
        assertEquals(HMMainActivity.class.getName(), Device.nextStarted(0).getComponent().getClassName());
        // Neither a later click on the picture nor the countdown running out may start the main
        // screen again.
        splash.findViewById(R.id.splash_iv).performClick();
        idle(3000);
        assertNull(Device.nextStarted(0));
    }

    @Test
    public void storedVideoPlaysInThePager() throws Exception {
        Device.login(LOGIN);
        // PNG bytes under an .mp4 name still go to the video player, so the choice follows the
        // file name.
        String path = storeAd(PICTURE, "ad.mp4");
        SplashActivity splash = open(new Intent());
        // Lets already posted work run so that the pager holds its page.
        idle(0);
        assertEquals(View.GONE, splash.findViewById(R.id.splash_iv).getVisibility());
        ViewPager pager = splash.findViewById(R.id.vp);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(path, shadowOf((VideoView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getVideoPath());
    }

    @Test
    public void onlineAndLoggedInStoresTheServersAdForTheNextLaunch() throws Exception {
        Device.login(LOGIN);
        // One file in the served folder makes the ad list one URL long.
        Files.copy(PICTURE.toPath(), new File(ads.getRoot(), "next.png").toPath());
        SplashActivity splash = open(new Intent());
        // Waits up to 10 s for the download to be stored; its bytes must then equal the served
        // file's bytes.
        assertTrue(Device.until(() -> !"".equals(SPUtils.get(app, "adfilePath", "")), 10000));
        byte[] stored = Files.readAllBytes(new File((String) SPUtils.get(app, "adfilePath", "")).toPath());
        assertTrue(Arrays.equals(Files.readAllBytes(PICTURE.toPath()), stored));
        // The fetched ad is kept for the next launch, not shown now.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_rl).getVisibility());
    }

    @Test
    public void anEmptyListClearsTheStoredAdAndAFailedRequestKeepsIt() throws Exception {
        Device.login(LOGIN);
        storeAd(PICTURE, "ad.png");
        // The served folder is empty, so the list is empty and the stored path is cleared.
        open(new Intent());
        assertTrue(Device.until(() -> "".equals(SPUtils.get(app, "adfilePath", "")), 10000));

        // With the server stopped, the next request fails.
        server.stop(0);
        String path = new File(app.getFilesDir(), "ad.png").getPath();
        SPUtils.put(app, "adfilePath", path);
        open(new Intent());
        // The condition is never true, so this only waits 1 s for the failed request to finish
        // before the path is compared.
        Device.until(() -> false, 1000);
        assertEquals(path, SPUtils.get(app, "adfilePath", ""));
    }
}
