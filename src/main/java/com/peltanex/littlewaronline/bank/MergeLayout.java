package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Item window variant that collects the slot buttons of all six sub-panels and attaches a
 * highlight listener to each one. It also keeps a list of small tables placed on the stage, one
 * per button passed to fillTable. Those tables are hidden on every update, and on clear they are
 * removed from the stage and the list is emptied. A refresh hides the stats of the stage bar.
 */
public final class MergeLayout extends AbstractItemWindows {
	ArrayList buttonTables;
	
	public MergeLayout(final Skin s) {
		super(s);
	}

	@Override
	protected final void fillTable(final Table t, Button b) {
		// The table is a square a quarter of the area width on each side, centred in the area; an
		// 800 by 600 area gives a 200 by 200 table at (300, 200).
		t.setX(areaWidth / 2 - areaWidth / 8);
		t.setY(areaHeight / 2 - areaWidth / 8);
		t.setBounds(areaWidth / 2 - areaWidth / 8,
				areaHeight / 2 - areaWidth / 8, areaWidth / 4, areaWidth / 4);
		t.setVisible(false);
		t.toFront();
		// The button must already be on a stage; otherwise getStage() returns null and this call
		// throws.
		b.getStage().addActor(t);
		
		// The table keeps its button as its user object.
		t.setUserObject(b);
		
		// This relies on createSubPanels having created buttonTables before any fillTable call.
		buttonTables.add(t);
	}

	@Override
	protected final void createSubPanels() {
		buttonTables = new ArrayList();
		
		List slots = new ArrayList();
		slots.addAll(stageBar.getSlotButtons());
		slots.addAll(bottomBar.getSlotButtons());
		slots.addAll(listBar.getSlotButtons());
		slots.addAll(sideBar.getSlots());
		slots.addAll(leftPanel.getMixerButtons());
		slots.addAll(rightPanel.getSlotButtons());
		
		// Attach a listener to every slot button.
		for (Object obj : slots) {
			Button b = (Button)obj;
			b.addListener(new SlotHighlightListener(this, b));
		}
	}

	@Override
	protected final void onUpdate() {
		for (Object obj : buttonTables) {
			Table t = (Table)obj;
			t.setVisible(false);
		}
	}

	@Override
	protected final void clearItems() {
		onUpdate();
		
		for (Object obj : buttonTables) {
			Table t = (Table)obj;
			// Each table is removed from the stage before the list is cleared, so no table stays
			// on screen without being tracked.
			t.remove();
		}
		
		buttonTables.clear();
	}

	@Override
	protected final void onRefresh() {
		stageBar.hideStats();
	}
}
