/*
 * Stand-in for the iFlytek speech SDK's dictation recognizer (com.iflytek.cloud.SpeechRecognizer),
 * with no speech service behind it. It reports a successful initialisation. A started dictation
 * records 16 kHz mono PCM from the microphone on a thread of its own and reports each 100 ms
 * frame's volume (0-30); after VAD_BOS ms without a voice it reports error 10118, and once a voice
 * was heard, VAD_EOS ms of quiet end the speech: the recording is saved as a wav file at
 * ASR_AUDIO_PATH (when AUDIO_FORMAT is wav), then the end of speech and one final result are
 * reported. Nothing is recognised, so that result holds no words ({"sn":1,"ls":true,"ws":[]} for
 * result type json, else an empty string). A microphone that cannot be opened makes
 * startListening return 20006. Callbacks come on the main thread; cancel() and destroy() stop the
 * recording and drop what is not yet reported.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static final int RATE = 16000, FRAME = RATE / 10, VOICE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private volatile boolean listening;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /**
     * A null value removes the parameter; a null value for PARAMS clears them all.
     */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), FRAME * 2));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return ErrorCode.ERROR_AUDIO_RECORD;
        }
        final int bos = number(SpeechConstant.VAD_BOS, 5000), eos = number(SpeechConstant.VAD_EOS, 1800);
        final String path = "wav".equals(parameters.get(SpeechConstant.AUDIO_FORMAT)) ? parameters.get(SpeechConstant.ASR_AUDIO_PATH) : null;
        final String result = "plain".equals(parameters.get(SpeechConstant.RESULT_TYPE)) ? "" : "{\"sn\":1,\"ls\":true,\"ws\":[]}";
        listening = true;
        record.startRecording();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                ByteArrayOutputStream pcm = new ByteArrayOutputStream();
                boolean heard = false;
                int quiet = 0;
                while (listening && (heard ? quiet < eos : quiet < bos)) {
                    final byte[] frame = new byte[FRAME * 2];
                    int n = record.read(frame, 0, frame.length);
                    if (n <= 0) {
                        break;
                    }
                    pcm.write(frame, 0, n);
                    final int volume = volume(frame, n);
                    heard |= volume >= VOICE;
                    quiet = volume >= VOICE ? 0 : quiet + n * 1000 / (RATE * 2);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVolumeChanged(volume, frame);
                        }
                    });
                }
                record.stop();
                record.release();
                if (!listening) {
                    return;
                }
                final SpeechError error = heard ? save(path, pcm.toByteArray()) : new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            listener.onError(error);
                        } else {
                            listener.onEndOfSpeech();
                            listener.onResult(new RecognizerResult(result), true);
                        }
                    }
                });
            }
        }).start();
        return ErrorCode.SUCCESS;
    }

    public void cancel() {
        listening = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        cancel();
    }

    private int number(String key, int fallback) {
        try {
            return Integer.parseInt(parameters.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The loudness of 16-bit samples as 0-30, from their root mean square. */
    private static int volume(byte[] frame, int n) {
        ByteBuffer samples = ByteBuffer.wrap(frame, 0, n).order(ByteOrder.LITTLE_ENDIAN);
        double sum = 0;
        while (samples.remaining() >= 2) {
            double s = samples.getShort();
            sum += s * s;
        }
        return (int) Math.min(30, Math.sqrt(sum / Math.max(1, n / 2)) / 300);
    }

    /** Writes the recording as a wav file; null when there is no path or it was written. */
    private static SpeechError save(String path, byte[] pcm) {
        if (path == null) {
            return null;
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(header.array());
            out.write(pcm);
            return null;
        } catch (IOException e) {
            return new SpeechError(ErrorCode.ERROR_FILE_ACCESS, "文件出错");
        }
    }
}
