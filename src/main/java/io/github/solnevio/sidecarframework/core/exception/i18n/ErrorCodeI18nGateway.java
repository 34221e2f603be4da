package io.github.solnevio.sidecarframework.core.exception.i18n;

import io.github.solnevio.sidecarframework.core.exception.error.ErrorCode;

/**
 * 错误码国际化网关
 */
public interface ErrorCodeI18nGateway {

    /**
     * 根据 {@link ErrorCode} 获取国际化文本
     * @param errorCode errorCode对象
     * @return String
     */
    String getMessage(ErrorCode errorCode);

}
