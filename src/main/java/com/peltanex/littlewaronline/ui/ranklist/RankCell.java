/*
 * Base row of every rank list. It is a button holding a rank number, a class icon, a coloured name
 * and a detail table that subclasses fill with their own caption and value. The constructor only
 * creates the children. arrange places them as fractions of the cell's current size, so the cell
 * must be sized before arrange runs. setValues later swaps the icon, resizes it and colours the
 * name by class type.
 */
package com.peltanex.littlewaronline.ui.ranklist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;

class RankCell extends Button {
    private Button.ButtonStyle style;

    /**
     * Subclasses add their labels here after super.arrange has given it bounds.
     */
    protected Table detailTable;

    RankCell(RankListPanel owner) {
        this.owner = owner;
        style = new Button.ButtonStyle();
        style.up = owner.skin.getDrawable("RankButtonListUp");
        style.down = style.over = owner.skin.getDrawable("RankButtonListOver");
        setStyle(style);
        titleLabel  = new Label("-",  new Label.LabelStyle(GameFonts.getInstance().bigFont,    Color.GOLD ));
        // Starts with the type 0, level 1 drawable until setValues supplies the real one.
        icon        = new Image(UiHelper.rankDrawable(0, 1, owner.skin));
        valueLabel  = new Label("",   new Label.LabelStyle(GameFonts.getInstance().mediumFont, Color.WHITE));
        detailTable = new Table();
    }

    public void arrange() {
        addActor(titleLabel);
        // Horizontal bands of the row: number from 4% to 16%, icon from 16%, name from 29% to
        // 57.5%, detail area from 57.5% to 96%.
        titleLabel.setBounds(getWidth() * 0.04f, getHeight() * 0.325f, getWidth() * 0.12f, getHeight() * 0.8f);

        addActor(icon);
        // The icon is 45% of the cell height tall. Its width is 42% of the cell height times the
        // drawable's aspect ratio; a 100-high cell with ratio 1.5 gives a 63x45 icon.
        icon.setBounds(getWidth() * 0.16f, getHeight() * 0.325f, getHeight() * 0.42f * UiHelper.aspectRatio(icon.getDrawable()), getHeight() * 0.45f);

        addActor(valueLabel);
        valueLabel.setBounds(getWidth() * 0.29f, getHeight() * 0.25f, getWidth() * 0.285f, getHeight() * 0.8f);
        valueLabel.setAlignment(Align.center);

        addActor(detailTable);
        detailTable.setBounds(getWidth() * 0.575f, getHeight() * 0.25f, getWidth() * 0.385f, getHeight() * 0.6f);
    }

    public final void setValues(int type, int level, String name) {
        icon.setDrawable(UiHelper.rankDrawable(type, level, owner.skin));
        // Recomputed because the new drawable may have a different aspect ratio from the old one.
        icon.setBounds(getWidth() * 0.16f, getHeight() * 0.325f, getHeight() * 0.42f * UiHelper.aspectRatio(icon.getDrawable()), getHeight() * 0.45f);
        valueLabel.setText(name);

        // name colour depends on the character class
        Label label = valueLabel;
        // Any type outside 0 to 5 leaves the name white.
        Color color = Color.WHITE;
        if (type == 0) { color = Color.BROWN;   }
        if (type == 1) { color = Color.PURPLE;  }
        if (type == 2) { color = Color.ORANGE;  }
        if (type == 3) { color = Color.SKY;     }
        if (type == 4) { color = Color.PINK;    }
        if (type == 5) { color = Color.GREEN;   }
        label.setColor(color);
    }

    /**
     * Writes the rank position as plain text. The panel's fill methods skip this call for rank 0,
     * so the number shown before stays.
     */
    public final void setNumber(int idx) { titleLabel.setText(idx + ""); }

    private RankListPanel owner;
    private Label titleLabel;
    private Image icon;
    private Label valueLabel;
}
