/*
 * Concrete ErrorCode for business errors; ExceptionUtil and AssertUtil accept this type
 * specifically to raise BizException from it.
 */
package io.github.solnevio.sidecarframework.core.exception.error;

/**
 * 业务错误码
 */
public class BizErrorCode extends ErrorCode {

    public BizErrorCode(String errCode, String errMessage, String i18nKey) {
        super(errCode, errMessage, i18nKey);
    }

    public BizErrorCode(String errCode, String errMessage) {
        super(errCode, errMessage);
    }

}
