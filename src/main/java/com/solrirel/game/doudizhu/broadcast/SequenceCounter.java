/*
 * Gives outgoing message ids from 1 to 10000, wrapping back to 1, and keeps the last id received
 * from each player to spot repeats. clear forgets the received ids but keeps the outgoing value.
 */
package com.solrirel.game.doudizhu.broadcast;

import java.util.HashMap;

public class SequenceCounter {
	private int value;
	private HashMap<String, Integer> valueMap = new HashMap<String, Integer>();
	
	public void increment() {
		// 小于10000说明是旧信息，大于10000认为是新用户。
		value ++;
		if (value > 10000)
			value = 1;
	}
	
	public int current() {
		return value;
	}

	public void clear() {
		valueMap.clear();
	}

	/**
	 * Returns true only when messageId equals the stored one; for example, 5 followed by 5 gives
	 * false, then true.
	 */
	public boolean recordIfChanged(String playerId, int messageId) {
		Integer oldMessageId = valueMap.get(playerId);
		if (oldMessageId == null) {
			valueMap.put(playerId, messageId);
			return false;
		} else if (oldMessageId != messageId) {
			valueMap.put(playerId, messageId);
			return false;
		} else {
			return true;
		}
	}
}
