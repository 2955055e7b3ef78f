// Stand-in for the Volcengine speech SDK's SpeechEngineGenerator (native engine, not rebuilt): prepares nothing.
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public class SpeechEngineGenerator {
    public static boolean PrepareEnvironment(Context context, Application application) {
        return true;
    }
}
