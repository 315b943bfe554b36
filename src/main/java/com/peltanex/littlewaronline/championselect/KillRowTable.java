/*
 * Builds one kill-feed row from two Kill records. Each record becomes a rank icon plus a name
 * label coloured by its class type, and they are added left to right in a single table row. The
 * victim pair comes first and is skipped when victim is null, leaving only the attacker. The
 * attacker has no null check, so it is always required.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.model.Kill;
import com.peltanex.littlewaronline.util.UiHelper;

public final class KillRowTable extends Table {
    private KillFeedHud hud;
    private Image firstIcon, secondIcon;
    private Label firstLabel, secondLabel;

    public KillRowTable(KillFeedHud hud, Kill attacker, Kill victim, float width, float height) {
        super();
        this.hud = hud;

        if (victim != null) {
            this.secondIcon = new Image(UiHelper.rankDrawable(victim.classType, victim.level, hud.skin));
            Label.LabelStyle style = new Label.LabelStyle(GameFonts.getInstance().bigFont, UiHelper.colorForIndex(victim.classType));
            secondLabel = new Label(victim.name, style);
            secondLabel.setFontScale(0.9f);
            // Icon height is 4.5% of height and its width follows the drawable's aspect ratio,
            // e.g. height 1000 gives 45. Gaps between items are 1% of width.
            Cell cell = this.add(secondIcon).width(UiHelper.aspectRatio(secondIcon.getDrawable()) * (height * 0.045f)).height(height * 0.045f);
            cell.padRight(width * 0.01f);
            this.add(secondLabel).padRight(width * 0.01f);
        }

        this.firstIcon = new Image(UiHelper.rankDrawable(attacker.classType, attacker.level, hud.skin));
        Label.LabelStyle style = new Label.LabelStyle(GameFonts.getInstance().bigFont, UiHelper.colorForIndex(attacker.classType));
        this.firstLabel = new Label(attacker.name, style);
        this.firstLabel.setFontScale(0.9f);

        this.add(this.firstIcon).width(UiHelper.aspectRatio(firstIcon.getDrawable()) * (height * 0.045f)).height(height * 0.045f).padRight(width * 0.01f);
        this.add(firstLabel);
    }
}
