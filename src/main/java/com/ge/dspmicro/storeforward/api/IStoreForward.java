package com.ge.dspmicro.storeforward.api;

import com.ge.dspmicro.validateroute.api.IValidateRoute;

import java.util.List;
import java.util.UUID;

/**
 * <pre>
 * A simple store and forward system.
 * 
 * A forward callback implementation is required, and is the 
 * core part of ensuring this is "store and forward".
 * </pre>
 *
 */
public interface IStoreForward {
	
	/**
	 * OSGi persistent identifier used to look up this service's configuration.
	 */
	public static final String SERVICE_PID = "com.ge.dspmicro.storeforward";
	
	public UUID getId();
	public String getName();
	
	public void add(IPersistable persitable);
	/**
	 * poll takes the next message out of the store; peek reads it without removing.
	 */
	public IPersistable poll();
	
	public IPersistable peek();
	public List<IPersistable> peek(int items);
	
	public int count();
	
	public int remove(long persistenceId);
	public int removeAll();
	
	/**
	 * Sets the forward callback.
	 * @param forwardCallback
	 */
	public void setForwardCallback(IForwardCallback forwardCallback);
	
	public IValidateRoute getValidateRoute();
	
}
