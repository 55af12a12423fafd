/*
 * Provides an image button positioned by its centre and hit-tested against the last touch-down
 * point in InputState. Each instance loads its own texture and cuts eleven 9x9 glyph frames from
 * it, which are used to draw a numeric label centred on the button when label is non-null. update
 * must run each frame before isPressed is read. drawAt needs a non-null camera, and drawPulsing
 * needs a non-null pulse, and only some constructors supply them.
 */
package com.solberel.fruitcandyblast.c;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.solberel.fruitcandyblast.board.PulseAnimator;

public class HomeButton {
    /**
     * Index equals digit value for 0 to 9, and index 10 is the glyph for '/'. Indices 0 to 5 come
     * from the texture row at y=16, and 6 to 10 from the row at y=25.
     */
    private TextureRegion[] frames;
    private TextureRegion region;
    /**
     * Camera whose combined matrix drawAt applies. It is null for constructors without a camera
     * parameter, so drawAt needs one of the others.
     */
    private OrthographicCamera parent;
    /**
     * Centre of the button in coordinates with the origin at the bottom, as compared in update.
     */
    public float centerX;
    public float centerY;
    /**
     * Fixed from the region's size at construction and used for both drawing and hit bounds.
     */
    private float width;
    private float height;
    private boolean pressed;
    private String label;
    private Texture texture;
    /**
     * Used only by drawPulsing.
     */
    PulseAnimator pulse;

    /**
     * One vector reused by every update call.
     */
    com.badlogic.gdx.math.Vector3 touchPoint;


    /**
     * Every constructor builds the same frames. The forms without a PulseAnimator leave pulse null,
     * and the forms without a parent leave parent null.
     */
    public HomeButton(final TextureRegion region, final OrthographicCamera camera) {
        this.region = region;
        this.parent = camera;
        this.width = region.getRegionWidth();
        this.height = region.getRegionHeight();
        this.touchPoint = new com.badlogic.gdx.math.Vector3();
        this.texture = new Texture(Gdx.files.internal("res/images/homebutton2.png"));
        this.frames = new TextureRegion[11];
        // Six frames along y=16, at x = 32, 41, 50, 59, 68 and 77.
        for (int i = 0; i < 6; ++i) {
            this.frames[i] = new TextureRegion(this.texture, 32 + i * 9, 16, 9, 9);
        }
        // Five more along y=25, at x 32 to 68, stored at indices 6 to 10.
        for (int j = 0; j < 5; ++j) {
            this.frames[j + 6] = new TextureRegion(this.texture, 32 + j * 9, 25, 9, 9);
        }
    }

    public HomeButton(final TextureRegion region, final float centerX, final float centerY, final OrthographicCamera parent) {
        this.region = region;
        this.parent = parent;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = region.getRegionWidth();
        this.height = region.getRegionHeight();
        this.touchPoint = new com.badlogic.gdx.math.Vector3();
        this.texture = new Texture(Gdx.files.internal("res/images/homebutton2.png"));
        this.frames = new TextureRegion[11];
        for (int i = 0; i < 6; ++i) {
            this.frames[i] = new TextureRegion(this.texture, 32 + i * 9, 16, 9, 9);
        }
        for (int j = 0; j < 5; ++j) {
            this.frames[j + 6] = new TextureRegion(this.texture, 32 + j * 9, 25, 9, 9);
        }
    }

    public HomeButton(final TextureRegion region, final float centerX, final float centerY, final OrthographicCamera camera, final PulseAnimator pulse) {
        this.region = region;
        this.parent = camera;
        this.centerX = centerX;
        this.centerY = centerY;
        this.pulse = pulse;
        this.width = region.getRegionWidth();
        this.height = region.getRegionHeight();
        this.touchPoint = new com.badlogic.gdx.math.Vector3();
        this.texture = new Texture(Gdx.files.internal("res/images/homebutton2.png"));
        this.frames = new TextureRegion[11];
        for (int i = 0; i < 6; ++i) {
            this.frames[i] = new TextureRegion(this.texture, 32 + i * 9, 16, 9, 9);
        }
        for (int j = 0; j < 5; ++j) {
            this.frames[j + 6] = new TextureRegion(this.texture, 32 + j * 9, 25, 9, 9);
        }
    }

    /**
     * Leaves parent null.
     */
    public HomeButton(final TextureRegion region, final float centerX, final float centerY) {
        this.region = region;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = region.getRegionWidth();
        this.height = region.getRegionHeight();
        this.touchPoint = new com.badlogic.gdx.math.Vector3();
        this.texture = new Texture(Gdx.files.internal("res/images/homebutton2.png"));
        this.frames = new TextureRegion[11];
        for (int i = 0; i < 6; ++i) {
            this.frames[i] = new TextureRegion(this.texture, 32 + i * 9, 16, 9, 9);
        }
        for (int j = 0; j < 5; ++j) {
            this.frames[j + 6] = new TextureRegion(this.texture, 32 + j * 9, 25, 9, 9);
        }
    }

    /**
     * Leaves the centre at 0,0 until setPosition or drawAt sets it.
     */
    public HomeButton(final TextureRegion region, final PulseAnimator pulse) {
        this.region = region;
        this.pulse = pulse;
        this.width = region.getRegionWidth();
        this.height = region.getRegionHeight();
        this.touchPoint = new com.badlogic.gdx.math.Vector3();
        this.texture = new Texture(Gdx.files.internal("res/images/homebutton2.png"));
        this.frames = new TextureRegion[11];
        for (int i = 0; i < 6; ++i) {
            this.frames[i] = new TextureRegion(this.texture, 32 + i * 9, 16, 9, 9);
        }
        for (int j = 0; j < 5; ++j) {
            this.frames[j + 6] = new TextureRegion(this.texture, 32 + j * 9, 25, 9, 9);
        }
    }

    // Draws digits centred on (x, y); '/' uses frame 10, other non-digit characters are skipped.
    private void drawLabel(final SpriteBatch batch, final String s, final float x, final float y) {
        final int length = s.length();
        // Uses integer division before the float conversion. "12" gives 9*2/2 = 9, and a
        // three-character string gives 27/2 = 13. Skipped characters still count in length and
        // leave gaps.
        final float halfWidth = this.frames[0].getRegionWidth() * length / 2;
        final float halfHeight = this.frames[0].getRegionHeight() / 2;
        for (int i = 0; i < length; ++i) {
            final int ch = s.charAt(i);
            char c;
            // Code 47 is '/', which is mapped to index 10 through '\n', whose code is 10. Codes 48
            // to 57 map to indices 0 to 9.
            if (ch == 47) {
                c = '\n';
            }
            else {
                if (ch < 48 || ch > 57) {
                    continue;
                }
                c = (char)(ch - 48);
            }
            // Glyph i lands at x + 9i - halfWidth: "12" centred at 100 draws '1' at 91 and '2' at
            // 100.
            batch.draw(this.frames[c], i * 9 + x - halfWidth, y - halfHeight);
        }
    }

    public boolean isPressed() {
        return this.pressed;
    }

    public void setPosition(final float centerX, final float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void draw(final SpriteBatch batch) {
        // Offsets the lower-left corner by half the size, so the centre fields mark the visual
        // centre.
        batch.draw(this.region, this.centerX - this.width / 2.0f, this.centerY - this.height / 2.0f);
        if (this.label != null) {
            this.drawLabel(batch, this.label, this.centerX, this.centerY);
        }
    }

    public void drawAt(final SpriteBatch batch, final float centerX, final float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        // Leaves the batch using the parent camera's projection for any later draws.
        batch.setProjectionMatrix(this.parent.combined);
        batch.draw(this.region, this.centerX - this.width / 2.0f, this.centerY - this.height / 2.0f);
        if (this.label != null) {
            this.drawLabel(batch, this.label, this.centerX, this.centerY);
        }
    }


    public void drawPulsing(final SpriteBatch batch, final int rotation) {
        // Advances the pulse on every call, then draws the region scaled by its current factors
        // about the region's centre, rotated by rotation degrees.
        this.pulse.update();
        batch.draw(this.region, this.centerX - this.width / 2.0f, this.centerY - this.height / 2.0f, this.width / 2.0f, this.height / 2.0f, this.width, this.height, this.pulse.getScaleX(), this.pulse.getScaleY(), rotation);
        if (this.label != null) {
            this.drawLabel(batch, this.label, this.centerX, this.centerY);
        }
    }

    public void update(final float delta) {
        // input coordinates have their origin at the top, the button's at the bottom
        this.touchPoint.set(InputState.touchDownX, 800 - InputState.touchDownY, 0.0f);
        // Bounds are strict, so a touch exactly on an edge misses: with centre 240 and width 100,
        // x must be between 190 and 290 exclusive. The test uses where the touch started, while
        // isJustPressed turns true on release.
        if (InputState.isJustPressed(0) && this.touchPoint.x > this.centerX - this.width / 2.0f && this.touchPoint.x < this.centerX + this.width / 2.0f && this.touchPoint.y > this.centerY - this.height / 2.0f && this.touchPoint.y < this.centerY + this.height / 2.0f) {
            this.pressed = true;
        }
        else {
            // Any update without a fresh hit clears the flag, so isPressed is true for a single
            // update.
            this.pressed = false;
        }
    }
}
