// Replacement for an outside view-animation library: fades a view out.
package com.animation.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimation extends BaseAnimation {

    public FadeAnimation(View view) {
        super(view);
    }

    @Override
    protected Animator createAnimator() {
        return ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
    }
}
