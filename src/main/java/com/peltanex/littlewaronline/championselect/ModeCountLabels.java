/*
 * Shows a yellow, centred count label for each of the 1v1, 2v2 and 3v3 modes, stacked in one table
 * near the left edge. buildActors creates the table and fills the mode-to-label map, and setCount
 * then rewrites single labels. setCount before buildActors throws NullPointerException because the
 * map is still null.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.chat.ChatElements;

import java.util.HashMap;
import java.util.Map;

public final class ModeCountLabels
implements ChatElements
{
    private Table table;
    private Map labels;
    private Skin skin;
    private static String[] modeNames = {"1v1", "2v2", "3v3"};

    public ModeCountLabels(Skin skin)
    {
        this.skin = skin;
    }

    @Override
    public final void setCount(String mode, int count)
    {
        // A mode not in modeNames is ignored. ("2v2", 5) shows "2v2: 5", and a count of 0 blanks
        // the label.
        if (!labels.containsKey(mode)) {
            return;
        }
        Label lab = (Label)labels.get(mode);
        String cont = "";
        if (count != 0) {
            cont = mode + ": " + count;
        }
        lab.setText(cont);
    }

    @Override
    public final Actor[] buildActors(float w, float h)
    {
        Color color = Color.YELLOW;
        GameFonts f = GameFonts.getInstance();
        Label.LabelStyle labSty = new Label.LabelStyle();
        labSty.font = f.mediumFont;
        labSty.fontColor = color;
        this.table = new Table();
        this.table.setVisible(true);
        this.table.align(Align.top);
        this.labels = new HashMap(this.modeNames.length);
        String[] names = this.modeNames;
        int nameCount = names.length;

        for (int index = 0; index < nameCount; ++index) {
            String name = names[index];
            Label lab = new Label("", labSty);
            lab.setFontScale(1.0F);
            lab.setAlignment(Align.center);
            this.labels.put(name, lab);
            this.table.add(lab);
            this.table.row();
        }

        // For a 1280 by 720 screen, x and width are 64, y is 432, and the height is 0.03 * 3 * 720
        // = 64.8 for the three labels.
        float labW = 0.05F * w;
        float labH = 0.03F * this.labels.size() * h;
        this.table.setBounds(labW, h * 0.6F, labW, labH);
        this.table.setZIndex(10);
        return (new Actor[] {this.table});
    }
}
