// Stand-in for Meta Audience Network (ad service not rebuilt): initialisation completes at once.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder() {
            private InitListener listener;

            public InitSettingsBuilder withInitListener(InitListener initListener) {
                this.listener = initListener;
                return this;
            }

            public void initialize() {
                if (listener != null) {
                    // Reports success at once on the calling thread; Audience Network finishes
                    // initialising later and can report failure.
                    listener.onInitialized(new InitResult() {
                        public boolean isSuccess() {
                            return true;
                        }

                        public String getMessage() {
                            return "Initialized";
                        }
                    });
                }
            }
        };
    }

    public interface InitSettingsBuilder {
        InitSettingsBuilder withInitListener(InitListener listener);

        void initialize();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
