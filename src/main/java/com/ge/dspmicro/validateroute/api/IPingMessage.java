package com.ge.dspmicro.validateroute.api;

/**
 * A message sent along a route to check that it reaches the target system.
 */
public interface IPingMessage {
}
