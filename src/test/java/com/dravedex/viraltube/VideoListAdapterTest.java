package com.dravedex.viraltube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravedex.viraltube.adapter.VideoListAdapter;
import com.dravedex.viraltube.datatype.MutableInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoListAdapterTest {
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void rowShowsNumberedTitleDescriptionAndTime() {
        VideoListAdapter adapter = new VideoListAdapter(new MutableInteger(-1));
        adapter.setDao(ManagerTest.videos(1));
        View row = adapter.getView(0, null, parent);
        assertEquals("1. v0", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("d0", ((TextView) row.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals("p0", ((TextView) row.findViewById(R.id.tvPublishTime)).getText().toString());
    }

    @Test
    public void rowAnimatesOnlyPastTheCounterAndRaisesIt() {
        MutableInteger last = new MutableInteger(0);
        VideoListAdapter adapter = new VideoListAdapter(last);
        adapter.setDao(ManagerTest.videos(2));
        assertNull(adapter.getView(0, null, parent).getAnimation());
        assertNotNull(adapter.getView(1, null, parent).getAnimation());
        assertEquals(1, last.getValue());
    }
}
