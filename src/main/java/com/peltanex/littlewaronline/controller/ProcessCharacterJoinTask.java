/*
 * Queued task that adds a joining character to the world from its ExtendedRecord. It does so only
 * when no character with the record's kind id exists yet, so a repeated join does nothing.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.connection.ExtendedRecord;
import com.peltanex.littlewaronline.util.Callback;

final class ProcessCharacterJoinTask implements Callback {

    private BaseController controller;
    private ExtendedRecord character;

    ProcessCharacterJoinTask(BaseController controller, ExtendedRecord character) {
        this.controller = controller;
        this.character = character;
    }

    @Override
    public final void execute() {
        if (!controller.model.hasCharacter(character.kind)) {
            controller.model.onExtendedRecord(character);
        }
    }
}
