package com.pelrario.framework.input;

/**
 * A touch on the game's view, in view pixels from the top-left corner.
 */
public class TouchEvent {
	public static final int TOUCH_DOWN = 0;
	public static final int TOUCH_UP = 1;
	public static final int TOUCH_DRAGGED = 2;

	public int type;
	public int x, y;
}
