package com.ge.dspmicro.storeforward.api;

/**
 * Outcome of a forward; decides whether the stored message is retried.
 */
public enum ForwardStatus {
	SUCCESSFUL,
	FAILED, //Failed, but will try again later
	FAILED_BUT_DELETE //Failed, and will not try again 
}
