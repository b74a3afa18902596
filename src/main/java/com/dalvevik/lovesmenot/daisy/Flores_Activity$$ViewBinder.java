/*
 * Connects Flores_Activity to its inflated layout. bind looks up the banner container and four
 * image views, stores the banner in the activity and sends each image's click to the matching
 * doMarga method, while unbind only clears the banner field.
 */
package com.dalvevik.lovesmenot.daisy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Flores_Activity$$ViewBinder<T extends Flores_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is
    // missing, so the layout must define all five ids.
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_marga1, "method 'doMarga1'");
    // The debouncing listener reports a fast double tap only once, so one flower choice starts one
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doMarga1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_marga2, "method 'doMarga2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doMarga2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_marga3, "method 'doMarga3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doMarga3(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_marga4, "method 'doMarga4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doMarga4(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.banner = null;
  }
}
