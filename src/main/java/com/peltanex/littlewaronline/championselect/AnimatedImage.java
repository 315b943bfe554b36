/*
 * Plays an Animation inside a scene2d Image by swapping the drawable's region on every act call.
 * restart, setFrameDuration and finish only set flags. act applies them in a fixed order (new
 * frame duration, then restart, then finish) before the pause check, so they still take effect
 * while paused. Once the animation is past its end, a non-looping one hides the image, and a
 * looping one shows either frame 0 or the frame for the current time.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.Random;

public final class AnimatedImage extends Image
{

    private Animation animation;
    private boolean useStartFrame;
    private float stateTime;
    private boolean playOnce;
    private boolean restartRequested;
    private boolean frameDurationPending;
    private float pendingFrameDuration;
    private boolean finishRequested;
    private boolean paused;

    public AnimatedImage(Animation animation)
    {
        this(animation, false, false);
    }

    /**
     * randomStartFrame offsets stateTime by a value in [0, 1) seconds so that several copies don't
     * run in step. play is stored as playOnce, and when true it keeps act out of the
     * end-of-animation branch.
     */
    public AnimatedImage(Animation animation, boolean randomStartFrame, boolean play)
    {
        super((TextureRegion)animation.getKeyFrame(0.0F));
        this.animation = null;
        this.animation = animation;
        playOnce = play;
        stateTime = 0.0F;
        useStartFrame = true;
        if (randomStartFrame)
        {
            stateTime = (new Random()).nextFloat();
        }
    }

    /**
     * Rebuilds the Animation from its current frames with a new per-frame duration and the same
     * play mode. It also rewinds to time zero and makes the image visible again, undoing a hide
     * done in act.
     */
    private void resetAnimation(float duration)
    {
        TextureRegion frames[] = (TextureRegion[])animation.getKeyFrames();
        com.badlogic.gdx.graphics.g2d.Animation.PlayMode playMode = animation.getPlayMode();
        animation = null;
        stateTime = 0.0F;
        animation = new Animation(duration, frames);
        animation.setPlayMode(playMode);
        setVisible(true);
    }

    public final void restart()
    {
        restartRequested = true;
    }

    /**
     * duration is the total length of one pass; act divides it by the frame count, so 1.0 over 4
     * frames gives 0.25 per frame.
     */
    public final void setFrameDuration(float duration)
    {
        if (duration < 0.0F)
        {
            GameLog.getInstance().log("Error Animation Negative, check your stuff");
        }
        pendingFrameDuration = duration;
        frameDurationPending = true;
    }

    @Override
    public final void act(float delta)
    {
        if (frameDurationPending)
        {
            float duration = pendingFrameDuration / (float)((TextureRegion[])animation.getKeyFrames()).length;
            resetAnimation(duration);
            frameDurationPending = false;
        }
        if (restartRequested)
        {
            resetAnimation(animation.getFrameDuration());
            restartRequested = false;
        }
        if (finishRequested)
        {
            finishRequested = false;
            // Jumping to the full duration means the delta added below carries stateTime past the
            // end, so this same call takes the finished branch.
            stateTime = animation.getAnimationDuration();
        }
        if (paused)
        {
            return;
        }
        stateTime += delta;
        if (animation.isAnimationFinished(stateTime) && !playOnce)
        {
            if (animation.getPlayMode() != Animation.PlayMode.LOOP)
            {
                setVisible(false);
            } else
            if (useStartFrame)
            {
                ((TextureRegionDrawable)getDrawable()).setRegion((TextureRegion)animation.getKeyFrame(0.0F));
            } else
            {
                ((TextureRegionDrawable)getDrawable()).setRegion((TextureRegion)animation.getKeyFrame(stateTime));
            }
        } else
        {
            ((TextureRegionDrawable)getDrawable()).setRegion((TextureRegion)animation.getKeyFrame(stateTime));
        }
        super.act(delta);
    }

    public final void finish()
    {
        finishRequested = true;
    }

    /**
     * Only affects LOOP mode. After the end it shows the frame for the running time instead of
     * frame 0, and it restarts from time zero on the next act.
     */
    public final void restartLooping()
    {
        if (animation.getPlayMode() == Animation.PlayMode.LOOP)
        {
            useStartFrame = false;
            restartRequested = true;
        }
    }

    public final void holdAtStartFrame()
    {
        if (animation.getPlayMode() == Animation.PlayMode.LOOP)
        {
            useStartFrame = true;
        }
    }

    public final void pause()
    {
        paused = true;
    }

    public final void resume()
    {
        paused = false;
    }
}
