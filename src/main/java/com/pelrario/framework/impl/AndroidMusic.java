/*
 * Wraps one MediaPlayer prepared from an asset descriptor. prepared tracks whether it may start,
 * because stop leaves the player needing prepare again. play, stop and dispose share the instance
 * lock, so the flag and the player stay in step.
 */
package com.pelrario.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.pelrario.framework.Music;

import java.io.IOException;

/**
 * A stopped player is prepared again before it plays.
 */
public class AndroidMusic implements Music {
	final MediaPlayer mediaPlayer = new MediaPlayer();
	boolean prepared;

	AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
				assetDescriptor.getStartOffset(), assetDescriptor.getLength());
		mediaPlayer.prepare();
		prepared = true;
	}

	@Override
	public synchronized void play() {
		// A no-op while playing, so repeated calls don't restart the track.
		if (mediaPlayer.isPlaying()) {
			return;
		}
		try {
			if (!prepared) {
				mediaPlayer.prepare();
				prepared = true;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public synchronized void stop() {
		mediaPlayer.stop();
		// The next play prepares again, synchronously, before starting.
		prepared = false;
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public synchronized void dispose() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		// After release the player can't be used, so no other method may be called.
		mediaPlayer.release();
	}
}
