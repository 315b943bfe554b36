/*
 * Tracks which spells, keys 0 to 3, are learned; construction and resetLearned both mark all four
 * unlearned.
 */
package com.peltanex.littlewaronline.model.characters.players;

import java.util.HashMap;

public class SkillInformation
{
    HashMap learned;
    
    public final void resetLearned()
    {
    	learned.put(0, false);
    	learned.put(1, false);
    	learned.put(2, false);
    	learned.put(3, false);
    }
    
    public SkillInformation()
    {
        learned = new HashMap();
        resetLearned();
    }
}
