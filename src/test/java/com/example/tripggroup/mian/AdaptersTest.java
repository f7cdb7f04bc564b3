/*
 * Robolectric tests that put each adapter into a real ListView or GridView inside a blank
 * activity, let layout run, and then read the child views it produced by id. Every test goes
 * through rows(), which sets the adapter, makes the list the activity's content, idles the main
 * looper and returns the laid-out children in position order. Each test then asserts on the text,
 * image, background or colour of a given row.
 */
package com.example.tripggroup.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tripggroup.mian.adapter.CommonQuestionListAdapter;
import com.example.tripggroup.mian.adapter.ImageAdapter;
import com.example.tripggroup.mian.adapter.ImageSecAdapter;
import com.example.tripggroup.mian.adapter.WuyoujifenViewAdapter;
import com.example.tripggroup.mian.model.CommonQuestionModel;
import com.example.tripggroup.mian.model.GrideModel;
import com.example.tripggroup.mian.model.WuyouJifenModel;
import com.ezhunxing.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * setup() runs the activity through its lifecycle so that setContentView can show a list.
     * JUnit creates a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Shows the adapter's rows in list, on the activity's screen. */
    private View[] rows(AbsListView list, ListAdapter adapter) {
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The list only adds its children during layout, which is posted to the main looper, so
        // without idling the children may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getChildAt(i);
        }
        // Only rows that fit on screen become children, so this also fails when the items outgrow
        // the screen, rather than letting a test check fewer rows.
        assertEquals(adapter.getCount(), rows.length);
        return rows;
    }

    private static String text(View row, int id) {
        // Throws if the id is missing from the row or does not name a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private GridView grid() {
        GridView grid = new GridView(activity);
        // Two columns put both cells of each test on one row.
        grid.setNumColumns(2);
        return grid;
    }

    @Test
    public void commonQuestionRowsShowTheirCaptions() {
        View[] rows = rows(new ListView(activity), new CommonQuestionListAdapter(activity,
                Arrays.asList(new CommonQuestionModel("How do I book?"), new CommonQuestionModel("How do I pay?"))));
        assertEquals("How do I book?", text(rows[0], R.id.tv_common_question_content));
        assertEquals("How do I pay?", text(rows[1], R.id.tv_common_question_content));
    }

    @Test
    public void imageCellsShowTheGivenBitmapTheDrawableOrTheUrlsPlaceholder() {
        List<GrideModel> local = Arrays.asList(new GrideModel("", R.drawable.welcome_page_one, 0, "", ""),
                new GrideModel("", R.drawable.welcome_page_two, 0, "", ""));
        ArrayList<Bitmap> bitmaps = new ArrayList<>(Arrays.asList(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // With a two-entry bitmap list, each cell's ImageView holds the very Bitmap at its
        // position, hence assertSame rather than assertEquals.
        View[] cells = rows(grid(), new ImageAdapter(activity, local, 320, 470, bitmaps));
        for (int i = 0; i < 2; i++) {
            assertSame(bitmaps.get(i), ((BitmapDrawable) ((ImageView) cells[i].findViewById(R.id.img)).getDrawable()).getBitmap());
        }

        // With an empty bitmap list, the cell falls back to the model's drawable resource, set as
        // the view's background.
        cells = rows(grid(), new ImageAdapter(activity, local, 320, 470, new ArrayList<Bitmap>()));
        assertEquals(R.drawable.welcome_page_two, shadowOf(cells[1].findViewById(R.id.img).getBackground()).getCreatedFromResId());

        // These URLs point at port 1 on the loopback address, and the bitmap list is null. The
        // cell's image is expected to be the model's resource drawable, set as the ImageView's
        // drawable rather than its background.
        cells = rows(grid(), new ImageAdapter(activity, Arrays.asList(new GrideModel("http://127.0.0.1:1/a.png", R.drawable.welcome_page_four, 0, "", ""),
                new GrideModel("http://127.0.0.1:1/b.png", R.drawable.welcome_page_five, 0, "", "")), 320, 470, null));
        assertEquals(R.drawable.welcome_page_five, shadowOf(((ImageView) cells[1].findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void serviceCardsAreTintedAndTitledAndRowsAreReused() {
        ImageSecAdapter adapter = new ImageSecAdapter(activity, Arrays.asList(
                new GrideModel("", R.drawable.launch_icon, Color.BLUE, "Flights", "Book a seat"),
                new GrideModel("", R.drawable.launch_icon, Color.GREEN, "Hotels", "Book a room")), 320, 470);
        GridView grid = grid();
        View[] cells = rows(grid, adapter);
        // The title TextView's id comes from the com.yyydjk.library R class, not the app's.
        assertEquals("Flights", text(cells[0], com.yyydjk.library.R.id.text));
        assertEquals("Book a room", text(cells[1], R.id.sub_text));
        // The card background is a GradientDrawable whose colour is the model's colour,
        // Color.GREEN for the second card.
        assertEquals(Color.GREEN, ((GradientDrawable) cells[1].findViewById(R.id.rl).getBackground()).getColor().getDefaultColor());
        assertEquals(R.drawable.launch_icon, shadowOf(cells[0].findViewById(R.id.img).getBackground()).getCreatedFromResId());

        // Passing cell 0 back as convertView for position 1 must return that same view, rebound to
        // position 1's data, which the next assertion reads back.
        assertSame(cells[0], adapter.getView(1, cells[0], grid));
        assertEquals("Hotels", text(cells[0], com.yyydjk.library.R.id.text));
    }

    @Test
    public void pointsGoodsRowsShortenLongTitlesAndShowTheCount() {
        // The five-character title is shown whole, while the eight-character one is cut to its
        // first six characters; the count string is shown as given.
        View[] rows = rows(new ListView(activity), new WuyoujifenViewAdapter(activity, Arrays.asList(
                new WuyouJifenModel("", "行李箱套装", "120"), new WuyouJifenModel("", "八个字的商品名称", "35"))));
        assertEquals("行李箱套装", text(rows[0], R.id.tv_wuyoujife_title));
        assertEquals("八个字的商品", text(rows[1], R.id.tv_wuyoujife_title));
        assertEquals("35", text(rows[1], R.id.tv_wuyoujife_num));
    }
}
