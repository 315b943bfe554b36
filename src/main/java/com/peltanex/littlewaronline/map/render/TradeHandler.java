/*
 * Opens at most one trade at a time. openTrade records the player and target, calls
 * world.setHealth with the target's team and shows the HUD panel. unlockTrade allows another
 * openTrade. closeTradeIfOutOfRange hides the panel and drops the target once the target's
 * position leaves the player's area. It leaves tradeOpen set, so unlockTrade is still needed
 * before the next trade.
 */
package com.peltanex.littlewaronline.map.render;

import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.util.GameLog;

public final class TradeHandler {

    private PlayerLocal player;
    private CharacterBase target;
    private boolean tradeOpen;
    private BattleHud feedback;
    private GameClientHandler world;

    public TradeHandler(GameClientHandler world, BattleHud feedback) {
        this.tradeOpen = false;
        this.feedback = feedback;
        this.world = world;
    }

    public void closeTradeIfOutOfRange() {
        // target is non-null only after openTrade, which also sets the player.
        if (target != null) {
            if (!player.containsPoint(target.position.getX(), target.position.getY())) {
                GameLog.getInstance().log( "Closing trade" );
                feedback.hideActionPanel();
                target = null;
            }
        }
    }

    public void openTrade( PlayerLocal player, CharacterBase target ) {
        // A second call while a trade is open is ignored entirely and keeps the first target.
        if ( tradeOpen ) {
            return;
        }
        tradeOpen = true;
        world.setHealth(target.team);
        this.player = player;
        this.target = target;

        feedback.showActionPanel();
    }

    public void unlockTrade() {
        tradeOpen = false;
    }
}
