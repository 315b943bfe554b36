/*
 * Builds a stats panel: a wood-textured table with three stat buttons, paired name and value
 * labels for each stat, a title, a points counter and a separate button from
 * UiHelper.createCancelButton. createActors creates every widget and sizes each one as a fraction
 * of the panel, which itself is sized from the screen. The getters then hand the value labels and
 * buttons to callers that fill in numbers and react to clicks. Those fields are null until
 * createActors runs, so it has to be called first.
 */
package com.peltanex.littlewaronline.screens.championselect.panels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.chat.LabelsView;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

public final class StatsPanel implements LabelsView {
  /**
   * Supplies every drawable used here by name; a name missing from the skin makes getDrawable
   * throw.
   */
  private Skin skin;
  /**
   * Kept outside the panel table and returned next to it from createActors, so its position is in
   * the parent's coordinates.
   */
  private Button confirmButton;
  /**
   * Used as a free container: children are added with addActor and placed with setBounds, not laid
   * out in table cells.
   */
  private Table panel;
  /**
   * The three buttons share one style; getSkillButtons, enableButtons and disableButtons treat
   * them as a group.
   */
  private Button powerButton;
  private Button speedButton;
  private Button vitalityButton;
  private Label statsTitle;
  /**
   * Points counter at the top right; shows placeholder text until a caller updates it through
   * getPointsLabel.
   */
  private Label pointsLabel;
  private Label powerLabel;
  private Label powerValue;
  private Label speedLabel;
  private Label speedValue;
  private Label vitalityLabel;
  private Label vitalityValue;
  private Label healthLabel;
  private Label healthValue;
  private Label baseDmgLabel;
  private Label baseDmgValue;
  private Label atkSpeedLabel;
  private Label atkSpeedValue;
  private Label armorLabel;
  private Label armorValue;
  private Label healthRegenLabel;
  private Label healthRegenValue;
  private Label xpLabel;
  private Label xpValue;
  private Label dmgReducLabel;
  private Label dmgReducValue;
  private Label cdReducLabel;
  private Label cdReducValue;
  private Label xpToNextLabel;
  private Label xpToNextValue;

  public StatsPanel(Skin skin) {
    this.skin = skin;
  }

  @Override
  public Label getPointsLabel() {
    return pointsLabel;
  }

  @Override
  public Actor[] createActors(float w, float h) {
    panel = new Table();
    panel.setBackground(skin.getDrawable("StatsWoodPanel"));
    // panelAspect later scales panelW into panelH, so the panel keeps the proportion the helper
    // reports for the wood texture.
    float panelAspect = UiHelper.regionAspect("StatsWoodPanel", skin);

    Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    buttonStyle.up = skin.getDrawable("StatsButtonUp");
    buttonStyle.over = skin.getDrawable("StatsButtonOver");
    buttonStyle.down = skin.getDrawable("StatsButtonDown");
    // The disabled drawable is what disableButtons shows.
    buttonStyle.disabled = skin.getDrawable("StatsButtonDisable");
    float buttonAspect = UiHelper.regionAspect("StatsButtonDown", skin);
    powerButton = new Button(buttonStyle);
    speedButton = new Button(buttonStyle);
    vitalityButton = new Button(buttonStyle);

    // Panel width follows screen width and its bottom edge follows screen height; with a 1500 by
    // 900 screen, panelW is 529 and panelBase is 173.25, and the x of 0 pins it to the left edge.
    float panelW = 0.35266666666666666666666666666667F * w;
    float panelH = panelAspect * panelW;
    float panelBase = 0.1925F * h;
    panel.setBounds(0, panelBase, panelW, panelH);

    float buttonX = 0.4214876033057851239669421487603F * panelW;
    float buttonH = 0.105785123966942148760330578512397F * panelH;
    // Button height comes from panel height and width is derived from it through buttonAspect, so
    // buttons keep their texture proportion at any panel size.
    float buttonW = buttonH / buttonAspect;
    // Rows run top to bottom as vitality, power and speed; each button sits a little below its
    // label row, for example 0.738 against 0.763 of panel height.
    vitalityButton.setBounds(buttonX, 0.7381703470031545741324921135647F * panelH, buttonW, buttonH);
    powerButton.setBounds(buttonX, 0.59305993690851735015772870662461F * panelH, buttonW, buttonH);
    speedButton.setBounds(buttonX, 0.46372239747634069400630914826498F * panelH, buttonW, buttonH);

    Label.LabelStyle labelStyle = new Label.LabelStyle();
    labelStyle.font = GameFonts.getInstance().largeFont;

    float labelMargin = 0.024793388429752066115702479338843F * panelW;
    float labelW = 0.338843F * panelW;
    float labelHGiant = 0.066246055919007F * panelH;
    // Heights are fractions of panelH measured up from the panel bottom; for panelH 600 the
    // vitality row starts at about 458.
    float col1Y = 0.76340694006309148264984227129338F * panelH;

    vitalityLabel = new Label(Translations.getInstance().getText(TextKey.Vitality), labelStyle);
    // The three stats with buttons start at "0"; the other values start as empty strings until a
    // caller fills them.
    vitalityValue = new Label("0", labelStyle);
    // Name and value labels of one stat get identical bounds; the name is aligned bottom-left and
    // the value bottom-right, so both appear on one line at opposite ends of a box labelW wide.
    vitalityValue.setBounds(labelMargin, col1Y, labelW, labelHGiant);
    vitalityLabel.setBounds(labelMargin, col1Y, labelW, labelHGiant);
    vitalityValue.setAlignment(Align.bottomRight);
    vitalityLabel.setAlignment(Align.bottomLeft);

    col1Y = 0.61671924290220820189274447949527F * panelH;
    powerLabel = new Label(Translations.getInstance().getText(TextKey.Power), labelStyle);
    powerValue = new Label("0", labelStyle);
    powerValue.setBounds(labelMargin, col1Y, labelW, labelHGiant);
    powerLabel.setBounds(labelMargin, col1Y, labelW, labelHGiant);
    powerValue.setAlignment(Align.bottomRight);
    powerLabel.setAlignment(Align.bottomLeft);

    col1Y = 0.47949526813880126182965299684543F * panelH;
    speedLabel = new Label(Translations.getInstance().getText(TextKey.Speed), labelStyle);
    speedValue = new Label("0", labelStyle);
    speedValue.setBounds(labelMargin, col1Y, labelW, labelHGiant);
    speedLabel.setBounds(labelMargin, col1Y, labelW, labelHGiant);
    speedValue.setAlignment(Align.bottomRight);
    speedLabel.setAlignment(Align.bottomLeft);

    // Second column: the same three row heights as the first, shifted right to col2X.
    float col2X = 0.57851239669421487603305785123967F * panelW;
    float col2Y = 0.76340694006309148264984227129338F * panelH;
    healthLabel = new Label(Translations.getInstance().getText(TextKey.Health), labelStyle);
    healthValue = new Label("", labelStyle);
    healthLabel.setBounds(col2X, col2Y, labelW, labelHGiant);
    healthValue.setBounds(col2X, col2Y, labelW, labelHGiant);
    healthLabel.setAlignment(Align.bottomLeft);
    healthValue.setAlignment(Align.bottomRight);

    col2Y = 0.61671924290220820189274447949527F * panelH;
    baseDmgLabel = new Label(Translations.getInstance().getText(TextKey.BaseDmg), labelStyle);
    baseDmgValue = new Label("", labelStyle);
    baseDmgLabel.setBounds(col2X, col2Y, labelW, labelHGiant);
    baseDmgValue.setBounds(col2X, col2Y, labelW, labelHGiant);
    baseDmgLabel.setAlignment(Align.bottomLeft);
    baseDmgValue.setAlignment(Align.bottomRight);

    col2Y = 0.47949526813880126182965299684543F * panelH;
    atkSpeedLabel = new Label(Translations.getInstance().getText(TextKey.AtkSpeed), labelStyle);
    atkSpeedValue = new Label("", labelStyle);
    atkSpeedLabel.setBounds(col2X, col2Y, labelW, labelHGiant);
    atkSpeedValue.setBounds(col2X, col2Y, labelW, labelHGiant);
    atkSpeedLabel.setAlignment(Align.bottomLeft);
    atkSpeedValue.setAlignment(Align.bottomRight);

    // The lower block holds three rows at 0.330, 0.233 and 0.132 of panelH, with a box wider than
    // labelW.
    float col3X = 0.062809917355371900826446280991736F * panelW;
    float col3Y = 0.329653F * panelH;
    armorLabel = new Label(Translations.getInstance().getText(TextKey.Armor), labelStyle);
    armorValue = new Label("", labelStyle);
    armorLabel.setBounds(col3X, col3Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    armorValue.setBounds(col3X, col3Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    armorLabel.setAlignment(Align.bottomLeft);
    armorValue.setAlignment(Align.bottomRight);

    col3Y = 0.23343848580441640378548895899053F * panelH;
    healthRegenLabel = new Label(Translations.getInstance().getText(TextKey.HealthRegen), labelStyle);
    healthRegenValue = new Label("", labelStyle);
    healthRegenLabel.setBounds(col3X, col3Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    healthRegenValue.setBounds(col3X, col3Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    healthRegenLabel.setAlignment(Align.bottomLeft);
    healthRegenValue.setAlignment(Align.bottomRight);

    col3Y = 0.132492113564668769716088328075710F * panelH;
    xpLabel = new Label(Translations.getInstance().getText(TextKey.XP), labelStyle);
    xpValue = new Label("", labelStyle);
    xpLabel.setBounds(col3X, col3Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    xpValue.setBounds(col3X, col3Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    xpLabel.setAlignment(Align.bottomLeft);
    xpValue.setAlignment(Align.bottomRight);

    // The fourth column shares the rows of the third one
    float col4X = 0.49917355371900826446280991735537F * panelW;
    float col4Y = 0.329653F * panelH;
    dmgReducLabel = new Label(Translations.getInstance().getText(TextKey.DmgReduc), labelStyle);
    dmgReducValue = new Label("", labelStyle);
    dmgReducLabel.setBounds(col4X, col4Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    dmgReducValue.setBounds(col4X, col4Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    dmgReducLabel.setAlignment(Align.bottomLeft);
    dmgReducValue.setAlignment(Align.bottomRight);

    col4Y = 0.23343848580441640378548895899053F * panelH;
    cdReducLabel = new Label(Translations.getInstance().getText(TextKey.CDReduc), labelStyle);
    cdReducValue = new Label("", labelStyle);
    cdReducLabel.setBounds(col4X, col4Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    cdReducValue.setBounds(col4X, col4Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    cdReducLabel.setAlignment(Align.bottomLeft);
    cdReducValue.setAlignment(Align.bottomRight);

    // Here col3Y still holds the lowest third-column row, so this row lines up with the XP row.
    col4Y = col3Y;
    xpToNextLabel = new Label(Translations.getInstance().getText(TextKey.XPtoNext), labelStyle);
    xpToNextValue = new Label("", labelStyle);
    xpToNextLabel.setBounds(col4X, col4Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    xpToNextValue.setBounds(col4X, col4Y, 0.37190083057851239669421487603306F * panelW, labelHGiant);
    xpToNextLabel.setAlignment(Align.bottomLeft);
    xpToNextValue.setAlignment(Align.bottomRight);

    // The button is a sibling of the panel rather than a child, so its y adds panelBase to reach
    // the panel's top edge, while x needs no offset because the panel sits at x 0; its top-right
    // corner lands just inside the panel's top-right corner.
    confirmButton = UiHelper.createCancelButton(skin);
    confirmButton.setPosition(0.9752066115702479338842975206612F * panelW - confirmButton.getWidth(), panelBase
        + 0.99684542586750788643533123028391F * panelH - confirmButton.getHeight());

    // The title uses the title font and a packed RGBA8888 color, kept apart from the shared label
    // style.
    Label.LabelStyle giantStyle = new Label.LabelStyle(GameFonts.getInstance().titleFont, new Color(0xF5FFCEDD));
    statsTitle = new Label(Translations.getInstance().getText(TextKey.Stats), giantStyle);
    statsTitle.setBounds(labelMargin, 0.8675078864353312302839116719242902F * panelH, panelW, 0.06309148264984227129337539432176656F * panelH);

    pointsLabel = new Label("0 PTS", labelStyle);
    pointsLabel.setBounds(0.57685950413223140495867768595041F * panelW, 0.87066246056782334384858044164038F * panelH, panelW
        * 0.16363636363636363636363636363636F, panelH * 0.059936908517350157728706624605678F);
    // Centered so a changing count stays in the middle of its small box.
    pointsLabel.setAlignment(Align.center);

    // scene2d draws children in the order added, so the title and points label, added last, draw
    // above the rest.
    panel.addActor(powerButton);
    panel.addActor(speedButton);
    panel.addActor(vitalityButton);
    panel.addActor(powerLabel);
    panel.addActor(powerValue);
    panel.addActor(speedLabel);
    panel.addActor(speedValue);
    panel.addActor(vitalityLabel);
    panel.addActor(vitalityValue);
    panel.addActor(healthLabel);
    panel.addActor(healthValue);
    panel.addActor(baseDmgLabel);
    panel.addActor(baseDmgValue);
    panel.addActor(atkSpeedLabel);
    panel.addActor(atkSpeedValue);
    panel.addActor(armorLabel);
    panel.addActor(armorValue);
    panel.addActor(healthRegenLabel);
    panel.addActor(healthRegenValue);
    panel.addActor(xpLabel);
    panel.addActor(xpValue);
    panel.addActor(dmgReducLabel);
    panel.addActor(dmgReducValue);
    panel.addActor(cdReducLabel);
    panel.addActor(cdReducValue);
    panel.addActor(xpToNextLabel);
    panel.addActor(xpToNextValue);
    panel.addActor(statsTitle);
    panel.addActor(pointsLabel);

    // The caller gets both actors and must place them itself; the panel does not contain the
    // button.
    return new Actor[] { panel, confirmButton };
  }

  /**
   * Each getter returns the label a caller writes the current number into; all are null before
   * createActors.
   */
  @Override
  public Label getVitalityValue() {
    return vitalityValue;
  }

  @Override
  public Label getSpeedValue() {
    return speedValue;
  }

  @Override
  public Label getPowerValue() {
    return powerValue;
  }

  @Override
  public Label getHealthValue() {
    return healthValue;
  }

  @Override
  public Label getBaseDmgValue() {
    return baseDmgValue;
  }

  @Override
  public Label getAtkSpeedValue() {
    return atkSpeedValue;
  }

  @Override
  public Label getArmorValue() {
    return armorValue;
  }

  @Override
  public Label getHealthRegenValue() {
    return healthRegenValue;
  }

  @Override
  public Label getXpValue() {
    return xpValue;
  }

  @Override
  public Label getCdReducValue() {
    return cdReducValue;
  }

  @Override
  public Label getDmgReducValue() {
    return dmgReducValue;
  }

  @Override
  public Label getXpToNextValue() {
    return xpToNextValue;
  }

  @Override
  public Actor[] getSkillButtons() {
    // Returns a new array each call in the order power, speed, vitality, which differs from the
    // top-to-bottom order on screen.
    return new Actor[] { powerButton, speedButton, vitalityButton };
  }

  /**
   * Toggles all three together; there is no per-stat switch.
   */
  @Override
  public void enableButtons() {
    powerButton.setDisabled(false);
    speedButton.setDisabled(false);
    vitalityButton.setDisabled(false);
  }

  @Override
  public void disableButtons() {
    powerButton.setDisabled(true);
    speedButton.setDisabled(true);
    vitalityButton.setDisabled(true);
  }

  /**
   * Attaches to the button made by the latest createActors call, so it must run after that call.
   */
  @Override
  public void addConfirmListener(ClickListener listener) {
    confirmButton.addListener(listener);
  }
}
