/*
 * Declares no methods, so an implementer has nothing to override.
 */
package com.landeza.integrate.callback;

public interface GameShareCallBack {
}
