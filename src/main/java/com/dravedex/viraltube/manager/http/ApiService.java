/*
 * Retrofit interface whose two calls both POST to index.php relative to the base URL. They pass
 * their arguments as query parameters, and each returns a Call typed to VideoItemCollectionDao.
 */
package com.dravedex.viraltube.manager.http;

import com.dravedex.viraltube.dao.VideoItemCollectionDao;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @POST("index.php")
    Call<VideoItemCollectionDao> loadVideoList(@Query("t") String page, @Query("rc") String rc);

    @POST("index.php")
    Call<VideoItemCollectionDao> searchVideoList(@Query("t") String page, @Query("q") String text);
}
