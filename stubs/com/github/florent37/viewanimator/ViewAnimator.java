// Stand-in for the ViewAnimator library, which no registry here serves: the animations that the
// app asks for, run with the platform's property animators.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    public AnimationBuilder addAnimationBuilder(View view) {
        return new AnimationBuilder(this, view);
    }

    public static class AnimationBuilder {
        private final ViewAnimator viewAnimator;
        private final View view;
        private final List<Animator> animators = new ArrayList<>();
        private long duration = 3000;

        AnimationBuilder(ViewAnimator viewAnimator, View view) {
            this.viewAnimator = viewAnimator;
            this.view = view;
        }

        public AnimationBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        /** Spins in while growing and fading in, like a page thrown onto a table. */
        public AnimationBuilder newsPaper() {
            animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.1f, 1f));
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.1f, 1f));
            animators.add(ObjectAnimator.ofFloat(view, View.ROTATION, 1080f, 0f));
            return this;
        }

        public AnimationBuilder fadeOut() {
            animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f));
            return this;
        }

        public ViewAnimator start() {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.setDuration(duration);
            animatorSet.start();
            return viewAnimator;
        }
    }
}
