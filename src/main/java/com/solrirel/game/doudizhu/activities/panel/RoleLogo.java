/*
 * Looks up role images from CardAssets. getRoleLogo picks a logo, with a small variant for DIZHU
 * and NONGMIN. getRoleIcon picks the active or inactive player icon.
 */
package com.solrirel.game.doudizhu.activities.panel;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.client.PlayerInfo.Role;
import com.solrirel.game.image.SpriteDrawer;

public class RoleLogo {

	public static SpriteDrawer getRoleLogo(Role role, boolean small) {
		SpriteDrawer sd = null;
		// A null role returns null, as does any role without a case below.
		if (role != null) {
			switch (role) {
			// UNKNOWN has a single logo whatever small is.
			case UNKNOWN:
				sd = CardAssets.getImage("logo_unknown");
				break;
			case DIZHU:
				sd = CardAssets
						.getImage(small ? "logo_dizhu_w"
								: "logo_dizhu");
				break;
			case NONGMIN:
				sd = CardAssets.getImage(small ? "logo_nongmin_w"
								: "logo_nongmin");
				break;
			}
		}
		return sd;
	}
	
	public static SpriteDrawer getRoleIcon(Role role, boolean active) {
		SpriteDrawer sd = null;
		if (role != null) {
			switch (role) {
			case UNKNOWN:
				// UNKNOWN uses the generic logo images, and GameButtons measures the same active
				// one for its talk strip.
				sd = CardAssets.getImage(active ? 
						"logo_active" : "logo_deactive");
				break;
			case DIZHU:
				sd = CardAssets.getImage(active ? 
						"game_player_dizhu_active"
						: "game_player_dizhu_deactive");
				break;
			case NONGMIN:
				sd = CardAssets.getImage(active ?
						"game_player_nonmin_active"
						: "game_player_nonmin_deactive");
				break;
			}
		}
		return sd;
	}

}
