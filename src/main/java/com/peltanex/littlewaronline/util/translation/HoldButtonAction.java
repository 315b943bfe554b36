/*
 * Interactable that fires its owner's action once the pointer has been held over it for longer
 * than threshold. activate starts a hold; setTarget runs each frame, adding the frame delta to
 * holdTime while held and in range. When holdTime passes threshold it calls owner.dispose a single
 * time, and onRelease must run before it can fire again. render draws the owner with the hold
 * progress as a fraction.
 */
package com.peltanex.littlewaronline.util.translation;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.Entity;
import com.peltanex.littlewaronline.model.Interactable;
import com.peltanex.littlewaronline.util.GameUtils;

public class HoldButtonAction implements Interactable {

    private Entity owner;
    private float threshold;

    private float range;
    private float elapsed;
    private float holdTime;
    private boolean held;
    private boolean triggered;

    public HoldButtonAction(Entity owner, float threshold, float extra) {
        this.owner = owner;
        this.threshold = threshold;
        this.range = 15f;
        // Sets all counters and flags to their starting values.
        onRelease();
    }

    @Override
    public void activate() {
        this.held = true;
    }

    @Override
    public void setTarget(float deltaTime, float mouseX, float mouseY) {
        elapsed += deltaTime;
        // Leaving the hit area ends the hold, so holdTime drops to 0 in this same frame.
        if (!isHit(mouseX, mouseY)) {
            deactivate();
        }

        if (held) {
            float delta = deltaTime;
            holdTime += delta;
        } else {
            holdTime = 0;
        }

        // Fire the owner's action only once after holding past the threshold
        if (holdTime > threshold) {
            if (!triggered) {
                triggered = true;
                owner.dispose();
            }
            deactivate();
        }
        owner.update(elapsed);
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        if (held) {
            // Example: threshold 2 and holdTime 1 give 0.5; values past 2 are clamped to a full
            // bar.
            float amount = holdTime / threshold;
            if (amount > 1) {
                amount = 1f;
            }
            owner.drawAnimated(spriteBatch, amount);
        }
    }

    @Override
    public boolean isHit(float mouseX, float mouseY) {
        return GameUtils.isWithinRange(range, owner.getHeight3(), owner.getWidth3(), mouseX, mouseY);
    }

    @Override
    public void deactivate() {
        held = false;
    }

    @Override
    public void onRelease() {
        elapsed = 0f;
        holdTime = 0f;
        held = false;
        triggered = false;
    }

    @Override
    public float getRange() {
        // Returns hold progress rather than a distance, and unlike render it is not clamped to 1.
        return holdTime / threshold;
    }
}
