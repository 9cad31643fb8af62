/*
 * Checks the two list adapters in isolation under Robolectric. Each test builds its model list
 * from JSON with Gson and binds one row into a bare FrameLayout parent. It then checks the row's
 * content and that a click reports the row's position to the adapter's listener. The wallpaper
 * test also serves a PNG from a MockWebServer and runs the main looper until the placeholder
 * colour gives way to the loaded image.
 */
package com.dalsalix;

import static com.dalsalix.StartApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalix.adapters.StoriesAdapter;
import com.dalsalix.adapters.WallpapersAdapter;
import com.dalsalix.models.ImagesListModel;
import com.dalsalix.models.StoryListModel;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * A one-element array, so the listener lambdas can write the tapped position; -1 means no tap
     * yet.
     */
    private final int[] tapped = {-1};

    private View bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        // Gives the row a fixed 100 by 100 layout before binding, so its views have a nonzero
        // size.
        holder.itemView.layout(0, 0, 100, 100);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void storiesShowTitleAndReportTap() {
        StoriesAdapter adapter = new StoriesAdapter(new ArrayList<>(Arrays.asList(
                new Gson().fromJson("[{\"story_title\":\"The Hare\"},{\"story_title\":\"The Lion\"}]", StoryListModel[].class))));
        adapter.setOnItemClickListener((v, position) -> tapped[0] = position);

        // Binds position 1, so the expected title is the second entry, The Lion, and the tap must
        // report 1.
        View row = bind(adapter, 1);
        assertEquals("The Lion", ((TextView) row.findViewById(R.id.tvStoryTitle)).getText().toString());
        row.performClick();

        assertEquals(2, adapter.getItemCount());
        assertEquals(1, tapped[0]);
    }

    @Test
    public void wallpapersLoadImageAfterPlaceholderAndReportTap() throws Exception {
        MockWebServer server = new MockWebServer();
        // The path is relative to the working directory, so the test must run where
        // stubs/data/images/sea.png resolves.
        Buffer png = new Buffer().readFrom(new FileInputStream("stubs/data/images/sea.png"));
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(png));
        server.start();
        WallpapersAdapter adapter = new WallpapersAdapter(new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"img_url\":\"" + server.url("/images/sea.png") + "\"}]", ImagesListModel[].class))));
        adapter.setOnItemViewClick((v, position) -> tapped[0] = position);

        View row = bind(adapter, 0);
        ImageView image = row.findViewById(R.id.ivWallpapers);
        // Right after binding, before the looper runs, the view still shows the placeholder
        // colour.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.colorPlaceHolder),
                ((ColorDrawable) image.getDrawable()).getColor());
        // idleUntil runs the main looper, where the image load completes, until the ColorDrawable
        // is replaced or its time limit passes.
        idleUntil(() -> !(image.getDrawable() instanceof ColorDrawable));
        row.performClick();

        assertEquals("/images/sea.png", server.takeRequest().getPath());
        assertFalse(image.getDrawable() instanceof ColorDrawable);
        assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
        // Position 0 is the only row, so the tap overwrites the initial -1 with 0.
        assertEquals(0, tapped[0]);
        server.shutdown();
    }
}
