/*
 * Draws one row of the gold list. It adds a yellow caption and a white value label to the detail
 * area, and setGold formats the amount with a thousands shorthand. Unlike the kills and points
 * cells, the caption sits on the right and the value on the left.
 */
package com.peltanex.littlewaronline.ui.ranklist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

final class GoldCell extends RankCell {
    private RankListPanel owner;
    private Label caption;
    private Label valueLabel;

    GoldCell(RankListPanel rankListPanel) {
        super(rankListPanel);
        owner = rankListPanel;

        caption    = new Label(Translations.getInstance().getText(TextKey.Gold), new     Label.LabelStyle(GameFonts.getInstance().mediumFont,     Color.YELLOW ));

        valueLabel = new Label("-",                                              new     Label.LabelStyle(GameFonts.getInstance().mediumFont,     Color.WHITE  ));
    }

    /**
     * Requires the cell to be sized first, because super.arrange positions the detail table that
     * these halves are cut from.
     */
    @Override
    public final void arrange() {
        super.arrange();

        detailTable.addActor(caption);
        caption.setBounds(detailTable.getWidth() * 0.5f, detailTable.getHeight() * 0.4f, detailTable.getWidth() * 0.5f, detailTable.getHeight() * 0.5f);
        caption.setAlignment(Align.center);

        detailTable.addActor(valueLabel);
        valueLabel.setBounds(0.0f, detailTable.getHeight() * 0.4f, detailTable.getWidth() * 0.5f, detailTable.getHeight() * 0.5f);
        valueLabel.setAlignment(Align.center);
    }

    /**
     * Amounts strictly above 10000 are shown as whole thousands, cut off rather than rounded. For
     * example, 12999 becomes "12K", while exactly 10000 is shown as "10000". Zero and negative
     * amounts are shown unchanged.
     */
    public final void setGold(long g) {
        if (g > 10000) {
            valueLabel.setText((g / 1000) + "K");
        } else {
            valueLabel.setText(g + "");
        }
    }
}
