/*
 * Immutable holder of a code string, a message that may contain "{}" placeholders, and an i18n
 * key; ExceptionUtil reads these to build exception text and hands the whole object to an optional
 * i18n gateway.
 */
package io.github.solnevio.sidecarframework.core.exception.error;

/**
 * 错误码 ErrorCode 抽象类
 */
public abstract class ErrorCode {

    /**
     * 错误码
     */
    private final String errCode;
    /**
     * 错误提示
     */
    private final String errMessage;
    /**
     * i18n标识
     */
    private final String i18nKey;

    public ErrorCode(String errCode, String errMessage, String i18nKey) {
        this.errCode = errCode;
        this.errMessage = errMessage;
        this.i18nKey = i18nKey;
    }

    /**
     * Without a key, i18nKey is the empty string rather than null.
     */
    public ErrorCode(String errCode, String errMessage) {
        this.errCode = errCode;
        this.errMessage = errMessage;
        this.i18nKey = "";
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public String getI18nKey() {
        return i18nKey;
    }
}
