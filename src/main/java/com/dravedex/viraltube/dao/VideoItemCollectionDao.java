/*
 * Holds a list of video items and two integer ad flags. Gson fills them from the JSON keys yt,
 * showBannerAds and showInterstitialAds, and Android Parcels carry them through saved instance
 * state. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.dravedex.viraltube.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoItemCollectionDao implements Parcelable {
    @SerializedName("yt")
    private List<VideoItemDao> yt;

    @SerializedName("showBannerAds")
    private int showBannerAds;

    @SerializedName("showInterstitialAds")
    private int showInterstitialAds;

    /**
     * A no-argument constructor for Gson and for the managers, which build an empty object and
     * then call the setters.
     */
    public VideoItemCollectionDao() {
    }

    /**
     * Parcel and Bundle use this to rebuild instances, delegating to the protected Parcel
     * constructor.
     */
    public static final Creator<VideoItemCollectionDao> CREATOR = new Creator<VideoItemCollectionDao>() {
        @Override
        public VideoItemCollectionDao createFromParcel(Parcel in) {
            return new VideoItemCollectionDao(in);
        }

        @Override
        public VideoItemCollectionDao[] newArray(int size) {
            return new VideoItemCollectionDao[size];
        }
    };

    /**
     * The read order must match writeToParcel: banner flag, interstitial flag, then the typed
     * list. Changing one side alone would misread the parcel.
     */
    protected VideoItemCollectionDao(Parcel in) {
        showBannerAds = in.readInt();
        showInterstitialAds = in.readInt();
        yt = in.createTypedArrayList(VideoItemDao.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showBannerAds);
        dest.writeInt(showInterstitialAds);
        dest.writeTypedList(yt);
    }

    public List<VideoItemDao> getYt() {
        return yt;
    }

    public void setYt(List<VideoItemDao> yt) {
        this.yt = yt;
    }
    public int getShowBannerAds() {
        return showBannerAds;
    }

    public void setShowBannerAds(int showBannerAds) {
        this.showBannerAds = showBannerAds;
    }

    public int getShowInterstitialAds() {
        return showInterstitialAds;
    }

    public void setShowInterstitialAds(int showInterstitialAds) {
        this.showInterstitialAds = showInterstitialAds;
    }

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
