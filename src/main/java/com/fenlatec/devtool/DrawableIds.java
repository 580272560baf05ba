/*
 * Holds a flat table of public static final int constants that other code reads as
 * DrawableIds.name. Each initializer is a literal, so every field is a compile-time constant that
 * the Java compiler copies into each class reading it. A value edited here reaches those classes
 * only after they are recompiled as well. The class has no methods and no state beyond these
 * constants, and nothing here checks that two names hold different values.
 */
package com.fenlatec.devtool;

public final class DrawableIds{

	/**
	 * dotsel and dotunsel are declared first, but their values 2130837609 and 2130837610 fall
	 * between default_ptr_rotate and file_pick_btn_back_normal, so declaration order says nothing
	 * about value order.
	 */
	public static final int dotsel = 2130837609;

	public static final int dotunsel = 2130837610;

	public static final int background_tab = 2130837592;

	/**
	 * bigbtn_active through bigbtn_onpress take the four consecutive values 2130837593 to
	 * 2130837596, and bigbutton_background follows at 2130837597.
	 */
	public static final int bigbtn_active = 2130837593;

	public static final int bigbtn_hover = 2130837594;

	public static final int bigbtn_normal = 2130837595;

	public static final int bigbtn_onpress = 2130837596;

	public static final int bigbutton_background = 2130837597;

	/**
	 * btn_active through btn_onpress likewise run 2130837598 to 2130837601, directly before
	 * button_background.
	 */
	public static final int btn_active = 2130837598;

	public static final int btn_hover = 2130837599;

	public static final int btn_normal = 2130837600;

	public static final int btn_onpress = 2130837601;

	public static final int button_background = 2130837602;

	/**
	 * The values jump from 2130837602 to 2130837607 here, so the numbers in between belong to no
	 * name in this class.
	 */
	public static final int default_ptr_flip = 2130837607;

	public static final int default_ptr_rotate = 2130837608;

	/**
	 * The ten file_pick_ names occupy the unbroken run 2130837611 to 2130837620.
	 */
	public static final int file_pick_btn_back_normal = 2130837611;

	public static final int file_pick_btn_back_pressed = 2130837612;

	public static final int file_pick_btn_normal = 2130837613;

	public static final int file_pick_btn_press = 2130837614;

	public static final int file_pick_checkbox_checked_white = 2130837615;

	public static final int file_pick_checkbox_normal_white = 2130837616;

	public static final int file_pick_dia_bg = 2130837617;

	public static final int file_pick_file = 2130837618;

	public static final int file_pick_folder = 2130837619;

	public static final int file_pick_line = 2130837620;

	public static final int frame_loading = 2130837621;

	public static final int ic_brightness = 2130837622;

	public static final int ic_empty = 2130837623;

	public static final int ic_error = 2130837624;

	/**
	 * ic_mute jumps to 2130837626, since 2130837625 has no name in this class.
	 */
	public static final int ic_mute = 2130837626;

	public static final int ic_pause = 2130837627;

	public static final int ic_play = 2130837628;

	public static final int ic_pulltorefresh_arrow = 2130837629;

	public static final int ic_stub = 2130837630;

	public static final int ic_volume = 2130837631;

	public static final int indicator_arrow = 2130837638;

	public static final int indicator_bg_bottom = 2130837639;

	public static final int indicator_bg_top = 2130837640;

	/**
	 * loading_01 to loading_12 map to twelve consecutive values, 2130837641 to 2130837652, so
	 * loading_NN equals loading_01 plus NN minus one; for example, loading_05 is 2130837641 + 4 =
	 * 2130837645.
	 */
	public static final int loading_01 = 2130837641;

	public static final int loading_02 = 2130837642;

	public static final int loading_03 = 2130837643;

	public static final int loading_04 = 2130837644;

	public static final int loading_05 = 2130837645;

	public static final int loading_06 = 2130837646;

	public static final int loading_07 = 2130837647;

	public static final int loading_08 = 2130837648;

	public static final int loading_09 = 2130837649;

	public static final int loading_10 = 2130837650;

	public static final int loading_11 = 2130837651;

	public static final int loading_12 = 2130837652;

	public static final int my_seek_thumb = 2130837661;

	public static final int progress_horizontal = 2130837664;

	public static final int progress_indeterminate_horizontal = 2130837665;

	public static final int progressbar_indeterminate1 = 2130837666;

	public static final int progressbar_indeterminate2 = 2130837667;

	public static final int progressbar_indeterminate3 = 2130837668;

	public static final int seekbar_buffer_vp = 2130837669;

	public static final int seekbar_played_vp = 2130837670;

	public static final int seekbar_total_vp = 2130837671;

	/**
	 * seekthumb_ and, further down, volthumb_ each name four consecutive values in the order
	 * active, hover, normal, onpress, the same order as the btn_ group.
	 */
	public static final int seekthumb_active = 2130837672;

	public static final int seekthumb_hover = 2130837673;

	public static final int seekthumb_normal = 2130837674;

	public static final int seekthumb_onpress = 2130837675;

	public static final int selector_file_pick_btn = 2130837676;

	public static final int selector_file_pick_btn_back = 2130837677;

	public static final int selector_sortable_title = 2130837678;

	public static final int sidebar_background = 2130837681;

	public static final int sortable_thead = 2130837682;

	public static final int sortable_thead_press = 2130837683;

	public static final int star_dark = 2130837687;

	public static final int star_level_check_bar = 2130837688;

	public static final int star_light = 2130837689;

	public static final int thumb_background = 2130837690;

	public static final int vertbar = 2130837692;

	public static final int volthumb_active = 2130837693;

	public static final int volthumb_hover = 2130837694;

	public static final int volthumb_normal = 2130837695;

	public static final int volthumb_onpress = 2130837696;

	
}
