/*
 * Draws one row of the gladiator-points list. It adds a red caption and a white value label to the
 * detail area that RankCell places. The value label starts as "-" and is not changed by the code
 * here.
 */
package com.peltanex.littlewaronline.ui.ranklist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

final class GPointsCell extends RankCell {
    private RankListPanel owner;
    private Label caption;
    private Label valueLabel;

    GPointsCell(RankListPanel rankListPanel) {
        super(rankListPanel);
        owner = rankListPanel;

        caption    = new Label(Translations.getInstance().getText(TextKey.GPoints), new     Label.LabelStyle(GameFonts.getInstance().mediumFont,     Color.RED    ));

        valueLabel = new Label("-",                                                new     Label.LabelStyle(GameFonts.getInstance().mediumFont,     Color.WHITE  ));
    }

    /**
     * Requires the cell to be sized first, because super.arrange sets the detail table's bounds
     * and the lines below read them. The caption takes the left half and the value the right half,
     * both 40% up and half as tall. Example: a 200x40 detail area puts the caption at x 0, y 16
     * with size 100x20, and the value at x 100.
     */
    @Override
    public final void arrange() {
        super.arrange();

        detailTable.addActor(caption);
        caption.setBounds(0.0f, detailTable.getHeight() * 0.4f, detailTable.getWidth() * 0.5f, detailTable.getHeight() * 0.5f);
        caption.setAlignment(Align.center);

        detailTable.addActor(valueLabel);
        valueLabel.setBounds(detailTable.getWidth() * 0.5f, detailTable.getHeight() * 0.4f, detailTable.getWidth() * 0.5f, detailTable.getHeight() * 0.5f);
        valueLabel.setAlignment(Align.center);
    }
}
