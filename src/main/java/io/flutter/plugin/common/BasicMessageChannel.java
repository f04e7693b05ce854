package io.flutter.plugin.common;

/** The ads configuration that the native side hands out: one BinaryMessenger per ad provider. */
public final class BasicMessageChannel {
    private final BinaryMessenger admob;
    private final BinaryMessenger applovin;
    private final BinaryMessenger unity;

    public BasicMessageChannel(BinaryMessenger admob, BinaryMessenger applovin, BinaryMessenger unity) {
        this.admob = admob;
        this.applovin = applovin;
        this.unity = unity;
    }

    public BinaryMessenger getAdmob() {
        return admob;
    }

    public BinaryMessenger getApplovin() {
        return applovin;
    }

    public BinaryMessenger getUnity() {
        return unity;
    }
}
