/*
 * Runnable walk-through that builds business and system exceptions from predefined error codes
 * through the factory, runs passing and failing assertions, and prints each resulting code and
 * message. It then installs a translation gateway and removes it again. The gateway is static
 * shared state, so it is cleared before the last exception is built, and that exception shows the
 * code's own text again.
 */
package io.github.solnevio.sidecarframework.core.exception;

import io.github.solnevio.sidecarframework.core.exception.error.GlobalErrorCodeConstants;
import io.github.solnevio.sidecarframework.core.exception.utils.AssertUtil;
import io.github.solnevio.sidecarframework.core.exception.utils.ExceptionUtil;

import java.util.Collections;

/**
 * 示例：按调用方的方式使用错误码、异常工具与断言
 */
public class ExceptionExample {

    public static void main(String[] args) {
        // The argument fills the code's {} placeholder; going by the tests, this code's text is
        // 参数错误：{}, so the message becomes 参数错误：name.
        BizException biz = ExceptionUtil.of(GlobalErrorCodeConstants.Biz.PARAM_ERROR, "name");
        System.out.println("Biz with param: " + biz.getErrCode() + " " + biz.getMessage());

        // The Throwable comes right after the code and before the format arguments, and it becomes
        // the exception's cause rather than filling a placeholder.
        BizException caused = ExceptionUtil.of(GlobalErrorCodeConstants.Biz.UNKNOWN_ERROR,
                new IllegalStateException("disk full"), "save");
        System.out.println("Biz with cause: " + caused.getErrCode() + " " + caused.getMessage()
                + " <- " + caused.getCause());

        // A system error code selects the overload that returns SysException instead of
        // BizException.
        SysException sys = ExceptionUtil.of(GlobalErrorCodeConstants.Sys.INTERNAL_SERVER_ERROR);
        System.out.println("Sys: " + sys.getErrCode() + " " + sys.getMessage());

        try {
            AssertUtil.notEmpty(Collections.emptyList(), GlobalErrorCodeConstants.Biz.PARAM_ERROR);
        } catch (BizException e) {
            System.out.println("Failed assert: " + e.getErrCode() + " " + e.getMessage());
        }
        AssertUtil.isTrue(1 + 1 == 2, "400", "math is broken");
        System.out.println("Holding assert: no exception");

        // The gateway returns the same template for every code and replaces the code's own text,
        // so this message becomes "Parameter error: name".
        ExceptionUtil.setErrorCodeI18nGateway(errorCode -> "Parameter error: {}");
        BizException english = ExceptionUtil.of(GlobalErrorCodeConstants.Biz.PARAM_ERROR, "name");
        System.out.println("With gateway: " + english.getErrCode() + " " + english.getMessage());
        // Null removes the gateway, so the next exception uses the code's built-in text again.
        ExceptionUtil.setErrorCodeI18nGateway(null);
        BizException plain = ExceptionUtil.of(GlobalErrorCodeConstants.Biz.PARAM_ERROR, "name");
        System.out.println("Gateway reset: " + plain.getErrCode() + " " + plain.getMessage());
    }
}
