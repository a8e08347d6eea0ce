package com.heytap.msp.mobad.api;

/** Stand-in for the OPPO ad SDK's start settings. */
public class InitParams {

    public final boolean debug;

    private InitParams(Builder builder) {
        debug = builder.debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(this);
        }
    }
}
