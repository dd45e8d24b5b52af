package com.pelrario.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private storage, and the assets it ships.
 */
public interface FileIO {
	InputStream readFile(String fileName) throws IOException;

	OutputStream writeFile(String fileName) throws IOException;

	InputStream readAsset(String fileName) throws IOException;
}
