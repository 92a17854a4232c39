/*
 * Keeps one shared SoundPool that plays short bundled sounds at the current media volume. The
 * first getInstance call creates the pool with room for one stream and loads R.raw.message under
 * the key MUSIC_MESSAGE. Later calls return the same instance and ignore the Context they pass.
 * play looks up the pool's id for a key and starts it, dropping any failure silently.
 */
package com.ralnevio.linchengguiyang.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ralnevio.linchengguiyang.R;

import java.util.HashMap;

/**
 * 播放应用内的声音
 */
public class PlaySoundPool {

	// 定义SoundPool 对象
	private SoundPool soundPool;
	// 定义HashMap，用来存放声音文件
	private HashMap<Integer, Integer> soundPoolMap;
	// 定义系统声音管理
	private AudioManager manager;
	// 定义上下文
	private Context context;
	private final static int soundCount = 1;
	/* music */
	public static final int MUSIC_MESSAGE = 1;

	private static PlaySoundPool INSTATNCE;

	private PlaySoundPool(Context context) {
		this.context = context;
		initSounds();
	}

	public synchronized static PlaySoundPool getInstance(Context context) {
		if (INSTATNCE == null) {
			INSTATNCE = new PlaySoundPool(context);
		}
		return INSTATNCE;
	}

	/**
	 * 初始化
	 */
	@SuppressWarnings("deprecation")
	public void initSounds() {

		soundPool = new SoundPool(soundCount, AudioManager.STREAM_MUSIC, 100);

		soundPoolMap = new HashMap<Integer, Integer>();

		manager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		loadSounds(R.raw.message, MUSIC_MESSAGE);

	}

	/**
	 * Load sound resources
	 * 
	 * @param rawId
	 * @param soundID
	 */
	private void loadSounds(int rawId, int soundID) {

		// The key is also passed as the load priority.
		int rid = soundPool.load(context, rawId, soundID);
		soundPoolMap.put(soundID, rid);
	}

	float streamVolume;

	public void play(int soundID, int count) {
		// 获取当前音量
		streamVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		try {
			soundPool.play(soundPoolMap.get(soundID), streamVolume,
					streamVolume, 1, count, 1);
		} catch (Exception e) {
		}
	}

	public void play(int soundID) {

		// 获取当前音量
		streamVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		try {
			soundPool.play(soundPoolMap.get(soundID), streamVolume,
					streamVolume, 1, 0, 1);
		} catch (Exception e) {
		}

	}

}
