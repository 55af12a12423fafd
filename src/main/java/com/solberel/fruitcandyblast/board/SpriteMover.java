/*
 * Moves a sprite in a straight line by growing offsetX and offsetY a fixed step on each update,
 * until totalSteps / speed steps have run on each axis and the offset has covered about end minus
 * start. isFinished reports when both axes are done, and restart sets a new path with the offsets
 * back at zero.
 */
package com.solberel.fruitcandyblast.board;

public class SpriteMover {

    public float startX, startY, endX, endY;
    private int speed;
    private int totalSteps = 10000;
    private int counterX, counterY;
    private boolean movingX, movingY, doneX, doneY;
    private int stepCount = totalSteps / 10;

    public float offsetX, offsetY;
    public com.badlogic.gdx.graphics.g2d.Sprite sprite;


    // Default constructor
    public SpriteMover() {

    }

    // Constructs a sprite mover
    public SpriteMover(float startX, float startY, float endX, float endY, int speed, com.badlogic.gdx.graphics.g2d.Sprite sprite) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.speed = speed;
        this.sprite = sprite;
        movingX = true;
        movingY = true;
        doneX = false;
        doneY = false;
        counterX = 0;
        counterY = 0;
        // This is integer division, so speed must be nonzero or it throws ArithmeticException.
        // With start 0, end 100 and speed 10, each of 1000 steps moves 0.1. Speed 3 gives 3333
        // steps and ends 0.01 short of 100.
        stepCount = totalSteps / this.speed;
    }

    // Used to determine the offset
    private void stepX() {
        if (movingX) {
            offsetX -= ((startX - endX) / totalSteps) * speed;
            ++counterX;
            doneX = false;
        }
        // Once the count is reached, counterX returns to 0 and movingX stays false, so later calls
        // do nothing until restart.
        if (counterX >= stepCount) {
            movingX = false;
            counterX = 0;
            doneX = true;
        }
    }

    // Used to determine the offset
    private void stepY() {
        if (movingY) {
            offsetY -= ((startY - endY) / totalSteps) * speed;
            ++counterY;
            doneY = false;
        }
        if (counterY >= stepCount) {
            movingY = false;
            counterY = 0;
            doneY = true;
        }
    }

    // When a new offset is needed
    public void restart(float startX, float startY, float endX, float endY, int speed) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.speed = speed;
        movingX = true;
        movingY = true;
        doneX = false;
        doneY = false;
        counterX = 0;
        counterY = 0;
        offsetX = 0;
        offsetY = 0;
        stepCount = totalSteps / this.speed;
    }

    /**
     * centerX and centerY are passed as the drawn width and height. The method begins and ends the
     * batch itself, so it must not be called while the batch is already drawing.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.OrthographicCamera col, float centerX, float centerY) {
        // Use the camera's combined matrix for the batch
        batch.setProjectionMatrix(col.combined);
        batch.begin();
        // Draw the sprite at its start position plus the current offset
        batch.draw(sprite, startX + offsetX, startY + offsetY, centerX, centerY);
        batch.end();
    }

    /**
     * Clearing the flags makes this return true once per finished run, because the stopped axes
     * never set them again.
     */
    public boolean isFinished() {
        if (doneX && doneY) {
            doneX = false;
            doneY = false;
            return true;
        } else
            return false;
    }

    public void update() {
        stepX();
        stepY();
    }


}
