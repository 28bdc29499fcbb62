/*
 * Fills EventActivity's two view fields by id and clears them again on unbind.
 */
package com.renvitec.calendar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  public EventActivity_ViewBinding(EventActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EventActivity_ViewBinding(EventActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type.
    target.rv_event = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rv_event'", RecyclerView.class);
    target.event_banner = Utils.findRequiredViewAsType(source, R.id.event_banner, "field 'event_banner'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EventActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_event = null;
    target.event_banner = null;
  }
}
