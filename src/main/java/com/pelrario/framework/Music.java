/*
 * Controls one music track: playing, stopping, looping, volume and release.
 */
package com.pelrario.framework;

public interface Music {
	void play();

	void stop();

	void setLooping(boolean looping);

	void setVolume(float volume);

	void dispose();
}
