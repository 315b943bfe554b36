/*
 * Carries the speaker's name, the player handler and the message sink that commands reach through
 * getName(), getPlayer() and getSession().
 */
package com.peltanex.littlewaronline.command;

import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.MessageSink;
import com.peltanex.littlewaronline.model.payment.PurchaseController;

public class PlayerContext implements CommandContext {
    private final String name;
    private final GameClientHandler player;
    private final MessageSink session;
    private final PurchaseController purchaseController;

    /**
     * Stores the references as given, with no checks, so a null player or session only fails when
     * a command calls it.
     */
    public PlayerContext(final String name, final GameClientHandler player, final MessageSink session, final PurchaseController purchaseController) {
        this.name = name;
        this.player = player;
        this.session = session;
        this.purchaseController = purchaseController;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final GameClientHandler getPlayer() {
        return this.player;
    }

    @Override
    public final MessageSink getSession() {
        return this.session;
    }
}
