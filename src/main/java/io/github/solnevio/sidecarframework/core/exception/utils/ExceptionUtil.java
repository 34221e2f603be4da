/*
 * Builds BizException and SysException from error codes. Every of overload checks the code is
 * non-null, then getFinalMessage takes the text from the static gateway if one is set, or else the
 * code's errMessage, and doFormat fills its "{}" placeholders in order. The gateway is a single
 * static field shared by all callers, so it should be set before exceptions are built.
 */
package io.github.solnevio.sidecarframework.core.exception.utils;

import cn.hutool.core.lang.Assert;

import io.github.solnevio.sidecarframework.core.exception.BizException;
import io.github.solnevio.sidecarframework.core.exception.SysException;
import io.github.solnevio.sidecarframework.core.exception.error.BizErrorCode;
import io.github.solnevio.sidecarframework.core.exception.error.ErrorCode;
import io.github.solnevio.sidecarframework.core.exception.error.SysErrorCode;
import io.github.solnevio.sidecarframework.core.exception.i18n.ErrorCodeI18nGateway;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异常工具类
 */
public final class ExceptionUtil {

    private static final Logger log = LoggerFactory.getLogger(ExceptionUtil.class);

    /**
     * 错误码国际化网关接口，可以由使用端自定义实现，比如使用各自I18n机制生成多国语言，以替代errorCode默认的errMsg描述
     * 默认:errCodeI18nGateway为null
     * 自定义实现示例:
     * 应用启动类或相关配置类中通过set方法覆盖默认实现：ExceptionUtil.setErrorCodeI18nGateway(customErrorCodeI18nGateway)
     *
     * <pre>{@code
     * @Component
     * public class SpringMessageErrorCodeI18nGateway implements ErrorCodeI18nGateway {
     *     @Resource
     *     private MessageSource messageSource;
     *     @Override
     *     public String getMessage(ErrorCode errorCode) {
     *         if (StringUtil.isBlank(errorCode.getI18nKey())) {
     *             return errorCode.getErrMessage();
     *         }
     *         return messageSource.getMessage(errorCode.getI18nKey(), null, null);
     *     }
     * }
     * }</pre>
     */
    private static ErrorCodeI18nGateway errorCodeI18nGateway;

    /**
     * 设置ErrorCodeI18nGateway
     *
     * @param errorCodeI18nGateway ErrorCodeI18nGateway
     */
    public static void setErrorCodeI18nGateway(ErrorCodeI18nGateway errorCodeI18nGateway) {
        // Replaces the gateway for every later call; passing null restores the default errMessage
        // text, since getI18nMessage checks for null.
        ExceptionUtil.errorCodeI18nGateway = errorCodeI18nGateway;
    }

    /**
     * 根据 BizErrorCode 构建异常
     *
     * @param errorCode 业务错误码
     */
    public static BizException of(BizErrorCode errorCode) {
        // Checked first because getFinalMessage and getErrCode would otherwise dereference a null
        // code.
        Assert.notNull(errorCode, "[Assertion failed] BizErrorCode Must not null.");
        // No parameters are passed, so doFormat gets an empty array and copies the message
        // unchanged; a message that still holds "{}", such as Biz.PARAM_ERROR, is also logged as
        // having too few parameters.
        String finalMessage = getFinalMessage(errorCode);
        return new BizException(errorCode.getErrCode(), finalMessage);
    }

    /**
     * 根据 BizErrorCode 构建异常，并格式化错误提示
     *
     * @param errorCode 业务错误码
     * @param params    错误提示的变量
     */
    public static BizException of(BizErrorCode errorCode, Object... params) {
        Assert.notNull(errorCode, "[Assertion failed] BizErrorCode Must not null.");
        String finalMessage = getFinalMessage(errorCode, params);
        return new BizException(errorCode.getErrCode(), finalMessage);
    }

    /**
     * 根据 BizErrorCode 构建异常，并格式化错误提示
     *
     * @param errorCode 业务错误码
     * @param params    错误提示的变量
     */
    public static BizException of(BizErrorCode errorCode, Throwable e, Object... params) {
        Assert.notNull(errorCode, "[Assertion failed] BizErrorCode Must not null.");
        String finalMessage = getFinalMessage(errorCode, params);
        // The cause e is attached to the exception so its stack trace is kept; params are
        // formatted as in the overload without a cause.
        return new BizException(errorCode.getErrCode(), finalMessage, e);
    }

    /**
     * 根据 SysErrorCode 构建异常
     *
     * @param errorCode 系统错误码
     */
    public static SysException of(SysErrorCode errorCode) {
        Assert.notNull(errorCode, "[Assertion failed] SysErrorCode Must not null.");
        String finalMessage = getFinalMessage(errorCode);
        return new SysException(errorCode.getErrCode(), finalMessage);
    }

    /**
     * 根据 SysErrorCode 构建异常，并格式化错误提示
     *
     * @param errorCode 系统错误码
     * @param params    错误提示的变量
     */
    public static SysException of(SysErrorCode errorCode, Object... params) {
        Assert.notNull(errorCode, "[Assertion failed] SysErrorCode Must not null.");
        String finalMessage = getFinalMessage(errorCode, params);
        return new SysException(errorCode.getErrCode(), finalMessage);
    }

    /**
     * 根据 SysErrorCode 构建异常，并格式化错误提示
     *
     * @param errorCode 系统错误码
     * @param params    错误提示的变量
     */
    public static SysException of(SysErrorCode errorCode, Throwable e, Object... params) {
        Assert.notNull(errorCode, "[Assertion failed] SysErrorCode Must not null.");
        String finalMessage = getFinalMessage(errorCode, params);
        return new SysException(errorCode.getErrCode(), finalMessage, e);
    }

    /**
     * Public, so callers can produce the same text an of overload would put on an exception
     * without building one.
     */
    public static String getFinalMessage(ErrorCode errorCode, Object... params) {
        String i18nMessage = getI18nMessage(errorCode);
        return doFormat(errorCode.getErrCode(), i18nMessage, params);
    }

    /**
     * 开发自定义实现ErrorCodeI18nGateway，获得国际化的errMsg
     * 需要在启动类或相应配置类中进行初始化，否则默认返回ErrorCode的errMessage
     *
     * @param errorCode 错误码对象
     * @return 国际化的errMsg
     */
    private static String getI18nMessage(ErrorCode errorCode) {
        if (Objects.isNull(errorCodeI18nGateway)) {
            return errorCode.getErrMessage();
        }
        // Whatever the gateway returns becomes the format pattern, so it must be non-null and may
        // contain "{}" placeholders.
        return errorCodeI18nGateway.getMessage(errorCode);
    }

    /**
     * 文本格式化
     * {} 表示占位符
     * 如果模板参数大于占位符个数，则将多余的模板参数忽略
     * 如果模板参数小于占位符个数，则多余的占位符不会被替换
     *
     * @param errCode           错误码
     * @param errMessagePattern 错误内容
     * @param params            错误提示参数
     * @return 格式化后的错误内容
     */
    public static String doFormat(String errCode, String errMessagePattern, Object... params) {
        // Fifty spare characters of initial capacity leave room for substituted values, and the
        // builder still grows past that. A null pattern fails here with NullPointerException.
        StringBuilder builder = new StringBuilder(errMessagePattern.length() + 50);
        // i marks the start of the part of the pattern not yet copied into builder.
        int i = 0;
        int j;
        // 逐个按顺序替换“{}”
        for (int l = 0, length = params.length; l < length; l++) {
            // Example: pattern "a{}b{}" with params (1, 2) finds "{}" at 1 and then at 4, giving
            // "a1b2" with i ending at 6.
            j = errMessagePattern.indexOf("{}", i);
            // 没有找到“{}”
            if (j == -1) {
                log.error("[doFormat][参数过多：错误码({})|错误内容({})|参数({})", errCode, errMessagePattern, params);
                // If no placeholder has been used yet, the pattern is returned as is; "x" with
                // params (1) yields "x".
                if (i == 0) {
                    return errMessagePattern;
                }
                // Otherwise the rest is appended and the remaining params are dropped: "x{}" with
                // (1, 2) gives "x1".
                builder.append(errMessagePattern.substring(i));
                return builder.toString();
            }
            // 找到了“{}”，则进行替换
            builder.append(errMessagePattern, i, j);
            // StringBuilder appends a null parameter as the text "null".
            builder.append(params[l]);
            i = j + 2;
        }

        // 判断是否还存在“{}”，如果有，则说明参数过少
        if (errMessagePattern.indexOf("{}", i) != -1) {
            // Unfilled placeholders stay in the output literally; "a{}b{}" with (1) yields
            // "a1b{}".
            log.error("[doFormat][参数过少：错误码({})|错误内容({})|参数({})", errCode, errMessagePattern, params);
        }

        // Copies the tail after the last replaced placeholder, or the whole pattern when params is
        // empty.
        builder.append(errMessagePattern.substring(i));
        return builder.toString();
    }


}
