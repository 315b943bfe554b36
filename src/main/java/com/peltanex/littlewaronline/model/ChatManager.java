/*
 * Keeps a list of lowercased words in the preferences file named prefs-mute, under the key list.
 * One shared instance, created on the first getInstance call, serves all callers, and each change
 * fetches the list, edits it, writes it back under the same key and flushes.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.PreferenceStore;

import java.util.List;

public final class ChatManager {
  private static ChatManager instance;
  private final PreferenceStore prefs;

  protected ChatManager() {
    GameLog.getInstance().log("Instanciating chat manager");
    Preferences preferences = Gdx.app.getPreferences("prefs-mute");
    prefs = new PreferenceStore(preferences);
  }

  public static ChatManager getInstance() {
    if (instance == null) {
      instance = new ChatManager();
    }
    return instance;
  }

  public void addWord(String word) {
    // Lowercases the word and drops every character other than letters and spaces, so "Bad!" is
    // stored as "bad"; a word already present returns early without writing.
    word = word.toLowerCase().replaceAll("[^a-zA-Z ]", "");
    List words = this.getWords();
    if (words.contains(word)) {
      return;
    }
    words.add(word);
    prefs.writeObject("list", words);
    prefs.flush();
  }

  public List getWords() {
    return prefs.readList("list");
  }

  public void removeWord(String word) {
    word = word.toLowerCase();
    List words = this.getWords();
    words.remove(word);
    prefs.writeObject("list", words);
    prefs.flush();
  }

  public boolean containsWord(String word) {
    word = word.toLowerCase();
    List words = this.getWords();
    return words.contains(word);
  }
}
