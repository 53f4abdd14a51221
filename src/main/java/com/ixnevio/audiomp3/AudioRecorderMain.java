/*
 * Voice messages: records 16-bit mono PCM from the microphone into a raw file on a worker thread,
 * encodes it to MP3 with jump3r when the recording stops, and downloads and plays voice files. One
 * recording at a time: the recorder, its thread and its files are kept from startRecording to
 * stopRecording.
 */
package com.ixnevio.audiomp3;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.util.Log;

import com.ixnevio.gamecenter.utl.FileOperationUtil;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class AudioRecorderMain {

	private static final String TAG = "AudioRecorderMain";
	private static final int SAMPLE_RATE = 16000;

	private static AudioRecord recorder;
	private static Thread recordThread;
	private static volatile boolean recording;
	private static File rawFile, mp3File;
	private static MediaPlayer player;

	/**
	 * Starts recording from audio source type (a MediaRecorder.AudioSource value) into dir+rawName;
	 * stopRecording encodes it to dir+mp3Name. False when the recorder cannot start.
	 */
	public static boolean startRecording(Context context, int type, String rawName, String mp3Name, String dir) {
		new File(dir).mkdirs();
		rawFile = new File(dir, rawName);
		mp3File = new File(dir, mp3Name);
		// 100 ms of 16-bit mono is read at a time.
		final byte[] buffer = new byte[SAMPLE_RATE / 5];
		try {
			recorder = new AudioRecord(type, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
					Math.max(buffer.length, AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
							AudioFormat.ENCODING_PCM_16BIT)));
			recorder.startRecording();
		} catch (Exception e) {
			Log.w(TAG, "recorder did not start", e);
		}
		if (recorder == null || recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			release();
			return false;
		}
		recording = true;
		final AudioRecord source = recorder;
		final File target = rawFile;
		recordThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try (OutputStream output = new FileOutputStream(target)) {
					while (recording) {
						int readCount = source.read(buffer, 0, buffer.length);
						if (readCount > 0) {
							output.write(buffer, 0, readCount);
						}
					}
				} catch (IOException e) {
					Log.w(TAG, "recording not saved", e);
				}
			}
		});
		recordThread.start();
		return true;
	}

	/**
	 * Stops the recording and encodes it to MP3; returns the milliseconds since startTime, or 0 when
	 * nothing was recorded.
	 */
	public static long stopRecording(Context context, long startTime) {
		if (recorder == null) {
			return 0;
		}
		recording = false;
		try {
			recordThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		release();
		long time = System.currentTimeMillis() - startTime;
		if (rawFile.length() == 0) {
			return 0;
		}
		try {
			encode(rawFile, mp3File);
		} catch (IOException e) {
			Log.w(TAG, "mp3 not written", e);
			return 0;
		}
		return time;
	}

	private static void release() {
		if (recorder != null) {
			if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
				recorder.stop();
			}
			recorder.release();
			recorder = null;
		}
	}

	private static void encode(File raw, File mp3) throws IOException {
		LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(SAMPLE_RATE, 16, 1, true, false),
				32, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
		byte[] pcm = new byte[encoder.getPCMBufferSize()];
		byte[] encoded = new byte[encoder.getMP3BufferSize()];
		try (InputStream input = new FileInputStream(raw); OutputStream output = new FileOutputStream(mp3)) {
			int readCount;
			while ((readCount = input.read(pcm)) > 0) {
				output.write(encoded, 0, encoder.encodeBuffer(pcm, 0, readCount, encoded));
			}
			output.write(encoded, 0, encoder.encodeFinish(encoded));
		} finally {
			encoder.close();
		}
	}

	/** Downloads url into dir under the name after its last "/"; true when the file was saved. */
	public static boolean playRecordingDownUrl(Context context, String url, String dir) {
		new File(dir).mkdirs();
		File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
		try (InputStream input = new URL(url).openStream(); OutputStream output = new FileOutputStream(file)) {
			FileOperationUtil.copy(input, output);
			return true;
		} catch (IOException e) {
			Log.w(TAG, "download failed: " + url, e);
			file.delete();
			return false;
		}
	}

	/** Plays dir+fileName, stopping whatever played before. */
	public static void playRecording(Context context, String fileName, String dir) {
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(new File(dir, fileName).getPath());
			player.prepare();
			player.start();
		} catch (IOException e) {
			Log.w(TAG, "cannot play " + fileName, e);
		}
	}
}
