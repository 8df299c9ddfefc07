/*
 * Buffers (what, payload) pairs under the object lock until flush hands them to the sink in the
 * order they were added. After close, enqueue refuses new items and returns false, and anything
 * pending is discarded. The sink is called while the lock is held, and must be set before a flush
 * that has items.
 */
package com.solrirel.game.net.client;

import java.util.LinkedList;
import java.util.List;

public class MessageQueue {
	private List<QueuedMessage> pending = new LinkedList<QueuedMessage>();
	private boolean closed;
	private MessageSink sink;

	public static class QueuedMessage {
		int what;
		Object payload;
	}

	public interface MessageSink {
		public void deliver(int what, Object payload);
	}

	public final void setSink(MessageSink sink) {
		this.sink = sink;
	}

	/**
	 * Returns whether any items were pending. Once closed, it returns true without delivering
	 * anything.
	 */
	public final boolean flush() {
		synchronized (this) {
			boolean hasPending = true;

			if (!closed) {
				hasPending = pending.size() != 0;

				for (int i = 0; i < pending.size(); i++) {
					QueuedMessage qm = pending.get(i);
					sink.deliver(qm.what, qm.payload);
				}

				pending.clear();
			}

			return hasPending;
		}
	}

	public final void close() {
		synchronized (this) {
			if (!closed) {
				closed = true;
				pending.clear();
			}
		}
	}

	public final boolean enqueue(int what, Object payload) {
		synchronized (this) {
			if (closed)
				return false;
			else {
				QueuedMessage qm = new QueuedMessage();
				qm.payload = payload;
				qm.what = what;
				pending.add(qm);
				return true;
			}
		}
	}
}
