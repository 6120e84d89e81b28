/*
 * Helpers that play view animations: fades, rotations, slides and height changes, plus a touch
 * listener that shrinks a pressed view and fires its click itself, and activity transition
 * overrides. Each method builds and starts its own animator or Animation at once and returns, so
 * callers never hold the animation. Duration comes from the mutable tableDuration or from a fixed
 * value in each method. The touch effect used by scaleAnimation is one static ViewClickEffect,
 * looked up on every event, so replacing it changes all views already registered.
 */
package com.elrolia.basic.utils;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.elrolia.basic.R;

public class AnimatorUtils {

    /**
     * Duration in milliseconds for the rotation and slide animations that read it; being a mutable
     * static, a change applies to every later call from anywhere.
     */
    public static int tableDuration = 500;
    private static int timing;
    /**
     * Defaults to a scale-down effect; scaleAnimation listeners read this field on each touch
     * event rather than capturing it at registration.
     */
    private static ViewClickEffect mViewClickEffect = new DefaultClickEffectScaleAnimate();


    /**
     * Fades the image in over 350 ms and at the same time turns it to 135 degrees.
     */
    public static void alphaAndRotateViewShow(Context context, ImageView ivProducds) {
        alphaViewShow(context, ivProducds);
        // The rotation target is absolute, so repeated calls leave the image at 135 degrees rather
        // than adding up.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivProducds, "rotation", 135);
        animator.setDuration(350);
        animator.start();
    }

    public static void alphaAndRotateViewHide(Context context, ImageView ivProducds) {
        // Fades out, after which the view is set GONE, while turning back to 0 degrees, which
        // undoes the show variant.
        alphaViewHide(context, ivProducds);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivProducds, "rotation", 0);
        animator.setDuration(350);
        animator.start();
    }

    public static void rotateViewShow(Context context, ImageView ivProducds, float angle) {

        // Angle is an absolute target: calling with 90 twice ends at 90, not 180.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivProducds, "rotation", angle);
        animator.setDuration(tableDuration);
        animator.start();
    }

    /**
     * 刷新界面
     */
    public static void refreshView(View view, ValueAnimator animator, int duration) {
        // Each frame copies the animated value into the view's layout height in pixels, so the
        // animator must be built with ofInt; a float animator would fail the int cast.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Turns two views to 135 degrees together and plays a resource alpha animation on a third
     * view; the hide variant reverses it to 0 degrees.
     */
    public static void rotateViewShow(Context context, ImageView ivProducds, View intermediary, View below) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivProducds, "rotation", 135);
        animator.setDuration(tableDuration);
        animator.start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(below, "rotation", 135);
        animator2.setDuration(tableDuration);
        animator2.start();

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha_show_1_0);
        anim.setDuration(300);
        // Fill-after keeps the third view at the animation's final frame once it ends, instead of
        // snapping back.
        anim.setFillAfter(true);
        anim.setFillBefore(false);
        intermediary.startAnimation(anim);

    }

    public static void rotateViewHide(Context context, ImageView ivProducds, View intermediary, View below) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivProducds, "rotation", 0);
        animator.setDuration(tableDuration);
        animator.start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(below, "rotation", 0);
        animator2.setDuration(tableDuration);
        animator2.start();

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha_show_0_1);
        anim.setDuration(300);
        anim.setFillAfter(true);
        anim.setFillBefore(false);
        intermediary.startAnimation(anim);
    }

    /**
     * 平移显示动画
     */
    public static void translateViewShow(Context context, View view1, View view2) {
        // The first view slides for 200 ms and returns to its laid-out place afterwards because
        // fill-after is off.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.translate_show);
        anim.setDuration(200);
        anim.setFillAfter(false);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        if (view2 != null) {
            // The optional second view gets its own instance with tableDuration and fill-after, so
            // it stays at the slide's end position.
            Animation couAnim = AnimationUtils.loadAnimation(context, R.anim.translate_show);
            couAnim.setDuration(tableDuration);
            couAnim.setFillAfter(true);
            view2.startAnimation(couAnim);
        }

        view1.startAnimation(anim);
    }

    /**
     * 平移隐藏动画
     */
    public static void translateViewHide(Context context, View view1, View view2) {
        // One Animation instance drives both views, so they share timing and the 350 ms duration.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.translate_hide);
        anim.setDuration(350);
        anim.setFillAfter(false);
        view1.startAnimation(anim);

        if (view2 != null) {
            view2.startAnimation(anim);
        }
    }

    /**
     * 渐现显示动画
     **/
    public static void alphaViewShow(Context context, View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha_show);
        anim.setDuration(350);
        anim.setFillAfter(false);
        anim.setFillBefore(false);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Made visible before starting so the fade can be seen on a view that was GONE or
        // INVISIBLE.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }

    /**
     * 弹窗渐现动画
     **/
    public static void TranslateAlphaViewShow(Context context, View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.toast_anim_in);
        // Fill-after keeps the end frame on screen; visibility is left unchanged here and in the
        // matching exit method.
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * 渐隐动画，结束后隐藏控件
     **/
    public static void alphaViewHide(Context context, final View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha_hide);
        anim.setDuration(350);
        anim.setFillAfter(false);
        anim.setFillBefore(false);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding waits until the fade ends; fill-after is off, so the view would otherwise
                // jump back to full opacity.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(anim);
    }

    /**
     * 弹窗退出动画
     **/
    public static void TranslateAlphaViewHide(Context context, View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.toast_anim_out);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }


    /**
     * 执行动画
     */
    public static void performAnim(View iv_menu, View ll_menu, int height) {
        // The trigger view is disabled for 300 ms, the same as the animation, so another tap
        // during the run can't start a second animator.
        iv_menu.setEnabled(false);
        // A Handler built with no arguments binds to the calling thread's looper, so this must run
        // on a looper thread such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_menu.setEnabled(true);
            }
        }, 300);
        ValueAnimator valueAnimator;
        // A height of exactly 0 means collapsed: expand from 0 to height dp in pixels, for example
        // 100 dp at density 2 gives 0 to 200. Any other height collapses, always starting from the
        // full height.
        if (ll_menu.getLayoutParams().height == 0) {
            valueAnimator = ValueAnimator.ofInt(0, SizeUtils.dp2px(height));
        } else {
            valueAnimator = ValueAnimator.ofInt(SizeUtils.dp2px(height), 0);
        }
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The layout params object is changed in place, then requestLayout applies the new
                // height.
                ll_menu.getLayoutParams().height = value;
                ll_menu.requestLayout();
            }
        });
        valueAnimator.start();
    }

    /*隐藏控件*/
    static public void hideDowntoUp(View v) {
        // Uses the view's own context for loading, so no context argument is needed; the view goes
        // GONE when the animation ends.
        Animation anim = AnimationUtils.loadAnimation(v.getContext(), R.anim.pop_enter_hide);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(anim);
    }

    /**
     * Pair of callbacks that scaleAnimation calls on press and on release or cancel.
     */
    public interface ViewClickEffect {

        /**
         * View在点击的时候执行的动画 当{@link MotionEvent#ACTION_DOWN}时，就会执行此方法
         */
        void onPressedEffect(View view);

        /**
         * 当手指抬起或触摸取消时执行的动画
         */
        void onUnPressedEffect(View view);
    }

    public ViewClickEffect getViewClickEffect() {
        return mViewClickEffect;
    }

    /**
     * Although an instance method, it writes the static field, so it changes the effect for every
     * registered view.
     */
    public void setViewClickEffect(ViewClickEffect viewClickEffect) {
        mViewClickEffect = viewClickEffect;
    }


    /**
     * 为控件注册一个OnTouchListener监听，在触摸时改变控件的大小，产生点击缩小效果。
     */
    public static void scaleAnimation(View view) {
        // Replaces any touch listener the view had. Pressed state, the scale effect and the click
        // are all driven from here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        timing = 0;
                        mViewClickEffect.onPressedEffect(view);
                        view.setPressed(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mViewClickEffect.onUnPressedEffect(view);
                        view.setPressed(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        mViewClickEffect.onUnPressedEffect(view);

                        // Click fires only if the finger is still inside the view, since
                        // ACTION_MOVE clears the pressed state once it leaves; the scale is
                        // restored either way.
                        if (view.isPressed()) {
                            view.performClick();
                            view.setPressed(false);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        // Bounds are strict: on a view 100 px wide, x = 120 or x = 0 count as
                        // outside, so pressed is cleared and a later ACTION_UP sends no click.
                        boolean isInside = (x > 0 && x < view.getWidth() && y > 0 && y < view.getHeight());
                        if (view.isPressed() != isInside) {
                            view.setPressed(isInside);
                        }
                        break;
                }

                // Every event is consumed, so the view's own click handling never sees the touch
                // and the click comes only from performClick above.
                return true;
            }
        });

    }

    /**********************************************
     * Activity切换动画
     *********************************************/
    public static void playActivityAnimator(Activity activity, int enterAnim, int outAnim) {
        // overridePendingTransition takes effect when called right after startActivity or finish.
        activity.overridePendingTransition(enterAnim, outAnim);
    }

    public static void enterAnimator(Activity activity) {
        playActivityAnimator(activity, R.anim.push_up_in, R.anim.mainactivity_exit);
    }

    public static void exitAnimator(Activity activity) {
        // 0 as the enter resource means the incoming screen gets no animation.
        playActivityAnimator(activity, 0, R.anim.out_push_activity);
    }

    /**
     * Pressing shrinks the view to 70 percent over 200 ms with deceleration; releasing scales back
     * to 1 with the same interpolator and no duration set here.
     */
    private static class DefaultClickEffectScaleAnimate implements ViewClickEffect {
        private static final float scale = 0.7f;
        private static final int duration = 200;
        private TimeInterpolator interpolator;

        DefaultClickEffectScaleAnimate() {
            interpolator = new DecelerateInterpolator();
        }

        @Override
        public void onPressedEffect(View view) {
            view.animate().scaleX(scale).scaleY(scale).setDuration(duration).setInterpolator(interpolator);
        }

        @Override
        public void onUnPressedEffect(View view) {
            view.animate().scaleX(1).scaleY(1).setInterpolator(interpolator);
        }
    }
}
