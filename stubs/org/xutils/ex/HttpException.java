package org.xutils.ex;

/** Stand-in for xUtils' HTTP failure: the status code (as errorCode) and the response body (as result). */
public class HttpException extends Exception {
    private final String errorCode;
    private String result;

    public HttpException(int code, String detailMessage) {
        super(detailMessage);
        this.errorCode = String.valueOf(code);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
