/*
 * Fills and clears the four view fields of a QuotesAdapter.QuotesHolder. The constructor looks
 * each view up by id in the given row view and assigns it, and unbind sets them back to null.
 * ButterKnife.bind in the holder's constructor creates an instance, and unbind may run only once
 * per instance.
 */
package com.dalsalix.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.R;

public class QuotesAdapter$QuotesHolder_ViewBinding implements Unbinder {
  private QuotesAdapter.QuotesHolder target;

  @UiThread
  public QuotesAdapter$QuotesHolder_ViewBinding(QuotesAdapter.QuotesHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class, and the quoted field name appears in that error.
    target.tvQuotesMessage = Utils.findRequiredViewAsType(source, R.id.tvQuotesMessage, "field 'tvQuotesMessage'", TextView.class);
    target.tvQuotesAuthor = Utils.findRequiredViewAsType(source, R.id.tvQuotesAuthor, "field 'tvQuotesAuthor'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    target.rlCopyClipboard = Utils.findRequiredViewAsType(source, R.id.rlCopyClipboard, "field 'rlCopyClipboard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesAdapter.QuotesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuotesMessage = null;
    target.tvQuotesAuthor = null;
    target.rlShare = null;
    target.rlCopyClipboard = null;
  }
}
