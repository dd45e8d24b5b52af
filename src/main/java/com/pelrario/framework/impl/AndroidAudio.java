/*
 * Plays audio from the Activity's assets. newMusic opens an asset's file descriptor and builds an
 * AndroidMusic on it, while newSound loads the asset into one shared SoundPool and wraps the
 * returned id in an AndroidSound. An asset that can't be opened throws an unchecked exception
 * naming the file.
 */
package com.pelrario.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.pelrario.framework.Audio;
import com.pelrario.framework.Music;
import com.pelrario.framework.Sound;

import java.io.IOException;

/**
 * Music streams through MediaPlayer and sounds play from a SoundPool, both from the assets.
 */
public class AndroidAudio implements Audio {
	final AssetManager assets;
	final SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// While this Activity is in front, the volume keys change the music stream.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		assets = activity.getAssets();
		// At most 20 sounds play at the same time.
		soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	@Override
	public Music newMusic(String fileName) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	@Override
	public Sound newSound(String fileName) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
