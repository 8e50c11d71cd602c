// Replacement of the B4A runtime's SoundPoolWrapper (android.media.SoundPool), written from its callers.
package anywheresoftware.b4a.audio;

import android.media.SoundPool;

import java.io.IOException;

import anywheresoftware.b4a.objects.streams.File;

public class SoundPoolWrapper {
	private SoundPool pool;

	public void Initialize(int maxStreams) {
		pool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
	}

	/** Loads a sound file and returns its load id (an asset is first copied to the cache dir, SoundPool reads files by path). */
	public int Load(String dir, String fileName) throws IOException {
		if (dir.equals(File.getDirAssets())) {
			File.Copy(dir, fileName, File.getDirInternalCache(), fileName);
			dir = File.getDirInternalCache();
		}
		return pool.load(File.Combine(dir, fileName), 1);
	}

	/** Plays a loaded sound; returns the stream id (0 on failure). */
	public int Play(int loadId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return pool.play(loadId, leftVolume, rightVolume, priority, loop, rate);
	}
}
