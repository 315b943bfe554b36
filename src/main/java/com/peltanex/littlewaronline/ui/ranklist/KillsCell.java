/*
 * Draws one row of the kills list. It adds a red caption on the left half of the detail area and a
 * white value on the right half. setKills writes a count and clearKills writes a spaced dash,
 * which differs from the constructor's bare "-".
 */
package com.peltanex.littlewaronline.ui.ranklist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

final class KillsCell extends RankCell {
    private RankListPanel owner;
    private Label caption;
    private Label valueLabel;

    KillsCell(RankListPanel rankListPanel) {
        super(rankListPanel);
        owner = rankListPanel;

        caption    = new Label(Translations.getInstance().getText(TextKey.Kills), new     Label.LabelStyle(GameFonts.getInstance().mediumFont,     Color.RED    ));

        valueLabel = new Label("-",                                              new     Label.LabelStyle(GameFonts.getInstance().mediumFont,     Color.WHITE  ));
    }

    /**
     * Requires the cell to be sized first. The bounds match GPointsCell: each label is half the
     * detail width, 40% up and half the detail height.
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

    /**
     * The text is the plain decimal count, with no shorthand for large numbers.
     */
    public final void setKills(int k) { valueLabel.setText(k + ""); }

    public final void clearKills() { valueLabel.setText(" - "); }
}
