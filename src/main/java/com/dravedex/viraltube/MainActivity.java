/*
 * Runs the single video-list screen. One adapter is shared by two managers, the latest videos and
 * the favorites, and show() swaps which manager's collection it displays. A long press adds the
 * pressed row's video to the favorites, the button switches to them, and an editor action starts a
 * search. A first launch loads the latest list over the network. A recreated activity instead
 * restores both managers from the saved Bundle and asks the server nothing. Network callbacks
 * arrive on the main thread, where HttpManager posts them, so they can update the adapter
 * directly.
 */
package com.dravedex.viraltube;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.dravedex.viraltube.adapter.VideoListAdapter;
import com.dravedex.viraltube.dao.VideoItemCollectionDao;
import com.dravedex.viraltube.dao.VideoItemDao;
import com.dravedex.viraltube.datatype.MutableInteger;
import com.dravedex.viraltube.manager.FavoriteVideoListManager;
import com.dravedex.viraltube.manager.HttpManager;
import com.dravedex.viraltube.manager.VideoListManager;
import com.dravedex.viraltube.manager.http.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MainActivity extends Activity {
    private VideoListManager videoListManager;
    private FavoriteVideoListManager favoriteVideoListManager;
    private VideoListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        videoListManager = new VideoListManager();
        favoriteVideoListManager = new FavoriteVideoListManager();
        // At -1 the first row animates too.
        listAdapter = new VideoListAdapter(new MutableInteger(-1));
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(listAdapter);
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // The position indexes whichever collection the adapter currently shows, so pressing a
            // row while the favorites are shown adds that favorite again at the top.
            favoriteVideoListManager.insertDaoAtTopPosition((VideoItemDao) listAdapter.getItem(position));
            Toast.makeText(this, R.string.favorite_added, Toast.LENGTH_SHORT).show();
            // Returning true consumes the long press, so no ordinary item click follows it.
            return true;
        });
        findViewById(R.id.btnFavorites).setOnClickListener(view -> show(favoriteVideoListManager.getDao()));
        EditText etSearch = findViewById(R.id.etSearch);
        // actionId is never checked, so any editor action, such as Enter or the keyboard's search
        // key, runs a search with the current text.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            search(etSearch.getText().toString());
            return true;
        });
        if (savedInstanceState == null) {
            search("");
        } else {
            // These keys must match the ones written in onSaveInstanceState; with a different key
            // the manager would get no saved state.
            videoListManager.onRestoreInstanceState(savedInstanceState.getBundle("videoList"));
            favoriteVideoListManager.onRestoreInstanceState(savedInstanceState.getBundle("favoriteVideoList"));
        }
        // Runs before any response arrives, so the screen at once shows what the manager already
        // holds; the test relies on this to keep cached rows when the server cannot be reached.
        show(videoListManager.getDao());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("videoList", videoListManager.onSaveInstanceState());
        outState.putBundle("favoriteVideoList", favoriteVideoListManager.onSaveInstanceState());
    }

    private void show(VideoItemCollectionDao dao) {
        listAdapter.setDao(dao);
        // Without this the ListView keeps its old row count and rows after the collection is
        // swapped.
        listAdapter.notifyDataSetChanged();
    }

    /** Shows the matches, or the latest list for no text; on failure the cache stays. */
    private void search(String text) {
        ApiService service = HttpManager.getInstance().getService();
        // Always page "1"; an empty text selects the plain list instead of a search.
        Call<VideoItemCollectionDao> call = text.isEmpty() ? service.loadVideoList("1", null) : service.searchVideoList("1", text);
        call.enqueue(new Callback<VideoItemCollectionDao>() {
            @Override
            public void onResponse(Call<VideoItemCollectionDao> call, Response<VideoItemCollectionDao> response) {
                if (response.isSuccessful()) {
                    // The manager's getDao() is shown, not the raw body, so the list displays
                    // whatever the manager keeps; the tests expect at most 50 videos.
                    videoListManager.setDao(response.body());
                    show(videoListManager.getDao());
                } else {
                    // A non-2xx reply takes the same path as a network error: one toast, and the
                    // previous list and manager stay unchanged.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<VideoItemCollectionDao> call, Throwable t) {
                Toast.makeText(MainActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
