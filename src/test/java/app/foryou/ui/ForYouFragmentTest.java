/*
 * Robolectric tests for MainActivity's For You tab on generated media. Setup writes pictures dated
 * a week, a month and a year ago, four screenshots from the last four days and a video. It scans
 * them, starts the app and idles until both the memories and the featured rows have items. The
 * first test checks the contents and order of both rows. The second registers this class on the
 * default EventBus, taps a memory and checks the tab switch and the one OpenDaysEvent that was
 * posted.
 */
package app.foryou.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.model.MediaData;
import app.selection.request.OpenDaysEvent;

import com.belnerio.gallerypro.AppTestRunner;
import com.belnerio.gallerypro.HostSupport;
import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForYouFragmentTest {
    private MainActivity main;
    private RecyclerView memories;
    private RecyclerView featured;
    /**
     * Collects the OpenDaysEvent objects posted while this instance is registered.
     */
    private final List<OpenDaysEvent> posted = new ArrayList<>();

    /**
     * Returns now minus one unit of the Calendar field, in ms; for MONTH that is the same day of
     * the previous month, as Calendar computes it.
     */
    private static long ago(int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, -1);
        return calendar.getTimeInMillis();
    }

    /** Pictures dated a week, a month and a year ago, four more of the last days, and a video. */
    @Before
    public void startOnGeneratedMedia() throws Exception {
        HostSupport.registerMediaStandIn();
        long now = System.currentTimeMillis();
        List<File> files = new ArrayList<>();
        files.add(HostSupport.writeMedia("DCIM/Camera", "week.jpg", Color.RED, ago(Calendar.WEEK_OF_YEAR)));
        files.add(HostSupport.writeMedia("DCIM/Camera", "month.jpg", Color.GREEN, ago(Calendar.MONTH)));
        files.add(HostSupport.writeMedia("DCIM/Camera", "year.jpg", Color.BLUE, ago(Calendar.YEAR)));
        for (int day = 1; day <= 4; day++) {
            // day * DAY ms before now, for days 1 to 4.
            files.add(HostSupport.writeMedia("Pictures/Screenshots", "day" + day + ".png", Color.CYAN, now - day * HostSupport.DAY));
        }
        // A video dated 2 days ago, which the featured row must leave out.
        files.add(HostSupport.writeMedia("DCIM/Camera", "clip.mp4", Color.BLACK, now - 2 * HostSupport.DAY));
        HostSupport.scan(files.toArray(new File[0]));
        main = HostSupport.startApp(new ArrayList<Activity>()).get();
        memories = main.findViewById(R.id.rv_memories);
        featured = main.findViewById(R.id.rv_featured_photos);
        HostSupport.idleUntil(() -> memories.getAdapter().getItemCount() > 0 && featured.getAdapter().getItemCount() > 0);
        // Advancing the clock 100 ms more runs tasks posted with a short delay after the rows
        // fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void rowsShowMemoriesOfAWeekAMonthAYearAgoPlusOneAndUpToFiveFeaturedImages() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.fr_for_you_tab).getVisibility());
        ArrayList<MediaData> memoryList = ((MemoriesAdapter) memories.getAdapter()).mediaData;
        // There are four memory entries, but only the first three are checked by name, in week,
        // month, year order.
        assertEquals(4, memoryList.size());
        assertEquals("week.jpg", memoryList.get(0).displayName);
        assertEquals("month.jpg", memoryList.get(1).displayName);
        assertEquals("year.jpg", memoryList.get(2).displayName);

        ArrayList<MediaData> featuredList = ((FeaturedPhotosAdapter) featured.getAdapter()).mediaData;
        // Seven pictures are on hand, and the row takes five of them; mediaType "1" and the
        // absence of ".mp4" names show that the video is excluded.
        assertEquals(5, featuredList.size());
        for (MediaData media : featuredList) {
            assertEquals("1", media.mediaType);
            assertFalse(media.displayName.endsWith(".mp4"));
        }
        // Child counts above zero show the rows laid out item views, not just filled adapters.
        assertTrue(memories.getChildCount() > 0);
        assertTrue(featured.getChildCount() > 0);
    }

    @Subscribe
    public void onOpenDays(OpenDaysEvent wrapper) {
        posted.add(wrapper);
    }

    @Test
    public void tappingAMemoryOpensTheLibraryTabAtThatMedia() {
        EventBus.getDefault().register(this);
        // Taken before the tap, so the event can be checked for the same instance.
        MediaData week = ((MemoriesAdapter) memories.getAdapter()).mediaData.get(0);

        memories.findViewHolderForAdapterPosition(0).itemView.performClick();
        HostSupport.idle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.fr_library_tab).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fr_for_you_tab).getVisibility());
        assertEquals(1, posted.size());
        // assertSame checks that the event carries the adapter's own object, not an equal copy.
        assertSame(week, posted.get(0).mediaData);
    }
}
