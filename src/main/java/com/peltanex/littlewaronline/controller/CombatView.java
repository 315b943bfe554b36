/*
 * Display side of combat, combined with ControllerLifecycle and MessageSink. It shows timed
 * messages, items, a timer, log lines and a victory or defeat result, and reports an effective
 * value and whether the combat has finished.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.map.render.GameScreen;
import com.peltanex.littlewaronline.model.MessageSink;

public interface CombatView extends ControllerLifecycle, MessageSink {

    void showMessage(int interval, String message);

    void showItem(GameScreen game, BattleHud stage);

    void showTimer(int with);

    void showLog(String... messages);

    int getEffectiveValue();

    void showVictory();

    void showDefeat();

    boolean isFinished();
}
