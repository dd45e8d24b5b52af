package com.pelrario.bowbutcher;

import android.os.Bundle;

import com.pelrario.framework.Screen;
import com.pelrario.framework.impl.FileStore;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Bow and Butcher main Android Activity class
 */
public class Main extends FileStore
{
	boolean firstSurface = true;
	StringResources gameScene;

	@Override
	public Screen getStartScreen()
	{
		return new SplashScreen(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AdManager.initialize(this, this);
		Analytics.init(this);
		GameContext.init(this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		GameAssets.disposeAll();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// State is saved only once the surface exists. A pause before that skips the save but
		// still dispatches analytics and stops ambience.
		if(surfaceCreated)	// The surface has been created
		{
			GameState.save(getFileIO());
		}
		Analytics.dispatch();
		GameAssets.stopAmbience();
		GameState.logError("Main.onPause(): Game saved successfully.");
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		super.onSurfaceCreated(gl, config);
		// The full load runs once per Activity instance. Later surface creations only dispose the
		// atlases.
		if(firstSurface)
		{
			// Store and scene resources are assigned before the saved state and splash assets are
			// loaded.
			GameState.store = this ;
			gameScene = new StringResources(this);
			SceneManager.setResources(gameScene);
			GameState.load(getFileIO());
			GameAssets.loadSplash(this);
			firstSurface = false ;
			Analytics.dispatch();
			Analytics.trackSplashScreen();
		}
		else
		{
			GameAssets.disposeAtlases();
		}
	}
}
