/*
 * On a server button click, shows the clicked server's name in the login screen and saves its IP,
 * looked up by that name, under lastServer in the littlewaronline preferences. flush writes the
 * value to storage at once.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ServerClickListener extends ClickListener
{

    private ServerButton button;
    private ServerPanel panel;

    ServerClickListener(ServerButton b, ServerPanel panel)
    {
        button = b;
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        button.panel.menu.setServerLabel(button.nameLabel.getText().toString());
        Preferences prefs = Gdx.app.getPreferences("littlewaronline");
        prefs.putString("lastServer", button.panel.getIpForName(button.nameLabel.getText().toString()));
        prefs.flush();
    }
}
