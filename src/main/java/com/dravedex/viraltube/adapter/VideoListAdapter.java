/*
 * Supplies list rows from a VideoItemCollectionDao's yt list, reusing VideoListItem views and
 * filling each with a numbered title, description, publish time and image URL. A MutableInteger
 * handed in at construction records the highest position already animated. Each row therefore
 * plays the up-from-bottom animation only the first time it passes that mark. The caller keeps
 * that counter and can read or reset it.
 */
package com.dravedex.viraltube.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import com.dravedex.viraltube.R;
import com.dravedex.viraltube.dao.VideoItemCollectionDao;
import com.dravedex.viraltube.dao.VideoItemDao;
import com.dravedex.viraltube.datatype.MutableInteger;
import com.dravedex.viraltube.view.VideoListItem;

public class VideoListAdapter extends BaseAdapter {
    /**
     * Shared with the caller; getView both reads it and raises it.
     */
    MutableInteger lastPositionInteger;

    public VideoListAdapter(MutableInteger lastPositionInteger) {
        this.lastPositionInteger = lastPositionInteger;
    }

    VideoItemCollectionDao dao;

    public void setDao(VideoItemCollectionDao dao) {
        this.dao = dao;
    }

    @Override
    public int getCount() {
        // Returns 0 while no dao is set or its list is null, so the list stays empty until setDao
        // supplies data.
        return (dao != null && dao.getYt() != null ? dao.getYt().size() : 0);
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this checks for nothing, so it is only valid for positions below
        // getCount.
        return dao.getYt().get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoListItem vw;
        if (convertView != null) {
            vw = (VideoListItem) convertView;
        } else {
            vw = new VideoListItem(parent.getContext());
        }
        VideoItemDao dao = (VideoItemDao) getItem(position);
        // Numbering is one-based: position 0 shows "1. " followed by the title.
        vw.SetNameText((position + 1) + ". " + dao.getTitle());
        vw.SetDescriptionText(dao.getDescription());
        vw.SetPublishTimeText(dao.getPublishedAt());
        vw.SetImageUrl(dao.getImageLink());
        // Example: with the counter at 4, drawing position 5 animates it and sets the counter to
        // 5. Scrolling back to position 3 then shows it without animation.
        if (position > lastPositionInteger.getValue()) {
            Animation animation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.up_from_bottom);
            vw.startAnimation(animation);
            lastPositionInteger.setValue(position);
        }
        return vw;
    }
}
