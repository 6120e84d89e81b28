/*
 * One shared instance (getInstance) runs one take at a time. startRecordAndFile opens an
 * AudioRecord on the microphone and starts a worker thread that copies every read into the
 * in-memory pcm buffer until the recording flag drops. stopRecordAndFile clears the flag, waits
 * for the worker, stops and releases the recorder, and only then writes a 44-byte header plus the
 * whole buffer to the path given at start. The take stays in memory until stop, growing by 16000 ×
 * 2 = 32000 bytes per second.
 */
package cn.mc.module.memo.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Records the microphone as 16 kHz mono 16-bit PCM and writes it out as a WAV file on stop. */
public class AudioRecordFunc {
    private static final int RATE = 16000;
    private static AudioRecordFunc instance;
    private AudioRecord record;
    private Thread thread;
    /**
     * Written by the caller's thread and read in the worker's loop; volatile makes the drop to
     * false seen by the worker so its loop ends.
     */
    private volatile boolean recording;
    private String path;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();

    public static synchronized AudioRecordFunc getInstance() {
        if (instance == null) {
            instance = new AudioRecordFunc();
        }
        return instance;
    }

    public void startRecordAndFile(String wavPath) {
        if (recording) {
            return;
        }
        // path is remembered here and read only at stop, when the file is written.
        path = wavPath;
        pcm.reset();
        // The buffer is the smallest the platform accepts for this rate and format; the worker
        // reads in chunks of that same size.
        final int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        record.startRecording();
        // Set before the worker starts so its loop does not exit at once.
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[size];
                while (recording) {
                    int n = record.read(buf, 0, size);
                    // read returns a byte count or a negative error code; only positive counts are
                    // kept, so errors and empty reads add nothing.
                    if (n > 0) {
                        pcm.write(buf, 0, n);
                    }
                }
            }
        });
        thread.start();
    }

    public void stopRecordAndFile() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            // Joining first means no read runs on the recorder after stop and release, and pcm
            // holds every chunk before it is copied out.
            thread.join();
        } catch (InterruptedException ignored) {
        }
        record.stop();
        record.release();
        byte[] data = pcm.toByteArray();
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // WAV header, little-endian: chunk size 36 + data length (44 header bytes minus the 8 of
        // the RIFF tag and size), fmt length 16, format 1 for PCM, 1 channel, 16000 Hz, byte rate
        // 32000, block align 2, 16 bits. A 2-second take gives 64000 data bytes and a RIFF size of
        // 64036.
        h.put("RIFF".getBytes()).putInt(36 + data.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data.length);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(h.array());
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
