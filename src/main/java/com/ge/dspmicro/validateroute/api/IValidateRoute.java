package com.ge.dspmicro.validateroute.api;

/**
 * Validates a route by sending a ping message along it.
 */
public interface IValidateRoute {
	/**
	 * In StoreForward the ping goes straight to the forward callback and is never stored.
	 */
	public void validateRoute(IPingMessage pingMessage);
}
