/*
 * One list row: it inflates list_item_video into itself, and its setters write text into the row's
 * TextViews and load an image URL through Picasso into its ImageView.
 */
package com.dravedex.viraltube.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravedex.viraltube.R;
import com.squareup.picasso.Picasso;

public class VideoListItem extends FrameLayout {

    public VideoListItem(Context context) {
        super(context);
        // With this as the root, the layout's children are attached to this FrameLayout, so the
        // setters' findViewById calls find them.
        inflate(context, R.layout.list_item_video, this);
    }

    public void SetNameText(String text) {
        ((TextView) findViewById(R.id.tvName)).setText(text);
    }

    public void SetDescriptionText(String text) {
        ((TextView) findViewById(R.id.tvDescription)).setText(text);
    }

    public void SetPublishTimeText(String text) {
        ((TextView) findViewById(R.id.tvPublishTime)).setText(text);
    }

    public void SetImageUrl(String url) {
        // Picasso loads in the background, so the ImageView has no drawable until the image
        // arrives; MainActivityTest.row waits for that.
        Picasso.with(getContext()).load(url).into((ImageView) findViewById(R.id.ivImage));
    }
}
