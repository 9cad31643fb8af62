/*
 * Drives the quotes screen end to end under Robolectric against one MockWebServer shared by the
 * whole class. Before any test runs, the server is started and the motivation.api.url property is
 * pointed at it. Each test enqueues canned responses, launches DashboardActivity and runs the main
 * looper until loading ends. It then inspects the rows, snackbar text, clipboard, started intents
 * or dialogs. Because the server is shared, each test first drains requests left by earlier ones,
 * so that takeRequest sees only its own.
 */
package com.dalsalix;

import static com.dalsalix.StartApp.idleUntil;
import static com.dalsalix.StartApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsalix.activities.DashboardActivity;
import com.dalsalix.models.ResponseImageModel;
import com.dalsalix.models.ResponseStoryModel;
import com.dalsalix.rest.RestClient;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuotesFragmentTest {

    /**
     * The two quotes have ids 12 and 30 and are listed oldest first, so a screen showing Start now
     * above Keep going proves newest-first order.
     */
    private static final String QUOTES = "{\"status\":\"True\",\"message\":\"\",\"response\":{\"motivation_status\":["
            + "{\"sts_id\":\"12\",\"status\":\"Keep going\",\"author\":\"Ann\"},"
            + "{\"sts_id\":\"30\",\"status\":\"Start now\",\"author\":\"Bob\"}]}}";

    /**
     * The tail that the app adds to every copied or shared quote, after the quote and its author.
     */
    private static final String STORE = "\n\nFind from play store :\nhttps://play.google.com/store/apps/details?id=com.dalsalix";

    private static MockWebServer server;

    private DashboardActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before any activity starts, because RestClient reads this property only when it
        // first builds its single client.
        System.setProperty("motivation.api.url", server.url("/motivationapp/api/").toString());
    }

    @Before
    public void forgetEarlierRequests() throws Exception {
        // takeRequest with a zero timeout returns null once nothing is queued, which ends the
        // drain.
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) {
        }
    }

    private void start(MockResponse response) {
        server.enqueue(response);
        // setup() drives the activity through create, start and resume, and the load begins then,
        // so the response must already be enqueued.
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // idleUntil does not fail on timeout, so a load that never hides the progress bar shows up
        // in the assertions that follow, not here.
        idleUntil(() -> view(R.id.progressBar).getVisibility() == View.GONE);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private View row(int position) {
        // This is a child index, not an adapter position; the two match here because both rows are
        // laid out from the top.
        return ((RecyclerView) view(R.id.recyclerView)).getChildAt(position);
    }

    private String snackbar() {
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Null when no snackbar has been shown in the activity's view tree.
        return snackbar == null ? null : snackbar.getText().toString();
    }

    private SwipeRefreshLayout pullToRefresh() throws Exception {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view(R.id.swipeRefreshLayout);
        // Reads SwipeRefreshLayout's private mListener by reflection, so a refresh can be fired
        // without a swipe gesture; this depends on the support library keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turns the spinner on first, so tests can check that the app turns it off after loading.
        swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefreshLayout)).onRefresh();
        return swipeRefreshLayout;
    }

    @Test
    public void listsQuotesNewestFirst() throws Exception {
        start(new MockResponse().setBody(QUOTES));

        // The first request of a fresh start is the quotes call, resolved against the base URL set
        // in startServer.
        assertEquals("/motivationapp/api/getMotivationStatus", server.takeRequest().getPath());
        assertEquals(2, ((RecyclerView) view(R.id.recyclerView)).getChildCount());
        assertEquals("Start now", text(row(0), R.id.tvQuotesMessage).toString());
        // The app adds the dash and space in front of the author.
        assertEquals("- Bob", text(row(0), R.id.tvQuotesAuthor).toString());
        assertEquals("Keep going", text(row(1), R.id.tvQuotesMessage).toString());
        assertNull(snackbar());
    }

    @Test
    public void statusOtherThanTrueShowsServerMessage() throws Exception {
        // No response object here, so the screen must show the server's message and no rows.
        start(new MockResponse().setBody("{\"status\":\"False\",\"message\":\"No quotes found\"}"));

        assertEquals("No quotes found", snackbar());
        assertEquals(0, ((RecyclerView) view(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void failedCallsShowTheirMessage() throws Exception {
        // Each start builds a new activity, so each check sees only that load's result: 503 gives
        // the maintenance text, 500 the generic error, and a malformed status line gives no
        // snackbar.
        start(new MockResponse().setStatus("HTTP/1.1 503 "));
        assertEquals(activity.getString(R.string.server_under_maintance), snackbar());

        start(new MockResponse().setResponseCode(500));
        assertEquals(activity.getString(R.string.something_went_wrong), snackbar());

        start(new MockResponse().setStatus("not HTTP"));
        assertNull(snackbar());
    }

    @Test
    public void offlineShowsRetryThatLoadsAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        int requestsBefore = server.getRequestCount();
        // With no active network the screen must show the offline view and never call the server,
        // as the request count check confirms.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idleUntil(() -> snackbar() != null);

        assertEquals(activity.getString(R.string.no_internet), snackbar());
        assertEquals(View.VISIBLE, view(R.id.llNoConnectionView).getVisibility());
        assertEquals(View.GONE, view(R.id.swipeRefreshLayout).getVisibility());
        assertEquals(0, server.getRequestCount() - requestsBefore);
        // This refresh starts while offline, so the later successful retry must also be what turns
        // its spinner off.
        SwipeRefreshLayout swipeRefreshLayout = pullToRefresh();

        shadowOf(connectivity).setActiveNetworkInfo(online);
        server.enqueue(new MockResponse().setBody(QUOTES));
        // The click goes through the bound retry listener into the fragment's onClick.
        view(R.id.btnRetry).performClick();
        idleUntil(() -> view(R.id.progressBar).getVisibility() == View.GONE);

        assertEquals(View.GONE, view(R.id.llNoConnectionView).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.swipeRefreshLayout).getVisibility());
        assertEquals(2, ((RecyclerView) view(R.id.recyclerView)).getChildCount());
        assertFalse(swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        // A successful but empty list, so two rows afterwards can only come from the refresh.
        start(new MockResponse().setBody("{\"status\":\"True\",\"message\":\"\",\"response\":{\"motivation_status\":[]}}"));
        // Drops the first load's request, so takeRequest below returns the refresh's request.
        forgetEarlierRequests();
        server.enqueue(new MockResponse().setBody(QUOTES));

        SwipeRefreshLayout swipeRefreshLayout = pullToRefresh();
        // Waits on the spinner rather than the progress bar, which a refresh leaves hidden, as
        // checked below.
        idleUntil(() -> !swipeRefreshLayout.isRefreshing());

        assertEquals("/motivationapp/api/getMotivationStatus", server.takeRequest().getPath());
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
        assertEquals(2, ((RecyclerView) view(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void copyPutsQuoteOnClipboard() {
        start(new MockResponse().setBody(QUOTES));

        // Row 1 holds Keep going by Ann, the older quote after newest-first ordering.
        row(1).findViewById(R.id.rlCopyClipboard).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the quote, two spaces, a dash joined to the author, then the store
        // tail.
        assertEquals("Keep going  -Ann" + STORE, clipboard.getText().toString());
        // The snackbar appears only after the looper runs, so the test waits for it.
        idleUntil(() -> snackbar() != null);
        assertEquals("Quotes copied to clipboard", snackbar());
    }

    @Test
    public void shareOpensChooserWithQuote() {
        start(new MockResponse().setBody(QUOTES));

        row(0).findViewById(R.id.rlShare).performClick();

        // Robolectric records started intents instead of launching them; the share goes out
        // wrapped in a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Start now  -Bob" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everyThirdCopyOrShareShowsAnAd() {
        start(new MockResponse().setBody(QUOTES));

        row(0).findViewById(R.id.rlCopyClipboard).performClick();
        row(0).findViewById(R.id.rlShare).performClick();
        // After two actions on row 0, one copy and one share, no ad dialog has appeared.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The third action, here a copy on another row, makes the activity show the ad, which
        // appears as an AlertDialog titled Advertisement.
        row(1).findViewById(R.id.rlCopyClipboard).performClick();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals("Advertisement", shadowOf(ad).getTitle().toString());
        // Pressing Close dismisses the dialog once the looper runs.
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !ad.isShowing());
        assertFalse(ad.isShowing());
    }

    @Test
    public void imageAndStoryCallsReturnTheirLists() throws Exception {
        // Queued in the same order as the two calls below, since MockWebServer answers requests in
        // turn.
        server.enqueue(new MockResponse().setBody("{\"status\":\"True\",\"message\":\"\",\"response\":"
                + "{\"motivation_image\":[{\"img_url\":\"http://127.0.0.1/a.png\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"True\",\"message\":\"\",\"response\":"
                + "{\"motivation_story\":[{\"story_title\":\"The Hare\"}]}}"));

        // execute() runs the call synchronously on the test thread, so no looper idling is needed;
        // body() is the raw string from the scalars converter.
        String images = RestClient.getInstance().getApiInterface().callGetMotivationalImages().execute().body();
        String stories = RestClient.getInstance().getApiInterface().callGetMotivationalStories().execute().body();

        assertEquals("/motivationapp/api/getMotivationImage", server.takeRequest().getPath());
        assertEquals("/motivationapp/api/getMotivationStory", server.takeRequest().getPath());
        // Parses only the envelope's response object, where each list sits under its own key.
        ResponseImageModel imageModel = new Gson().fromJson(JsonParser.parseString(images).getAsJsonObject().get("response"), ResponseImageModel.class);
        assertEquals("http://127.0.0.1/a.png", imageModel.getImagesArrayList().get(0).getImgUrl());
        ResponseStoryModel storyModel = new Gson().fromJson(JsonParser.parseString(stories).getAsJsonObject().get("response"), ResponseStoryModel.class);
        assertEquals("The Hare", storyModel.getStoryArrayList().get(0).getStoryTitle());
    }
}
