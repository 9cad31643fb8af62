/*
 * Shows a list of quotes fetched from a REST endpoint and lets the user copy or share any of them.
 * ButterKnife binds the views in onCreateView, and onViewCreated then attaches an adapter over
 * quotesModelArrayList and starts the first load. getMotivationQuotes parses the JSON string reply
 * with Gson, refills that same list, sorts it and tells the adapter to redraw, so the adapter and
 * the fragment share one list. Copy and share actions go through onItemViewClick, and each one
 * advances a saved counter in showAds that shows an ad on every third action.
 */
package com.dalsalix.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalsalix.R;
import com.dalsalix.activities.DashboardActivity;
import com.dalsalix.adapters.QuotesAdapter;
import com.dalsalix.interfaces.OnItemViewClick;
import com.dalsalix.models.QuoteModel;
import com.dalsalix.models.QuotesListModel;
import com.dalsalix.rest.RestClient;
import com.dalsalix.utils.Constants;
import com.dalsalix.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuotesFragment extends Fragment implements OnItemViewClick {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llNoConnectionView)
    LinearLayout llNoConnectionView;
    @BindView(R.id.btnRetry)
    AppCompatButton btnRetry;
    /**
     * Shared with QuotesAdapter by reference and only cleared and refilled in place, so the
     * adapter always sees the current data.
     */
    private ArrayList<QuotesListModel> quotesModelArrayList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_recyclerview, container, false);
        // Must run before onViewCreated touches recyclerView and the other bound fields, which
        // stay null until bound.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built over the still-empty list; items appear only once getMotivationQuotes fills it and
        // calls notifyDataSetChanged.
        QuotesAdapter quotesAdapter = new QuotesAdapter(quotesModelArrayList);
        quotesAdapter.setOnItemClickListener(QuotesFragment.this);
        recyclerView.setAdapter(quotesAdapter);

        // false shows the centre progress bar instead of the pull-to-refresh spinner.
        getMotivationQuotes(false);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true because the swipe layout already shows its own spinner, which the callback
                // stops with setRefreshing(false).
                getMotivationQuotes(true);
            }
        });

    }


    @Override
    public void onItemViewClick(View view, int position) {
        // position indexes quotesModelArrayList directly, so it must match the adapter's order;
        // any other view id does nothing.
        switch (view.getId()) {
            case R.id.rlCopyClipboard:

                String text = "\nFind from play store :\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                // The item's getStatus() value, two spaces and a dash, then getAuthor() and the
                // store line; e.g. status "Keep going" and author "Author" give "Keep going
                // -Author" followed by the link text.
                String content = quotesModelArrayList.get(position).getStatus() + "  -" + quotesModelArrayList.get(position).getAuthor() + "\n" + text;

                // Replaces the current clipboard content with the built text, then confirms with a
                // snackbar.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(content);
                showSnackBar(getActivity(), "Quotes copied to clipboard");
                showAds();
                break;

            case R.id.rlShare:

                String text1 = "\nFind from play store :\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                String content1 = quotesModelArrayList.get(position).getStatus() + "  -" + quotesModelArrayList.get(position).getAuthor() + "\n" + text1;

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, content1);
                shareIntent.setType("text/plain");
                // The chooser offers every app that accepts plain text; the text is built the same
                // way as in the copy case.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                showAds();
                break;
        }
    }

    /**
     * isSwipe picks which loading indicator is shown and later hidden: the progress bar for the
     * first load and for retry, the swipe spinner for pull-to-refresh. Without a connection it
     * shows the offline view and sends no request.
     */
    private void getMotivationQuotes(final boolean isSwipe) {
        if (Utils.isConnectedToInternet(getActivity())) {
            if (!isSwipe) {
                progressBar.setVisibility(View.VISIBLE);
            }
            llNoConnectionView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            // The reply body arrives as a raw String and is parsed below; enqueue runs the request
            // in the background and Retrofit delivers the callbacks on the main thread.
            Call<String> call = RestClient.getInstance().getApiInterface().callGetMotivationalQuotes();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Stops the same indicator that was started, whether or not the reply
                    // succeeded.
                    if (isSwipe)
                        swipeRefreshLayout.setRefreshing(false);
                    else
                        progressBar.setVisibility(View.GONE);
                    try {
                        if (response.isSuccessful()) {
                            // Any exception in this block, such as a parse failure here or a
                            // non-numeric id in the sort, is only logged by the catch below, so
                            // the user sees no message.
                            QuoteModel quotesModel = new Gson().fromJson(response.body(), QuoteModel.class);
                            // Only the exact, case-sensitive value "True" counts as success;
                            // anything else shows the reply's message and keeps the current list,
                            // which is still sorted and redrawn below.
                            if (quotesModel.getStatus().equals("True")) {
                                // Old items are dropped before the new ones are added, so a
                                // refresh replaces the list rather than appending to it.
                                quotesModelArrayList.clear();

                                Collections.shuffle(quotesModelArrayList);
                                quotesModelArrayList.addAll(quotesModel.getResponse().getQuotesArrayList());
                            } else
                                showSnackBar(getActivity(), quotesModel.getMessage());
                            // Newest quotes first (descending by id)
                            Collections.sort(quotesModelArrayList, new Comparator<QuotesListModel>() {
                                public int compare(QuotesListModel o1, QuotesListModel o2) {
                                    // Ids are numeric strings; e.g. o1 id "3" and o2 id "7" give 7
                                    // - 3 = 4, so the item with id 7 comes first.
                                    return Integer.parseInt(o2.getStsId()) - Integer.parseInt(o1.getStsId());
                                }
                            });
                            recyclerView.getAdapter().notifyDataSetChanged();
                        } else {
                            // A failed HTTP reply with an empty reason phrase shows the
                            // maintenance message; a reply with any reason phrase shows the
                            // generic error.
                            if (response.message().equals("")) {
                                showSnackBar(getActivity(), getString(R.string.server_under_maintance));
                            } else {
                                showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (isSwipe)
                        swipeRefreshLayout.setRefreshing(false);
                    else
                        progressBar.setVisibility(View.GONE);
                    // Network errors are only logged; no snackbar appears and the list keeps its
                    // previous items.
                    t.printStackTrace();
                }
            });
        } else {
            // Offline: both indicators are stopped, the list is hidden and the no-connection view
            // with its retry button is shown.
            showSnackBar(getActivity(), getString(R.string.no_internet));
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setVisibility(View.GONE);
            llNoConnectionView.setVisibility(View.VISIBLE);
        }
    }

    public void showSnackBar(Context context, String message) {
        // Anchors the snackbar on the first child of the activity's content frame rather than on
        // this fragment's view; context is used only to resolve colours.
        ViewGroup view = (ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);

        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));

        TextView mainTextView = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        mainTextView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        snackbar.show();
    }

    @OnClick({R.id.btnRetry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRetry:
                // Retry reloads with the progress bar, since the swipe spinner is not active at
                // this point.
                getMotivationQuotes(false);
                break;
        }
    }

    /**
     * Counts copy and share actions in a private preferences file named after the app. A stored 0
     * becomes 1, 1 becomes 2, and any other value shows an ad and resets to 0, so starting from 0
     * the third action shows the ad. The host activity must be a DashboardActivity, or the cast
     * fails.
     */
    private void showAds() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(this.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (sharedPreferences.getInt(Constants.BUNDLE_QUOTES_FR_ADS, 0) == 0) {
            editor.putInt(Constants.BUNDLE_QUOTES_FR_ADS, 1).apply();
        } else if (sharedPreferences.getInt(Constants.BUNDLE_QUOTES_FR_ADS, 0) == 1) {
            editor.putInt(Constants.BUNDLE_QUOTES_FR_ADS, 2).apply();
        } else {
            ((DashboardActivity) getActivity()).showAdsFromActivity();
            editor.putInt(Constants.BUNDLE_QUOTES_FR_ADS, 0).apply();
        }
    }

}
