/*
 * Connects Principal_Activity to its inflated layout. bind looks up the banner container and the
 * start view by id, stores the banner in the activity's field and routes clicks on the start view
 * to doStart, while unbind clears the banner field again.
 */
package com.dalvevik.lovesmenot.daisy;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Principal_Activity$$ViewBinder<T extends com.dalvevik.lovesmenot.daisy.Principal_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_start, "method 'doStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doStart(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.banner = null;
  }
}
