/*
 * Plain data for a hosted room and the player record used across the multiplayer code.
 */
package com.solrirel.game.doudizhu.broadcast;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Room {
	public String address;
	public ArrayList<PlayerInfo> players;
	public int port;
	/**
	 * Set from the room listener's ready callback.
	 */
	public boolean started;
	public static class PlayerInfo {
		public String id;
		public String nickname;
		public boolean male;
		/**
		 * 说明头像是否默认
		 */
		public boolean defaultAvatar;
		public Bitmap avatar;
		public boolean online;
	}
}
