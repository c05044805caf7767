package cn.jiguang.verifysdk.api;

/** Stand-in for the one-click sign-in login settings. */
public class LoginSettings {
    private boolean autoFinish;

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }
}
