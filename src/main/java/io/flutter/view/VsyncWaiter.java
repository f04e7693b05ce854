package io.flutter.view;

/** The body of the signed start-up and launch requests: what is asked, by which device, signed. */
public final class VsyncWaiter {
    private int action;
    private String uid;
    private String signature;

    public void setAction(int action) {
        this.action = action;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
