/*
 * Holds one item lying on the map: the constructor shrinks its icon and turns the given centre
 * point into a bottom-left corner, and the icon, label and bars are all drawn from that corner.
 * Interaction goes through one Interactable made in the constructor, a HoldButtonAction wrapped in
 * a HoldAttackOverlay unless direct is true. The positioning, activation, hit-test, draw, reset
 * and pickUp calls forward to it. The hidden flag is set by dispose, cleared by pickUp and
 * returned by isPickedUp.
 */
package com.peltanex.littlewaronline.model.item;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.model.HoldAttackOverlay;
import com.peltanex.littlewaronline.model.Interactable;
import com.peltanex.littlewaronline.model.MapHolderBase;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.translation.HoldButtonAction;

public final class Drop extends MapHolderBase implements Droppable {

    private int dropId;
    private BitmapFont font;
    private float width;
    private float height;
    private float x;
    private float y;
    private TextureRegion icon;
    private boolean pickedUp;
    private Interactable behavior;
    private boolean hidden;
    private TextureRegion leftBar;
    private TextureRegion rightBar;
    private String label;
    private float labelWidth;

    public Drop(int id, float x, float y, String label2, TextureRegion icon23, TextureRegion b1, TextureRegion b2, BitmapFont font, boolean direct) {
        this.dropId = id;
        this.font = font;
        // The icon is drawn at 70% of its region size, centred on (x, y)
        this.width = (float) icon23.getRegionWidth();
        this.height = (float) icon23.getRegionHeight();
        this.width *= 0.7f;
        this.height *= 0.7f;
        // Example: a 40×30 region placed at (100, 50) becomes 28×21, so x = 100 − 14 = 86 and y =
        // 50 − 10.5 = 39.5.
        float halfWidth = this.width / 2.0f;
        this.x = x - halfWidth;
        float halfHeight = this.height / 2.0f;
        this.y = y - halfHeight;
        this.icon = icon23;
        this.pickedUp = false;
        this.label = label2;
        this.leftBar = b1;
        this.rightBar = b2;
        // The hold action is built first so the overlay, when used, can take it as its inner
        // delegate; with direct set, the hold action is the behavior itself.
        Interactable obj = new HoldButtonAction(this, 1.5f, 15.0f);
        if (!direct) {
            obj = new HoldAttackOverlay(this, obj);
        }
        this.behavior = obj;
        this.hidden = false;
        // Estimated text width that paint uses to centre the label; a 5-character label with a
        // space advance of 4 gives 5 × 4 × 2.3 = 46.
        this.labelWidth = ((float) label2.length()) * font.getSpaceXadvance() * 2.3f;
    }

    @Override
    public final void update(float deltaTime) {
        if (deltaTime >= 29.0f) {
            this.pickedUp = true;
        }
    }

    @Override
    public final void setPosition(float px, float py, float pz) {
        this.behavior.setTarget(px, py, pz);
    }

    @Override
    public final void setState2(int newState) {
        this.behavior.activate();
    }

    @Override
    public final void draw(SpriteBatch batch) {
        this.behavior.render(batch);
    }

    @Override
    public final void drawAnimated(SpriteBatch batch, float scale) {
        // Both bars start 5 units left of the icon's centre on its top edge; the first is always
        // 10×2, the second is 10 × scale wide, so scale 0.5 covers the left half of the first.
        batch.draw(this.leftBar, (this.x + (this.width / 2.0f)) - 5.0f, this.y + this.height, 10.0f, 2.0f);
        batch.draw(this.rightBar, (this.x + (this.width / 2.0f)) - 5.0f, this.y + this.height, 10.0f * scale, 2.0f);
    }

    @Override
    public final boolean containsPoint(float x2, float y2) {
        return this.behavior.isHit(x2, y2);
    }

    @Override
    public final void dispose() {
        this.hidden = true;
    }

    @Override
    public final void paint(SpriteBatch batch) {
        // Centres the label over the icon and places it 8 units above the top edge; with x 86,
        // width 28 and labelWidth 46 it starts at 100 − 23 = 77.
        this.font.draw(batch, this.label, (this.x + (this.width / 2.0f)) - (this.labelWidth / 2.0f), this.y + this.height + 8.0f);
    }

    @Override
    public final void renderLayer(SpriteBatch batch, float deltaTime) {
        if (this.icon == null) {
            GameLog.getInstance().log("Error rendering drop");
        } else {
            // Position and size are truncated to whole units, so a y of 39.5 draws at 39.
            batch.draw(this.icon, (int) this.x, (int) this.y, (int) this.width, (int) this.height);
        }
    }

    @Override
    public final void reset() {
        this.behavior.deactivate();
    }

    @Override
    public final float getWidth3() {
        return this.y;
    }

    @Override
    public final float getHeight3() {
        return this.x;
    }

    @Override
    public final int getDepth() {
        return (int) this.y;
    }

    @Override
    public final boolean isBlocking() {
        return true;
    }

    @Override
    public final float getY() {
        return this.y;
    }

    @Override
    public final float getX() {
        return this.x;
    }

    @Override
    public final float getWidth2() {
        return this.width;
    }

    @Override
    public final float getHeight2() {
        return this.height;
    }

    @Override
    public final int getDropId() {
        return this.dropId;
    }

    @Override
    public final boolean isPickedUp() {
        return this.hidden;
    }

    @Override
    public final void pickUp() {
        this.hidden = false;
        this.behavior.onRelease();
    }

    @Override
    public final String toString() {
        String str = "drop:" + this.label + " x:" + this.x + " , y:" + this.y;
        return str;
    }
}
