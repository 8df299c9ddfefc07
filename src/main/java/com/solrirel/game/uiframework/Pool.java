/*
 * Hands out objects, reusing the most recently freed one first and otherwise building a new one
 * through the factory. capacity only sets the initial size of the free list's storage.
 */
package com.solrirel.game.uiframework;

import java.util.ArrayList;
import java.util.List;

public class Pool<T> {
	public interface Factory<T> {
		public T create();
	}
	
	private final List<T> freeObjects;
	private final int capacity;
	private final Factory<T> factory;
	
	public Pool(Factory<T> factory, int capacity) {
		this.factory = factory;
		this.capacity = capacity;
		this.freeObjects = new ArrayList<T>(this.capacity);
	}
	
	public T obtain() {
		return freeObjects.size() == 0 ? factory.create() : freeObjects.remove(freeObjects.size() - 1);
	}
}
