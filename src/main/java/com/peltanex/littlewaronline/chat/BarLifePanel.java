/*
 * Builds the top-left life-bar display from skin drawables and hands its pieces to a caller.
 * layoutActors creates every image, label and the anchor widget. It sizes each one from the screen
 * width and from the drawable's aspect ratio, which it reads as integers from the skin, then
 * places most pieces relative to earlier ones and returns them. The getters return the instances
 * stored by the latest layoutActors call, so they yield null, or arrays of nulls, until layout has
 * run, and each new layout replaces them.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;

public final class BarLifePanel implements StatLabelsView {
	/**
	 * Gives both the drawables and, under the keys "<name>W" and "<name>H", the integer pixel
	 * sizes used to keep each image's aspect ratio.
	 */
	private Skin skin;
	
	/**
	 * The bar images are kept as fields because the getters expose them; they stay null until
	 * layoutActors assigns them.
	 */
	private Image bar10Image;
	private Image bar11Image;
	private Image bar13Image;
	private Image bar4Image;
	private Image bar5Image;
	private Image bar6Image;
	private Image bar7Image;

	/**
	 * Each label starts with the text "0" and is handed out through a getter so other code can
	 * change it.
	 */
	private Label barNineLabel;
	private Label barFourLabel;
	private Label barSevenLabel;
	/**
	 * A widget with zero width that marks a position and height; it is never drawn content, and
	 * layoutActors does not return it.
	 */
	private Widget anchorWidget;
	private Label loadingLabel;
	
	public BarLifePanel(Skin skin) {
		this.skin = skin;
	}

	@Override
	public final Actor[] getBarActors() {
		return new Actor[] {
			bar4Image, bar5Image, bar13Image, bar10Image,
		};
	}

	@Override
	public final Actor[] layoutActors(float screenWidth, float screenHeight) {
		// The 1.2 factor only lowers barlife_01 and does not scale its size: its top edge sits 0.2
		// of its height below the screen top.
		float barLifeScale = 1.2f;
		
		// The cast on the width makes this a float division. The result is width over height, so
		// each image height below is its width divided by this ratio. A key missing from the skin
		// makes Skin.get throw.
		float barlifeImageRatio = (float)skin.get("barlife_01W", Integer.class) / skin.get("barlife_01H", Integer.class);
		float popup02ImageRatio = (float)skin.get("barlife_02W", Integer.class) / skin.get("barlife_02H", Integer.class);
		float popup03ImageRatio = (float)skin.get("barlife_03W", Integer.class) / skin.get("barlife_03H", Integer.class);
		float popup04ImageRatio = (float)skin.get("barlife_04W", Integer.class) / skin.get("barlife_04H", Integer.class);
		float popup06ImageRatio = (float)skin.get("barlife_06W", Integer.class) / skin.get("barlife_06H", Integer.class);
		float popup08ImageRatio = (float)skin.get("barlife_08W", Integer.class) / skin.get("barlife_08H", Integer.class);
		float popup09ImageRatio = (float)skin.get("barlife_09W", Integer.class) / skin.get("barlife_09H", Integer.class);
		float popup10ImageRatio = (float)skin.get("barlife_10W", Integer.class) / skin.get("barlife_10H", Integer.class);
		float popup11ImageRatio = (float)skin.get("barlife_11W", Integer.class) / skin.get("barlife_11H", Integer.class);
		
		float popupGameImageRatio = (float)skin.get("portraitW", Integer.class) / skin.get("portraitH", Integer.class);
		
		Image barlifeImageImage = new Image(skin.getDrawable("barlife_01"));
		Image popup02ImageImage = new Image(skin.getDrawable("barlife_02"));
		Image popup03ImageImage = new Image(skin.getDrawable("barlife_03"));

		bar4Image = new Image(skin.getDrawable("barlife_04"));
		bar5Image = new Image(skin.getDrawable("barlife_05"));
		bar10Image = new Image(skin.getDrawable("barlife_10"));
		
		bar6Image = new Image(skin.getDrawable("barlife_06"));
		bar7Image = new Image(skin.getDrawable("barlife_07"));
		bar11Image = new Image(skin.getDrawable("barlife_11"));
		
		bar13Image = new Image(skin.getDrawable("barlife_13"));

		Image barlife09Image = new Image(skin.getDrawable("barlife_09"));
		Image barlife08Image = new Image(skin.getDrawable("barlife_08"));
		
		Image portraitImage = new Image(skin.getDrawable("portrait"));
		
		// Example with a screen width of 840: the width is 200, and at a ratio of 2 the height is
		// 100, so y = screenHeight - 120.
		float popup01ImageSizeW = screenWidth / 4.2f;
		float popup01ImageSizeH = popup01ImageSizeW / barlifeImageRatio;
		barlifeImageImage.setBounds(0, screenHeight - popup01ImageSizeH * barLifeScale, popup01ImageSizeW, popup01ImageSizeH);

		float popup02ImageSizeW = screenWidth / 6f;
		float popup02ImageSizeH = popup02ImageSizeW / popup02ImageRatio;
		// With the same 840 screen width the image is 140 wide and x = 56; y drops its top 0.38 of
		// its own height below the screen top.
		popup02ImageImage.setBounds(popup02ImageSizeW * 0.4f, screenHeight - popup02ImageSizeH * 1.38f, popup02ImageSizeW, popup02ImageSizeH);

		float popup03ImageSizeW = screenWidth / 9.5f;
		float popup03ImageSizeH = popup03ImageSizeW / popup03ImageRatio;
		popup03ImageImage.setBounds(popup03ImageSizeW / 10f, screenHeight - popup03ImageSizeH * 1.1f, popup03ImageSizeW, popup03ImageSizeH);  

		// bar4 is sized from popup02's width (140 / 1.8 ≈ 77.8). It is offset from popup02's
		// origin by its own width / 1.65 and height / 1.03.
		float popup04ImageSizeW = popup02ImageSizeW / 1.8f;
		float popup04ImageSizeH = popup04ImageSizeW / popup04ImageRatio;
		float bar4ImageX = popup02ImageImage.getX() + popup04ImageSizeW / 1.65f;
		float bar4ImageY = popup02ImageImage.getY() + popup04ImageSizeH / 1.03f;
		bar4Image.setBounds(bar4ImageX, bar4ImageY, popup04ImageSizeW, popup04ImageSizeH);
		// bar5 and bar13 copy bar4's bounds exactly, so the three images stack on the same
		// rectangle.
		bar5Image.setBounds(bar4Image.getX(), bar4Image.getY(), bar4Image.getWidth(), bar4Image.getHeight());
		bar13Image.setBounds(bar4Image.getX(), bar4Image.getY(), bar4Image.getWidth(), bar4Image.getHeight());
		// scaleBy adds to the current scale, so scaleX goes from 1 to 0 and bar13 draws with no
		// width until something raises its scaleX; scaleY stays 1.
		bar13Image.scaleBy(-1, 0);

		
		// bar7 takes bar4's width and sits below bar4 by 1.44 times its own height; bar6 then
		// copies bar7's bounds.
		float popup06ImageSizeW = bar4Image.getWidth();
		float popup06ImageSizeH = popup06ImageSizeW / popup06ImageRatio;
		bar7Image.setBounds(bar4Image.getX(), bar4Image.getY() - popup06ImageSizeH * 1.44f, popup06ImageSizeW, popup06ImageSizeH);
		bar6Image.setBounds(bar7Image.getX(), bar7Image.getY(), bar7Image.getWidth(), bar7Image.getHeight());
		// As with bar13, bar6 ends with scaleX 0.
		bar6Image.scaleBy(-1, 0);

		// barlife_09 and barlife_08 are both placed from popup03's origin, which was set above.
		float popup09ImageSizeW = screenWidth / 21f;
		float popup09ImageSizeH = popup09ImageSizeW / popup09ImageRatio;
		barlife09Image.setBounds(popup03ImageImage.getX() - popup09ImageSizeW / 4.5f, popup03ImageImage.getY() - popup09ImageSizeH / 4.5f, popup09ImageSizeW, popup09ImageSizeH);

		float popup08ImageSizeW = screenWidth / 8f;
		float popup08ImageSizeH = popup08ImageSizeW / popup08ImageRatio;
		barlife08Image.setBounds(popup03ImageImage.getX(), popup03ImageImage.getY() - popup08ImageSizeH / 1.4f, popup08ImageSizeW, popup08ImageSizeH);
		
		
		// bar10 starts at bar4's right edge and is lifted by 1/30 of bar5's height. Its width is
		// further divided by 1.1, but its height comes from the undivided width.
		float popup10ImageSizeW = popup04ImageSizeW / 14f;
		float popup10ImageSizeH = popup10ImageSizeW / popup10ImageRatio;
		bar10Image.setBounds(bar4ImageX + popup04ImageSizeW, bar5Image.getY() + (bar5Image.getHeight() / 30f), popup10ImageSizeW / 1.1f, popup10ImageSizeH);

		// bar11 sits at bar6's right edge and 1/30 of bar6's height lower. getWidth ignores the
		// zero scaleX, so this edge is where bar6 would end at full scale.
		float popup11ImageSizeW = popup06ImageSizeW / 20f;
		float popup11ImageSizeH = popup11ImageSizeW / popup11ImageRatio;
		float popup11ImageSizeX = bar6Image.getX();
		float popup11ImageSizeY = bar6Image.getY() - (bar6Image.getHeight() / 30f);
		bar11Image.setBounds(popup11ImageSizeX + bar6Image.getWidth(), 
				popup11ImageSizeY, 
				popup11ImageSizeW, popup11ImageSizeH);

		// All labels share one style object and the shared medium font.
		BitmapFont font = GameFonts.getInstance().mediumFont;
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = font;
		
		loadingLabel = new Label("Loading..", labelStyle);
		// Each label is laid out against one image: loading on barlife_08, nine on barlife_09,
		// four on bar4 and seven on bar7.
		UiHelper.layoutLabel(loadingLabel, barlife08Image, 0.6f, screenWidth, screenHeight, 0f, 0f);

		barNineLabel = new Label("0", labelStyle);
		UiHelper.layoutLabel(barNineLabel, barlife09Image, 0.6f, screenWidth, screenHeight, -0.073529415f, 0f);
		barFourLabel = new Label("0", labelStyle);
		UiHelper.layoutLabel(barFourLabel, bar4Image, 0.6f, screenWidth, screenHeight, 0f, 0f);
		barSevenLabel = new Label("0", labelStyle);
		UiHelper.layoutLabel(barSevenLabel, bar7Image, 0.6f, screenWidth, screenHeight, 0f, 0f);
		
		// With an 840 screen the portrait is about 46.7 wide. Subtracting width/1.8 instead of
		// width/2 shifts it about 0.056 of its width right of popup03's exact centre.
		float portraitWidth = screenWidth / 18f;
		float portraitHeight = portraitWidth / popupGameImageRatio;
		portraitImage.setBounds(popup03ImageImage.getX() + (popup03ImageImage.getWidth() / 2f) - (portraitWidth / 1.8f),
				popup03ImageImage.getY() + (popup03ImageImage.getHeight() / 2f) - (portraitHeight / 2f),
				portraitWidth, portraitHeight);
		
		// The anchor's x is popup02's right edge, and its y and height are copied from barlife_08.
		float anchorY = barlife08Image.getY();
		float anchorHeight = barlife08Image.getHeight();
		float anchorX = popup02ImageImage.getX() + popup02ImageImage.getWidth();
		anchorWidget = new Widget();
		anchorWidget.setBounds(anchorX, anchorY, 0, anchorHeight);
		
		// Returns 17 actors, including images such as the portrait that no getter exposes.
		// anchorWidget is left out and is reached only through getAnchorWidget.
		return new Actor[] {
				barlifeImageImage,
				popup02ImageImage,
				bar4Image,
				bar5Image,
				bar7Image,
				bar6Image,
				popup03ImageImage,
				portraitImage,
				barlife08Image,
				barlife09Image,
				bar10Image,
				bar13Image,
				barFourLabel,
				loadingLabel,
				bar11Image,
				barSevenLabel,
				barNineLabel,
		};
	}

	@Override
	public final Actor[] getOverlayActors() {
		// Returns the lower group: bar7 with the zero-scaled bar6 on its bounds and the small
		// bar11 at its end.
		return new Actor[] {
			bar7Image,
			bar6Image,
			bar11Image,
		};
	}
	
	@Override
	public final Label getLoadingLabel() {
		return loadingLabel;
	}

	@Override
	public final Label getNineLabel() {
		return barNineLabel;
	}
	
	@Override
	public final Label getFourLabel() {
		return barFourLabel;
	}
	
	@Override
	public final Label getSevenLabel() {
		return barSevenLabel;
	}

	@Override
	public final Widget getAnchorWidget() {
		return anchorWidget;
	}
}
