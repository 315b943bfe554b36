/*
 * Login-menu music manager: getInstance lazily creates one shared instance, its collection holds a
 * single track, and it reapplies the default volume after init.
 */
package com.peltanex.littlewaronline.sonourus.music;

import com.peltanex.littlewaronline.AudioSettings;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.ArrayList;

public class MusicManagerMenuLogin extends MusicManagerMenuBase {

    private static IMusicManagerMenu instance;

    // protected constructor for not allowing instanciation
    protected MusicManagerMenuLogin() {
        super();
        GameLog.getInstance().log("Instanciating music manager");
    }

    // Singleton
    public static IMusicManagerMenu getInstance() {
        if(instance == null) {
            instance = new MusicManagerMenuLogin();
        }
        return instance;
    }

    @Override
    protected ArrayList getMusicCollection() {
        // A new list on every call; MusicManagerMenuBase calls this in both init and dispose.
        ArrayList list = new ArrayList();
        list.add("music/menu_fogata.mp3");
        return list;
    }

    @Override
    protected void onPostInit() {
        // Sets the volume again to AudioSettings.defaultVolume, the same value init has just
        // applied.
        super.setVolume(AudioSettings.defaultVolume);

    }

}
