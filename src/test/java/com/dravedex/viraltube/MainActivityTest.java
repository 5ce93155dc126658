/*
 * Drives MainActivity under Robolectric against a local VideoServer, pointing the app at it
 * through the api.url property that HttpManager reads. The helpers start an activity, pump the
 * paused main looper while HTTP and image loads finish on other threads, and render a row as text.
 * The tests cover showing videos and keeping them offline, the fifty-video cap, search and
 * restoring a recreated activity, and favorites.
 */
package com.dravedex.viraltube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravedex.viraltube.dao.VideoItemCollectionDao;
import com.dravedex.viraltube.manager.VideoListManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Static, so every test and Launcher in the JVM share one server; it is never stopped.
     */
    private static String server;

    /** MainActivity against the server at url, or the stand-in, once its list has rows. */
    static ActivityController<MainActivity> start(String url) throws Exception {
        if (server == null) server = VideoServer.start();
        System.setProperty("api.url", url == null ? server : url);
        // setup() runs onCreate through onResume, so the first search is already enqueued when
        // this returns.
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        // The result of the wait is ignored: the offline test passes a dead URL and relies on
        // cached rows satisfying this.
        waitFor(() -> list(activity).getCount() > 0);
        return activity;
    }

    static ListView list(ActivityController<MainActivity> activity) {
        return activity.get().findViewById(R.id.listView);
    }

    /**
     * Up to 100 rounds of 50 ms, about five seconds. Sleeping lets the background HTTP threads
     * finish, and idleMainLooper runs the callbacks they posted to the main looper. A false result
     * means the wait timed out.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return condition.getAsBoolean();
    }

    /** The row at position as the list shows it, once its thumbnail has loaded or failed to. */
    static String row(ListView list, int position) throws InterruptedException {
        // A null convertView makes the adapter build a fresh row every call.
        View row = list.getAdapter().getView(position, null, list);
        boolean loaded = waitFor(() -> ((ImageView) row.findViewById(R.id.ivImage)).getDrawable() != null);
        return ((TextView) row.findViewById(R.id.tvName)).getText() + " | " + ((TextView) row.findViewById(R.id.tvDescription)).getText()
                + " | " + ((TextView) row.findViewById(R.id.tvPublishTime)).getText() + " | thumbnail loaded: " + loaded;
    }

    @Test
    public void showsTheServersVideosAndKeepsThemWhenItIsUnreachable() throws Exception {
        // This first start also fills the manager's cache that the offline start below reads.
        assertEquals("1. Cat learns to skate | A kitten rides a board | 2026-12-15 18:20 | thumbnail loaded: true", row(list(start(null)), 0));
        // Nothing is expected to listen on port 1, so the request fails, yet the five videos
        // cached by the first start remain.
        ListView offline = list(start("http://127.0.0.1:1/"));
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1));
        assertEquals("The video list could not be loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(5, offline.getCount());
    }

    @Test
    public void theCacheKeepsAtMostFiftyVideos() {
        // "{}," repeated 50 times plus a final "{}" makes 51 videos, one over the cap. The count
        // is read through a second, new manager, so the cache must outlive the instance.
        new VideoListManager().setDao(new Gson().fromJson("{yt:[" + "{},".repeat(50) + "{}]}", VideoItemCollectionDao.class));
        assertEquals(50, new VideoListManager().getCount());
    }

    @Test
    public void searchShowsMatchesOrTheLatestListWhichARecreatedActivityKeepsWithoutAsking() throws Exception {
        ActivityController<MainActivity> activity = start(null);
        EditText search = activity.get().findViewById(R.id.etSearch);
        // The server matches case-insensitively, so "CAT" is expected to find 2 of the 5 videos.
        search.setText("CAT");
        search.onEditorAction(0);
        assertTrue(waitFor(() -> list(activity).getCount() == 2));
        search.setText("");
        search.onEditorAction(0);
        assertTrue(waitFor(() -> list(activity).getCount() == 5));
        int requests = VideoServer.requests;
        // recreate() saves and restores the instance state, so onCreate restores from the Bundle
        // instead of searching.
        activity.recreate();
        assertEquals(5, list(activity).getCount());
        // This wait runs its full five seconds to show that no request follows.
        assertFalse(waitFor(() -> VideoServer.requests > requests));
    }

    @Test
    public void longPressedVideosShowAsFavoritesNewestFirstAndStay() throws Exception {
        ListView list = list(start(null));
        // The listener is called directly; MainActivity's listener ignores the view, so null is
        // enough.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        // A fresh activity without saved state still shows both favorites, so they must persist
        // beyond the Bundle.
        ActivityController<MainActivity> next = start(null);
        next.get().findViewById(R.id.btnFavorites).performClick();
        assertEquals(2, list(next).getCount());
        // The row pressed second comes first: favorites are inserted at the top.
        assertTrue(row(list(next), 0).startsWith("1. Street drummer"));
    }
}
