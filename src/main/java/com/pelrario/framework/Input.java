package com.pelrario.framework;

import com.pelrario.framework.input.KeyEvent;
import com.pelrario.framework.input.TouchEvent;

import java.util.List;

/**
 * Each call returns the events that came in since the last call of the same kind.
 */
public interface Input {
	List<TouchEvent> getTouchEvents();

	List<KeyEvent> getKeyEvents();
}
