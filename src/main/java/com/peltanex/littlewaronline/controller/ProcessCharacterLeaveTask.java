/*
 * Queued task that passes a ShortRecord to the world's onMoveEvent. It does so only when the world
 * holds no character with the record's kind id; for a known id it does nothing.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.connection.ShortRecord;
import com.peltanex.littlewaronline.util.Callback;

final class ProcessCharacterLeaveTask implements Callback {

    private BaseController controller;
    private ShortRecord character;

    ProcessCharacterLeaveTask(BaseController controller, ShortRecord character) {
        this.controller = controller;
        this.character = character;
    }

    @Override
    public final void execute() {
        if (!controller.model.hasCharacter(character.kind)) {
            controller.model.onMoveEvent(character);
        }
    }
}
