/*
 * Red three-line message display. createActors builds a hidden table of three stacked,
 * centre-aligned labels at the top of the area. showMessage writes the new text into the first
 * label and moves older texts to the next label, dropping the oldest. Each message restarts a
 * sequence of fade-in, hold and fade-out, after which the table is hidden and all three labels are
 * cleared. createActors must run before showMessage, because the labels and the table are created
 * there.
 */
package com.peltanex.littlewaronline.ui.widgets.championselect;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.chat.ChatAppender;
import com.peltanex.littlewaronline.animation2.GameFonts;

import java.util.ArrayList;

public final class MessagePanelImpl implements ChatAppender {
   private ArrayList labels;
   
   private Table table;
   
   @Override
   public final Actor[] createActors(float x, float y) {
	   Label.LabelStyle labelStyle = new Label.LabelStyle();

      labelStyle.font = GameFonts.getInstance().mediumFont;
      labelStyle.fontColor = Color.RED;
      
      labels = new ArrayList();
      
      for (int i = 0; i < 3; i++) {
    	  Label label = new Label("", labelStyle);
    	  labels.add(label);
      }
      
      table = new Table();
      table.setVisible(false);
	   
	   // Each label is one sixteenth of the given height; for y = 480 that gives 30-pixel labels
	   // and a 90-pixel table whose bottom is at 390, so its top meets the top edge.
	   float labelHeight = y * 0.0625f;
	   float tableHeight = labelHeight * 3;
	   // The table and labels have zero width and are anchored at half of x, so the centre-aligned
	   // text is laid out around that horizontal point.
	   table.setBounds(x * 0.5f, y - tableHeight, 0.0f, tableHeight);
	   
	   for (int i = 0; i < 3; i++) {
		   Label label = (Label)labels.get(i);
		   table.addActor(label);
		   // Label i sits i label-heights above the bottom of the table, so label 0, which
		   // receives the newest message, is the lowest line.
		   label.setBounds(0, i * labelHeight, 0, labelHeight);
		   label.setAlignment(Align.center);
	   }
	   
	   return new Actor[] { table };
	}

   @Override
   public final void showMessage(final String message) {
      // Shift older messages one line further.
      for (int i = labels.size() - 1; i > 0; i--) {
    	  // Walking down from the last index copies each text before it is overwritten; with three
    	  // labels, label 1 moves to 2, then label 0 moves to 1, and the old text of label 2 is
    	  // lost.
    	  Label label = (Label)labels.get(i);
    	  Label previousLabel = (Label)labels.get(i - 1);
    	  label.setText(previousLabel.getText());
      }
      
      Label firstLabel = (Label)labels.get(0);
      firstLabel.setText(message);
      
      final Label l = (Label)labels.get(0);
      
      // Clearing pending actions restarts the timing, so a message that arrives mid-sequence gets
      // the full hold and is not wiped by the clear steps of the earlier sequence.
      table.clearActions();
      // Order: show, fade in over 0.1 s, hold 2.5 s, fade out over 0.5 s, hide, then empty each of
      // the three labels, about 3.1 s in all.
      table.addAction(sequence(visible(true), fadeIn(0.1f, Interpolation.fade), delay(2.5f), fadeOut(0.5f, Interpolation.fade), visible(false), run(new LabelClearer(this, l)), run(new LabelClearer(this, (Label)labels.get(1))), run(new LabelClearer(this, (Label)labels.get(2)))));
      table.toFront();
   }
}
