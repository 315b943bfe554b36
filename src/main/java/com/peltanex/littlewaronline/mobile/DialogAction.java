/*
 * Runnable that, when run, passes its fixed index to sendFInt on the owning panel's InputHandler,
 * which it reads at run time.
 */
package com.peltanex.littlewaronline.mobile;

final class DialogAction implements Runnable {
	private int index;
	private DialogPanel owner;

    DialogAction(final DialogPanel dialog, final int index) {
        super();
        this.owner = dialog;
        this.index = index;
    }

    @Override
	public final void run() {
		owner.game.sendFInt(this.index);
	}
}
