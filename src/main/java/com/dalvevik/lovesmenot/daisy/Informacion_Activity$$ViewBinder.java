/*
 * Connects Informacion_Activity to its layout. bind stores the banner container and the animation
 * image view in the activity and routes taps on the ok image to doOk. unbind clears both stored
 * fields.
 */
package com.dalvevik.lovesmenot.daisy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Informacion_Activity$$ViewBinder<T extends Informacion_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    // iv_anim must be bound before onCreate calls startAnimation, which reads it straight away.
    view = finder.findRequiredView(source, R.id.iv_anim, "field 'iv_anim'");
    target.iv_anim = finder.castView(view, R.id.iv_anim, "field 'iv_anim'");
    view = finder.findRequiredView(source, R.id.iv_ok, "method 'doOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOk(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.iv_anim = null;
  }
}
