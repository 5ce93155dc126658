/*
 * Caches the fetched video collection as JSON under "json" in the SharedPreferences file "yt". It
 * saves up to 50 items along with both ad flags. The constructor and getDao reload from that
 * cache, while setDao replaces the collection and persists it. The ad-status and count methods
 * read the in-memory copy and return 0 when the list is missing or empty.
 */
package com.dravedex.viraltube.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dravedex.viraltube.dao.VideoItemCollectionDao;
import com.google.gson.Gson;

public class VideoListManager {
    private VideoItemCollectionDao dao;
    private Context mContext;

    public VideoListManager() {
        this.mContext = Contextor.getInstance().getContext();
        loadCache();
    }

    public VideoItemCollectionDao getDao() {
        loadCache();
        return dao;
    }

    /**
     * Persists immediately, so a later getDao reload returns this collection, trimmed to 50 items.
     */
    public void setDao(VideoItemCollectionDao dao) {
        this.dao = dao;
        saveCache();
    }

    /**
     * Flags count only when the list has items: a collection with showBannerAds 1 but an empty yt
     * list yields 0.
     */
    public int getShowBannerAdsStatus() {
        return (dao != null && dao.getYt() != null && dao.getYt().size() != 0 ? dao.getShowBannerAds() : 0 );
    }

    public int getShowInterstitialAdsStatus() {
        return (dao != null && dao.getYt() != null && dao.getYt().size() != 0 ? dao.getShowInterstitialAds() : 0 );
    }

    public int getCount(){
        return (dao != null && dao.getYt() != null && dao.getYt().size() != 0 ? dao.getYt().size() : 0 );
    }

    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("dao", dao);
        return bundle;
    }

    /**
     * Only sets the field; the next getDao call reloads from the cache and replaces it whenever
     * saved JSON exists.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        dao = savedInstanceState.getParcelable("dao");
    }

    private void saveCache() {
        VideoItemCollectionDao temp = new VideoItemCollectionDao();
        if (dao != null && dao.getYt() != null) {
            // Truncates to the first 50 items, so a 70-item response keeps indices 0 to 49. If dao
            // or its list is null, an object with no list and both flags at 0 is saved.
            temp.setYt(dao.getYt().subList(0, Math.min(50, dao.getYt().size())));
            temp.setShowBannerAds(dao.getShowBannerAds());
            temp.setShowInterstitialAds(dao.getShowInterstitialAds());
        }
        String json = new Gson().toJson(temp);
        SharedPreferences pref = mContext.getSharedPreferences("yt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("json", json);
        editor.apply();
    }

    private void loadCache() {
        SharedPreferences pref = mContext.getSharedPreferences("yt", Context.MODE_PRIVATE);
        String json = pref.getString("json", null);
        // When no JSON exists, the field is left as it is.
        if (json != null) {
            dao = new Gson().fromJson(json, VideoItemCollectionDao.class);
        }
    }

}
