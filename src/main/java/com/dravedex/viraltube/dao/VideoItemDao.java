/*
 * Holds one video's title, description, publish time and image link, read-only through getters. It
 * can be written into and rebuilt from a Parcel, so whole lists of it can go into a saved Bundle.
 */
package com.dravedex.viraltube.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoItemDao implements Parcelable {
    private String title;
    private String description;
    private String publishedAt;
    private String imageLink;

    /**
     * Parcelable requires this public static CREATOR; Android uses it to rebuild items and arrays
     * when a Bundle is read back.
     */
    public static final Creator<VideoItemDao> CREATOR = new Creator<VideoItemDao>() {
        @Override
        public VideoItemDao createFromParcel(Parcel in) {
            return new VideoItemDao(in);
        }

        @Override
        public VideoItemDao[] newArray(int size) {
            return new VideoItemDao[size];
        }
    };

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; changing the order on
     * either side would swap fields on restore.
     */
    protected VideoItemDao(Parcel in) {
        title = in.readString();
        description = in.readString();
        publishedAt = in.readString();
        imageLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(publishedAt);
        dest.writeString(imageLink);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getImageLink() {
        return imageLink;
    }

    @Override
    public int describeContents() {
        // Zero: the contents hold no file descriptors.
        return 0;
    }

}
