package cn.jiguang.verifysdk.api;

/** Stand-in for one entry of the one-click sign-in privacy line: name, link and separator. */
public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
