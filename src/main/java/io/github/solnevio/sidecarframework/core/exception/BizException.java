/*
 * Unchecked exception for business errors that carries a string error code with its message, and
 * can also wrap a cause; the code is fixed when the exception is built.
 */
package io.github.solnevio.sidecarframework.core.exception;

/**
 * 业务异常
 */
public class BizException extends RuntimeException {

    /**
     * 错误码
     */
    private final String errCode;

    public BizException(String errCode, String errMessage) {
        super(errMessage);
        this.errCode = errCode;
    }

    public BizException(String errCode, String errMessage, Throwable cause) {
        super(errMessage, cause);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
