/*
 * A button for one server that shows the server's name, colored by online state, with a
 * players/max count on the same row. ServerPanel builds one per ServerInfo and calls layoutLabels
 * after sizing it. Status callbacks call updateStatus after the ServerInfo changes, and clicks go
 * to a ServerClickListener.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.connection.ServerInfo;
import com.peltanex.littlewaronline.util.UiHelper;

final class ServerButton extends Button
{

    private ServerInfo server;
    Label nameLabel;
    private Label playersLabel;
    private float buttonHeight;
    final ServerPanel panel;

    public ServerButton(ServerPanel panel, Skin skin, ServerInfo server, BitmapFont font)
    {
        super();
        this.panel = panel;

        ButtonStyle style = new ButtonStyle();
        style.up = skin.getDrawable("ServerButtonUp");
        style.down = skin.getDrawable("ServerButtonDown");
        style.over = skin.getDrawable("ServerButtonOver");
        setStyle(style);
        this.server = server;
        // Holds the up drawable's aspect ratio, not a pixel size; ServerPanel multiplies it by the
        // button width to get the height.
        buttonHeight = UiHelper.regionAspect("ServerButtonUp", skin);

        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = font;
        nameLabel = new Label(server.getName(), labelStyle);

        labelStyle = new LabelStyle();
        labelStyle.font = font;
        labelStyle.fontColor = Color.WHITE;

        playersLabel = new Label("", labelStyle);

        updateStatus();
        addListener(new ServerClickListener(this, panel));
    }

    /**
     * Reads ServerInfo again on each call; for example, 12 players of 100 gives the text 12/100.
     * The color is written into the name label's own style object, which is created per button, so
     * other buttons are not affected.
     */
    public final void updateStatus()
    {
        if (server.isOnline())
        {
            nameLabel.getStyle().fontColor = Color.GREEN;
        } else
        {
            nameLabel.getStyle().fontColor = Color.RED;
        }

        playersLabel.setText((new StringBuilder()).append(server.getPlayers()).append("/").append(server.getMaxPlayers()).toString());
    }

    public final float getButtonHeight()
    {
        return buttonHeight;
    }

    /**
     * The button's bounds must be set first, because both labels are stretched over the whole
     * button using its current width and height. The name keeps the label's default left
     * alignment.
     */
    public final void layoutLabels()
    {
        addActor(nameLabel);
        nameLabel.setBounds(0.0F, 0.0F, nameLabel.getParent().getWidth(), nameLabel.getParent().getHeight());
        addActor(playersLabel);
        playersLabel.setBounds(0.0F, 0.0F, nameLabel.getParent().getWidth(), nameLabel.getParent().getHeight());
        // Pushes the player count to the right edge.
        playersLabel.setAlignment(Align.right);
    }

}
