/*
 * Concrete ErrorCode for system failures that ExceptionUtil's SysErrorCode overloads turn into
 * SysException; both constructors simply pass through to ErrorCode.
 */
package io.github.solnevio.sidecarframework.core.exception.error;

/**
 * 系统错误码
 * 系统错误，是系统出现未知异常时候，通过 {@link SysErrorCode} 表示
 */
public class SysErrorCode extends ErrorCode {

    public SysErrorCode(String errCode, String errMessage, String i18nKey) {
        super(errCode, errMessage, i18nKey);
    }

    public SysErrorCode(String errCode, String errMessage) {
        super(errCode, errMessage);
    }

}
