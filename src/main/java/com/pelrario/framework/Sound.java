/*
 * One short sound, played at a volume and released by dispose.
 */
package com.pelrario.framework;

public interface Sound {
	void play(float volume);

	void dispose();
}
