/*
 * Checks that each assertion helper throws BizException when its condition fails and throws
 * nothing when it holds. Both call forms are covered: an explicit code and message, or a business
 * error code object. Failing checks are collected as Executable lambdas and run through one helper
 * that verifies the exception type, code and message.
 */
package io.github.solnevio.sidecarframework.core.exception.utils;

import io.github.solnevio.sidecarframework.core.exception.BizException;
import io.github.solnevio.sidecarframework.core.exception.error.BizErrorCode;
import io.github.solnevio.sidecarframework.core.exception.error.GlobalErrorCodeConstants;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * AssertUtil 测试
 */
class AssertUtilTest {

    /**
     * Its code and text, 601 and 参数错误：{}, are what the second failing group expects; the
     * placeholder stays literal because no arguments are passed.
     */
    private static final BizErrorCode CODE = GlobalErrorCodeConstants.Biz.PARAM_ERROR;

    @Test
    void failedChecksThrowBizExceptionWithGivenCodeAndMessage() {
        // notEmpty must reject null as well as empty collections and maps; the casts select the
        // Collection or Map overload for a bare null.
        for (Executable check : Arrays.<Executable>asList(
                () -> AssertUtil.isTrue(false, "400", "bad"),
                () -> AssertUtil.isFalse(true, "400", "bad"),
                () -> AssertUtil.notNull(null, "400", "bad"),
                () -> AssertUtil.notEmpty(Collections.emptyList(), "400", "bad"),
                () -> AssertUtil.notEmpty((Collection<?>) null, "400", "bad"),
                () -> AssertUtil.notEmpty(Collections.emptyMap(), "400", "bad"),
                () -> AssertUtil.notEmpty((Map<?, ?>) null, "400", "bad"))) {
            assertFails(check, "400", "bad");
        }
        for (Executable check : Arrays.<Executable>asList(
                () -> AssertUtil.isTrue(false, CODE),
                () -> AssertUtil.isFalse(true, CODE),
                () -> AssertUtil.notNull(null, CODE),
                () -> AssertUtil.notEmpty(Collections.emptyList(), CODE),
                () -> AssertUtil.notEmpty((Collection<?>) null, CODE),
                () -> AssertUtil.notEmpty(Collections.emptyMap(), CODE),
                () -> AssertUtil.notEmpty((Map<?, ?>) null, CODE))) {
            assertFails(check, "601", "参数错误：{}");
        }
    }

    @Test
    void checksThatHoldThrowNothing() {
        // All the holding checks share one lambda, so a throw from any of them fails the test.
        assertDoesNotThrow(() -> {
            AssertUtil.isTrue(true, "400", "bad");
            AssertUtil.isFalse(false, CODE);
            AssertUtil.notNull("x", "400", "bad");
            AssertUtil.notEmpty(Collections.singletonList(1), CODE);
            AssertUtil.notEmpty(Collections.singletonMap(1, 1), "400", "bad");
        });
    }

    /**
     * assertThrows accepts only BizException or a subclass; both the error code and the message
     * must then match exactly.
     */
    private static void assertFails(Executable check, String errCode, String errMessage) {
        BizException e = assertThrows(BizException.class, check);
        assertEquals(errCode, e.getErrCode());
        assertEquals(errMessage, e.getMessage());
    }
}
