/*
 * One key press or release, with its Android key code.
 */
package com.pelrario.framework.input;

public class KeyEvent {
	public static final int KEY_DOWN = 0;
	public static final int KEY_UP = 1;

	public int type;
	public int keyCode;
}
