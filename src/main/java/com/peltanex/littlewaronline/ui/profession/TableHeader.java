/*
 * Points the panel's background drawable and caption at one of three table kinds, picked by an
 * integer index.
 */
package com.peltanex.littlewaronline.ui.profession;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class TableHeader extends LabelledPanel {
    public TableHeader(Skin skin, String backgroundName) {
        super(skin, backgroundName);
    }

    /**
     * Only 0, 1 and 2 are handled; any other number leaves the current background and label text
     * as they were.
     */
    public final void setTable(int num) {
        switch (num) {
            case 0:
                table.setBackground(skin2.getDrawable("table_mining"));
                label.setText("Mining Table");
                break;
            case 1:
                table.setBackground(skin2.getDrawable("table_potion"));
                label.setText("Potion Table");
                break;
            case 2:
                table.setBackground(skin2.getDrawable("table_jewelry"));
                label.setText("Jewelry Table");
                break;
        }
    }
}
