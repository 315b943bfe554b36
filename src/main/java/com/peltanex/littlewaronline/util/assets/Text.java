/*
 * Holds a loaded file's text, created by TextLoader and read back through getString.
 */
package com.peltanex.littlewaronline.util.assets;

/**
 * A text file loaded through the asset manager. LittleWarGame registers TextLoader for ".json", so
 * the content is the file's text as it was read, not parsed.
 */
public final class Text {

	private final String content;

	public Text(String content) {
		this.content = content;
	}

	public final String getString() {
		return content;
	}

}
