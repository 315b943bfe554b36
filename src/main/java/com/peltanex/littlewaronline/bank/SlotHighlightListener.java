/*
 * Shows a preview table while a slot is pressed and hides it when the press is released. On each
 * press or release it looks through the grid's button tables. It picks the tables whose user
 * object is a Button carrying the same InventoryItem instance (by reference) as this listener's
 * button.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.model.item.InventoryItem;

import java.util.ArrayList;

public final class SlotHighlightListener extends ClickListener {

    private MergeLayout grid;
    private Button button;

    public SlotHighlightListener (MergeLayout layout, Button button2)
    {

        grid = layout;
        button = button2;
    }

    @Override
    public final boolean touchDown (InputEvent event, float x, float y, int pointer, int button2)
    {
        ArrayList<Table> gridButtonTables = grid.buttonTables;
        for (Table t : gridButtonTables)
        {
            Button btn = (Button) t.getUserObject();

            // This compares references, not contents: only the very same item object matches.
            if ((InventoryItem) btn.getUserObject() == (InventoryItem) button
                    .getUserObject())
            {
                // The match is placed at 3/8 of the area width and at half its height. For
                // example, an area width of 800 gives x = 400 − 100 = 300.
                t.setX(grid.areaWidth / 2 - grid.areaWidth / 8);
                t.setY(grid.areaHeight / 2);
                t.toFront();
                t.setVisible(true);
            }
        }
        // The result of ClickListener.touchDown decides whether this listener receives touchUp.
        // Without this call the preview would stay shown.
        return super.touchDown(event, x, y, pointer, button2);
    }

    @Override
    public final void touchUp (InputEvent event, float x, float y, int pointer, int button2)
    {
        ArrayList<Table> gridButtonTables = grid.buttonTables;
        for (Table t : gridButtonTables)
        {
            Button btn = (Button) t.getUserObject();

            if ((InventoryItem) btn.getUserObject() == (InventoryItem) button
                    .getUserObject())
            {
                t.setVisible(false);
            }
        }
        super.touchUp(event, x, y, pointer, button2);
    }
}
