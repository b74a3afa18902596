// Replacement for an outside view-animation library: told when an animation has ended.
package com.animation.views;

public interface AnimationListener {

    void onAnimationEnd(BaseAnimation animation);
}
