/*
 * Maps array resource names to integer IDs for Android's resource lookups. These include the month
 * and week name lists, the bottom-bar icon and label arrays, and the message option labels. Six
 * pubsub fields are blank finals set in the static initializer, and the rest are literal
 * constants.
 */
package com.huawei.works.publicaccount;

public final class R$array {
   public static final int exo_playback_speeds = 2130903077;
   public static final int exo_speed_multiplied_by_100 = 2130903078;
   public static final int pubsub_array_month;
   public static final int pubsub_array_week;
   public static final int pubsub_array_week_short = 2130903123;
   /**
    * Paired icon and label arrays get adjacent IDs: 2130903124 and 2130903125 for this bar, and
    * 2130903126 and 2130903127 for the chat bar, all assigned in the static block.
    */
   public static final int pubsub_bottom_bar_moreitme_icons;
   public static final int pubsub_bottom_bar_moreitme_labels;
   public static final int pubsub_chat_bottom_bar_moreitme_icons;
   public static final int pubsub_chat_bottom_bar_moreitme_labels;
   public static final int pubsub_chat_msg_card_op_labels = 2130903128;
   public static final int pubsub_chat_msg_op_labels = 2130903129;
   public static final int pubsub_chat_msg_resend_card_op_labels = 2130903130;
   public static final int pubsub_chat_msg_resend_op_labels = 2130903131;
   public static final int pubsub_w3s_im_pub_option = 2130903132;
   public static final int pubsub_w3s_resend_im_pub_option = 2130903133;

   static {
      pubsub_chat_bottom_bar_moreitme_icons = 2130903126;
      pubsub_array_week = 2130903122;
      pubsub_array_month = 2130903121;
      pubsub_bottom_bar_moreitme_icons = 2130903124;
      pubsub_chat_bottom_bar_moreitme_labels = 2130903127;
      pubsub_bottom_bar_moreitme_labels = 2130903125;
   }

   private R$array() {}
}
