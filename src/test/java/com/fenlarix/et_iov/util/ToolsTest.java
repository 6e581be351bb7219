/*
 * Checks Tools.isNeedUpdate(local, server). It is true only when the server version is numerically
 * newer, comparing dot-separated parts as numbers, and false when either version can't be read.
 */
package com.fenlarix.et_iov.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The version comparison behind the About and Home update checks. */
public class ToolsTest {

    @Test
    public void updateOnlyWhenServerVersionIsNumericallyNewer() {
        assertTrue(Tools.isNeedUpdate("1.0.0", "1.1.0"));
        // Compared part by part as numbers, 10 > 9, whereas a string comparison would rank "1.9.3"
        // higher.
        assertTrue(Tools.isNeedUpdate("1.9.3", "1.10.0"));
        assertTrue(Tools.isNeedUpdate("2.0", "2.0.1"));
        assertFalse(Tools.isNeedUpdate("1.10.0", "1.9.9"));
        assertFalse(Tools.isNeedUpdate("1.1.0", "1.1.0"));
        // A shorter server version with the same leading parts does not count as newer.
        assertFalse(Tools.isNeedUpdate("1.1.0", "1.1"));
    }

    @Test
    public void unreadableVersionNeverAsksForUpdate() {
        assertFalse(Tools.isNeedUpdate("无法获取版本号", "1.1.0"));
        assertFalse(Tools.isNeedUpdate("1.0.0", null));
    }
}
