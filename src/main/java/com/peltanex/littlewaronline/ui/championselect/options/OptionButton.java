/*
 * Builds a checkable button from the menu skin's button drawables and records the source region's
 * aspect value for layout.
 */
package com.peltanex.littlewaronline.ui.championselect.options;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.util.UiHelper;

final class OptionButton extends Button {

    private float baseWidth;
    
    public OptionButton(Skin skin) {
        
        super();
        
        ButtonStyle style = new ButtonStyle();
        
        style.up = skin.getDrawable("menu_button_unchecked");
        style.down = skin.getDrawable("menu_button_unchecked_down");
        style.over = skin.getDrawable("menu_button_unchecked_over");
        // The checked and checkedOver drawables give the button its on and off look for the option
        // flags.
        style.checked = skin.getDrawable("menu_button_checked");
        style.checkedOver = skin.getDrawable("menu_button_checked_over");
        
        setStyle(style);
        
        // OptionsPanel divides the row height by this value to get the button width.
        baseWidth = UiHelper.regionAspect("menu_button_unchecked", skin);
    }

    public float getBaseWidth() {
        return baseWidth;
    }

}
