package com.example.tripggroup;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.vue.ConfigTag;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/**
 * What the tests and the start share: the device's part under Robolectric.
 */
public final class Device {

    private static final long STEP = 50;

    private Device() {
    }

    /** Lets real and looper time pass together, in small steps, until done holds or ms pass. */
    public static boolean until(BooleanSupplier done, long ms) throws InterruptedException {
        for (long t = 0; t < ms && !done.getAsBoolean(); t += STEP) {
            Thread.sleep(STEP);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
        }
        return done.getAsBoolean();
    }

    /** The next activity started, once ms of real and looper time have passed at the most. */
    public static Intent nextStarted(long ms) throws InterruptedException {
        Intent[] started = new Intent[1];
        until(() -> started[0] != null || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
        return started[0];
    }

    /** Stores the saved login (JSON) and the login flag; null logs out. */
    public static void login(String json) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", json != null);
        if (json != null) {
            SPUtils.put(RuntimeEnvironment.getApplication(), SPUtils.LOGIN_MODEL, json);
        }
    }

    /** Starts the server stand-in on folder and points the app at it; stop it with stop(0). */
    public static HttpServer server(File folder) throws IOException {
        HttpServer server = AdServer.start(0, folder);
        ConfigTag.mServerUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }
}
