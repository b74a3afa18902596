/*
 * Connects the simulator screen's view fields and click handlers to its inflated layout. bind
 * looks up each view by id, casts it into the matching field and adds debouncing click listeners
 * that forward to doFondo, doMarga and doCancel. unbind only clears the five view fields, and the
 * listeners stay on their views. Every lookup uses findRequiredView, so a missing id fails during
 * bind instead of leaving a null field to fail later.
 */
package com.dalvevik.lovesmenot.daisy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.github.francoiscampbell.circlelayout.CircleLayout;

public class Simulador_Activity$$ViewBinder<T extends com.dalvevik.lovesmenot.daisy.Simulador_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each id only names the field or method in the error message raised
    // when that view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ly_fondo, "field 'ly_fondo'");
    target.ly_fondo = finder.castView(view, R.id.ly_fondo, "field 'ly_fondo'");
    view = finder.findRequiredView(source, R.id.corona1, "field 'corona1'");
    target.corona1 = finder.castView(view, R.id.corona1, "field 'corona1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_txt, "field 'iv_txt'");
    target.iv_txt = finder.castView(view, R.id.iv_txt, "field 'iv_txt'");
    // The three click targets get no field, only a listener, so unbind has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.iv_fondo, "method 'doFondo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.doFondo(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_marga, "method 'doMarga'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.doMarga(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cancelar, "method 'doCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.doCancel(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.ly_fondo = null;
    target.corona1 = null;
    target.iv_back = null;
    target.iv_txt = null;
  }
}
