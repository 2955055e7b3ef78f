// Stand-in for the Volcengine speech SDK's message types, as the stand-in SpeechEngine sends them.
package com.bytedance.speech.speechengine;

public final class SpeechEngineDefines {
    public static final int MESSAGE_TYPE_ENGINE_START = 1001;
    public static final int MESSAGE_TYPE_ENGINE_STOP = 1002;
    public static final int MESSAGE_TYPE_ENGINE_ERROR = 1003;
    public static final int MESSAGE_TYPE_PARTIAL_RESULT = 1004;
    public static final int MESSAGE_TYPE_FINAL_RESULT = 1005;
    public static final int MESSAGE_TYPE_VOLUME_LEVEL = 1006;

    private SpeechEngineDefines() {
    }
}
