/*
 * Declares DevtoolStub, a final class with no members at all.
 */
package com.fenlatec.devtool;

public final class DevtoolStub {
}
