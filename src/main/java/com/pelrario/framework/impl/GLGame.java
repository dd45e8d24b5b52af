package com.pelrario.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.pelrario.framework.Audio;
import com.pelrario.framework.FileIO;
import com.pelrario.framework.Game;
import com.pelrario.framework.Input;
import com.pelrario.framework.Screen;
import com.pelrario.framework.gl.SpriteBatcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's Activity. It owns a full-screen GLSurfaceView and is its renderer: each frame it
 * updates and presents the current screen. It is also the game's file store: private files for
 * the saved state, and the shipped assets.
 */
public abstract class GLGame extends Activity implements Game, FileIO, Renderer {
	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	Input input;
	Screen screen;
	/**
	 * Held by each frame and by pause and resume, so the screen never changes state mid-frame.
	 */
	final Object screenLock = new Object();
	long startTime = SystemClock.elapsedRealtimeNanos();

	/** The batch every screen draws its frame into, sized for the fullest frame */
	public SpriteBatcher batcher;
	/** Games started since launch */
	public int gamesStarted;
	/** Set by the main menu, once the saved state and every asset are loaded */
	public boolean surfaceCreated;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);

		glGraphics = new GLGraphics(glView);
		audio = new AndroidAudio(this);
		input = new AndroidInput(glView);
		batcher = new SpriteBatcher(glGraphics, 1000);
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
		synchronized (screenLock) {
			if (screen != null) {
				screen.resume();
			}
		}
	}

	@Override
	public void onPause() {
		synchronized (screenLock) {
			if (screen != null) {
				screen.pause();
			}
		}
		glView.onPause();
		super.onPause();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.gl = gl;
		synchronized (screenLock) {
			if (screen == null) {
				screen = getStartScreen();
			}
			screen.resume();
		}
		startTime = SystemClock.elapsedRealtimeNanos();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// GLGraphics reads the size from the view itself.
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		synchronized (screenLock) {
			float deltaTime = (SystemClock.elapsedRealtimeNanos() - startTime) / 1000000000.0f;
			startTime = SystemClock.elapsedRealtimeNanos();

			screen.update(deltaTime);
			screen.present(deltaTime);
		}
	}

	@Override
	public void setScreen(Screen screen) {
		synchronized (screenLock) {
			this.screen.pause();
			this.screen.dispose();
			screen.resume();
			screen.update(0);
			this.screen = screen;
		}
	}

	/**
	 * Opens this app's page in the store.
	 */
	public void openStorePage() {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + getPackageName())));
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return this;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return openFileInput(fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		return openFileOutput(fileName, MODE_PRIVATE);
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return getAssets().open(fileName);
	}
}
