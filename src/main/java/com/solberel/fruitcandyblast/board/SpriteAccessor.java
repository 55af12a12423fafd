package com.solberel.fruitcandyblast.board;

/**
 * Tween types are 1 for x, 2 for y, 3 for x and y, and 4 for the getScaleX()/getScaleY() pair set through setScale(). The
 * getter returns how many values it filled, or -1 for unknown types, which the setter ignores.
 * MenuScreen uses type 3.
 */
public class SpriteAccessor implements aurelienribon.tweenengine.TweenAccessor<com.badlogic.gdx.graphics.g2d.Sprite> {

	@Override
	public int getValues(com.badlogic.gdx.graphics.g2d.Sprite spr, int tweenType, float[] retVals) {
		switch (tweenType) {
		case 1:
			retVals[0] = spr.getX();
			return 1;
		case 2:
			retVals[0] = spr.getY();
			return 1;
		case 3:
			retVals[0] = spr.getX();
			retVals[1] = spr.getY();
			return 2;

		case 4:
			retVals[0] = spr.getScaleX();
			retVals[1] = spr.getScaleY();
			return 2;

		default:
			return -1;
		}
	}

	@Override
	public void setValues(com.badlogic.gdx.graphics.g2d.Sprite spr, int tweenType, float[] newVals) {
		switch (tweenType) {
		case 1:
			spr.setX(newVals[0]);
			break;
		case 2:
			spr.setY(newVals[0]);
			break;
		case 3:
			spr.setX(newVals[0]);
			spr.setY(newVals[1]);
			break;
		case 4:
			spr.setScale(newVals[0], newVals[1]);
			break;
		}
	}
}
