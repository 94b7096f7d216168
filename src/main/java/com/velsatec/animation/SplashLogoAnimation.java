/*
 * Shows a full-screen splash image over an activity, fades it in, then reports completion through
 * JsbCaller. fadeIn starts the animation with the shared instance as listener; onAnimationEnd
 * hides the view and calls splashDone, which fires the callback and sets isDone so checkSplash can
 * fire it again later.
 */
package com.velsatec.animation;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.velsatec.jsc.JsbCaller;
import com.zenvivik.ddyz.aligames.R;

/**
 * 一直保持唯一
 */
public class SplashLogoAnimation implements Animation.AnimationListener {
    private ImageView image;

    /**
     * Lazily created; all callers of getInstance share the image and isDone.
     */
    private static SplashLogoAnimation instance;
    private boolean isDone = false;

    public static SplashLogoAnimation getInstance() {
        if (instance == null) {
            instance = new SplashLogoAnimation();
            return instance;
        }
        return instance;
    }

    private void createAnimation(Activity context, int animationId,
                                 Animation.AnimationListener animationListener) {
        Animation animation = AnimationUtils.loadAnimation(context, animationId);
        // Fill-after holds the last frame until onAnimationEnd hides the view.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        image.startAnimation(animation);
        if (animationListener != null) {
            animation.setAnimationListener(animationListener);
        }
    }

    private void splashCallBack(){
        JsbCaller.splashCallBack();
    }

    /**
     * Before the splash ends this does nothing; afterwards each call fires the callback again.
     */
    public void checkSplash(){
        if(isDone){
            splashCallBack();
        }
    }


    public void fadeIn(Activity context) {
        image = new ImageView(context);
        image.setImageResource(R.drawable.start);
        image.setScaleType(ImageView.ScaleType.FIT_XY);

        context.addContentView(image, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT));

        createAnimation(context, R.anim.logo_appear, SplashLogoAnimation.this);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A null image means the end was already handled, so splashDone runs once per fadeIn.
        if(image == null){
            return;
        }
        image.setVisibility(View.GONE);
        image = null;
        splashDone();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public void splashDone(){
        splashCallBack();
        isDone = true;
    }
}
