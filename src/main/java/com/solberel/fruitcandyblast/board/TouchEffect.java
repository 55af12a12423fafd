package com.solberel.fruitcandyblast.board;

/**
 * Built on every tap of the menu and dropped at once; it keeps no state and draws nothing.
 */
public class TouchEffect {
}
