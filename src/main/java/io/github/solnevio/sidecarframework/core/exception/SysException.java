/*
 * Unchecked exception for system errors with the same shape as the business one: a string error
 * code fixed when it is built, the message, and an optional wrapped cause.
 */
package io.github.solnevio.sidecarframework.core.exception;

/**
 * 系统异常
 */
public class SysException extends RuntimeException {

    /**
     * 错误码
     */
    private final String errCode;

    public SysException(String errCode, String errMessage) {
        super(errMessage);
        this.errCode = errCode;
    }

    public SysException(String errCode, String errMessage, Throwable cause) {
        super(errMessage, cause);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
