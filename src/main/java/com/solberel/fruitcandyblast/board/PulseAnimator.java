package com.solberel.fruitcandyblast.board;

/**
 * While shrinkingX is true, the scale falls by speedX per update until it drops below minX. It then
 * rises until it passes 1 and falls again. With 0.002 and 0.9, as the play button uses, one cycle
 * takes about 100 updates, from just under 0.9 to just over 1.
 */
public class PulseAnimator {
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float speedX, speedY;
    private float minX, minY;
    private boolean shrinkingX, shrinkingY;

    // Constructs an animator
    public PulseAnimator(float speedX, float speedY, float minx, float miny) {
        reset();
        this.speedX = speedX;
        this.speedY = speedY;
        minX = minx;
        minY = miny;
    }

    // Pulses in the x direction
    private void pulseX() {
        if (shrinkingX) {
            scaleX -= speedX;
        }
        // The flip and the first upward step can happen in the same call.
        if (scaleX < minX && shrinkingX) {
            shrinkingX = false;
        }
        if (!shrinkingX && scaleX <= 1) {
            scaleX += speedX;
        }
        if (!shrinkingX && scaleX > 1) {
            shrinkingX = true;
        }
    }

    // Pulses in the y direction
    private void pulseY() {
        if (shrinkingY) {
            scaleY -= speedY;
        }
        if (scaleY < minY && shrinkingY) {
            shrinkingY = false;
        }
        if (!shrinkingY && scaleY <= 1) {
            scaleY += speedY;
        }
        if (!shrinkingY && scaleY > 1) {
            shrinkingY = true;
        }
    }

    public void reset() {
        shrinkingX = true;
        shrinkingY = true;
        setScaleX(1);
        setScaleY(1);
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void update() {
        pulseX();
        pulseY();

    }
}
