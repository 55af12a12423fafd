package com.solberel.fruitcandyblast.c;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.u.h;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Assets are queued by file and later stored under a name. Entry i of each file list pairs with
 * entry i of the matching name list, so both lists must grow and shrink together.
 */
public class LevelAssets {
    private HashMap<String, com.badlogic.gdx.u.m> textures;
    private HashMap<String, com.badlogic.gdx.q.a_2> sounds;
    private HashMap<String, com.badlogic.gdx.q.b_2> fonts;
    private ArrayList<String> textureFiles;
    private ArrayList<String> textureNames;
    private ArrayList<String> fontFiles;
    private ArrayList<String> fontNames;
    private ArrayList<String> soundFiles;
    private ArrayList<String> soundNames;
    public com.badlogic.gdx.p.e_2 manager;
    private m levelAtlas;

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
        this.manager = new com.badlogic.gdx.p.e_2();
    }

    private void loadFonts() {
        for (int i = 0; i < this.fontFiles.size(); ++i) {
            // A repeated name overwrites the earlier map entry, so the last file added under that
            // name wins.
            this.fonts.put(this.fontNames.get(i), this.manager.a(this.fontFiles.get(i), com.badlogic.gdx.q.b_2.class));
        }
    }

    private void loadSounds() {
        for (int i = 0; i < this.soundFiles.size(); ++i) {
            this.sounds.put(this.soundNames.get(i), this.manager.a(this.soundFiles.get(i), com.badlogic.gdx.q.a_2.class));
        }
    }

    private void loadTextures() {
        for (int i = 0; i < this.textureFiles.size(); ++i) {
            this.textures.put(this.textureNames.get(i), this.manager.a(this.textureFiles.get(i), com.badlogic.gdx.u.m.class));
        }
    }

    public void addSound(final String s, final String s2) {
        this.manager.b(s, com.badlogic.gdx.q.a_2.class);
        this.soundFiles.add(s);
        this.soundNames.add(s2);
    }

    /**
     * Only the pending lists are emptied. The three maps keep everything loadAll already stored.
     */
    public void clearLists() {
        this.textureFiles.clear();
        this.textureNames.clear();
        this.soundNames.clear();
        this.soundFiles.clear();
        this.fontNames.clear();
        this.fontFiles.clear();
    }

    public com.badlogic.gdx.q.a_2 getSound(final String s) {
        return this.sounds.get(s);
    }

    public com.badlogic.gdx.q.b_2 getFont(final String key) {
        return this.fonts.get(key);
    }

    /**
     * Call this after the add methods have queued their files. Each loader walks its file list by
     * index and keys the result by the name at the same index.
     */
    public void loadAll() {
        this.loadTextures();
        this.loadSounds();
        this.loadFonts();
    }

    public void queueLevelAtlas(final String s, final String s2) {
        this.manager.b(s, m.class);
    }

    public m loadLevelAtlas() {
        this.levelAtlas = this.manager.a("res/level/level.pack", m.class);
        return this.levelAtlas;
    }

    public void addFont(final String s, final String s2) {
        this.manager.b(s, com.badlogic.gdx.q.b_2.class);
        this.fontFiles.add(s);
        this.fontNames.add(s2);
    }

    public void addTexture(final String s, final String s2) {
        this.manager.b(s, com.badlogic.gdx.u.m.class);
        this.textureFiles.add(s);
        this.textureNames.add(s2);
    }

    /**
     * The key must already be loaded. For an unknown key, get returns null and the cast call
     * throws NullPointerException.
     */
    public com.badlogic.gdx.u.m getTexture(final String key) {
        // linear filtering for both minification and magnification
        ((h)this.textures.get(key)).a(com.badlogic.gdx.u.m.b_2.Linear, com.badlogic.gdx.u.m.b_2.Linear);
        return this.textures.get(key);
    }
}
