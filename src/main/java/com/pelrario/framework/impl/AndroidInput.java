/*
 * The view's listeners append events to two lists under this object's lock, and getTouchEvents and
 * getKeyEvents, from the game's thread, swap in a fresh list and return the old one, so the caller
 * owns it and each event is handed out once.
 */
package com.pelrario.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.pelrario.framework.Input;
import com.pelrario.framework.input.KeyEvent;
import com.pelrario.framework.input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches and keys as they come, until the game asks for them.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// The view has to be focusable and focused to get key events.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		// Only the first pointer counts, since getX and getY read pointer 0; other actions, such
		// as extra fingers going down or up, are consumed with no event.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		// A cancel is reported as an up, so a press never stays down.
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		default:
			return true;
		}
		// Coordinates are cut to whole pixels.
		touchEvent.x = (int) event.getX();
		touchEvent.y = (int) event.getY();
		synchronized (this) {
			touchEvents.add(touchEvent);
		}
		return true;
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		// Repeated-key events are passed on unconsumed, with no event queued.
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE) {
			return false;
		}
		KeyEvent keyEvent = new KeyEvent();
		// Any action other than down counts as an up.
		keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN
				: KeyEvent.KEY_UP;
		keyEvent.keyCode = keyCode;
		synchronized (this) {
			keyEvents.add(keyEvent);
		}
		// Not consumed, so the Activity still gets keys such as back.
		return false;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		// The old list goes to the caller; new events go to the fresh one.
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}

	@Override
	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<KeyEvent>();
		return events;
	}
}
