package com.dravedex.viraltube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import com.dravedex.viraltube.dao.VideoItemCollectionDao;
import com.dravedex.viraltube.dao.VideoItemDao;
import com.dravedex.viraltube.manager.FavoriteVideoListManager;
import com.dravedex.viraltube.manager.VideoListManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest {

    /** n videos v0, v1, ... with both ad flags at 1, as Gson reads them from the server. */
    static VideoItemCollectionDao videos(int n) {
        StringBuilder yt = new StringBuilder();
        for (int i = 0; i < n; i++) {
            yt.append(",{title:v" + i + ",description:d" + i + ",publishedAt:p" + i + ",imageLink:i" + i + "}");
        }
        return new Gson().fromJson("{showBannerAds:1,showInterstitialAds:1,yt:[" + yt.substring(Math.min(1, n)) + "]}",
                VideoItemCollectionDao.class);
    }

    @Test
    public void videoListIsCachedUpToFiftyWithItsAdFlags() {
        new VideoListManager().setDao(videos(51));
        VideoListManager reader = new VideoListManager();
        assertEquals("v49", reader.getDao().getYt().get(49).getTitle());
        assertEquals(50, reader.getCount());
        assertEquals(1, reader.getShowInterstitialAdsStatus());

        new VideoListManager().setDao(videos(0));
        assertEquals(0, new VideoListManager().getShowBannerAdsStatus());
    }

    @Test
    public void favoritesGoToTheTopAndAtMostHundredAreSaved() {
        FavoriteVideoListManager favorites = new FavoriteVideoListManager();
        for (VideoItemDao video : videos(101).getYt()) {
            favorites.insertDaoAtTopPosition(video);
        }
        VideoItemCollectionDao saved = new FavoriteVideoListManager().getDao();
        assertEquals(100, saved.getYt().size());
        assertEquals("v100", saved.getYt().get(0).getTitle());
    }

    @Test
    public void savedStateRestoresTheSameVideosThroughAParcel() {
        VideoListManager manager = new VideoListManager();
        manager.setDao(videos(2));
        VideoItemDao video = restore(manager.onSaveInstanceState()).getDao().getYt().get(1);
        assertEquals("v1d1p1i1", video.getTitle() + video.getDescription() + video.getPublishedAt() + video.getImageLink());

        manager.setDao(new VideoItemCollectionDao());
        assertNull(restore(manager.onSaveInstanceState()).getDao().getYt());
    }

    /** A new manager, with no cache, restored from the state after a trip through a Parcel. */
    private static VideoListManager restore(Bundle state) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("yt", 0).edit().clear().commit();
        VideoListManager manager = new VideoListManager();
        manager.onRestoreInstanceState(parcel.readBundle(VideoItemDao.class.getClassLoader()));
        return manager;
    }
}
