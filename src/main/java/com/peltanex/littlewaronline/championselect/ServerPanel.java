/*
 * A slide-in panel that lists the game servers, with column headers above one ServerButton per
 * ServerInfo. The constructor builds the header labels and calls initServers, which fills
 * serverList, makes the buttons and starts a timer that polls every server. applyLayout must run
 * next, because it reads the first button and stores the position and size that show and hide
 * animate toward. serverList, serverButtons and menu are package fields read by the button,
 * listener and status task classes, and stopRefresh cancels the polling.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.peltanex.littlewaronline.connection.ServerInfo;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.LogLevel;
import com.peltanex.littlewaronline.util.UiHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServerPanel extends Table
{

    private float x;
    private float y;
    private float width;
    private float height;
    /**
     * Filled once by initServers; the lookups below match exact name or IP strings and return the
     * first match.
     */
    ArrayList serverList;
    ArrayList serverButtons;
    LoginScreen menu;
    private Skin skin;
    private BitmapFont font;
    /**
     * Created in applyLayout, so it stays null until the first layout.
     */
    private ClickListener toggleListener;
    private Label nameLabel;
    private Label playersLabel;
    private Label latencyLabel;
    private float heightRatio;
    private Task refreshTask;

    public ServerPanel(Skin skin, BitmapFont font, LoginScreen menu)
    {
        setBackground(skin.getDrawable("ServerPanel"));
        heightRatio = UiHelper.regionAspect("ServerPanel", skin);
        LabelStyle labelStyleName = new LabelStyle();
        labelStyleName.font = font;
        labelStyleName.fontColor = Color.YELLOW;
        labelStyleName.background = skin.getDrawable("ServerLabelName");
        nameLabel = new Label("Server Name", labelStyleName);
        LabelStyle labelStylePlayers = new LabelStyle();
        labelStylePlayers.font = font;
        labelStylePlayers.fontColor = Color.YELLOW;
        labelStylePlayers.background = skin.getDrawable("ServerLabelPlayers");
        playersLabel = new Label("Players", labelStylePlayers);
        LabelStyle labelStyleLatency = new LabelStyle();
        labelStyleLatency.font = font;
        labelStyleLatency.fontColor = Color.YELLOW;
        labelStyleLatency.background = skin.getDrawable("ServerLabelLatency");
        latencyLabel = new Label("Latency", labelStyleLatency);
        serverButtons = new ArrayList();
        this.skin = skin;
        this.menu = menu;
        this.font = font;
        initServers();
    }

    /**
     * Returns null when no server has exactly that name.
     */
    public final String getIpForName(String name)
    {
        for (Iterator iterator = serverList.iterator(); iterator.hasNext();)
        {
            ServerInfo server = (ServerInfo)iterator.next();
            if (server.getName().equals(name))
            {
                return server.getIp();
            }
        }

        return null;
    }

    /**
     * refreshTask is set by initServers, which the constructor calls, so this works on any
     * constructed panel.
     */
    public final void stopRefresh()
    {
        refreshTask.cancel();
    }

    /**
     * clearActions stops a running hide so the two animations don't overlap. The panel is made
     * visible first, then fades in, grows to the stored size and moves to the stored position over
     * half a second, using the values set by applyLayout.
     */
    public final void show(float duration)
    {
        clearActions();
        addAction(Actions.parallel(
                Actions.sequence(Actions.visible(true), Actions.fadeIn(0.5F, Interpolation.fade)), 
                Actions.sizeTo(width, height, 0.5F, Interpolation.fade), 
                Actions.moveTo(x, y, 0.5F, Interpolation.fade)));
    }

    /**
     * Places the panel using fractions of the parent: a 1000 by 600 parent puts it at x 550 and y
     * 42, 340 wide, with its height taken from the background's aspect ratio. Buttons are 83.7% of
     * the panel width, inset by 7.3%, and their height is that width times the button art's aspect
     * ratio.
     */
    public final void applyLayout(float parentWidth, float parentHeight)
    {
        x = parentWidth * 0.55F;
        y = parentHeight * 0.07F;
        width = parentWidth * 0.34F;
        height = width * heightRatio;
        setBounds(x, y, width, height);
        float localXPad = width * 0.07343941F;
        float bwidth = width * 0.8372093F;
        float bheight = ((ServerButton)serverButtons.get(0)).getButtonHeight() * bwidth;
        float spacing = height * 0.15564202F;
        // Rows are spacing apart; adding half of (spacing minus button height) centres each button
        // in its row, and each later button sits one row lower.
        float startY = height * 0.69131F + (spacing - bheight) * 0.5F;
        int i = 0;
        ServerButton button;
        for (Iterator iterator = serverButtons.iterator(); iterator.hasNext(); i++)
        {
            button = (ServerButton)iterator.next();
            addActor(button);
            button.setBounds(localXPad, startY - (float)i * spacing, bwidth, bheight);
            button.layoutLabels();
        }

        // The headers go one row above the first button, the name on the left and the players on
        // the right, each 40% of the button width.
        addActor(nameLabel);
        nameLabel.setBounds(localXPad, startY + spacing, bwidth * 0.4F, bheight);
        addActor(playersLabel);
        playersLabel.setBounds(localXPad + bwidth * 0.6F, startY + spacing, bwidth * 0.4F, bheight);
        toggleListener = new PanelToggleListener(this, this);
    }

    public final void addClickListenerToButtons(ClickListener clickListener)
    {
        ServerButton serverButton;
        for (Iterator iterator = serverButtons.iterator(); iterator.hasNext(); serverButton.addListener(clickListener))
        {
            serverButton = (ServerButton)iterator.next();
        }

    }

    public final ClickListener getToggleListener()
    {
        return toggleListener;
    }

    public final String getNameForIp(String ip)
    {
        for (Iterator iterator = serverList.iterator(); iterator.hasNext();)
        {
            ServerInfo server = (ServerInfo)iterator.next();
            if (server.getIp().equals(ip))
            {
                return server.getName();
            }
        }

        GameLog.getInstance().write(LogLevel.CRITICAL, "NAME NOT FOUND FOR IP: " + ip);
        return null;
    }

    /**
     * Fades out and then hides while sliding down to y = -height, so the panel ends just below the
     * parent's bottom edge.
     */
    public final void hide(float duration)
    {
        clearActions();
        addAction(Actions.parallel(
                Actions.sequence(Actions.fadeOut(0.5F, Interpolation.fade), Actions.visible(false)), 
                Actions.moveTo(x, -height, 0.5F, Interpolation.fade)));
    }

    public final ServerInfo findServer(String name)
    {
        for (Iterator iterator = serverList.iterator(); iterator.hasNext();)
        {
            ServerInfo server = (ServerInfo)iterator.next();
            if (server.getName().equals(name))
            {
                return server;
            }
        }

        return null;
    }

    /**
     * serverList holds the one entry added by initServers, so index 0 exists.
     */
    public final String getFirstServerIp()
    {
        return ((ServerInfo)serverList.get(0)).getIp();
    }

    private void initServers()
    {
        serverList = new ArrayList();
        ServerInfo littleWar = new ServerInfo("Little War Classic",0 ,100,15f,false, ServerInfo.DEFAULT_HOST);

        serverList.add(littleWar);

        ServerButton button;
        for (Iterator iterator = serverList.iterator(); iterator.hasNext(); serverButtons.add(button))
        {
            ServerInfo server = (ServerInfo)iterator.next();
            button = new ServerButton(this, skin, server, font);
        }

        // poll the server status every 10 seconds
        refreshTask = Timer.schedule(new ServerStatusTask(this, this), 0.2F, 10F);
    }

    public final boolean containsIp(String ip)
    {
        com.peltanex.littlewaronline.connection.ServerInfo server;
        for (Iterator iterator = serverList.iterator(); iterator.hasNext(); )
        {
            server = (com.peltanex.littlewaronline.connection.ServerInfo)iterator.next();
            if (server.getIp().equals(ip))
            {
                return true;
            }
        }

        return false;
    }

}
