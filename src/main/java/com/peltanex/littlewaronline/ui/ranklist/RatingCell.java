/*
 * Draws one row of the arena rating list. It stacks a yellow caption above a white rating value in
 * the rightmost 40% of the detail area.
 */
package com.peltanex.littlewaronline.ui.ranklist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

final class RatingCell extends RankCell {
    private RankListPanel owner;
    private Label caption;
    private Label valueLabel;

    RatingCell(RankListPanel rankListPanel) {
        super(rankListPanel);
        owner = rankListPanel;

        caption    = new Label(Translations.getInstance().getText(TextKey.Rating), new     Label.LabelStyle(GameFonts.getInstance().mediumFont,     Color.YELLOW ));

        valueLabel = new Label("-",                                                new     Label.LabelStyle(GameFonts.getInstance().mediumFont,     Color.WHITE  ));
    }

    /**
     * Requires the cell to be sized first. Example: a 200x40 detail area puts the caption at x
     * 120, y 22 with size 80x20, and the value at x 120, y 6.
     */
    @Override
    public final void arrange() {
        super.arrange();

        detailTable.addActor(caption);
        caption.setBounds(detailTable.getWidth() * 0.6f, detailTable.getHeight() * 0.55f, detailTable.getWidth() * 0.4f, detailTable.getHeight() * 0.5f);
        caption.setAlignment(Align.center);

        detailTable.addActor(valueLabel);
        valueLabel.setBounds(detailTable.getWidth() * 0.6f, detailTable.getHeight() * 0.15f, detailTable.getWidth() * 0.4f, detailTable.getHeight() * 0.5f);
        valueLabel.setAlignment(Align.center);
    }

    /**
     * Shows the rating as a plain decimal number, with no shorthand for large values.
     */
    public final void setRating(int r) {
        valueLabel.setText(r + "");
    }
}
