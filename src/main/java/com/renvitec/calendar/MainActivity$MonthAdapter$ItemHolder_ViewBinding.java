/*
 * Looks up the three views of a month grid cell by id in the given source view and stores them in
 * the holder's fields. The lookup throws if an id is missing or the view has the wrong type.
 * unbind reverses this by nulling the same fields.
 */
package com.renvitec.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity$MonthAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MainActivity.MonthAdapter.ItemHolder target;

  @UiThread
  public MainActivity$MonthAdapter$ItemHolder_ViewBinding(MainActivity.MonthAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
    target.img_month = Utils.findRequiredViewAsType(source, R.id.img_month, "field 'img_month'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.MonthAdapter.ItemHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently, and the binding no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_num = null;
    target.img_month = null;
  }
}
