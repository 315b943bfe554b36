/*
 * Draws one category tab of the rank list panel. The constructor builds the up and over styles and
 * the two category icons from the owner's skin, and attaches the click listener. Once the panel
 * has given the button bounds, it calls layoutIcons. After that it picks the visible icon by
 * bringing one of the two to the front. The disabled flag is only read by CategoryClickListener,
 * so a disabled button still reacts visually to hover and press.
 */
package com.peltanex.littlewaronline.ui.ranklist;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.peltanex.littlewaronline.chat.ListType;
import com.peltanex.littlewaronline.util.UiHelper;

final class CategoryButton extends Button {
    final RankListPanel owner;

    CategoryButton(RankListPanel owner, ListType category) {
        this.owner = owner;
        this.category = category;

        style = new Button.ButtonStyle();
        style.up = owner.skin.getDrawable("RankButtonCategUp");
        // Pressed and hovered share one drawable, so the two states look the same.
        style.down = style.over = owner.skin.getDrawable("RankButtonCategOver");
        setStyle(style);

        // Drawable names are built from the category's toString plus "Up" or "Over", so the skin
        // must hold both regions for every category used.
        upIcon = new Image(owner.skin.getDrawable("RankButton" + category.toString() + "Up"));
        overIcon = new Image(owner.skin.getDrawable("RankButton" + category.toString() + "Over"));

        // The panel reads this through getAspect to size all category buttons alike.
        aspect = UiHelper.regionAspect("RankButtonCategOver", owner.skin);

        addListener(new CategoryClickListener(this, owner, category));
    }

    /**
     * Reads the current size, so it must run after setBounds. The icon is 80% of the button's
     * height with 10% margins and is centred horizontally. Example: a 60x40 button whose region
     * aspect is 2 gives h 32, y 4, w 16 and x 22.
     */
    final void layoutIcons() {
        final float h = getHeight() * 0.8f;
        final float w = h / UiHelper.regionAspect("RankButton" + category.toString() + "Up", owner.skin);
        final float x = (getWidth() - w) * 0.5f;
        final float y = getHeight() * 0.1f;

        addActor(upIcon);
        addActor(overIcon);

        upIcon  .setBounds(x, y, w, h);
        overIcon.setBounds(x, y, w, h);
    }

    public final void disable() {
        disabled = true;
    }

    /**
     * Both icons share identical bounds, so whichever is in front covers the other.
     */
    final void showUpIcon() {
        upIcon.toFront();
    }

    final void showOverIcon() {
        overIcon.toFront();
    }

    boolean disabled = false;

    private ListType category;

    private ButtonStyle style;
    private Image upIcon;
    private Image overIcon;
    private float aspect;

    final float getAspect() { return aspect; }
}
