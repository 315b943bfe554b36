/*
 * Runs repeated auto attacks that are switched on and off. Turning on restarts the pending-action
 * animation and schedules an AutoAttackTask with libGDX Timer, first at once and then every
 * interval plus 0.2 seconds. Turning off, stopping or changing the interval holds that animation
 * at its start frame and cancels the task.
 */
package com.peltanex.littlewaronline.controller;

import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewaronline.championselect.AnimatedImage;

public final class AutoAttack{
    private AnimatedImage timer;
    AnimatedImage attackTimer;
    InputHandler battle;

    private Timer.Task task;
    private float interval = 0;

    private boolean running;

    public AutoAttack(InputHandler battle, AnimatedImage actionPendingTimer, AnimatedImage attackTimer) {
        this.battle = battle;
        this.timer = actionPendingTimer;
        this.attackTimer = attackTimer;

        running = false;
    }

    private void stopAttacking(){
        timer.holdAtStartFrame();
        running = false;
        if(task != null) {
            task.cancel();
        }
    }

    public final void toggle(){
        this.running = !this.running;
        if(this.running){
            timer.restartLooping();
            task = new AutoAttackTask(this);
            // With the default interval of 0 the task repeats every 0.2 s; after setInterval(1.5)
            // it repeats every 1.7 s.
            Timer.schedule(task, 0, interval+0.2f);
        }else{
            stopAttacking();
        }
    }

    /**
     * Stops an active run, so the caller must toggle again for the new interval to take effect.
     */
    public final void setInterval(float length) {
        stopAttacking();
        this.interval = length;
    }

    public final void stop() {
        stopAttacking();
    }


}
