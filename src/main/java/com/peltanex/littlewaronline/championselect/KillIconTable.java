/*
 * One-cell table showing a kill icon chosen by monster type, with a height fixed as a fraction of
 * screen height and a width that keeps the icon's aspect ratio.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.peltanex.littlewaronline.util.UiHelper;

public final class KillIconTable extends Table {
    private KillFeedHud hud;
    private Image icon;

    public KillIconTable(KillFeedHud hud, int monsterType, float screenHeight) {
        super();
        this.hud = hud;

        Skin skin = hud.skin;
        // Types 40, 50 and 66 select their own drawable; any other type keeps this default and
        // shows kill_pitlord.
        String iconName = "pitlord";
        if (monsterType == 40) {
            iconName = "pitlord";
        } else if (monsterType == 50) {
            iconName = "yeti";
        } else if (monsterType == 66) {
            iconName = "venesa";
        }

        Drawable iconDrawable = skin.getDrawable("kill_" + iconName);
        icon = new Image(iconDrawable);

        Cell cell = add(icon);
        // For example, a screen height of 1000 gives an icon 45 high and 45 times the drawable's
        // aspect ratio wide.
        float height = screenHeight * 0.045f;
        cell.width(UiHelper.aspectRatio(icon.getDrawable()) * height).height(height).center();
    }
}
