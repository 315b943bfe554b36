/*
 * Bundles the texture regions, font and animation set used to draw one character, with numbers and
 * a name copied from a RecordBase. The constructor maps record fields onto differently named
 * fields: kind to id, flags to width, score to maxHealth, experience to health, status to level
 * and label to name. Health reads the head, arm, hand, weapon, both legs, maxHealth and health
 * from it.
 */
package com.peltanex.littlewaronline.model.characters;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.connection.RecordBase;
import com.peltanex.littlewaronline.animation.CharacterAnimations;

public class SpriteSet {
   public int id;
   public TextureRegion body;
   public CharacterAnimations type;
   public TextureRegion head;
   public TextureRegion arm;
   public TextureRegion legLeft;
   public TextureRegion legRight;
   public int width;
   public BitmapFont font;
   public TextureRegion hand;
   public TextureRegion weapon;
   public int maxHealth;
   public int health;
   public int level;
   public String name;

   public SpriteSet(RecordBase base, CharacterAnimations type, TextureRegion head, TextureRegion arm, TextureRegion legLeft, TextureRegion legRight, TextureRegion weapon, TextureRegion hand, TextureRegion body, BitmapFont font) {
      this.id = base.kind;
      this.body = body;
      this.type = type;
      this.head = head;
      this.arm = arm;
      this.legLeft = legLeft;
      this.legRight = legRight;
      this.width = base.flags;
      this.font = font;
      this.hand = hand;
      this.weapon = weapon;
      this.maxHealth = base.score;
      this.health = base.experience;
      this.level = base.status;
      this.name = base.label;
   }
}
