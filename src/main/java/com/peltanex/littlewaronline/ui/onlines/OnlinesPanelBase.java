/*
 * Builds a hidden popup listing online heroes, plus a button that opens it, for a libGDX scene2d
 * stage. create constructs every actor and gives the close button a shared OnlinesToggleListener.
 * It then calls the overridable layout, which attaches the same listener to the toggle button and
 * sizes the panel, count label, scroll pane and close button. updateList rebuilds the scrolling
 * rows from a list of HeroInfo. A subclass places the toggle button by overriding layout and
 * calling super first.
 */
package com.peltanex.littlewaronline.ui.onlines;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.model.heroes.HeroInfo;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.List;

public abstract class OnlinesPanelBase implements OnlinesPanel {
  /**
   * Package-private so OnlinesToggleListener can read them directly; both are set in create and
   * are null before it.
   */
  InputHandler host;
  Table panel;
  protected Button toggleButton;
  protected Skin skin;
  private ClickListener toggleListener;
  private Table listTable;
  private ScrollPane scrollPane;
  final void hide() {
    panel.setVisible(false);
  }
  private Button closeButton;
  private float itemWidth;
  private float itemHeight;
  private float scrollThreshold;
  private float scrollKnobWidth;
  private Label countLabel;
  public OnlinesPanelBase(Skin skin) {
    this.skin = skin;
  }
  /**
   * Hides the panel when it is open and does nothing otherwise; in the code shown, only
   * OnlinesToggleListener makes the panel visible.
   */
  @Override public final void toggle() {
    if (panel.isVisible()) { hide(); }
  }
  /**
   * Runs from create after every actor exists. The panel is 45% of the stage width, centred
   * horizontally, with its bottom 10% up from the stage bottom, and its height follows the
   * RankBack region's aspect. With width 1000 the panel is 450 wide at x 275. Child bounds are
   * fractions of the panel size because children are positioned relative to the panel.
   */
  @SuppressWarnings("boxing")
  protected void layout(float width, float height) {
    // Set up toggle
    toggleButton.addListener(toggleListener);
    // Sort out panel
    float panelWidth = width * 0.45f;
    float panelHeight = panelWidth * UiHelper.regionAspect("RankBack", skin);
    panel.setBounds(width * 0.5f - panelWidth * 0.5f, height * 0.1f, panelWidth, panelHeight);
    countLabel.setBounds(panelWidth * 0.3f, panelHeight * 0.905f, panelWidth * 0.5f, panelHeight * 0.054054055f);
    panel.addActor(countLabel);
    // Sort out list
    itemWidth = panelWidth * 0.72934973f;
    itemHeight = panelHeight * 0.09009009f;
    scrollKnobWidth = itemWidth * 0.04f;
    scrollThreshold = panelHeight * 0.72f;
    panel.addActor(scrollPane);
    // The x offset works out to about 0.1107 of the panel width. The height equals
    // scrollThreshold, which updateList compares against the total row height.
    scrollPane.setBounds(panelWidth*0.13181019f-panelWidth*0.02108963f, panelHeight * 0.13f, itemWidth+scrollKnobWidth, scrollThreshold);
    // Each updateList call overwrites these widths according to the list length.
    scrollPane.getStyle().vScrollKnob.setMinWidth(scrollKnobWidth*0.9f);
    scrollPane.getStyle().vScroll.setMinWidth(scrollKnobWidth);
    // Uses the button's own size so its top-right corner sits just inside the panel's right and
    // top edges.
    float buttonX = panelWidth * 0.9752066f-closeButton.getWidth();
    float buttonY = panelHeight * 0.9968454f-closeButton.getHeight();
    closeButton.setPosition(buttonX, buttonY);
    panel.addActor(closeButton);
  }
  @Override public final void addClickListener(ClickListener listener) {
    toggleButton.addListener(listener);
  }
  /**
   * Requires create to have run. Every call clears and rebuilds all rows, so repeated updates
   * never pile up. The list elements must be HeroInfo, because each one is cast as the loop reads
   * it.
   */
  @Override public final void updateList(List data) {
    listTable.clear();
    countLabel.setText("Onlines: " + data.size());
    // The bar appears only when rows overflow. A row is 0.09009009 and the threshold 0.72 of the
    // panel height, so 8 rows (0.7207) show the bar and 7 rows (0.6306) hide it, because both min
    // widths drop to zero.
    if (data.size() * itemHeight > scrollThreshold) {
      scrollPane.getStyle().vScrollKnob.setMinWidth(scrollKnobWidth*0.9f);
      scrollPane.getStyle().vScroll.setMinWidth(scrollKnobWidth);
    } else {
      scrollPane.getStyle().vScrollKnob.setMinWidth(0f);
      scrollPane.getStyle().vScroll.setMinWidth(0f);
    }
    for (HeroInfo hero : (List<HeroInfo>) data) {
      // Each row gets a fresh style; over and down share one drawable.
      ButtonStyle itemButtonStyle = new ButtonStyle();
      itemButtonStyle.up = skin.getDrawable("RankButtonListUp");
      itemButtonStyle.over = itemButtonStyle.down = skin.getDrawable("RankButtonListOver");
      Button item = new Button(itemButtonStyle);
      // The rank icon depends on class type and level, and the name colour on class type alone.
      Image rankImage = new Image(UiHelper.rankDrawable(hero.classType, hero.level, skin));
      LabelStyle nameLabelStyle = new LabelStyle(GameFonts.getInstance().mediumFont, UiHelper.colorForIndex(hero.classType));
      Label nameLabel = new Label(hero.name, nameLabelStyle);
      LabelStyle levelStyle = new LabelStyle(GameFonts.getInstance().mediumFont, Color.YELLOW);
      Label levelLabel = new Label(Translations.getInstance().getText(TextKey.Level), levelStyle);
      LabelStyle levelNum = new LabelStyle(GameFonts.getInstance().mediumFont, Color.WHITE);
      Label levelNumLabel = new Label(Integer.toString(hero.level), levelNum);
      item.setSize(itemWidth, itemHeight);
      item.addActor(rankImage);
      // Children are placed as fractions of the row's own size, so setSize above must run first.
      // The icon is 45% of the row height tall, and its width keeps the drawable's aspect at 42%
      // of that height.
      rankImage.setBounds(item.getWidth()*0.08f, item.getHeight()*0.325f, item.getHeight()*0.42f*UiHelper.aspectRatio(rankImage.getDrawable()),item.getHeight()*0.45f);
      item.addActor(nameLabel);
      nameLabel.setBounds(item.getWidth()*0.18f, item.getHeight()*0.15f, item.getWidth()*0.285f, item.getHeight()*0.8f);
      nameLabel.setAlignment(Align.center);
      item.addActor(levelLabel);
      levelLabel.setBounds(item.getWidth()*0.6f, item.getHeight()*0.15f, item.getWidth()*0.285f, item.getHeight()*0.8f);
      levelLabel.setAlignment(Align.center);
      item.addActor(levelNumLabel);
      levelNumLabel.setBounds(item.getWidth()*0.75f, item.getHeight()*0.15f, item.getWidth()*0.285f, item.getHeight()*0.8f);
      levelNumLabel.setAlignment(Align.center);
      // Each row fills a fixed-size cell and row() ends the line, so entries stack vertically.
      listTable.add(item).width(itemWidth).height(itemHeight).row();
    }
  }
  /**
   * The actors are built before layout because layout reads them. The close button is a child of
   * the panel, so only the toggle button and the panel are returned for the caller to add.
   */
  @Override public final Actor[] create(float width, float height, InputHandler host) {
    this.host = host;
    // One listener instance serves both the close button and, via layout, the toggle button, so
    // both act on the same visibility.
    toggleListener = new OnlinesToggleListener(this);
    panel = new Table();
    panel.setBackground(skin.getDrawable("RankBack"));
    panel.setVisible(false);
    LabelStyle countLabelStyle = new LabelStyle(GameFonts.getInstance().bigFont, Color.GOLD);
    countLabel = new Label("Onlines: ", countLabelStyle);
    listTable = new Table();
    scrollPane = new ScrollPane(listTable);
    // Scrolling is vertical only. The vertical bar is forced and never fades, so it stays visible
    // whenever its min width is non-zero.
    scrollPane.setScrollingDisabled(true, false);
    scrollPane.setForceScroll(false, true);
    scrollPane.setSmoothScrolling(true);
    scrollPane.setFlickScroll(true);
    scrollPane.setOverscroll(false, true);
    scrollPane.setFadeScrollBars(false);
    // These drawables are set before layout assigns their min widths.
    scrollPane.getStyle().vScrollKnob = skin.getDrawable("chat_04");
    scrollPane.getStyle().vScroll = skin.getDrawable("chat_05");
    ButtonStyle toggleStyle = new ButtonStyle();
    toggleStyle.up = skin.getDrawable("onlinesOff");
    toggleStyle.over = skin.getDrawable("onlinesOn");
    toggleStyle.down = skin.getDrawable("onlinesOn");
    toggleButton = new Button(toggleStyle);
    closeButton = UiHelper.createCancelButton(skin);
    closeButton.addListener(toggleListener);
    layout(width, height);
    return new Actor[] {toggleButton, panel};
  }
}
