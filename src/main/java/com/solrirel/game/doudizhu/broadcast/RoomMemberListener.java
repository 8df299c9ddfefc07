/*
 * Reports hosted-room changes; BroadcastManager's implementation rebroadcasts the room after each
 * one.
 */
package com.solrirel.game.doudizhu.broadcast;

public interface RoomMemberListener {

	public void onMemberJoined(String memberId, String nickname, boolean isMale);
	
	public void onMemberLeft(String memberId);

	public void onReadyChanged(boolean started);

}
