/*
 * Assigns and clears the single title TextView of a StoriesAdapter.StoryHolder. The constructor
 * finds it by id in the row view and fails if it is missing or is not a TextView. unbind sets it
 * back to null and throws if called a second time.
 */
package com.dalsalix.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.R;

public class StoriesAdapter$StoryHolder_ViewBinding implements Unbinder {
  private StoriesAdapter.StoryHolder target;

  @UiThread
  public StoriesAdapter$StoryHolder_ViewBinding(StoriesAdapter.StoryHolder target, View source) {
    this.target = target;

    target.tvStoryTitle = Utils.findRequiredViewAsType(source, R.id.tvStoryTitle, "field 'tvStoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoriesAdapter.StoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoryTitle = null;
  }
}
