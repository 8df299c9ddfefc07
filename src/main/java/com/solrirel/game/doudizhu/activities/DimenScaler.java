/*
 * Turns small integer layout ids into pixel sizes chosen for the current screen. init reads the
 * short side, the long side and a ScreenSize bucket from DisplayInfo, and stores them with the
 * Context in the shared singleton. resolveDimen then picks one of four id-to-resource tables by
 * bucket, while resolveDimenForDpi picks one by a DisplayMetrics density constant instead. Each
 * table maps the id to a dimension resource and reads its pixel value through the stored Context.
 * The smallest screens reuse the 480 table multiplied by a factor computed in init, so init must
 * run before either resolve method.
 */
package com.solrirel.game.doudizhu.activities;

import android.content.Context;
import android.util.DisplayMetrics;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.uiframework.DisplayInfo;
import com.solrirel.game.uiframework.ScreenSize;

/**
 * Only getInstance is synchronized; init writes scale, screenSize and context without a lock, and
 * both resolve methods read those fields.
 */
public class DimenScaler {

	/**
	 * Created on the first getInstance call and held in a static field; nothing resets it.
	 */
	private static DimenScaler instance;

	/**
	 * Multiplier applied to 480-table values on the smallest screens. It is 0.67 for a 240x320
	 * screen, 0.75 for any other screen whose short side is 240, and 1.0 otherwise. It stays 0.0
	 * until init runs.
	 */
	private float scale;
	/**
	 * Bucket from DisplayInfo that resolveDimen switches on. It is null before init, and a switch
	 * on a null enum throws NullPointerException.
	 */
	private ScreenSize screenSize;
	/**
	 * Context whose resources back every table lookup. It is held by the singleton, so the Context
	 * last passed to init stays referenced.
	 */
	private Context context;

	/**
	 * Creates the single instance under the class lock so that two first callers cannot each build
	 * one. The returned instance cannot resolve dimensions until init has been called on it.
	 */
	public static synchronized DimenScaler getInstance() {
		if (instance == null) {
			instance = new DimenScaler();
		}
		return instance;
	}

	public float getScale() {
		return scale;
	}

	/**
	 * Each call overwrites all three fields, so a later call replaces the Context, the bucket and
	 * the factor used by every lookup.
	 */
	public void init(Context context) {
		this.context = context;
		DisplayInfo info = DisplayInfo.getInstance();
		int shortSide = info.getShortSide();
		int longSide = info.getLongSide();
		// Only a short side of exactly 240 gets a factor below 1. For example, 240x320 gives 0.67
		// and 240x400 gives 0.75, while 320x480 keeps 1.0.
		if (shortSide == 240) {
			if (longSide == 320) {
				scale = 0.67f;
			} else {
				scale = 0.75f;
			}
		} else {
			scale = 1.0f;
		}
		// scale is derived above from the side lengths, but resolveDimen applies it only when this
		// bucket is SIZE320240.
		screenSize = info.getScreenSize();
	}

	/**
	 * Returns pixels for a layout id on the stored screen bucket, or 0 for an id that no table
	 * knows. The 1920, 1280 and 480 buckets map to their own tables, and every other bucket falls
	 * back to the 800 table.
	 */
	public int resolveDimen(int id) {
		// The switch uses the bucket saved by init rather than the live display, so a display
		// change after init is not seen until init runs again.
		switch (screenSize) {
		case SIZE19201080:
			return getDimen1920(id);
		case SIZE1280720:
			return getDimen1280(id);
		case SIZE480320:
			return getDimen480(id);
		case SIZE320240:
			// The smallest bucket reuses the 480 values, shrinks them by scale and truncates
			// toward zero. A 30 px value with scale 0.67 gives 20.1, which is returned as 20; an
			// unknown id stays 0.
			return (int) (getDimen480(id) * scale);
		default:
			return getDimen800(id);
		}
	}

	/**
	 * Same lookup, but keyed by a density value instead of the stored bucket, so screenSize is
	 * ignored; it still needs init for the Context and scale. Medium density maps to the 480
	 * table, xhigh to the 1280 table and xxhigh to the 1920 table.
	 */
	public int resolveDimenForDpi(int id, int dpi) {
		switch (dpi) {
		case DisplayMetrics.DENSITY_MEDIUM:
			return getDimen480(id);
		case DisplayMetrics.DENSITY_XHIGH:
			return getDimen1280(id);
		case DisplayMetrics.DENSITY_XXHIGH:
			return getDimen1920(id);
		// Low density shrinks the 480 values by scale, as the smallest bucket does. The factor
		// still comes from the screen sides in init, not from dpi, so on a screen whose short side
		// is not 240 the 480 value is returned unchanged.
		case DisplayMetrics.DENSITY_LOW:
			return (int) (getDimen480(id) * scale);
		// Any other value, including DisplayMetrics.DENSITY_HIGH and non-standard densities, uses
		// the 800 table.
		default:
			return getDimen800(id);
		}
	}

	/**
	 * Table for the default bucket. Ids fall into numbered ranges (0-16, 50-62, 100-108, 202-204,
	 * 301-303, 701-713, 801, 1001), with gaps such as 60, 61 and 704. The other three tables
	 * accept the same ids, so a new id must be added to all four or it yields 0 on some screens.
	 */
	private int getDimen800(int id) {
		// Every case overwrites this value. The default branch returns early, so 0 itself never
		// reaches getDimenPixels.
		int resId = 0;
		switch (id) {
		// Ids 0 to 16 select card and card-header spacings, going by the resource names; for
		// example, id 2 reads small_card_top_number_left_padding_800.
		case 0:
			resId = R.dimen.big_card_top_number_left_padding_800;
			break;
		case 1:
			resId = R.dimen.big_card_top_number_top_padding_800;
			break;
		case 2:
			resId = R.dimen.small_card_top_number_left_padding_800;
			break;
		case 3:
			resId = R.dimen.small_card_top_number_top_padding_800;
			break;
		case 4:
			resId = R.dimen.big_card_top_mark_left_padding_800;
			break;
		case 5:
			resId = R.dimen.big_card_top_mark_top_padding_800;
			break;
		case 6:
			resId = R.dimen.small_card_top_mark_left_padding_800;
			break;
		case 7:
			resId = R.dimen.small_card_top_mark_top_padding_800;
			break;
		case 8:
			resId = R.dimen.small_card_show_width_800;
			break;
		case 9:
			resId = R.dimen.tiny_card_top_number_left_padding_800;
			break;
		case 10:
			resId = R.dimen.tiny_card_top_number_top_padding_800;
			break;
		case 11:
			resId = R.dimen.tiny_card_top_mark_left_padding_800;
			break;
		case 12:
			resId = R.dimen.tiny_card_top_mark_top_padding_800;
			break;
		case 13:
			resId = R.dimen.tiny_card_show_width_800;
			break;
		case 14:
			resId = R.dimen.header_card_top_padding_800;
			break;
		case 15:
			resId = R.dimen.header_card_card_padding_800;
			break;
		case 16:
			resId = R.dimen.header_card_button_padding_800;
			break;
		// Ids 50 to 62 cover player-area spacings such as the guest icon, the talk bubble and the
		// name width.
		case 50:
			resId = R.dimen.guest_icon_padding_800;
			break;
		case 51:
			resId = R.dimen.wifl_logo_padding_800;
			break;
		case 52:
			resId = R.dimen.player_talk_bubble_top_padding_800;
			break;
		case 53:
			resId = R.dimen.player_status_text_left_padding_800;
			break;
		case 54:
			resId = R.dimen.player1_out_card_top_padding_800;
			break;
		case 55:
			resId = R.dimen.player1_out_card_left_padding_800;
			break;
		case 56:
			resId = R.dimen.player1_hand_card_top_padding_800;
			break;
		case 57:
			resId = R.dimen.player1_hand_card_left_padding_800;
			break;
		case 58:
			resId = R.dimen.player_hand_card_show_height_800;
			break;
		case 59:
			resId = R.dimen.player_name_width_800;
			break;
		case 62:
			resId = R.dimen.ready_icon_left_padding_800;
			break;
		// Ids 100 to 108 cover the host area: its height, its hand-card offsets and its button
		// spacings.
		case 100:
			resId = R.dimen.host_area_height_800;
			break;
		case 101:
			resId = R.dimen.host_hand_card_left_padding_800;
			break;
		case 102:
			resId = R.dimen.host_hand_card_largest_width_800;
			break;
		case 103:
			resId = R.dimen.host_hand_card_selected_padding_800;
			break;
		case 104:
			resId = R.dimen.host_icon_bottom_padding_800;
			break;
		case 105:
			resId = R.dimen.host_pass_card_btn_left_padding_800;
			break;
		case 106:
			resId = R.dimen.host_send_card_btn_right_padding_800;
			break;
		case 107:
			resId = R.dimen.host_center_btn_padding_800;
			break;
		case 108:
			resId = R.dimen.host_button_bottom_padding_800;
			break;
		// Ids 202 to 204 include text sizes; these also come back as whole pixels, like every
		// other id.
		case 202:
			resId = R.dimen.status_text_size_800;
			break;
		case 203:
			resId = R.dimen.button_text_top_padding_800;
			break;
		case 204:
			resId = R.dimen.note_card_time_text_size_800;
			break;
		case 301:
			resId = R.dimen.end_text_left_padding_800;
			break;
		case 302:
			resId = R.dimen.end_text_top_padding_800;
			break;
		case 303:
			resId = R.dimen.end_icon_top_padding_800;
			break;
		// Ids 701 to 713 position plane, bomb and missile elements.
		case 701:
			resId = R.dimen.plane_top_800;
			break;
		case 702:
			resId = R.dimen.plane_tail_top_padding_800;
			break;
		case 703:
			resId = R.dimen.plane_tail_left_padding_800;
			break;
		case 705:
			resId = R.dimen.bomb1_top_800;
			break;
		case 706:
			resId = R.dimen.bomb1_left_800;
			break;
		case 707:
			resId = R.dimen.bomb7_bottom_padding_800;
			break;
		case 708:
			resId = R.dimen.bomb7_left_padding_800;
			break;
		case 709:
			resId = R.dimen.bomb8_top_800;
			break;
		case 710:
			resId = R.dimen.bomb8_left_800;
			break;
		case 711:
			resId = R.dimen.bomb9_top_800;
			break;
		case 712:
			resId = R.dimen.bomb9_left_800;
			break;
		case 713:
			resId = R.dimen.missile_bottom_padding_800;
			break;
		case 801:
			resId = R.dimen.time_rect_padding_800;
			break;
		// Id 1001 is the user icon size and the highest id in the table.
		case 1001:
			resId = R.dimen.user_icon_size_800;
			break;
		// An id with no case returns 0 without touching resources, so it works even before init.
		// Callers cannot tell an unknown id from a dimension whose value is 0.
		default:
			return 0;
		}
		return getDimenPixels(resId);
	}

	/**
	 * Table for the 1920 bucket and for xxhigh density, with the same id set as the 800 table.
	 */
	private int getDimen1920(int id) {
		int resId = 0;
		switch (id) {
		case 0:
			resId = R.dimen.big_card_top_number_left_padding_1920;
			break;
		case 1:
			resId = R.dimen.big_card_top_number_top_padding_1920;
			break;
		case 2:
			resId = R.dimen.small_card_top_number_left_padding_1920;
			break;
		case 3:
			resId = R.dimen.small_card_top_number_top_padding_1920;
			break;
		case 4:
			resId = R.dimen.big_card_top_mark_left_padding_1920;
			break;
		case 5:
			resId = R.dimen.big_card_top_mark_top_padding_1920;
			break;
		case 6:
			resId = R.dimen.small_card_top_mark_left_padding_1920;
			break;
		case 7:
			resId = R.dimen.small_card_top_mark_top_padding_1920;
			break;
		case 8:
			resId = R.dimen.small_card_show_width_1920;
			break;
		case 9:
			resId = R.dimen.tiny_card_top_number_left_padding_1920;
			break;
		case 10:
			resId = R.dimen.tiny_card_top_number_top_padding_1920;
			break;
		case 11:
			resId = R.dimen.tiny_card_top_mark_left_padding_1920;
			break;
		case 12:
			resId = R.dimen.tiny_card_top_mark_top_padding_1920;
			break;
		case 13:
			resId = R.dimen.tiny_card_show_width_1920;
			break;
		case 14:
			resId = R.dimen.header_card_top_padding_1920;
			break;
		case 15:
			resId = R.dimen.header_card_card_padding_1920;
			break;
		case 16:
			resId = R.dimen.header_card_button_padding_1920;
			break;
		case 50:
			resId = R.dimen.guest_icon_padding_1920;
			break;
		case 51:
			resId = R.dimen.wifl_logo_padding_1920;
			break;
		case 52:
			resId = R.dimen.player_talk_bubble_top_padding_800;
			break;
		case 53:
			resId = R.dimen.player_status_text_left_padding_1920;
			break;
		case 54:
			resId = R.dimen.player1_out_card_top_padding_1920;
			break;
		case 55:
			resId = R.dimen.player1_out_card_left_padding_1920;
			break;
		case 56:
			resId = R.dimen.player1_hand_card_top_padding_1920;
			break;
		case 57:
			resId = R.dimen.player1_hand_card_left_padding_1920;
			break;
		case 58:
			resId = R.dimen.player_hand_card_show_height_1920;
			break;
		case 59:
			resId = R.dimen.player_name_width_1920;
			break;
		case 62:
			resId = R.dimen.ready_icon_left_padding_1920;
			break;
		case 100:
			resId = R.dimen.host_area_height_1920;
			break;
		case 101:
			resId = R.dimen.host_hand_card_left_padding_1920;
			break;
		case 102:
			resId = R.dimen.host_hand_card_largest_width_1920;
			break;
		case 103:
			resId = R.dimen.host_hand_card_selected_padding_1920;
			break;
		case 104:
			resId = R.dimen.host_icon_bottom_padding_1920;
			break;
		case 105:
			resId = R.dimen.host_pass_card_btn_left_padding_1920;
			break;
		case 106:
			resId = R.dimen.host_send_card_btn_right_padding_1920;
			break;
		case 107:
			resId = R.dimen.host_center_btn_padding_1920;
			break;
		case 108:
			resId = R.dimen.host_button_bottom_padding_1920;
			break;
		case 202:
			resId = R.dimen.status_text_size_1920;
			break;
		case 203:
			resId = R.dimen.button_text_top_padding_1920;
			break;
		case 204:
			resId = R.dimen.note_card_time_text_size_1920;
			break;
		case 301:
			resId = R.dimen.end_text_left_padding_1920;
			break;
		case 302:
			resId = R.dimen.end_text_top_padding_1920;
			break;
		case 303:
			resId = R.dimen.end_icon_top_padding_1920;
			break;
		case 701:
			resId = R.dimen.plane_top_1920;
			break;
		case 702:
			resId = R.dimen.plane_tail_top_padding_1920;
			break;
		case 703:
			resId = R.dimen.plane_tail_left_padding_1920;
			break;
		case 705:
			resId = R.dimen.bomb1_top_1920;
			break;
		case 706:
			resId = R.dimen.bomb1_left_1920;
			break;
		case 707:
			resId = R.dimen.bomb7_bottom_padding_1920;
			break;
		case 708:
			resId = R.dimen.bomb7_left_padding_1920;
			break;
		case 709:
			resId = R.dimen.bomb8_top_1920;
			break;
		case 710:
			resId = R.dimen.bomb8_left_1920;
			break;
		case 711:
			resId = R.dimen.bomb9_top_1920;
			break;
		case 712:
			resId = R.dimen.bomb9_left_1920;
			break;
		case 713:
			resId = R.dimen.missile_bottom_padding_1920;
			break;
		case 801:
			resId = R.dimen.time_rect_padding_1920;
			break;
		case 1001:
			resId = R.dimen.user_icon_size_1920;
			break;
		default:
			return 0;
		}
		return getDimenPixels(resId);
	}

	/**
	 * Table for the 1280 bucket and for xhigh density, with the same id set as the other tables.
	 */
	private int getDimen1280(int id) {
		int resId = 0;
		switch (id) {
		case 0:
			resId = R.dimen.big_card_top_number_left_padding_1280;
			break;
		case 1:
			resId = R.dimen.big_card_top_number_top_padding_1280;
			break;
		case 2:
			resId = R.dimen.small_card_top_number_left_padding_1280;
			break;
		case 3:
			resId = R.dimen.small_card_top_number_top_padding_1280;
			break;
		case 4:
			resId = R.dimen.big_card_top_mark_left_padding_1280;
			break;
		case 5:
			resId = R.dimen.big_card_top_mark_top_padding_1280;
			break;
		case 6:
			resId = R.dimen.small_card_top_mark_left_padding_1280;
			break;
		case 7:
			resId = R.dimen.small_card_top_mark_top_padding_1280;
			break;
		case 8:
			resId = R.dimen.small_card_show_width_1280;
			break;
		case 9:
			resId = R.dimen.tiny_card_top_number_left_padding_1280;
			break;
		case 10:
			resId = R.dimen.tiny_card_top_number_top_padding_1280;
			break;
		case 11:
			resId = R.dimen.tiny_card_top_mark_left_padding_1280;
			break;
		case 12:
			resId = R.dimen.tiny_card_top_mark_top_padding_1280;
			break;
		case 13:
			resId = R.dimen.tiny_card_show_width_1280;
			break;
		case 14:
			resId = R.dimen.header_card_top_padding_1280;
			break;
		case 15:
			resId = R.dimen.header_card_card_padding_1280;
			break;
		case 16:
			resId = R.dimen.header_card_button_padding_1280;
			break;
		case 50:
			resId = R.dimen.guest_icon_padding_1280;
			break;
		case 51:
			resId = R.dimen.wifl_logo_padding_1280;
			break;
		case 52:
			resId = R.dimen.player_talk_bubble_top_padding_800;
			break;
		case 53:
			resId = R.dimen.player_status_text_left_padding_1280;
			break;
		case 54:
			resId = R.dimen.player1_out_card_top_padding_1280;
			break;
		case 55:
			resId = R.dimen.player1_out_card_left_padding_1280;
			break;
		case 56:
			resId = R.dimen.player1_hand_card_top_padding_1280;
			break;
		case 57:
			resId = R.dimen.player1_hand_card_left_padding_1280;
			break;
		case 58:
			resId = R.dimen.player_hand_card_show_height_1280;
			break;
		case 59:
			resId = R.dimen.player_name_width_1280;
			break;
		case 62:
			resId = R.dimen.ready_icon_left_padding_1280;
			break;
		case 100:
			resId = R.dimen.host_area_height_1280;
			break;
		case 101:
			resId = R.dimen.host_hand_card_left_padding_1280;
			break;
		case 102:
			resId = R.dimen.host_hand_card_largest_width_1280;
			break;
		case 103:
			resId = R.dimen.host_hand_card_selected_padding_1280;
			break;
		case 104:
			resId = R.dimen.host_icon_bottom_padding_1280;
			break;
		case 105:
			resId = R.dimen.host_pass_card_btn_left_padding_1280;
			break;
		case 106:
			resId = R.dimen.host_send_card_btn_right_padding_1280;
			break;
		case 107:
			resId = R.dimen.host_center_btn_padding_1280;
			break;
		case 108:
			resId = R.dimen.host_button_bottom_padding_1280;
			break;
		case 202:
			resId = R.dimen.status_text_size_1280;
			break;
		case 203:
			resId = R.dimen.button_text_top_padding_1280;
			break;
		case 204:
			resId = R.dimen.note_card_time_text_size_1280;
			break;
		case 301:
			resId = R.dimen.end_text_left_padding_1280;
			break;
		case 302:
			resId = R.dimen.end_text_top_padding_1280;
			break;
		case 303:
			resId = R.dimen.end_icon_top_padding_1280;
			break;
		case 701:
			resId = R.dimen.plane_top_1280;
			break;
		case 702:
			resId = R.dimen.plane_tail_top_padding_1280;
			break;
		case 703:
			resId = R.dimen.plane_tail_left_padding_1280;
			break;
		case 705:
			resId = R.dimen.bomb1_top_1280;
			break;
		case 706:
			resId = R.dimen.bomb1_left_1280;
			break;
		case 707:
			resId = R.dimen.bomb7_bottom_padding_1280;
			break;
		case 708:
			resId = R.dimen.bomb7_left_padding_1280;
			break;
		case 709:
			resId = R.dimen.bomb8_top_1280;
			break;
		case 710:
			resId = R.dimen.bomb8_left_1280;
			break;
		case 711:
			resId = R.dimen.bomb9_top_1280;
			break;
		case 712:
			resId = R.dimen.bomb9_left_1280;
			break;
		case 713:
			resId = R.dimen.missile_bottom_padding_1280;
			break;
		case 801:
			resId = R.dimen.time_rect_padding_1280;
			break;
		case 1001:
			resId = R.dimen.user_icon_size_1280;
			break;
		default:
			return 0;
		}
		return getDimenPixels(resId);
	}

	/**
	 * Table for the 480 bucket and for medium density. It is also the base that the smallest
	 * bucket and low density scale down, so its values serve several screen classes.
	 */
	private int getDimen480(int id) {
		int resId = 0;
		switch (id) {
		case 0:
			resId = R.dimen.big_card_top_number_left_padding_480;
			break;
		case 1:
			resId = R.dimen.big_card_top_number_top_padding_480;
			break;
		case 2:
			resId = R.dimen.small_card_top_number_left_padding_480;
			break;
		case 3:
			resId = R.dimen.small_card_top_number_top_padding_480;
			break;
		case 4:
			resId = R.dimen.big_card_top_mark_left_padding_480;
			break;
		case 5:
			resId = R.dimen.big_card_top_mark_top_padding_480;
			break;
		case 6:
			resId = R.dimen.small_card_top_mark_left_padding_480;
			break;
		case 7:
			resId = R.dimen.small_card_top_mark_top_padding_480;
			break;
		case 8:
			resId = R.dimen.small_card_show_width_480;
			break;
		case 9:
			resId = R.dimen.tiny_card_top_number_left_padding_480;
			break;
		case 10:
			resId = R.dimen.tiny_card_top_number_top_padding_480;
			break;
		case 11:
			resId = R.dimen.tiny_card_top_mark_left_padding_480;
			break;
		case 12:
			resId = R.dimen.tiny_card_top_mark_top_padding_480;
			break;
		case 13:
			resId = R.dimen.tiny_card_show_width_480;
			break;
		case 14:
			resId = R.dimen.header_card_top_padding_480;
			break;
		case 15:
			resId = R.dimen.header_card_card_padding_480;
			break;
		case 16:
			resId = R.dimen.header_card_button_padding_480;
			break;
		case 50:
			resId = R.dimen.guest_icon_padding_480;
			break;
		case 51:
			resId = R.dimen.wifl_logo_padding_480;
			break;
		case 52:
			resId = R.dimen.player_talk_bubble_top_padding_800;
			break;
		case 53:
			resId = R.dimen.player_status_text_left_padding_480;
			break;
		case 54:
			resId = R.dimen.player1_out_card_top_padding_480;
			break;
		case 55:
			resId = R.dimen.player1_out_card_left_padding_480;
			break;
		case 56:
			resId = R.dimen.player1_hand_card_top_padding_480;
			break;
		case 57:
			resId = R.dimen.player1_hand_card_left_padding_480;
			break;
		case 58:
			resId = R.dimen.player_hand_card_show_height_480;
			break;
		case 59:
			resId = R.dimen.player_name_width_480;
			break;
		case 62:
			resId = R.dimen.ready_icon_left_padding_480;
			break;
		case 100:
			resId = R.dimen.host_area_height_480;
			break;
		case 101:
			resId = R.dimen.host_hand_card_left_padding_480;
			break;
		case 102:
			resId = R.dimen.host_hand_card_largest_width_480;
			break;
		case 103:
			resId = R.dimen.host_hand_card_selected_padding_480;
			break;
		case 104:
			resId = R.dimen.host_icon_bottom_padding_480;
			break;
		case 105:
			resId = R.dimen.host_pass_card_btn_left_padding_480;
			break;
		case 106:
			resId = R.dimen.host_send_card_btn_right_padding_480;
			break;
		case 107:
			resId = R.dimen.host_center_btn_padding_480;
			break;
		case 108:
			resId = R.dimen.host_button_bottom_padding_480;
			break;
		case 202:
			resId = R.dimen.status_text_size_480;
			break;
		case 203:
			resId = R.dimen.button_text_top_padding_480;
			break;
		case 204:
			resId = R.dimen.note_card_time_text_size_480;
			break;
		case 301:
			resId = R.dimen.end_text_left_padding_480;
			break;
		case 302:
			resId = R.dimen.end_text_top_padding_480;
			break;
		case 303:
			resId = R.dimen.end_icon_top_padding_480;
			break;
		case 701:
			resId = R.dimen.plane_top_480;
			break;
		case 702:
			resId = R.dimen.plane_tail_top_padding_480;
			break;
		case 703:
			resId = R.dimen.plane_tail_left_padding_480;
			break;
		case 705:
			resId = R.dimen.bomb1_top_480;
			break;
		case 706:
			resId = R.dimen.bomb1_left_480;
			break;
		case 707:
			resId = R.dimen.bomb7_bottom_padding_480;
			break;
		case 708:
			resId = R.dimen.bomb7_left_padding_480;
			break;
		case 709:
			resId = R.dimen.bomb8_top_480;
			break;
		case 710:
			resId = R.dimen.bomb8_left_480;
			break;
		case 711:
			resId = R.dimen.bomb9_top_480;
			break;
		case 712:
			resId = R.dimen.bomb9_left_480;
			break;
		case 713:
			resId = R.dimen.missile_bottom_padding_480;
			break;
		case 801:
			resId = R.dimen.time_rect_padding_480;
			break;
		case 1001:
			resId = R.dimen.user_icon_size_480;
			break;
		default:
			return 0;
		}
		return getDimenPixels(resId);
	}

	/**
	 * Resolves a dimension resource to pixels through the Context saved by init. getDimension
	 * applies the device's unit conversion and returns a float, which the cast truncates; for
	 * example, 12.75 becomes 12.
	 */
	private int getDimenPixels(int id) {
		// If init has not run, context is null and this line throws NullPointerException.
		return (int) context.getResources().getDimension(id);
	}
}
