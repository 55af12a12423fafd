/*
 * Wraps a libGDX AssetManager with lookup by name. Each add call queues a file on the manager and
 * records its path and name in parallel lists. loadAll later fetches every recorded file from the
 * manager into maps keyed by those names: Music for sounds, Sound for fonts and Texture for
 * textures. loadAll and loadLevelAtlas must run only after the manager has finished loading,
 * because AssetManager.get throws for assets that are not loaded.
 */
package com.solberel.fruitcandyblast.c;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.HashMap;

public class LevelAssets {
    /**
     * Keyed by lookup name. A name added twice keeps the file with the later list index.
     */
    private HashMap<String, com.badlogic.gdx.graphics.Texture> textures;
    private HashMap<String, com.badlogic.gdx.audio.Music> sounds;
    /**
     * Holds Sound instances fetched for fontFiles.
     */
    private HashMap<String, com.badlogic.gdx.audio.Sound> fonts;
    /**
     * Each files list runs parallel to its names list, so index i of one pairs with index i of the
     * other. They must be added to and cleared together.
     */
    private ArrayList<String> textureFiles;
    private ArrayList<String> textureNames;
    private ArrayList<String> fontFiles;
    private ArrayList<String> fontNames;
    private ArrayList<String> soundFiles;
    private ArrayList<String> soundNames;
    /**
     * Public, so loading can be advanced from outside before loadAll.
     */
    public com.badlogic.gdx.assets.AssetManager manager;
    private TextureAtlas levelAtlas;

    public LevelAssets() {
        this.textures = new HashMap<>();
        this.sounds = new HashMap<>();
        this.fonts = new HashMap<>();
        this.textureFiles = new ArrayList<>();
        this.textureNames = new ArrayList<>();
        this.fontFiles = new ArrayList<>();
        this.fontNames = new ArrayList<>();
        this.soundFiles = new ArrayList<>();
        this.soundNames = new ArrayList<>();
        this.manager = new com.badlogic.gdx.assets.AssetManager();
    }

    private void loadFonts() {
        for (int i = 0; i < this.fontFiles.size(); ++i) {
            this.fonts.put(this.fontNames.get(i), this.manager.get(this.fontFiles.get(i), com.badlogic.gdx.audio.Sound.class));
        }
    }

    private void loadSounds() {
        for (int i = 0; i < this.soundFiles.size(); ++i) {
            this.sounds.put(this.soundNames.get(i), this.manager.get(this.soundFiles.get(i), com.badlogic.gdx.audio.Music.class));
        }
    }

    private void loadTextures() {
        for (int i = 0; i < this.textureFiles.size(); ++i) {
            this.textures.put(this.textureNames.get(i), this.manager.get(this.textureFiles.get(i), com.badlogic.gdx.graphics.Texture.class));
        }
    }

    public void addSound(final String s, final String s2) {
        this.manager.load(s, com.badlogic.gdx.audio.Music.class);
        this.soundFiles.add(s);
        this.soundNames.add(s2);
    }

    /**
     * Clears only the path and name lists. The maps and the manager's assets stay, so earlier
     * lookups still work and a later loadAll fetches only files added afterwards.
     */
    public void clearLists() {
        this.textureFiles.clear();
        this.textureNames.clear();
        this.soundNames.clear();
        this.soundFiles.clear();
        this.fontNames.clear();
        this.fontFiles.clear();
    }

    /**
     * Returns null for an unknown name or before loadAll has run.
     */
    public com.badlogic.gdx.audio.Music getSound(final String key) {
        return this.sounds.get(key);
    }

    public com.badlogic.gdx.audio.Sound getFont(final String key) {
        return this.fonts.get(key);
    }

    public void loadAll() {
        this.loadTextures();
        this.loadSounds();
        this.loadFonts();
    }

    public void queueLevelAtlas(final String s, final String s2) {
        // Queues the atlas under the path given as s.
        this.manager.load(s, TextureAtlas.class);
    }

    public TextureAtlas loadLevelAtlas() {
        // Fetches a fixed path, so it finds the atlas only if queueLevelAtlas was given that same
        // path.
        this.levelAtlas = this.manager.get("res/level/level.pack", TextureAtlas.class);
        return this.levelAtlas;
    }

    public void addFont(final String s, final String s2) {
        this.manager.load(s, com.badlogic.gdx.audio.Sound.class);
        this.fontFiles.add(s);
        this.fontNames.add(s2);
    }

    public void addTexture(final String s, final String s2) {
        this.manager.load(s, com.badlogic.gdx.graphics.Texture.class);
        this.textureFiles.add(s);
        this.textureNames.add(s2);
    }

    public com.badlogic.gdx.graphics.Texture getTexture(final String key) {
        // linear filtering for both minification and magnification
        this.textures.get(key).setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        // An unknown key throws NullPointerException, because setFilter is called on the map
        // result. The filter is set again on every call.
        return this.textures.get(key);
    }
}
