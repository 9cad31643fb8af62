/*
 * Wires a QuotesFragment to its inflated layout. The constructor looks up five required views by
 * id, casts each to its field's type and stores it on the fragment. It then hangs a ButterKnife
 * DebouncingOnClickListener on the retry button that forwards each click to the fragment's
 * onClick. unbind() reverses this by nulling the fragment's view fields and the button's listener,
 * so the fragment no longer holds the views. Each binding may be unbound once.
 */
package com.dalsalix.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.R;

/**
 * Binds QuotesFragment's five fields to views found by id in its layout, and btnRetry's clicks to
 * onClick.
 */
public class QuotesFragment_ViewBinding implements Unbinder {
  private QuotesFragment target;

  private View viewBtnRetry;

  @UiThread
  public QuotesFragment_ViewBinding(final QuotesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llNoConnectionView = Utils.findRequiredViewAsType(source, R.id.llNoConnectionView, "field 'llNoConnectionView'", LinearLayout.class);
    // The description names both the field and onClick, so the error for a missing btnRetry view
    // reports both of its uses.
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry' and method 'onClick'", AppCompatButton.class);
    // Kept in its own field because unbind nulls target.btnRetry before it clears the listener.
    viewBtnRetry = target.btnRetry;
    viewBtnRetry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target right after the check turns the null test into a one-shot guard: a
    // second unbind throws.
    QuotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.llNoConnectionView = null;
    target.btnRetry = null;

    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
