package com.pelrario.framework;

/**
 * What a screen can ask of the game that runs it.
 */
public interface Game {
	Input getInput();

	FileIO getFileIO();

	Audio getAudio();

	void setScreen(Screen screen);

	Screen getStartScreen();
}
