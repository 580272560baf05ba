/*
 * Empty interface with no methods; implementing it requires nothing.
 */
package com.fenlatec.devtool.widget.view;

public interface Marker {
}
