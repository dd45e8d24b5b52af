/*
 * Ties the Activity lifecycle to the game's static services: onCreate sets up ads, analytics and
 * GameContext, onStart through onStop forward to AdManager, and onPause saves GameState once a
 * surface exists. onSurfaceCreated does the first full load or, on later surfaces, reloads
 * atlases.
 */
package com.pelrario.bowbutcher;

import android.os.Bundle;

import com.pelrario.framework.Screen;
import com.pelrario.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Bow and Butcher main Android Activity class
 */
public class Main extends GLGame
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
		// Must run before onStart's AdManager.start, which uses the Activity stored here.
		AdManager.initialize(this, this);
		Analytics.init(this);
		GameContext.init(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		AdManager.start();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		AdManager.resume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		AdManager.stop();
	}

	@Override
	public void onBackPressed()
	{
		// Chartboost gets the Back key first and closes a shown interstitial; only when it returns
		// false does the default handling run.
		if(!AdManager.handleBackPressed())
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// With the interstitial nulled, the AdMob listener stops reloading on close or failure.
		AdManager.destroy();
		GameAssets.disposeAll();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		AdManager.pause();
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
		// The full load runs once per Activity instance. A later surface has lost the textures, so
		// it only reloads the atlases.
		if(firstSurface)
		{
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
			GameAssets.reloadAtlases();
		}
	}
}
