/*
 * Process-wide singleton, created on the first getInstance call, that shows confirm and choice
 * dialogs on the stage and at the size inherited from StageHolder. The matching dialog view must
 * be set before each show method is called.
 */
package com.peltanex.littlewaronline.championselect;

import com.peltanex.littlewaronline.chat.ConfirmDialogView;
import com.peltanex.littlewaronline.chat.MessageDialogView;
import com.peltanex.littlewaronline.chat.RunnableDialogView;
import com.peltanex.littlewaronline.util.GameLog;

public final class PopUpDialogManager extends StageHolder {

  private static PopUpDialogManager instance;

  private MessageDialogView         messageDialog;
  private ConfirmDialogView         choiceDialog;
  private RunnableDialogView        confirmDialog;

  protected PopUpDialogManager() {

    GameLog.getInstance().log("MenuPopUpManager::Instanciating ");

  }

  public static PopUpDialogManager getInstance() {
    if (instance == null) {
      instance = new PopUpDialogManager();
    }

    return instance;
  }

  public final void setMessageDialog(MessageDialogView messageDialog) {
    this.messageDialog = messageDialog;
  }

  public final void setChoiceDialog(ConfirmDialogView choiceDialog) {
    this.choiceDialog = choiceDialog;
  }

  public final void setConfirmDialog(RunnableDialogView confirmDialog) {
    this.confirmDialog = confirmDialog;
  }

  /**
   * Uses the RunnableDialogView stored by setConfirmDialog and hands the runnable on to it.
   */
  public final void showConfirmDialog(String buttonText, Runnable runnable) {
    confirmDialog.show(stage, width, height, buttonText, runnable);
  }

  /**
   * Uses the ConfirmDialogView stored by setChoiceDialog.
   */
  public final void showChoiceDialog(String text, String buttonText) {
    choiceDialog.show(stage, width, height, text, buttonText);
  }
}
