/*
 * Connects Resultado_Activity to its layout. bind finds each required view by id and casts it into
 * the matching field: the banner, the animation image, the name text and the message text. It
 * routes clicks on the finish view to doFinish, and unbind nulls those four fields.
 */
package com.dalvevik.lovesmenot.daisy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Resultado_Activity$$ViewBinder<T extends com.dalvevik.lovesmenot.daisy.Resultado_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_anim, "field 'iv_anim'");
    target.iv_anim = finder.castView(view, R.id.iv_anim, "field 'iv_anim'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'doFinish'");
    // The debouncing listener drops a click that arrives right after another, so doFinish does not
    // run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doFinish(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.iv_anim = null;
    target.tv_name = null;
    target.tv_message = null;
  }
}
