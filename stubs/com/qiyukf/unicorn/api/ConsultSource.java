package com.qiyukf.unicorn.api;

/** Stand-in for the customer service entry source: page URL, title and custom text. */
public class ConsultSource {
    public String uri;
    public String title;
    public String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
