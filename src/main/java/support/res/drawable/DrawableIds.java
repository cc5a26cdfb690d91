/*
 * Declares thirteen public static final int constants and no code. Twelve of them, from
 * notification_action_background to notify_panel_notification_icon_bg, have values rising by one
 * in declaration order.
 */
package support.res.drawable;

public final class DrawableIds {
    /**
     * Stands apart from the consecutive run that follows.
     */
    public static final int abc_vector_test = 2131099734;

    public static final int notification_action_background = 2131099744;

    public static final int notification_bg = 2131099745;

    public static final int notification_bg_low = 2131099746;

    public static final int notification_bg_low_normal = 2131099747;

    public static final int notification_bg_low_pressed = 2131099748;

    public static final int notification_bg_normal = 2131099749;

    public static final int notification_bg_normal_pressed = 2131099750;

    public static final int notification_icon_background = 2131099751;

    public static final int notification_template_icon_bg = 2131099752;

    public static final int notification_template_icon_low_bg = 2131099753;

    public static final int notification_tile_bg = 2131099754;

    public static final int notify_panel_notification_icon_bg = 2131099755;
}
