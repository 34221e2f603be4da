package io.github.solnevio.sidecarframework.core.exception.utils;

import io.github.solnevio.sidecarframework.core.exception.BizException;
import io.github.solnevio.sidecarframework.core.exception.error.BizErrorCode;

import java.util.Collection;
import java.util.Map;

/**
 * 异常断言工具类
 */
public abstract class AssertUtil {

    /**
     * 断言传入的表达式arg为true，否则抛出errorCode和errMessage
     * @param expression 表达式
     * @param errorCode  传入的错误码
     * @param errMessage 传入的错误描述
     */
    public static void isTrue(boolean expression, String errorCode, String errMessage) {
        if(!expression){
            throw new BizException(errorCode, errMessage);
        }
    }

    /**
     * 断言传入的表达式arg为true，否则抛出BizErrorCode对应的errorCode和errMessage
     * @param expression 表达式
     * @param errorCode  预定义的业务异常枚举
     */
    public static void isTrue(boolean expression, BizErrorCode errorCode) {
        if(!expression){
            // The raw errMessage is used here, with no i18n lookup and no {} substitution, unlike
            // ExceptionUtil.of. So a code like PARAM_ERROR keeps its literal {} in the message.
            throw new BizException(errorCode.getErrCode(), errorCode.getErrMessage());
        }
    }

    /**
     * 断言传入的表达式arg为false，否则抛出errorCode和errMessage
     * @param expression 表达式
     * @param errorCode  传入的错误码
     * @param errMessage 传入的错误描述
     */
    public static void isFalse(boolean expression, String errorCode, String errMessage) {
        if(expression){
            throw new BizException(errorCode, errMessage);
        }
    }

    /**
     * 断言传入的表达式arg为false，否则抛出BizErrorCode对应的errorCode和errMessage
     * @param expression 表达式
     * @param errorCode  预定义的业务异常枚举
     */
    public static void isFalse(boolean expression, BizErrorCode errorCode) {
        if(expression){
            throw new BizException(errorCode.getErrCode(), errorCode.getErrMessage());
        }
    }

    /**
     * 断言传入的对象arg不为null，否则抛出errorCode和errMessage
     * @param object     传入的对象
     * @param errorCode  传入的错误码
     * @param errMessage 传入的错误描述
     */
    public static void notNull(Object object, String errorCode, String errMessage) {
        if(object == null){
            throw new BizException(errorCode, errMessage);
        }
    }

    /**
     * 断言传入的对象arg不为null，否则抛出BizErrorCode对应的errorCode和errMessage
     * @param object     传入的对象
     * @param errorCode  预定义的业务异常枚举
     */
    public static void notNull(Object object, BizErrorCode errorCode) {
        // errorCode is only dereferenced when the check fails, so a null code goes unnoticed until
        // then and then throws NullPointerException instead of BizException.
        if(object == null){
            throw new BizException(errorCode.getErrCode(), errorCode.getErrMessage());
        }
    }

    /**
     * 断言传入的集合collection不为空，否则抛出errorCode和errMessage
     * @param collection 传入的集合
     * @param errorCode  传入的错误码
     * @param errMessage 传入的错误描述
     */
    public static void notEmpty(Collection<?> collection, String errorCode, String errMessage) {
        // A null collection fails the same way as an empty one.
        if(collection == null || collection.isEmpty()){
            throw new BizException(errorCode, errMessage);
        }
    }

    /**
     * 断言传入的集合collection不为空，否则抛出BizErrorCode对应的errorCode和errMessage
     * @param collection 传入的集合
     * @param errorCode  预定义的业务异常枚举
     */
    public static void notEmpty(Collection<?> collection, BizErrorCode errorCode) {
        if(collection == null || collection.isEmpty()){
            throw new BizException(errorCode.getErrCode(), errorCode.getErrMessage());
        }
    }

    /**
     * 断言传入的集合arg不为空，否则抛出errorCode和errMessage
     * @param map        传入的集合
     * @param errorCode  传入的错误码
     * @param errMessage 传入的错误描述
     */
    public static void notEmpty(Map<?, ?> map, String errorCode, String errMessage) {
        // A null map fails the same way as an empty one.
        if(map == null || map.isEmpty()){
            throw new BizException(errorCode, errMessage);
        }
    }

    /**
     * 断言传入的集合arg不为空，否则抛出BizErrorCode对应的errorCode和errMessage
     * @param map        传入的集合
     * @param errorCode  预定义的业务异常枚举
     */
    public static void notEmpty(Map<?, ?> map, BizErrorCode errorCode) {
        if(map == null || map.isEmpty()){
            throw new BizException(errorCode.getErrCode(), errorCode.getErrMessage());
        }
    }

}
