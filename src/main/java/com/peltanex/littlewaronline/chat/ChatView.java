package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.peltanex.littlewaronline.controller.InputHandler;

/**
 * A common interface for communicating with the user.
 * 
 *
 */
public interface ChatView {

	/**
	 * Builds the chat elements and adds them to the stage.
	 * @param inputHandler receives the messages typed by the user
	 * @param stage the stage to add the elements to
	 * @param stageWidth a float.
	 * @param stageHeight a float.
	 */
	void init(InputHandler inputHandler, Stage stage,
			float stageWidth, float stageHeight);

	/**
	 * Displays a system message
	 * @param username
	 * @param message
	 */
	void showSystem(String username, String message);

	/**
	 * Displays a success message
	 * @param username
	 * @param message
	 */
	void showSuccess(String username, String message);

	/**
	 * Displays an error to the user
	 * @param message message to show
	 */
	void showError(String message);

	/**
	 * Send a list of messages to the user
	 * @param messages to display
	 */
	void showMessages(String[] messages);

	/**
	 * Shows a single line message
	 * @param username name of the user who sent the message
	 * @param message the message itself
	 */
	void showMessage(String username, String message);

	/**
	 * Shows a notice
	 * @param source the source to attribute this.
	 * @param message the message to show to them
	 */
	void showNotice(String source, String message);

	/**
	 * Focuses the chat input and shows the chat controls.
	 * @return true if the panel was properly shown
	 * @param gameScreenStage a {@link com.badlogic.gdx.scenes.scene2d.Stage} object.
	 */
	boolean show(Stage gameScreenStage);
	
	/**
	 * Shows a private message from the named sender.
	 */
	public void showWhisper(String string, String message);

	/**
	 * Returns true if this chat object has focus
	 * @return true if focused
	 * @param stage a {@link com.badlogic.gdx.scenes.scene2d.Stage} object.
	 */
	public boolean hasFocus(Stage stage);
}
