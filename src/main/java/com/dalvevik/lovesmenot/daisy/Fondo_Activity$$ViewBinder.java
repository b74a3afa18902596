/*
 * Connects Fondo_Activity to its layout. bind stores the banner container and attaches click
 * handlers to six background image views, each calling its matching doBg method. unbind only
 * clears the banner field, and the listeners stay on the views.
 */
package com.dalvevik.lovesmenot.daisy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Fondo_Activity$$ViewBinder<T extends Fondo_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails fast with an error quoting the field or method when its id is absent, so
    // the layout must define all seven ids.
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_fondo1, "method 'doBg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doBg1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fondo2, "method 'doBg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doBg2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fondo3, "method 'doBg3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doBg3(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fondo4, "method 'doBg4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doBg4(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fondo5, "method 'doBg5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doBg5(p0);
      }
    });
    // The sixth image goes to doBg6, which, unlike the other five, does not set a background
    // number itself.
    view = finder.findRequiredView(source, R.id.iv_fondo6, "method 'doBg6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doBg6(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.banner = null;
  }
}
