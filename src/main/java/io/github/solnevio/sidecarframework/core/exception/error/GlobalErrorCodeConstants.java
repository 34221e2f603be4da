/*
 * Shared predefined codes, grouped into system codes built from SysErrorCode and business codes
 * built from BizErrorCode; interface fields are implicitly public static final, so each is one
 * shared instance.
 */
package io.github.solnevio.sidecarframework.core.exception.error;

public interface GlobalErrorCodeConstants {


    /**
     * 系统异常错误码
     */
    interface Sys {

        SysErrorCode SUCCESS = new SysErrorCode("200", "成功", "");
        // ========== 全局错误码 ==========
        SysErrorCode INTERNAL_SERVER_ERROR = new SysErrorCode("500", "系统异常", "");
        SysErrorCode UNKNOWN_ERROR = new SysErrorCode("511", "未知系统错误", "");

    }

    /**
     * 业务异常错误码
     */
    interface Biz {

        // ========== 全局错误配置 ==========
        BizErrorCode PARAM_ERROR = new BizErrorCode("601", "参数错误：{}");
        BizErrorCode UNKNOWN_ERROR = new BizErrorCode("999", "未知业务错误：{}");

    }
}
