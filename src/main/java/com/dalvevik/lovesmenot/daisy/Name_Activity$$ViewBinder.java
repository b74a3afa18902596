/*
 * Connects Name_Activity to its layout. bind stores the banner container and the name field and
 * sends taps on the next image to doNext, which reads that field. unbind clears both stored
 * fields.
 */
package com.dalvevik.lovesmenot.daisy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Name_Activity$$ViewBinder<T extends Name_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    // et_name has to be bound here before onCreate sets its typeface, filter and text.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.iv_next, "method 'doNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doNext(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.et_name = null;
  }
}
