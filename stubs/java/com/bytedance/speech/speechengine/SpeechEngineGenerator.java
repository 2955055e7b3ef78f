// Stand-in for the Volcengine speech SDK's SpeechEngineGenerator (native engine, not rebuilt): prepares nothing and hands out the stand-in engine.
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public class SpeechEngineGenerator {
    public static boolean PrepareEnvironment(Context context, Application application) {
        return true;
    }

    public static SpeechEngine getInstance() {
        return new SpeechEngine();
    }
}
