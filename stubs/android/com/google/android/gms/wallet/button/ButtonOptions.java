// Stand-in for Google Pay's ButtonOptions (com.google.android.gms:play-services-wallet), which the Maven registry does not serve.
// Only the members the app calls (activity/orders/PayActivityNew.java). The plain PayButton reads no option, so none is kept.
package com.google.android.gms.wallet.button;

public final class ButtonOptions {

    private ButtonOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setCornerRadius(int cornerRadius) {
            return this;
        }

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            return this;
        }

        public ButtonOptions build() {
            return new ButtonOptions();
        }
    }
}
