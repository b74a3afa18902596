// Replacement for an outside view-animation library: moves a view along a path.
package com.animation.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;

/**
 * Moves the view's centre from where it is through the path's points, each given as 0-100 of the
 * parent's width and height.
 */
public class PathAnimation extends BaseAnimation {

    private ArrayList<Point> path = new ArrayList<>();

    public PathAnimation(View view) {
        super(view);
    }

    public PathAnimation setPath(ArrayList<Point> path) {
        this.path = path;
        return this;
    }

    @Override
    protected Animator createAnimator() {
        View parent = (View) view.getParent();
        float[] xs = new float[path.size() + 1];
        float[] ys = new float[path.size() + 1];
        xs[0] = view.getX();
        ys[0] = view.getY();
        for (int i = 0; i < path.size(); i++) {
            xs[i + 1] = path.get(i).x * parent.getWidth() / 100f - view.getWidth() / 2f;
            ys[i + 1] = path.get(i).y * parent.getHeight() / 100f - view.getHeight() / 2f;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.X, xs),
                ObjectAnimator.ofFloat(view, View.Y, ys));
        return set;
    }
}
