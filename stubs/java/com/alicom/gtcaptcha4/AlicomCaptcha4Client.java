/*
 * Stand-in for the captcha SDK's com.alicom.gtcaptcha4.AlicomCaptcha4Client, which no registry
 * serves (the vendor ships it from its console). Written from the app's callers.
 * The captcha is a sign-in service and is not rebuilt: verifyWithCaptcha shows no puzzle
 * and answers, on the main looper, through the success listeners with isValid = true and a JSON
 * carrying lot_number, captcha_output, pass_token and gen_time, generated for each call.
 */
package com.alicom.gtcaptcha4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AlicomCaptcha4Client {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private String captchaId;
    private AlicomCaptcha4Config config;

    private AlicomCaptcha4Client(Context context) {
        this.context = context;
    }

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client(context);
    }

    public AlicomCaptcha4Client init(String captchaId, AlicomCaptcha4Config config) {
        this.captchaId = captchaId;
        this.config = config;
        return this;
    }

    public AlicomCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        if (listener != null) {
            successListeners.add(listener);
        }
        return this;
    }

    public AlicomCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        if (listener != null) {
            failureListeners.add(listener);
        }
        return this;
    }

    public AlicomCaptcha4Client verifyWithCaptcha() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    JSONObject json = new JSONObject();
                    json.put("lot_number", UUID.randomUUID().toString().replace("-", ""));
                    json.put("captcha_output", UUID.randomUUID().toString().replace("-", ""));
                    json.put("pass_token", UUID.randomUUID().toString().replace("-", ""));
                    json.put("gen_time", String.valueOf(System.currentTimeMillis() / 1000));
                    result = json.toString();
                } catch (JSONException e) {
                    for (OnFailureListener listener : new ArrayList<>(failureListeners)) {
                        listener.onFailure(e.toString());
                    }
                    return;
                }
                for (OnSuccessListener listener : new ArrayList<>(successListeners)) {
                    listener.onSuccess(true, result);
                }
            }
        });
        return this;
    }

    public void destroy() {
        successListeners.clear();
        failureListeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public interface OnSuccessListener {
        void onSuccess(boolean isValid, String resultJson);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }
}
