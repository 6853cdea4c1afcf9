/*
 * Checks the queue operations of StoreForward with no callback set. It then checks the forwarding
 * loop with a callback that records each persistence id it receives, returns scripted statuses and
 * throws on its second call.
 */
package com.ge.dspmicro.storeforward.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ge.dspmicro.storeforward.api.ForwardStatus;
import com.ge.dspmicro.storeforward.api.IForwardCallback;
import com.ge.dspmicro.storeforward.api.IPersistable;
import com.ge.dspmicro.storeforward.api.StoreForwardException;
import com.ge.dspmicro.validateroute.api.IPingMessage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class StoreForwardTest {
	/**
	 * A minimal IPersistable: only the persistence id is stored, and the other accessors are
	 * stubs.
	 */
	private static class Message implements IPersistable {
		private long id;
		public long getPersitenceId() { return id; }
		public void setPersistenceId(long persistenceId) { id = persistenceId; }
		public long getTimestamp() { return 0; }
		public void setTimestamp(long timestamp) { }
		public void setProperties(Map<String,String> properties) { }
		public Map<String,String> getProperties() { return null; }
		public InputStream getData() { return null; }
		public void setData(InputStream data) { }
	}

	@Test
	public void storesTakesOutAndRemoves() {
		StoreForward store = new StoreForward("test");
		Message a = new Message(), b = new Message(), c = new Message();
		store.add(a);
		store.add(b);
		store.add(c);
		// Ids start at 1 for each StoreForward instance, so the third add gets 3.
		assertEquals(3, c.id);
		assertEquals(Arrays.asList(a, b, c), store.peek(5));
		// Removes b by id 2. The repeat finds nothing and returns 0, which leaves a and c.
		assertEquals(1, store.remove(2));
		assertEquals(0, store.remove(2));
		assertSame(a, store.poll());
		assertSame(c, store.peek());
		assertEquals(1, store.removeAll());
		assertNull(store.poll());
	}

	@Test
	public void forwardsByStatusAndValidatesRoute() {
		List<Object> calls = new ArrayList<>();
		Iterator<ForwardStatus> answers = Arrays.asList(ForwardStatus.FAILED, ForwardStatus.FAILED_BUT_DELETE,
				ForwardStatus.SUCCESSFUL, ForwardStatus.SUCCESSFUL).iterator();
		StoreForward store = new StoreForward("test");
		store.setForwardCallback(new IForwardCallback() {
			public ForwardStatus forward(IPersistable persistable) {
				calls.add(persistable.getPersitenceId());
				// The second call throws instead of taking an answer, so the four answers serve
				// calls one, three, four and five.
				if (calls.size() == 2) {
					throw new StoreForwardException();
				}
				return answers.next();
			}

			public void forward(IPingMessage pingMessage) {
				calls.add(pingMessage);
			}
		});
		store.add(new Message());
		store.add(new Message());
		store.add(new Message());
		assertEquals(0, store.count());
		IPingMessage ping = new IPingMessage() { };
		store.getValidateRoute().validateRoute(ping);
		// Add 1 forwards id 1, gets FAILED and keeps it. Add 2 forwards id 1 again, hits the
		// exception and keeps it. Add 3 forwards id 1 with FAILED_BUT_DELETE, which removes it,
		// then ids 2 and 3 both succeed. The ping comes last and goes straight to the callback.
		assertEquals(Arrays.asList(1L, 1L, 1L, 2L, 3L, ping), calls);
	}
}
