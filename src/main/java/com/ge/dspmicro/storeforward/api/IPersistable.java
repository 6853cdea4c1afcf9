/*
 * Item held by store-forward until forwarded, carrying a persistence id, a timestamp, string
 * properties and a data stream, each readable and settable.
 */
package com.ge.dspmicro.storeforward.api;

import java.io.InputStream;
import java.util.Map;

public interface IPersistable {
	public long getPersitenceId();
	public void setPersistenceId(long persistenceId);
	public long getTimestamp();
	public void setTimestamp(long timestamp);
	public void setProperties(Map<String,String> properties);
	public Map<String,String> getProperties();
	public InputStream getData();
	public void setData(InputStream data);
}
