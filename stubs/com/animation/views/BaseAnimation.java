// Replacement for an outside view-animation library: runs a view animation on Android's animators.
package com.animation.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** An animation of one view, set up by chained calls and told to its listener when it ends. */
public abstract class BaseAnimation {

    protected final View view;
    private long duration = 500;
    private AnimationListener listener;

    protected BaseAnimation(View view) {
        this.view = view;
    }

    public BaseAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        Animator animator = createAnimator();
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(BaseAnimation.this);
                }
            }
        });
        animator.start();
    }

    protected abstract Animator createAnimator();
}
