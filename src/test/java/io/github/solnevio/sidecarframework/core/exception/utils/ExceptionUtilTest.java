/*
 * Tests the factory that turns error code objects into exceptions. Business codes produce
 * BizException, system codes produce SysException, and arguments fill {} placeholders in order. It
 * also covers the static translation gateway, whose returned template replaces the code's text
 * until it is reset to null. The remaining tests cover how the formatter handles too many or too
 * few arguments and that a null code is rejected.
 */
package io.github.solnevio.sidecarframework.core.exception.utils;

import io.github.solnevio.sidecarframework.core.exception.BizException;
import io.github.solnevio.sidecarframework.core.exception.SysException;
import io.github.solnevio.sidecarframework.core.exception.error.BizErrorCode;
import io.github.solnevio.sidecarframework.core.exception.error.ErrorCode;
import io.github.solnevio.sidecarframework.core.exception.error.GlobalErrorCodeConstants;
import io.github.solnevio.sidecarframework.core.exception.error.SysErrorCode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * ExceptionUtil 测试
 */
class ExceptionUtilTest {

    /**
     * The gateway is static, so it is cleared after every test; otherwise one test's lambda would
     * rewrite messages in the next.
     */
    @AfterEach
    void resetGateway() {
        ExceptionUtil.setErrorCodeI18nGateway(null);
    }

    @Test
    void bizErrorCodeBuildsBizException() {
        BizException plain = ExceptionUtil.of(GlobalErrorCodeConstants.Biz.PARAM_ERROR);
        assertEquals("601", plain.getErrCode());
        assertEquals("参数错误：{}", plain.getMessage());

        // Two placeholders and two arguments: a{}b{} with 1 and 2 gives a1b2.
        BizException filled = ExceptionUtil.of(new BizErrorCode("602", "a{}b{}"), 1, 2);
        assertEquals("602", filled.getErrCode());
        assertEquals("a1b2", filled.getMessage());

        Throwable cause = new IllegalStateException("io");
        // A Throwable placed right after the code is taken as the cause, not as a format argument;
        // it is kept as the same object, and only x fills the placeholder.
        BizException caused = ExceptionUtil.of(GlobalErrorCodeConstants.Biz.UNKNOWN_ERROR, cause, "x");
        assertEquals("999", caused.getErrCode());
        assertEquals("未知业务错误：x", caused.getMessage());
        assertSame(cause, caused.getCause());
    }

    @Test
    void sysErrorCodeBuildsSysException() {
        SysException plain = ExceptionUtil.of(GlobalErrorCodeConstants.Sys.INTERNAL_SERVER_ERROR);
        assertEquals("500", plain.getErrCode());
        assertEquals("系统异常", plain.getMessage());

        SysErrorCode code = new SysErrorCode("501", "a{}b{}");
        SysException filled = ExceptionUtil.of(code, 1, 2);
        assertEquals("501", filled.getErrCode());
        assertEquals("a1b2", filled.getMessage());

        Throwable cause = new IllegalStateException("io");
        // The system overload also separates the cause from the two format arguments.
        SysException caused = ExceptionUtil.of(code, cause, 1, 2);
        assertEquals("a1b2", caused.getMessage());
        assertSame(cause, caused.getCause());
    }

    @Test
    void gatewayTextIsFormattedUntilItIsSetBackToNull() {
        List<ErrorCode> received = new ArrayList<>();
        // The lambda records each code it receives and returns the code's i18n key plus a
        // placeholder, so key order.missing with 42 gives order.missing=42 instead of 原文42.
        ExceptionUtil.setErrorCodeI18nGateway(errorCode -> {
            received.add(errorCode);
            return errorCode.getI18nKey() + "={}";
        });
        BizErrorCode code = new BizErrorCode("700", "原文{}", "order.missing");
        assertEquals("order.missing=42", ExceptionUtil.of(code, 42).getMessage());
        assertSame(code, received.get(0));

        // After the reset the code's own text 原文{} is used again.
        ExceptionUtil.setErrorCodeI18nGateway(null);
        assertEquals("原文42", ExceptionUtil.of(code, 42).getMessage());
    }

    @Test
    void doFormatDropsSurplusParamsAndKeepsUnfilledPlaceholders() {
        // Surplus arguments are dropped: a{} with 1 and 2 gives a1, and text with no placeholder
        // is returned unchanged.
        assertEquals("a1", ExceptionUtil.doFormat("1", "a{}", 1, 2));
        assertEquals("plain", ExceptionUtil.doFormat("1", "plain", 1));
        // A placeholder without a matching argument stays literal: {}-{} with only 1 gives 1-{}.
        assertEquals("1-{}", ExceptionUtil.doFormat("1", "{}-{}", 1));
    }

    @Test
    void nullErrorCodeIsRejected() {
        // The casts select the business and system overloads, and both reject a null code with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ExceptionUtil.of((BizErrorCode) null));
        assertThrows(IllegalArgumentException.class, () -> ExceptionUtil.of((SysErrorCode) null, "x"));
    }
}
