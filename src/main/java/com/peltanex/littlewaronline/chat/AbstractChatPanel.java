/*
 * Builds a chat panel on a scene2d stage: a bordered text input, three channel option buttons with
 * matching images, a scrolling list of coloured messages and a hide toggle. Subclasses react
 * through the onShow, onFocus and onUnfocus hooks. init must run first: it creates every actor,
 * adds them to the stage in draw order and ends by calling onShow, where SlidingChatPanel runs
 * layout to size everything from the stage width. The show* methods feed addMessage, which appends
 * a label, trims the list and, unless hiding is set, fades the controls in for about 25 seconds.
 * The listener classes read and change optionButtons, optionGroup, scrollPane and hiding directly.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.util.UiHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class AbstractChatPanel implements ChatView {
	/**
	 * Cap on stored labels; addMessage drops the oldest as soon as the list goes over it, so at
	 * most 30 stay.
	 */
	private static int MAX_MESSAGES = 30;
	
	private ClickListener inputListener;
	private ClickListener imageListener;

	protected TextField input;

	private Image chatBorder;
	
	private Table messageTable;

	private Button toggleButton;
	/**
	 * Holds the three option buttons with one checked at a time; the checked button's OptionData
	 * chooses the send channel and which option image is shown.
	 */
	ButtonGroup optionGroup;
	/**
	 * Copy of the group's buttons, iterated by showControls, hide and ChatOptionListener to fade
	 * them or swap their images.
	 */
	ArrayList optionButtons;
	private Table optionTable;
	/**
	 * Read by layout: 1 places the panel relative to the x argument, and any other value pins it
	 * at 1% of the stage width.
	 */
	protected int mode;
	private Button optionOne;
	private Button optionTwo;
	private Button optionThree;

	/**
	 * Labels oldest first, kept in step with the rows of messageTable; dropOldestMessage rebuilds
	 * the rows from this list.
	 */
	private LinkedList messages;

	private Skin skin;
	
	private float chatScale;
	private float baseX;

	/**
	 * The y position of the input bar
	 */
	protected float inputY;
	
	

	/**
	 * The X position of the input bar
	 */
	protected float inputX;
	
	/**
	 * The height of the input bar
	 */
	protected float inputHeight;
	
	/**
	 * The width of the stage
	 */
	protected float stageWidth;

	/**
	 * The height of the stage
	 */
	protected float stageHeight;

	/**
	 * True if we're in the process of hiding
	 */
	boolean hiding;

	/**
	 * The scroll pane for the extense chat window
	 */
	ScrollPane scrollPane;
	
	private float scrollOffset;

	private float inputWidth;
	
	public AbstractChatPanel(Skin skin) {
		super();
		messages = new LinkedList();
		this.skin = skin;
		hiding = false;
	}

	/**
	 * Appends a coloured message, dropping the oldest one past MAX_MESSAGES,
	 * and shows the controls unless they are being hidden.
	 * @param message
	 */
	private void addMessage(String message, Color color) {
		
		LabelStyle style = new LabelStyle(GameFonts.getInstance().mediumFont, color);
		
		
		Label label = new Label(message, style);
		// bottom-left alignment
		label.setAlignment(Align.bottomLeft);
		label.setWrap(true);
		
		// Top padding is three quarters of the gap between the font's line height and the label's
		// height, measured right after construction, before the cell gives the label its width.
		float padTop = style.font.getLineHeight() - label.getHeight();
		padTop *= 0.75F;
		
		// The cell width is the table width less its left and right padding, so wrapped text stays
		// inside the pane; row() keeps one message per line.
		messageTable.add(label).width(messageTable.getWidth() - messageTable.getPadX()).padTop(padTop).row();		
		
		messages.add(label);
		
		if (messages.size() > MAX_MESSAGES) {
			dropOldestMessage();
		}
		
		// While the hide toggle's hiding flag is set, new messages are stored without reopening
		// the controls.
		if (!hiding) {
			showControls();
		}
	}

	/**
	 * Removes the oldest label together with its cell and row, keeping the others' sizes.
	 */
	private void dropOldestMessage() {
		// Cell 0 holds the oldest label, so widths and top pads are copied from cell 1 onward
		// before clearChildren discards every cell. With 31 cells, count is 30 and widths[0] comes
		// from cell 1. After removeFirst, messages.get(i) is the label that owned that saved cell.
		Array<Cell> cells = messageTable.getCells();
		int count = cells.size - 1;
		float[] widths = new float[count];
		float[] pads = new float[count];
		for (int i = 0; i < count; i++) {
			widths[i] = cells.get(i + 1).getPrefWidth();
			pads[i] = cells.get(i + 1).getPadTop();
		}
		messages.removeFirst();
		messageTable.clearChildren();
		for (int i = 0; i < count; i++) {
			messageTable.add((Actor) messages.get(i)).width(widths[i]).padTop(pads[i]).row();
		}
	}

	final void showControls() {
		// Clearing first cancels any sequence still running, so each call restarts the fade-in,
		// 25-second hold and fade-out instead of letting an older timer hide the controls early.
		scrollPane.clearActions();
		scrollPane.addAction(Actions.sequence(
				Actions.visible(true),
				Actions.fadeIn(.5F, Interpolation.fade), 
				Actions.delay(25),
				Actions.fadeOut(.5F, Interpolation.fade), 
				Actions.visible(false)));
		
		// The option buttons and the toggle get the same sequence, so every control appears and
		// disappears together with the message list.
		Iterator allButtons = optionButtons.iterator();
		
		while (allButtons.hasNext()) {
			Button button = (Button) allButtons.next();
			button.clearActions();
			button.addAction(Actions.sequence(
					Actions.visible(true), 
					Actions.fadeIn(.5F, Interpolation.fade), 
					Actions.delay(25),
					Actions.fadeOut(.5F, Interpolation.fade), 
					Actions.visible(false)));

		}
		
		toggleButton.clearActions();
		toggleButton.addAction(Actions.sequence(
				Actions.visible(true),
				Actions.fadeIn(.5F, Interpolation.fade), 
				Actions.delay(25),
				Actions.fadeOut(.5F, Interpolation.fade), 
				Actions.visible(false)));
	}
	
	/**
	 * Called once at the end of init, after every actor exists and is on the stage, so the
	 * subclass may lay them out here.
	 */
	protected abstract void onShow();
	
	/**
	 * Lays out the entire chat panel, anchored at the bottom of the stage.
	 * @param x
	 * @param y not applied to the layout
	 */
	public final void layout(float x, float y) {
		// Left edge of the panel, whose width is 38% of the stage width.
		float premium;
		baseX = x;
		scrollOffset = 0f;		
		chatScale = UiHelper.regionAspect("chat_01", this.skin);
		// The panel height is the panel width times UiHelper's aspect value for the chat_01
		// region; the other heights here scale from it.
		float chatHeight = stageWidth * .38f * chatScale;
		// Mode 1 offsets from x by 65% of the panel width: with stage width 1000 and x 500, the
		// panel is 380 wide and starts at 253. Otherwise it starts at 10.
		if (mode == 1) {
			premium = x - .65f * (stageWidth * .38f);
		} else {
			premium = .01f * stageWidth;
		}
		
		inputX = premium + .30214426f * (stageWidth * .38F);
		this.inputY = chatHeight * .13043478f;
		inputWidth = .6276803f * (stageWidth * .38F);
		inputHeight = chatHeight * .4347826f;
		// The cursor's minimum height follows the input height; setStyle passes the same style
		// back so the field picks up the change.
		this.input.getStyle().cursor.setMinHeight(inputHeight / 10);
		input.setStyle(this.input.getStyle());
		
		chatBorder.setBounds(premium, 0f, stageWidth * .38f, chatHeight);
		
		input.setBounds(inputX, inputY, inputWidth, inputHeight);
		float width = stageWidth * .38F * .962963F;
		float scrollHeight = width * UiHelper.regionAspect("chat_06", skin);
		float buttonHeight;
		float suboptionHeight;
		float optionBase = chatHeight;
		
		// The row width is split into one chat_07W share and two chat_09W shares. With widths 100
		// and 50 and a row of 366, the first button gets 183 and the other two get 91.5 each,
		// which fills the row exactly.
		float b1W = ((Integer) skin.get("chat_07W", Integer.class)).intValue();
		float b2W = ((Integer) skin.get("chat_09W", Integer.class)).intValue();
		float sum = 2.0F * b2W + b1W;
		float button1Width = ((width * b1W) / sum);
		float button2Width = ((width * b2W) / sum);
		buttonHeight = UiHelper.regionAspect("chat_07", skin) * button1Width;		
		optionOne.setBounds(premium, optionBase , button1Width, buttonHeight);
		this.optionTwo.setBounds(premium + button1Width, optionBase , button2Width, buttonHeight);
		this.optionThree.setBounds(premium + button1Width + button2Width, optionBase , button2Width, buttonHeight);
		
		float option2Width = .2534113f * (stageWidth * .38F);
		this.optionTable.setBounds(
				.048732944f * (stageWidth * .38f) + premium, 
				chatHeight * .2173913f, 
				option2Width, 
				inputHeight);
		
		// Each option image is inputHeight tall, takes its width from its region's aspect value,
		// and is centred horizontally in optionTable by halving the leftover width.
		suboptionHeight = inputHeight / UiHelper.regionAspect("chat_012", skin);
		((OptionData) this.optionOne.getUserObject()).image.setBounds(
				(option2Width - suboptionHeight) * .5f,
				0, 
				suboptionHeight, 
				inputHeight);
		
		suboptionHeight = inputHeight / UiHelper.regionAspect("chat_013", skin);
		((OptionData) this.optionTwo.getUserObject()).image.setBounds(
				(option2Width - suboptionHeight) * .5f,
				0, 
				suboptionHeight, 
				inputHeight);
		
		suboptionHeight = inputHeight / UiHelper.regionAspect("chat_014", skin);
		((OptionData) this.optionThree.getUserObject()).image.setBounds(
				(option2Width - suboptionHeight) * .5f,
				0, 
				suboptionHeight, 
				inputHeight);
		
		// The message pane stacks directly above the option buttons, and the toggle sits at the
		// pane's bottom-right corner.
		scrollPane.setBounds(premium, optionBase + buttonHeight, width, scrollHeight);
		toggleButton.setPosition(premium + width - toggleButton.getWidth(), optionBase + buttonHeight);
		// Padding is 2.5% of the pane width on each side; addMessage subtracts the left and right
		// padding again when sizing each message cell.
		messageTable.pad(width * .025F);
		messageTable.setSize(width, scrollHeight);
		// bottom-left alignment
		messageTable.align(Align.bottomLeft);
	}

	/**
	 * Initializes all needed elements.
	 * @param inputHandler
	 * @param stage
	 * @param width
	 * @param height
	 */
	@Override
	public final void init(InputHandler inputHandler, Stage stage, float width, float height) {
		this.stageWidth = width;
		this.stageHeight = height;
		
		// Typing and focus go through ChatInputListener; the toggle listener is shared by the
		// border and all three option images.
		inputListener = new ChatInputListener(this, inputHandler, stage);
		imageListener = new ChatToggleListener(this);

		// Keep in mind that the Z is basically determined by the time you add
		// the element to the stage
		// So add elements in z coordinates order
		
		chatBorder = new Image(skin.getDrawable("chat_01"));
		TextFieldStyle t = new TextFieldStyle();
		t.font = GameFonts.getInstance().mediumFont;
		t.fontColor = Color.WHITE;
		t.cursor = this.skin.getDrawable("cursortextfield");
		t.selection = this.skin.getDrawable("selection");
		input = new TextField("", t);
		input.addListener(inputListener);
		input.setMaxLength(50);
		
		ButtonStyle style = new ButtonStyle();
		
		Drawable drawable = skin.getDrawable("chat_02");
		
		style.checked = drawable;
		style.down = drawable;
		style.up = drawable;
		
		chatBorder.addListener(imageListener);
		
		
		// Initialize all of the elements needed
		
		ScrollPaneStyle scrollPaneStyle = new ScrollPaneStyle();
		scrollPaneStyle.background = skin.getDrawable("chat_06");
		scrollPaneStyle.vScroll = skin.getDrawable("chat_05");
		scrollPaneStyle.vScrollKnob = skin.getDrawable("chat_04");
		scrollPaneStyle.hScroll = skin.getDrawable("chat_05");
		scrollPaneStyle.hScrollKnob = skin.getDrawable("chat_04");
		this.messageTable = new Table();
		
		// The message pane scrolls only vertically, always allows vertical scrolling and starts
		// hidden until showControls or the toggle fades it in.
		this.scrollPane = new AutoScrollPane(messageTable, scrollPaneStyle);
		this.scrollPane.setScrollingDisabled(true, false);
		this.scrollPane.setForceScroll(false, true);
		this.scrollPane.setSmoothScrolling(true);
		this.scrollPane.setFlickScroll(true);
		this.scrollPane.setOverscroll(false, true);
		this.scrollPane.setVisible(false);
		
		
		ButtonStyle style2 = new ButtonStyle();
		
		Drawable drawable3 = skin.getDrawable("chat_07");
		style2.down = drawable3;
		style2.up = drawable3;
		style2.over = drawable3;
		
		style2.checked = skin.getDrawable("chat_08");
		
		this.optionTable = new Table();
		ChatOptionListener chatOptionListener = new ChatOptionListener(this);
		// Each option button shows its icon inside, while a second copy of the icon goes into
		// optionTable and is the one shown when that option is selected.
		this.optionOne = new Button(style2);
		this.optionOne.pad(Value.percentHeight(.2F), Value.percentWidth(.25F), Value.percentHeight(.2F), Value.percentWidth(.25F));
		this.optionOne.add(new Image(skin.getDrawable("chat_012")));
		Image image = new Image(skin.getDrawable("chat_012"));
		image.addListener(this.imageListener);
		this.optionOne.setUserObject(new OptionData(ChatTarget.SAY, image));
		image.setVisible(true);
		optionTable.addActor(image);
		this.optionOne.addListener(chatOptionListener);
		this.optionOne.setVisible(false);
		
		this.optionTwo = new Button(style2);
		this.optionTwo.pad(Value.percentHeight(.2F), Value.percentWidth(.15F), Value.percentHeight(.2F), Value.percentWidth(.15F));
		this.optionTwo.add(new Image(skin.getDrawable("chat_013")));
		image = new Image(skin.getDrawable("chat_013"));
		image.addListener(this.imageListener);
		this.optionTwo.setUserObject(new OptionData(ChatTarget.SERVER, image));
		image.setVisible(false);
		optionTable.addActor(image);
		this.optionTwo.addListener(chatOptionListener);
		this.optionTwo.setVisible(false);
		
		this.optionThree = new Button(style2);
		this.optionThree.pad(Value.percentHeight(.2F), Value.percentWidth(.2F), Value.percentHeight(.2F), Value.percentWidth(.2F));
		this.optionThree.add(new Image(skin.getDrawable("chat_014")));
		image = new Image(skin.getDrawable("chat_014"));
		image.addListener(this.imageListener);
		this.optionThree.setUserObject(new OptionData(ChatTarget.TRADE, image));
		this.optionTable.addActor(image);
		image.setVisible(false);
		this.optionThree.addListener(chatOptionListener);
		this.optionThree.setVisible(false);
		


		// Checked before grouping so the group keeps SAY as the first selection, matching the only
		// visible option image.
		this.optionOne.setChecked(true);
		this.optionGroup = new ButtonGroup(this.optionOne, this.optionTwo, this.optionThree);
		this.optionButtons = new ArrayList();
		for (Button b : (Iterable<Button>) this.optionGroup.getButtons()) {
			this.optionButtons.add(b);
		}
		this.toggleButton = UiHelper.createMuteButton(skin);
		this.toggleButton.addListener(new ChatHideListener(this));
		this.toggleButton.setVisible(false);
		
		// The order of adding sets the drawing order: the pane is drawn first, under the border,
		// and the toggle last, on top.
		stage.addActor(scrollPane);
		stage.addActor(chatBorder);
		stage.addActor(input);
		stage.addActor(optionOne);
		stage.addActor(optionTwo);
		stage.addActor(optionThree);
		stage.addActor(optionTable);
		stage.addActor(toggleButton);

		onShow();
	}



	/**
	 * Called when sending an input message
	 */
	protected final void sendMessage(InputHandler inputHandler, String message) {
		
		// The channel comes from the checked option's OptionData; a code other than the three
		// ChatTarget values sends nothing.
		int target = ((OptionData) this.optionGroup.getChecked().getUserObject()).target;
		if (target == ChatTarget.SAY) {
            inputHandler.sendSayMessage(message);
        } else if (target == ChatTarget.SERVER) {
        	inputHandler.sendServerMessage(message);
        } else if (target == ChatTarget.TRADE) {
        	inputHandler.sendTradeMessage(message);
        }
	}

	/**
	 * Each show variant adds the sender's name where one is given and picks a colour: errors red,
	 * plain messages white, notices cyan, whispers pink, system gold and success green.
	 */
	@Override
	public final void showError(String message) {
		addMessage(message, Color.RED);
	}

	@Override
	public final void showMessage(String name, String message) {
		addMessage(name + ": " + message, Color.WHITE);
	}

	/**
	 * Each line is added as it is, with no name prefix, and each can trim the oldest stored
	 * message.
	 */
	@Override
	public final void showMessages(String[] messages) {
		for (String message: messages) {
			addMessage(message, Color.WHITE);
		}
	}

	@Override
	public final boolean show(Stage stage) {
		// Returns false and changes nothing when the input already has keyboard focus.
		if (hasFocus(stage)) {
			return false;
		}
		
		stage.setKeyboardFocus(this.input);
		
		onFocus();
		hiding = false;
		showControls();
		return true;
	}

	protected final void hide() {
		// Unlike showControls, this only fades out; clearing first cancels a pending show sequence
		// so it cannot bring the controls back.
		scrollPane.clearActions();
		
		scrollPane.addAction(Actions.sequence(
				Actions.fadeOut(.5F, Interpolation.fade), 
				Actions.visible(false)));
		
		Iterator allButtons = this.optionButtons.iterator();
		
		while (allButtons.hasNext()) {
			Button button = (Button) allButtons.next();
			button.clearActions();
			button.addAction(Actions.sequence(
					Actions.fadeOut(.5F, Interpolation.fade), 
					Actions.visible(false)));
		}
		
		toggleButton.clearActions();
		toggleButton.addAction(Actions.sequence(
				Actions.fadeOut(.5F, Interpolation.fade), 
				Actions.visible(false)));
	}
	
	/**
	 * Removes the keyboard focus
	 */
	protected final void unfocus(Stage stage) {
		stage.unfocusAll();
		onUnfocus();
	}

	@Override
	public final void showNotice(String name, String message) {
		addMessage(name + ": " + message, Color.CYAN);
	}
	
	/**
	 * Called when the chat system is focused
	 */
	protected void onFocus() {
	}

	@Override
	public final void showWhisper(String name, String message) {
		addMessage(name + ": " + message, Color.PINK);
	}
	
	/**
	 * Returns true if the chat has focus
	 * @return
	 */
	@Override
	public final boolean hasFocus(Stage stage) {
		return stage.getKeyboardFocus() == input;
	}

	
	
	/**
	 * Called after the focus is released from the chat
	 */
	protected void onUnfocus() {
	}

	@Override
	public final void showSystem(String name, String message) {
		addMessage(name + ": " + message, Color.GOLD);
	}
	
	@Override
	public final void showSuccess(String name, String message) {
		addMessage(name + ": " + message, Color.GREEN);
	}
	
}
