package com.pelrario.framework.impl;

import com.pelrario.framework.Game;
import com.pelrario.framework.Screen;

/**
 * A screen drawn with OpenGL ES, in a GLGame.
 */
public abstract class GLScreen extends Screen {
	protected final GLGame glGame;
	protected final GLGraphics glGraphics;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}
}
