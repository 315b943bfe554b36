/*
 * Picks one interaction for a selected character by testing its max-health value against GameUtils
 * predicates, then prepares the player's inventory and tells the HUD which resolution to show.
 * selectTarget stores the player and target that clearTargetIfOutOfRange later checks. Once the
 * target's position is no longer inside the player's area, that check toggles the HUD action panel
 * and drops the target.
 */
package com.peltanex.littlewaronline.map.render;

import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.characters.bots.NpcProfession;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.util.GameUtils;

public final class InteractionHandler {

    private PlayerLocal player;
    private CharacterBase target;
    private BattleHud feedback;
    private GameClientHandler world;

    public InteractionHandler( GameClientHandler world, BattleHud feedback ) {
        this.feedback = feedback;
        this.world = world;
    }

    public void clearTargetIfOutOfRange() {
        if ( target != null ) {
            // The player is always non-null here, because selectTarget sets it together with the
            // target.
            if ( !player.containsPoint(target.position.getX(), target.position.getY()) ) {
                feedback.toggleActionPanel();
                target = null;
            }
        }
    }

    public void selectTarget( PlayerLocal player, CharacterBase target ) {
        world.setXp( target.team);
        this.player = player;
        this.target = target;

        // The branches are tried in order, so a value that matches several predicates runs only
        // the first. If none match, only the world call and the stored target take effect.
        if (GameUtils.isSpecialKey( target.getMaxHealth() )) {
            feedback.resolutionBuy( target.team );
        } else if (GameUtils.isSecondaryAction(target.getMaxHealth())) {
            player.getInventory().clearBank();
            feedback.resolutionSell( target.team );
        } else if ( GameUtils.isCombatKey(target.getMaxHealth()) && player.getClassIndex() == ((NpcProfession)target).getProfessionLevel() ) {
            player.getInventory().clearMixer();
            feedback.resolutionUse( target.team );
        } else if ( GameUtils.isToggleKey(target.getMaxHealth()) && player.hasClass()) {
            player.getInventory().clearEnchant();
            feedback.resolutionUpgrade( target.team );
        }
    }
}
