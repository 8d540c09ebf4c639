package com.ralbefen.app;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_launcher_background=0x7f070091;

    public static int ic_launcher_foreground=0x7f070092;

    private drawable() {}
  }

  public static final class id {
    public static int main=0x7f0800fe;

    private id() {}
  }

  public static final class layout {
    public static int activity_main=0x7f0b001c;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0d0000;

    public static int ic_launcher_foreground=0x7f0d0001;

    public static int ic_launcher_round=0x7f0d0002;

    private mipmap() {}
  }

  public static final class string {
    public static int add_flashcard_dialog_confirm=0x7f0f001b;

    public static int add_flashcard_dialog_title=0x7f0f001c;

    public static int add_flashcard_title=0x7f0f001d;

    public static int add_image=0x7f0f001e;

    public static int add_image_optional=0x7f0f001f;

    public static int app_name=0x7f0f0021;

    public static int bulk_action_active_count=0x7f0f002a;

    public static int category_export_csv=0x7f0f0032;

    public static int category_import_csv=0x7f0f0033;

    public static int csv_export_all_categories=0x7f0f003a;

    public static int csv_export_bulk_preparing=0x7f0f003b;

    public static int csv_export_bulk_subtitle=0x7f0f003c;

    public static int csv_export_button=0x7f0f003d;

    public static int csv_export_default_filename=0x7f0f003e;

    public static int csv_export_description=0x7f0f003f;

    public static int csv_export_error=0x7f0f0040;

    public static int csv_export_exporting=0x7f0f0041;

    public static int csv_export_filename_hint=0x7f0f0042;

    public static int csv_export_flashcard_count=0x7f0f0043;

    public static int csv_export_note=0x7f0f0044;

    public static int csv_export_preparing=0x7f0f0045;

    public static int csv_export_save_file=0x7f0f0046;

    public static int csv_export_select_location=0x7f0f0047;

    public static int csv_export_success=0x7f0f0048;

    public static int csv_export_title=0x7f0f0049;

    public static int csv_import_and_more=0x7f0f004a;

    public static int csv_import_answer_header=0x7f0f004b;

    public static int csv_import_back=0x7f0f004c;

    public static int csv_import_done=0x7f0f004d;

    public static int csv_import_done_button=0x7f0f004e;

    public static int csv_import_error_close=0x7f0f004f;

    public static int csv_import_error_title=0x7f0f0050;

    public static int csv_import_file_description=0x7f0f0051;

    public static int csv_import_import_button=0x7f0f0052;

    public static int csv_import_importing=0x7f0f0053;

    public static int csv_import_into_category=0x7f0f0054;

    public static int csv_import_no_valid_cards=0x7f0f0055;

    public static int csv_import_parse_errors=0x7f0f0056;

    public static int csv_import_parsing_errors_detail=0x7f0f0057;

    public static int csv_import_parsing_file=0x7f0f0058;

    public static int csv_import_pick_another=0x7f0f0059;

    public static int csv_import_pick_file_button=0x7f0f005a;

    public static int csv_import_preview_label=0x7f0f005b;

    public static int csv_import_preview_title=0x7f0f005c;

    public static int csv_import_question_header=0x7f0f005d;

    public static int csv_import_select_category=0x7f0f005e;

    public static int csv_import_select_file=0x7f0f005f;

    public static int csv_import_skip_duplicates=0x7f0f0060;

    public static int csv_import_skip_duplicates_description=0x7f0f0061;

    public static int csv_import_skipped=0x7f0f0062;

    public static int csv_import_success=0x7f0f0063;

    public static int csv_import_supported_formats=0x7f0f0064;

    public static int csv_import_title=0x7f0f0065;

    public static int csv_import_valid_cards=0x7f0f0066;

    public static int delete_category_cancel=0x7f0f0069;

    public static int delete_category_confirm=0x7f0f006a;

    public static int delete_category_message_empty=0x7f0f006b;

    public static int delete_category_message_with_cards=0x7f0f006c;

    public static int delete_category_title=0x7f0f006d;

    public static int delete_flashcard_cancel=0x7f0f006e;

    public static int delete_flashcard_confirm=0x7f0f006f;

    public static int delete_flashcard_message=0x7f0f0070;

    public static int delete_flashcard_title=0x7f0f0071;

    public static int demo_welcome_answer=0x7f0f0072;

    public static int demo_welcome_question=0x7f0f0073;

    public static int dialog_cancel=0x7f0f0074;

    public static int dialog_confirm=0x7f0f0075;

    public static int dialog_ok=0x7f0f0076;

    public static int edit_flashcard_dialog_confirm=0x7f0f0078;

    public static int edit_flashcard_dialog_title=0x7f0f0079;

    public static int edit_flashcard_title=0x7f0f007a;

    public static int empty_state_no_cards_message=0x7f0f007b;

    public static int empty_state_no_cards_title=0x7f0f007c;

    public static int flashcard_answer_label=0x7f0f0082;

    public static int flashcard_answer_placeholder=0x7f0f0083;

    public static int flashcard_back_button=0x7f0f0084;

    public static int flashcard_discard_changes=0x7f0f0085;

    public static int flashcard_image=0x7f0f0086;

    public static int flashcard_management_add_button=0x7f0f0087;

    public static int flashcard_management_add_description=0x7f0f0088;

    public static int flashcard_management_disable_all=0x7f0f0089;

    public static int flashcard_management_empty_button=0x7f0f008a;

    public static int flashcard_management_empty_description=0x7f0f008b;

    public static int flashcard_management_empty_title=0x7f0f008c;

    public static int flashcard_management_enable_all=0x7f0f008d;

    public static int flashcard_management_loading=0x7f0f008e;

    public static int flashcard_question_label=0x7f0f008f;

    public static int flashcard_question_placeholder=0x7f0f0090;

    public static int flashcard_save_button=0x7f0f0091;

    public static int flashcard_save_changes=0x7f0f0092;

    public static int flashcard_show_answer=0x7f0f0093;

    public static int flashcard_theme_dark_description=0x7f0f0094;

    public static int flashcard_theme_dark_name=0x7f0f0095;

    public static int flashcard_theme_default_description=0x7f0f0096;

    public static int flashcard_theme_default_name=0x7f0f0097;

    public static int flashcard_theme_light_description=0x7f0f0098;

    public static int flashcard_theme_light_name=0x7f0f0099;

    public static int flashcard_unsaved_changes_message=0x7f0f009a;

    public static int flashcard_unsaved_changes_title=0x7f0f009b;

    public static int home_cards_description=0x7f0f009d;

    public static int home_cards_subtitle=0x7f0f009e;

    public static int home_cards_title=0x7f0f009f;

    public static int home_header_subtitle=0x7f0f00a0;

    public static int home_header_title=0x7f0f00a1;

    public static int home_settings_description=0x7f0f00a2;

    public static int home_settings_title=0x7f0f00a3;

    public static int home_statistics_description=0x7f0f00a4;

    public static int home_statistics_subtitle=0x7f0f00a5;

    public static int home_statistics_title=0x7f0f00a6;

    public static int interaction_mode_drag=0x7f0f00aa;

    public static int interaction_mode_drag_description=0x7f0f00ab;

    public static int interaction_mode_drag_instruction=0x7f0f00ac;

    public static int interaction_mode_learning=0x7f0f00ad;

    public static int interaction_mode_learning_description=0x7f0f00ae;

    public static int interaction_mode_learning_instruction=0x7f0f00af;

    public static int interaction_mode_opacity=0x7f0f00b0;

    public static int interaction_mode_opacity_description=0x7f0f00b1;

    public static int interaction_mode_opacity_instruction=0x7f0f00b2;

    public static int interaction_mode_resize=0x7f0f00b3;

    public static int interaction_mode_resize_description=0x7f0f00b4;

    public static int interaction_mode_resize_instruction=0x7f0f00b5;

    public static int interaction_mode_title=0x7f0f00b6;

    public static int interval_custom=0x7f0f00b7;

    public static int interval_custom_hint=0x7f0f00b8;

    public static int interval_dialog_cancel=0x7f0f00b9;

    public static int interval_dialog_confirm=0x7f0f00ba;

    public static int interval_dialog_description=0x7f0f00bb;

    public static int interval_dialog_title=0x7f0f00bc;

    public static int interval_invalid=0x7f0f00bd;

    public static int interval_minutes=0x7f0f00be;

    public static int language_dialog_title=0x7f0f00c0;

    public static int learning_grant_permission=0x7f0f00c1;

    public static int learning_no_cards_button=0x7f0f00c2;

    public static int learning_no_cards_description=0x7f0f00c3;

    public static int learning_no_cards_hint=0x7f0f00c4;

    public static int learning_no_cards_title=0x7f0f00c5;

    public static int learning_overlay_permission_warning=0x7f0f00c6;

    public static int learning_permission_required_button=0x7f0f00c7;

    public static int learning_start_button=0x7f0f00c8;

    public static int learning_start_button_caps=0x7f0f00c9;

    public static int learning_stop_button=0x7f0f00ca;

    public static int learning_stop_button_caps=0x7f0f00cb;

    public static int main_next_flashcard_in=0x7f0f0115;

    public static int main_preparing_next=0x7f0f0116;

    public static int opacity_control_description=0x7f0f016d;

    public static int opacity_control_label=0x7f0f016e;

    public static int opacity_control_maximum=0x7f0f016f;

    public static int opacity_control_minimum=0x7f0f0170;

    public static int remove_image=0x7f0f0178;

    public static int reset_all_stats_cancel=0x7f0f0179;

    public static int reset_all_stats_confirm=0x7f0f017a;

    public static int reset_all_stats_current_streak=0x7f0f017b;

    public static int reset_all_stats_description=0x7f0f017c;

    public static int reset_all_stats_flashcards=0x7f0f017d;

    public static int reset_all_stats_highest_streak=0x7f0f017e;

    public static int reset_all_stats_history=0x7f0f017f;

    public static int reset_all_stats_title=0x7f0f0180;

    public static int reset_all_stats_warning=0x7f0f0181;

    public static int reset_category_stats_cancel=0x7f0f0182;

    public static int reset_category_stats_confirm=0x7f0f0183;

    public static int reset_category_stats_description=0x7f0f0184;

    public static int reset_category_stats_details=0x7f0f0185;

    public static int reset_category_stats_title=0x7f0f0186;

    public static int reset_category_stats_warning=0x7f0f0187;

    public static int reset_flashcard_stats_cancel=0x7f0f0188;

    public static int reset_flashcard_stats_confirm=0x7f0f0189;

    public static int reset_flashcard_stats_description=0x7f0f018a;

    public static int reset_flashcard_stats_details=0x7f0f018b;

    public static int reset_flashcard_stats_title=0x7f0f018c;

    public static int reset_flashcard_stats_warning=0x7f0f018d;

    public static int search_categories=0x7f0f018e;

    public static int search_clear=0x7f0f018f;

    public static int search_flashcards=0x7f0f0190;

    public static int search_no_results=0x7f0f0192;

    public static int search_no_results_description=0x7f0f0193;

    public static int search_statistics=0x7f0f0194;

    public static int settings_about_app_subtitle=0x7f0f0199;

    public static int settings_about_app_title=0x7f0f019a;

    public static int settings_about_creator_subtitle=0x7f0f019b;

    public static int settings_about_creator_title=0x7f0f019c;

    public static int settings_about_subtitle=0x7f0f019d;

    public static int settings_about_title=0x7f0f019e;

    public static int settings_about_version_title=0x7f0f019f;

    public static int settings_add_category=0x7f0f01a0;

    public static int settings_add_new_category=0x7f0f01a1;

    public static int settings_appearance_app_theme=0x7f0f01a2;

    public static int settings_appearance_flashcard_description=0x7f0f01a3;

    public static int settings_appearance_flashcard_theme=0x7f0f01a4;

    public static int settings_appearance_subtitle=0x7f0f01a5;

    public static int settings_appearance_title=0x7f0f01a6;

    public static int settings_category_name=0x7f0f01a7;

    public static int settings_create_first_category=0x7f0f01a8;

    public static int settings_edit_category=0x7f0f01a9;

    public static int settings_go_back=0x7f0f01aa;

    public static int settings_language_current=0x7f0f01ab;

    public static int settings_language_subtitle=0x7f0f01ac;

    public static int settings_language_title=0x7f0f01ad;

    public static int settings_loading_categories=0x7f0f01ae;

    public static int settings_manage_categories_title=0x7f0f01af;

    public static int settings_manage_flashcards=0x7f0f01b0;

    public static int settings_no_categories_description=0x7f0f01b1;

    public static int settings_no_categories_title=0x7f0f01b2;

    public static int settings_permissions_subtitle=0x7f0f01b3;

    public static int settings_permissions_title=0x7f0f01b4;

    public static int settings_preferences=0x7f0f01b5;

    public static int settings_support_contact_subtitle=0x7f0f01b6;

    public static int settings_support_contact_title=0x7f0f01b7;

    public static int settings_support_development_subtitle=0x7f0f01b8;

    public static int settings_support_development_title=0x7f0f01b9;

    public static int settings_support_rate_subtitle=0x7f0f01ba;

    public static int settings_support_rate_title=0x7f0f01bb;

    public static int settings_support_subtitle=0x7f0f01bc;

    public static int settings_support_title=0x7f0f01bd;

    public static int settings_title=0x7f0f01be;

    public static int shared_active=0x7f0f01bf;

    public static int shared_back=0x7f0f01c0;

    public static int shared_cancel=0x7f0f01c1;

    public static int shared_disable_all=0x7f0f01c2;

    public static int shared_disable_all_items=0x7f0f01c3;

    public static int shared_enable_all=0x7f0f01c4;

    public static int shared_enable_all_items=0x7f0f01c5;

    public static int shared_inactive=0x7f0f01c6;

    public static int shared_total=0x7f0f01c7;

    public static int statistics_back=0x7f0f01ce;

    public static int statistics_loading=0x7f0f01cf;

    public static int statistics_no_data=0x7f0f01d0;

    public static int statistics_reset_all=0x7f0f01d1;

    public static int statistics_start_learning=0x7f0f01d2;

    public static int statistics_title=0x7f0f01d3;

    public static int stats_accuracy_rate=0x7f0f01d4;

    public static int stats_average_difficulty=0x7f0f01d5;

    public static int stats_average_short=0x7f0f01d6;

    public static int stats_cards_suffix=0x7f0f01d7;

    public static int stats_categories_count=0x7f0f01d8;

    public static int stats_collapse_description=0x7f0f01d9;

    public static int stats_correct_answers=0x7f0f01da;

    public static int stats_current_streak=0x7f0f01db;

    public static int stats_days_suffix=0x7f0f01dc;

    public static int stats_expand_description=0x7f0f01dd;

    public static int stats_highest_streak=0x7f0f01de;

    public static int stats_mastered_count=0x7f0f01df;

    public static int stats_percent_suffix=0x7f0f01e0;

    public static int stats_reset_category_description=0x7f0f01e1;

    public static int stats_reset_flashcard_description=0x7f0f01e2;

    public static int stats_reviews_suffix=0x7f0f01e3;

    public static int stats_total_flashcards=0x7f0f01e4;

    public static int stats_total_reviews=0x7f0f01e5;

    public static int status_active=0x7f0f01e6;

    public static int status_active_cards=0x7f0f01e7;

    public static int status_cards_suffix_text=0x7f0f01e9;

    public static int status_days_text=0x7f0f01ea;

    public static int status_inactive=0x7f0f01eb;

    public static int status_learning_active=0x7f0f01ec;

    public static int status_learning_inactive=0x7f0f01ed;

    public static int status_learning_title=0x7f0f01ee;

    public static int status_next_flashcard=0x7f0f01ef;

    public static int status_service_label=0x7f0f01f0;

    public static int status_streak_days=0x7f0f01f1;

    public static int theme_dark_description=0x7f0f01f5;

    public static int theme_dark_name=0x7f0f01f6;

    public static int theme_light_description=0x7f0f01f7;

    public static int theme_light_name=0x7f0f01f8;

    public static int theme_system_description=0x7f0f01f9;

    public static int theme_system_name=0x7f0f01fa;

    public static int welcome_backup_benefit_1=0x7f0f01fd;

    public static int welcome_backup_benefit_2=0x7f0f01fe;

    public static int welcome_backup_benefit_3=0x7f0f01ff;

    public static int welcome_backup_benefit_4=0x7f0f0200;

    public static int welcome_backup_benefits_title=0x7f0f0201;

    public static int welcome_backup_button_continue=0x7f0f0202;

    public static int welcome_backup_button_select=0x7f0f0203;

    public static int welcome_backup_check_button_fresh=0x7f0f0204;

    public static int welcome_backup_check_button_restore=0x7f0f0205;

    public static int welcome_backup_check_categories=0x7f0f0206;

    public static int welcome_backup_check_created=0x7f0f0207;

    public static int welcome_backup_check_details_title=0x7f0f0208;

    public static int welcome_backup_check_flashcards=0x7f0f0209;

    public static int welcome_backup_check_found_description=0x7f0f020a;

    public static int welcome_backup_check_found_title=0x7f0f020b;

    public static int welcome_backup_check_fresh_description=0x7f0f020c;

    public static int welcome_backup_check_fresh_title=0x7f0f020d;

    public static int welcome_backup_check_question=0x7f0f020e;

    public static int welcome_backup_description=0x7f0f020f;

    public static int welcome_backup_granted=0x7f0f0210;

    public static int welcome_backup_required=0x7f0f0211;

    public static int welcome_backup_title=0x7f0f0212;

    public static int welcome_battery_button_continue=0x7f0f0213;

    public static int welcome_battery_button_disable=0x7f0f0214;

    public static int welcome_battery_button_skip=0x7f0f0215;

    public static int welcome_battery_description=0x7f0f0216;

    public static int welcome_battery_explanation=0x7f0f0239;

    public static int welcome_battery_enabled=0x7f0f0217;

    public static int welcome_battery_granted=0x7f0f0218;

    public static int welcome_battery_title=0x7f0f0219;

    public static int welcome_completed_button=0x7f0f021a;

    public static int welcome_completed_description=0x7f0f021b;

    public static int welcome_completed_feature_1=0x7f0f021c;

    public static int welcome_completed_feature_2=0x7f0f021d;

    public static int welcome_completed_feature_3=0x7f0f021e;

    public static int welcome_completed_feature_4=0x7f0f021f;

    public static int welcome_completed_happy_learning=0x7f0f0220;

    public static int welcome_completed_ready_title=0x7f0f0221;

    public static int welcome_completed_title=0x7f0f0222;

    public static int welcome_intro_benefit=0x7f0f0223;

    public static int welcome_intro_button=0x7f0f0224;

    public static int welcome_intro_description=0x7f0f0225;

    public static int welcome_intro_title=0x7f0f0226;

    public static int welcome_overlay_button_continue=0x7f0f0227;

    public static int welcome_overlay_button_grant=0x7f0f0228;

    public static int welcome_overlay_description=0x7f0f0229;

    public static int welcome_overlay_granted=0x7f0f022a;

    public static int welcome_overlay_required=0x7f0f022b;

    public static int welcome_overlay_title=0x7f0f022c;

    public static int welcome_privacy_button=0x7f0f022d;

    public static int welcome_privacy_description=0x7f0f022e;

    public static int welcome_privacy_flow=0x7f0f022f;

    public static int welcome_privacy_title=0x7f0f0230;

    public static int welcome_progress_backup_check=0x7f0f0231;

    public static int welcome_progress_backup_folder=0x7f0f0232;

    public static int welcome_progress_battery=0x7f0f0233;

    public static int welcome_progress_introduction=0x7f0f0234;

    public static int welcome_progress_overlay=0x7f0f0235;

    public static int welcome_progress_privacy=0x7f0f0236;

    public static int welcome_progress_step=0x7f0f0237;

    public static int welcome_progress_title=0x7f0f0238;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_MyApplication=0x7f100078;

    public static int Theme_MyApplication=0x7f10027a;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f120000;

    public static int data_extraction_rules=0x7f120001;

    private xml() {}
  }
}
