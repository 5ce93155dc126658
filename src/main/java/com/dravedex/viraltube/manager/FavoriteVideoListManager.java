/*
 * Keeps favourite videos as Gson JSON under key "json" in the SharedPreferences file "yt_fav". The
 * constructor and each getDao call reload that JSON, replacing the in-memory collection whenever
 * it exists. Each insertion prepends the item and writes back at most the first 100 items. The
 * Bundle methods copy the in-memory collection to and from saved state without touching the cache.
 */
package com.dravedex.viraltube.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dravedex.viraltube.dao.VideoItemCollectionDao;
import com.dravedex.viraltube.dao.VideoItemDao;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FavoriteVideoListManager {
    private VideoItemCollectionDao dao_fav;
    private Context mContext;

    public FavoriteVideoListManager() {
        this.mContext = Contextor.getInstance().getContext();
        loadCache();
    }

    /**
     * Reloads first, so the result reflects the last saved JSON rather than any state restored
     * from a Bundle.
     */
    public VideoItemCollectionDao getDao() {
        loadCache();
        return dao_fav;
    }

    /**
     * Creates the collection and list on demand, puts the item at index 0, then persists. It takes
     * the same steps as insertDaoAtTopPosition.
     */
    public void setDao(VideoItemDao inputDao) {
        if (dao_fav == null) dao_fav = new VideoItemCollectionDao();
        if (dao_fav.getYt() == null) dao_fav.setYt(new ArrayList<>());
        dao_fav.getYt().add(0, inputDao);
        saveCache();
    }
    public void insertDaoAtTopPosition(VideoItemDao tempDao) {
        if (dao_fav == null) dao_fav = new VideoItemCollectionDao();
        if (dao_fav.getYt() == null) dao_fav.setYt(new ArrayList<>());
        dao_fav.getYt().add(0, tempDao);

        saveCache();
    }
    /**
     * Reads the in-memory list without reloading, giving 0 when nothing is loaded or the list is
     * empty.
     */
    public int getCount(){
        return (dao_fav != null && dao_fav.getYt() != null && dao_fav.getYt().size() != 0 ? dao_fav.getYt().size() : 0 );
    }

    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("dao_fav", dao_fav);
        return bundle;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        dao_fav = savedInstanceState.getParcelable("dao_fav");
    }

    private void saveCache() {
        VideoItemCollectionDao temp = new VideoItemCollectionDao();
        if (dao_fav != null && dao_fav.getYt() != null) {
            // Keeps only the newest 100 entries: with 130 items, indices 0 to 99 are saved and the
            // rest are gone after the next reload. The ad flags are not copied, so they serialize
            // as 0.
            temp.setYt(dao_fav.getYt().subList(0, Math.min(100, dao_fav.getYt().size())));
        }
        String json = new Gson().toJson(temp);
        SharedPreferences pref = mContext.getSharedPreferences("yt_fav", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("json", json);
        editor.apply();
    }

    private void loadCache() {
        SharedPreferences pref = mContext.getSharedPreferences("yt_fav", Context.MODE_PRIVATE);
        String json = pref.getString("json", null);
        // When no JSON was ever saved, the field keeps its current value, which is null right
        // after construction.
        if (json != null) {
            dao_fav = new Gson().fromJson(json, VideoItemCollectionDao.class);
        }
    }

}
