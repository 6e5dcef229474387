/*
 * Stand-in for the captcha SDK's com.alicom.gtcaptcha4.AlicomCaptcha4Config, which no registry
 * serves (the vendor ships it from its console). Written from the app's callers:
 * the settings the app passes, kept as given.
 */
package com.alicom.gtcaptcha4;

import java.util.Map;

public class AlicomCaptcha4Config {

    private final boolean debug;
    private final Map<String, Object> params;
    private final String language;
    private final int timeOut;
    private final boolean canceledOnTouchOutside;

    private AlicomCaptcha4Config(Builder builder) {
        this.debug = builder.debug;
        this.params = builder.params;
        this.language = builder.language;
        this.timeOut = builder.timeOut;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }

    public static class Builder {

        private boolean debug;
        private Map<String, Object> params;
        private String language;
        private int timeOut;
        private boolean canceledOnTouchOutside;

        public Builder() {
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public AlicomCaptcha4Config build() {
            return new AlicomCaptcha4Config(this);
        }
    }
}
