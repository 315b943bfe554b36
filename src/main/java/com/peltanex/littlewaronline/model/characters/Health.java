/*
 * Tracks two counters for a character, each with a 0..1 ratio that every setter keeps in step for
 * drawing bars. Hit points fire a death callback once, when they first reach zero or below. A
 * second amount, with its own maximum, fires an empty callback when it falls from positive to
 * exactly zero. The constructor copies texture regions and starting values from a SpriteSet.
 */
package com.peltanex.littlewaronline.model.characters;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Health {
    private int maxAmount;
    private Runnable onEmpty;
    private int amount;
    public TextureRegion headRegion;
    public TextureRegion bodyRegion;
    public TextureRegion armRegion;
    public TextureRegion handRegion;
    public TextureRegion legLeftRegion;
    public TextureRegion legRightRegion;
    private int currentHp;
    private int maxHp;
    public float hpRatio;
    public float amountRatio;
    private Runnable onDeath;
    private boolean dead;

    public Health(SpriteSet sprites, Runnable onDeath) {
        this.amount = 0;
        this.headRegion = sprites.head;
        this.bodyRegion = sprites.arm;
        this.armRegion = sprites.hand;
        this.handRegion = sprites.weapon;
        this.legLeftRegion = sprites.legRight;
        this.legRightRegion = sprites.legLeft;
        this.currentHp = sprites.maxHealth;
        this.maxHp = sprites.health;
        this.hpRatio = 1.0F;
        this.amountRatio = 1.0F;
        this.onDeath = onDeath;
        this.dead = false;
    }

    /**
     * Fires onEmpty only on the step from a positive value to zero, so writing zero again does not
     * fire it twice. setOnEmpty must have run first, or calling run on the null field throws
     * NullPointerException.
     */
    private void onAmountDecreased(int previousAmount) {
        if (previousAmount > 0 && this.amount == 0) {
            this.onEmpty.run();
        }

    }

    public final int getAmount() {
        return this.amount;
    }

    /**
     * Sets amount to newAmount and returns old minus new, e.g. going from 30 to 12 returns 18. If
     * the new value is above maxAmount, the ratio is capped at 1 and maxAmount grows to match.
     */
    public final int takeDamage(int newAmount) {
        int previousAmount = this.amount;
        int difference = this.amount - newAmount;
        this.amount = newAmount;
        this.amountRatio = this.amount * 1.0F / this.maxAmount;
        if (this.amountRatio > 1.0F) {
            this.amountRatio = 1.0F;
            this.maxAmount = this.amount;
        }

        this.onAmountDecreased(previousAmount);
        return difference;
    }

    public final void setHp(int hp, int max) {
        this.maxHp = max;
        this.setHpValue(hp);
    }

    public final void setOnEmpty(Runnable callback) {
        this.onEmpty = callback;
    }

    public final int getHp() {
        return this.currentHp;
    }

    public final void setMaxAmount(int max) {
        int previousAmount = this.amount;
        this.maxAmount = max;
        this.amount = max;
        this.amountRatio = 1.0F;
        this.onAmountDecreased(previousAmount);
    }

    public final int setHpValue(int hp) {
        int difference = this.currentHp - hp;
        this.currentHp = hp;
        this.hpRatio = hp * 1.0F / this.maxHp;
        // The dead flag makes onDeath run a single time; later values at or below zero only update
        // hpRatio.
        if (this.currentHp <= 0 && !this.dead) {
            this.onDeath.run();
            this.dead = true;
        }

        return difference;
    }

    public final boolean isWounded() {
        return this.currentHp < this.maxHp;
    }

    public final int getMaxHp() {
        return this.maxHp;
    }
}
