/*
 * Stand-in for the Tapjoy SDK's action request, which no registry serves: the adapters use none.
 */
package com.tapjoy;

public interface TJActionRequest {
}
