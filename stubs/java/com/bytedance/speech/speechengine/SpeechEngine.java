// Stand-in for the Volcengine speech SDK's ASR engine (native, talks to a remote server; not rebuilt):
// what it "hears" is the text in the System property speech.heard, which the run supplies. Directive
// 1000 starts (start, volume), 1100 finishes talking (the heard text as the result, then writes the
// recording, recorder_<id>.wav of silence, to rec_path and sends the id as the final result), 1001 stops.
package com.bytedance.speech.speechengine;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SpeechEngine {
    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    private final Map<String, Object> options = new HashMap<>();
    private SpeechListener listener;
    private boolean talking;

    public void createEngine() {
    }

    public void setOptionString(String key, String value) {
        options.put(key, value);
    }

    public void setOptionInt(String key, int value) {
        options.put(key, value);
    }

    public void setOptionBoolean(String key, boolean value) {
        options.put(key, value);
    }

    public void setContext(Context context) {
    }

    /** 0 when the app id and token are set; the engine cannot start without them. */
    public int initEngine() {
        return isEmpty(options.get("appid")) || isEmpty(options.get("token")) ? -1 : 0;
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    public int sendDirective(int directive, String data) {
        if (directive == 1000) {
            talking = true;
            send(SpeechEngineDefines.MESSAGE_TYPE_ENGINE_START, "");
            send(SpeechEngineDefines.MESSAGE_TYPE_VOLUME_LEVEL, heard().isEmpty() ? "0" : "0.5");
        } else if (directive == 1100 && talking) {
            talking = false;
            if (!heard().isEmpty()) send(SpeechEngineDefines.MESSAGE_TYPE_PARTIAL_RESULT, heard());
            String id = UUID.randomUUID().toString().replace("-", "");
            try {
                writeSilence(new File((String) options.get("rec_path"), "recorder_" + id + ".wav"));
                send(SpeechEngineDefines.MESSAGE_TYPE_FINAL_RESULT, id);
            } catch (IOException e) {
                send(SpeechEngineDefines.MESSAGE_TYPE_ENGINE_ERROR, "录音保存失败");
            }
        } else if (directive == 1001) {
            talking = false;
            send(SpeechEngineDefines.MESSAGE_TYPE_ENGINE_STOP, "");
        }
        return 0;
    }

    public void destroyEngine() {
        listener = null;
    }

    private void send(int type, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (listener != null) listener.onSpeechMessage(type, bytes, bytes.length);
    }

    private static String heard() {
        return System.getProperty("speech.heard", "");
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    /** One second of 16 kHz 16-bit mono silence as a WAV file. */
    private static void writeSilence(File file) throws IOException {
        int dataLen = 32000;
        ByteBuffer b = ByteBuffer.allocate(44 + dataLen).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLen).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLen);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }
}
