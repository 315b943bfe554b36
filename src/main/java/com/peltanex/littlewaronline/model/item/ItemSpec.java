/*
 * Plain value holder for an item definition; the public constructors chain through a private one
 * that sets id, name, tier and value range, and any field a constructor does not take stays 0.
 */
package com.peltanex.littlewaronline.model.item;

/* 
 * Data that represents an item
 */
public final class ItemSpec {
    
    public int itemId;
    public int tier;
    private String name;
    public int minValue;
    public int maxValue;
    public int rarity;
    public int extraA;
    public int extraB;

    public ItemSpec(int itemId, String name) {
        this.itemId = itemId;
        this.name = name;
    }
    
    /**
     * Shared base for the longer constructors; the two-argument public form leaves tier, range,
     * rarity and both extras at 0.
     */
    private ItemSpec(final int id, final String name, final int tier, final int minValue, final int maxValue) {
        this(id, name);
        this.tier = tier;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
    
    public ItemSpec(final int id, final String name, final int tier, final int minValue, 
            final int maxValue, final int rarity) {
        this(id,name,tier,minValue, maxValue);
        this.rarity = rarity;
    }

    public boolean isRemoved(){
        // The name is the receiver of equals, so a null name passed to a constructor makes this
        // throw.
        return this.name.equals("removed");
    }

    public ItemSpec(int id, String name, int tier, int minValue, int maxValue, int extraA, int extraB) {
        this(id, name, tier, minValue, maxValue);
        this.extraA = extraA;
        this.extraB = extraB;
    }
    
    public ItemSpec(int id, String name, int tier, int minValue, int maxValue, int rarity, int extraA, int extraB) {
        this(id, name, tier, minValue, maxValue);
        this.rarity = rarity;
        this.extraA = extraA;
        this.extraB = extraB;
    }

}
