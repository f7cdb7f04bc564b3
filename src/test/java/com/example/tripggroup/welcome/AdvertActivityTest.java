/*
 * Checks that AdvertActivity's skip label fills its red ring over roughly three seconds, by
 * rendering the TextView to a bitmap and sampling one pixel on the ring. The Choreographer is
 * paused, so frames only come as frames() moves the main looper clock in 100 ms steps. The sample
 * must not be red at 1.5 s and must be red by 3.5 s.
 */
package com.example.tripggroup.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.tripggroup.welcome.view.AdvertActivity;
import com.ezhunxing.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Native graphics make draw() write real pixels into the bitmap, which getPixel then reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdvertActivityTest {

    /** The colour drawn on the ring at its upper left, which the arc reaches at 87.5 %. */
    private static int upperLeftOfRing(View ring) {
        Bitmap picture = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(picture));
        float centre = ring.getWidth() / 2f;
        // For a 100-pixel view, centre is 50 and radius is 45, leaving a margin of one twentieth
        // of the width.
        float radius = centre - ring.getWidth() / 20f;
        // 0.7071 is cos 45°, so the sample sits on the up-left diagonal: for width 100, round(50 -
        // 45 × 0.7071) = round(18.18) = 18, giving the pixel (18, 18).
        int at = Math.round(centre - radius * 0.7071f);
        return picture.getPixel(at, at);
    }

    private static void frames(int ms) {
        // Rounds ms up to whole 100 ms steps, so 1500 gives 15 idles.
        for (int t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void skipRingFillsTo100OverAboutThreeSeconds() {
        // Frames then come as the clock moves, not ahead of it.
        ShadowChoreographer.setPaused(true);
        AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        TextView ring = advert.findViewById(R.id.tv_red_skip);
        assertEquals("跳过", ring.getText().toString());
        frames(1500);
        assertNotEquals(Color.RED, upperLeftOfRing(ring));
        // Robolectric's paused frames start the animation a few frames late.
        frames(2000);
        assertEquals(Color.RED, upperLeftOfRing(ring));
    }
}
