package io.github.solnevio.sidecarframework.core;

/**
 * 返回 int 数组的接口
 */
public interface IntArrayValuable {

    /**
     * Implementers expose their values as an int array; the interface fixes no length or order.
     */
    int[] array();

}
