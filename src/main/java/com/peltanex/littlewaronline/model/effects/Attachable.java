package com.peltanex.littlewaronline.model.effects;

import lights.BattleContext;

/**
 * Objects that build their runtime parts from a BattleContext when attached.
 */
public abstract interface Attachable
{
  public abstract void attach(BattleContext battleContext);
}
