/*
 * Creates music and sound objects from a file name.
 */
package com.pelrario.framework;

public interface Audio {
	Music newMusic(String fileName);

	Sound newSound(String fileName);
}
