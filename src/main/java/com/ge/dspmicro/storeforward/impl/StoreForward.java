/*
 * Holds persistable messages in an in-memory first-in-first-out queue and stamps each one with an
 * increasing persistence id. Once a forward callback is set, every add tries to drain the queue
 * through it. Draining stops at the first FAILED status or StoreForwardException, which leaves
 * that message at the head for the next add. Any other status removes the message.
 * Route-validation pings go to the same callback but skip the queue.
 */
package com.ge.dspmicro.storeforward.impl;

import com.ge.dspmicro.storeforward.api.ForwardStatus;
import com.ge.dspmicro.storeforward.api.IForwardCallback;
import com.ge.dspmicro.storeforward.api.IPersistable;
import com.ge.dspmicro.storeforward.api.IStoreForward;
import com.ge.dspmicro.storeforward.api.StoreForwardException;
import com.ge.dspmicro.validateroute.api.IPingMessage;
import com.ge.dspmicro.validateroute.api.IValidateRoute;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps messages in memory; each add forwards them oldest first until one fails.
 */
public class StoreForward implements IStoreForward, IValidateRoute {
	private final UUID id = UUID.randomUUID();
	private final String name;
	private final LinkedList<IPersistable> store = new LinkedList<>();
	/**
	 * Starts at 1 and goes up by one on each add, so ids follow insertion order. It is never
	 * reset, not even by removeAll.
	 */
	private long nextPersistenceId = 1;
	private IForwardCallback forwardCallback;

	public StoreForward(String name) {
		this.name = name;
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void add(IPersistable persitable) {
		persitable.setPersistenceId(nextPersistenceId++);
		store.add(persitable);
		// The head is peeked rather than polled, so a failed forward leaves it in place. It is
		// dequeued only after a status other than FAILED, which means FAILED_BUT_DELETE also
		// removes it.
		while (forwardCallback != null && !store.isEmpty()) {
			try {
				if (forwardCallback.forward(store.peek()) == ForwardStatus.FAILED) {
					return;
				}
			} catch (StoreForwardException e) {
				return;
			}
			store.poll();
		}
	}

	public IPersistable poll() {
		return store.poll();
	}

	public IPersistable peek() {
		return store.peek();
	}

	public List<IPersistable> peek(int items) {
		// Copies the first min(items, size) entries. For example, items 5 with 3 stored returns
		// all 3. A negative items makes subList throw.
		return new ArrayList<>(store.subList(0, Math.min(items, store.size())));
	}

	public int count() {
		return store.size();
	}

	public int remove(long persistenceId) {
		// Returns 1 if any entry had the id and 0 otherwise.
		return store.removeIf(p -> p.getPersitenceId() == persistenceId) ? 1 : 0;
	}

	public int removeAll() {
		int removed = store.size();
		store.clear();
		return removed;
	}

	public void setForwardCallback(IForwardCallback forwardCallback) {
		this.forwardCallback = forwardCallback;
	}

	public IValidateRoute getValidateRoute() {
		return this;
	}

	public void validateRoute(IPingMessage pingMessage) {
		// With no callback set, forwardCallback is null and this throws NullPointerException.
		forwardCallback.forward(pingMessage);
	}
}
