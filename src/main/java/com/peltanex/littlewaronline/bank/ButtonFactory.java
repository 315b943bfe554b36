package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.peltanex.littlewaronline.model.item.InventoryItem;

/**
 * A factory of Button for an InventoryItem.
 */
public interface ButtonFactory {
	/**
	 * Factory method of Button.
	 * 
	 * @param i
	 *        the InventoryItem whose Button must be created.
	 * @param o
	 *        additional object passed along with the item.
	 *        
	 * @return Button created by this factory.
	 */
	Button createButton(InventoryItem i, Object o);
}
