package com.ge.dspmicro.storeforward.api;

import com.ge.dspmicro.validateroute.api.IPingMessage;

/**
 * Users of store-forward are expected to implement this callback to perform the actual forward
 * task. This is the core part of store-forward - to "store" the message until it is forwarded
 * successfully.
 */
public interface IForwardCallback {
	/**
	 * performs the actual forwarding of message to target system
	 * @param persistable
	 * @return the status of the forward, or exception
	 * 		   upon error
	 */
	ForwardStatus forward(IPersistable persistable) throws StoreForwardException;
	
	/**
	 * performs the actual forwarding of a ping message to target system
	 * @param pingMessage
	 */
	void forward(IPingMessage pingMessage) throws StoreForwardException;
}
