/*
 * Fits AssetManager's two-step loading: loadAsync reads the file into the content field, then
 * loadSync wraps that text in a Text and clears the field.
 */
package com.peltanex.littlewaronline.util.assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

/**
 * Loads a file as Text. The file is read on the loader thread, and the text is handed out on the
 * render thread. It has no dependencies.
 */
public final class TextLoader extends AsynchronousAssetLoader<Text, TextLoader.TextParameter> {

	/**
	 * This field carries the text from loadAsync to loadSync of the same asset; AssetManager
	 * finishes one asset's task before starting the next.
	 */
	private String content;

	public TextLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	public final void loadAsync(AssetManager manager, String fileName, FileHandle file, TextParameter parameter) {
		content = file.readString("UTF-8");
	}

	@Override
	public final Text loadSync(AssetManager manager, String fileName, FileHandle file, TextParameter parameter) {
		Text text = new Text(content);
		// Clearing the field means the loader no longer keeps the string once the Text holds it.
		content = null;
		return text;
	}

	@Override
	public final Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextParameter parameter) {
		// Null tells the AssetManager there is nothing to load first.
		return null;
	}

	public static final class TextParameter extends AssetLoaderParameters<Text> {
	}

}
