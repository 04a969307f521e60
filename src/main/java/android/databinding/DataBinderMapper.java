/*
 * Maps layout resources to data-binding objects and maps binding-variable ids back to names.
 * getDataBinder takes a layout id and an inflated root view, and mostly hands both to the matching
 * binding class's static bind method. For the four layouts that have a layout-v20 variant, it
 * reads the root view's tag instead, to choose which implementation class to construct.
 * getLayoutId turns such a tag string back into a layout id, and convertBrIdToString reads an
 * integer id as a position in a fixed array of names. No state carries over between calls: the
 * class holds only a constant and a static lookup array.
 */
package android.databinding;

import android.view.View;

/**
 * The class is package-private, so only code in the android.databinding package can name it or
 * call its package-private methods, even though the constructor is public. None of its methods
 * reads or writes an instance field. Every instance therefore gives the same answers, and one
 * instance can serve all lookups from any thread without coordination.
 */
class DataBinderMapper {
    /**
     * This is a compile-time constant, because it is a static final int set from a literal. Java
     * inlines such a value into every class that reads it when that class is compiled. Editing the
     * number here does not change readers that were compiled earlier; they keep the old value
     * until they are recompiled.
     */
    final static int TARGET_MIN_SDK = 15;
    /**
     * There is no setup to do, because the class has no per-instance fields. Construction cannot
     * fail, and a freshly built instance behaves exactly like any other.
     */
    public DataBinderMapper() {
    }
    /**
     * Returns the binding for a root view inflated from layoutId, or null when layoutId matches no
     * case. Most cases call the binding class's static bind(View, DataBindingComponent) and return
     * its result unchanged. The four two-variant layouts instead inspect the view's tag and
     * construct an Impl or V20Impl class with new. Those cases throw when the tag is missing or
     * not recognised. bindingComponent goes through untouched in every branch, so a null component
     * reaches the binding class as null.
     */
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label is an R.layout field. Java accepts only constant expressions as case
        // labels, so every one of these fields must be a compile-time int constant for this method
        // to compile. Every case ends in a return or a throw, so no case falls through into the
        // next. Reordering the cases therefore never changes which binding a given id produces.
        switch(layoutId) {
                // This is a plain case: the layout id alone decides the class, and no tag is read.
                // The call passes view first and component second, the reverse of this method's
                // own parameter order. Nothing here catches exceptions, so whatever bind returns
                // or throws goes straight back to the caller of getDataBinder.
                case com.ralnozo.musician.R.layout.activity_about:
                    return com.ralnozo.musician.databinding.ActivityAboutBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_about_tpass:
                    return com.ralnozo.musician.databinding.ActivityAboutTpassBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_album:
                    return com.ralnozo.musician.databinding.ActivityAlbumBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_album_info:
                    return com.ralnozo.musician.databinding.ActivityAlbumInfoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_album_list:
                    return com.ralnozo.musician.databinding.ActivityAlbumListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_become_musician:
                    return com.ralnozo.musician.databinding.ActivityBecomeMusicianBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_bind_verify:
                    return com.ralnozo.musician.databinding.ActivityBindVerifyBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_category_list:
                    return com.ralnozo.musician.databinding.ActivityCategoryListBinding.bind(view, bindingComponent);
                // activity_comment has two layout variants, and both share one layout id, so the
                // id cannot say which variant was inflated; this branch reads the root view's tag
                // to tell them apart. The braces give the local tag variable its own block scope.
                // That lets each later tagged case declare its own final tag without clashing with
                // this one.
                case com.ralnozo.musician.R.layout.activity_comment:
                    {
                        // getTag returns Object, so each comparison below goes through
                        // Object.equals on whatever was stored. A tag that is not a String never
                        // equals either literal, and it ends at the IllegalArgumentException after
                        // both tests.
                        final Object tag = view.getTag();
                        // With no tag there is nothing to choose a variant by, so the branch stops
                        // rather than picking one implementation by default. This throws a plain
                        // RuntimeException, while an unknown tag throws IllegalArgumentException,
                        // which is a subclass of it. A caller catching RuntimeException therefore
                        // sees both failures.
                        if(tag == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                        // A tag from the layout-v20 folder selects the V20Impl class. For example,
                        // a root view tagged "layout-v20/activity_comment_0" returns a new
                        // ActivityCommentBindingV20Impl built from bindingComponent and the view.
                        // The order of the two equals tests does not matter, because one string
                        // can equal at most one of the two different literals.
                        if(tag.equals("layout-v20/activity_comment_0")) {
                            return new com.ralnozo.musician.databinding.ActivityCommentBindingV20Impl(bindingComponent, view);
                        }
                        // A tag from the default layout folder selects the plain Impl class.
                        // Unlike the plain cases, the object is made directly with new rather than
                        // through a static bind. The constructor takes bindingComponent first and
                        // the view second, the opposite order to the bind calls elsewhere in this
                        // switch.
                        if(tag.equals("layout/activity_comment_0")) {
                            return new com.ralnozo.musician.databinding.ActivityCommentBindingImpl(bindingComponent, view);
                        }
                        // This is reached by any non-null tag that equals neither literal, for
                        // example "layout/activity_comment_1" or a non-String tag object. The
                        // message is built by string concatenation, so it embeds the tag's
                        // toString value, and the stack trace shows exactly what was found on the
                        // view.
                        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
                    }
                // Java forbids duplicate case labels, so each layout id appears at most once in
                // this switch. Each handled id therefore maps to exactly one binding class, and
                // adding a second case for the same constant would fail to compile rather than
                // silently shadow the first.
                case com.ralnozo.musician.R.layout.activity_common_recycler:
                    return com.ralnozo.musician.databinding.ActivityCommonRecyclerBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_consignee_list:
                    return com.ralnozo.musician.databinding.ActivityConsigneeListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_crowd_choose_pledges:
                    return com.ralnozo.musician.databinding.ActivityCrowdChoosePledgesBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_crowd_payment_detail:
                    return com.ralnozo.musician.databinding.ActivityCrowdPaymentDetailBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_download:
                    return com.ralnozo.musician.databinding.ActivityDownloadBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_downloading_manager:
                    return com.ralnozo.musician.databinding.ActivityDownloadingManagerBinding.bind(view, bindingComponent);
                // This uses the same tag-driven choice as activity_comment, with its own braces
                // and its own tag variable. For example, tag
                // "layout-v20/activity_dynamic_detail_0" passes the first equals and returns
                // ActivityDynamicDetailBindingV20Impl. Tag "layout/activity_dynamic_detail_0"
                // fails the first test, passes the second and returns
                // ActivityDynamicDetailBindingImpl. A null tag throws before either comparison
                // runs.
                case com.ralnozo.musician.R.layout.activity_dynamic_detail:
                    {
                        // The tag is read from the view on every call, and nothing is cached in
                        // the mapper. If a view's tag changes between two calls, the second call
                        // can build a different class, or throw, even though layoutId is the same.
                        final Object tag = view.getTag();
                        if(tag == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                        if(tag.equals("layout-v20/activity_dynamic_detail_0")) {
                            return new com.ralnozo.musician.databinding.ActivityDynamicDetailBindingV20Impl(bindingComponent, view);
                        }
                        if(tag.equals("layout/activity_dynamic_detail_0")) {
                            return new com.ralnozo.musician.databinding.ActivityDynamicDetailBindingImpl(bindingComponent, view);
                        }
                        // The layout name in this message is literal text, not taken from the id
                        // or the tag. A block copied for another layout needs both tag literals
                        // and this message edited, or the error would name the wrong layout.
                        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
                    }
                case com.ralnozo.musician.R.layout.activity_dynamic_editor:
                    return com.ralnozo.musician.databinding.ActivityDynamicEditorBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_dynamic_editor_photo_pre:
                    return com.ralnozo.musician.databinding.ActivityDynamicEditorPhotoPreBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_edit_consignee:
                    return com.ralnozo.musician.databinding.ActivityEditConsigneeBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_exchange_progress:
                    return com.ralnozo.musician.databinding.ActivityExchangeProgressBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_favorite:
                    return com.ralnozo.musician.databinding.ActivityFavoriteBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_feedback:
                    return com.ralnozo.musician.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_follows:
                    return com.ralnozo.musician.databinding.ActivityFollowsBinding.bind(view, bindingComponent);
                // activity_framework tests the default tag before the layout-v20 tag, the reverse
                // of the other three tagged cases. The two literals differ, so at most one test
                // can pass. The order changes only how many comparisons run before a match, never
                // which class is built or whether the branch throws.
                case com.ralnozo.musician.R.layout.activity_framework:
                    {
                        // A null view fails here with NullPointerException, because getTag is
                        // called on it before any check. In the plain cases, a null view is
                        // instead passed on to the binding class's bind, and what happens next
                        // depends on that method.
                        final Object tag = view.getTag();
                        if(tag == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                        if(tag.equals("layout/activity_framework_0")) {
                            return new com.ralnozo.musician.databinding.ActivityFrameworkBindingImpl(bindingComponent, view);
                        }
                        if(tag.equals("layout-v20/activity_framework_0")) {
                            return new com.ralnozo.musician.databinding.ActivityFrameworkBindingV20Impl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_framework is invalid. Received: " + tag);
                    }
                // Once a tagged case's braces close, the switch goes back to single-class cases.
                // The tag variable declared inside that block is out of scope here, and this case
                // does not look at the view at all before delegating.
                case com.ralnozo.musician.R.layout.activity_gallery:
                    return com.ralnozo.musician.databinding.ActivityGalleryBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_header_list:
                    return com.ralnozo.musician.databinding.ActivityHeaderListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_helper:
                    return com.ralnozo.musician.databinding.ActivityHelperBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_home:
                    return com.ralnozo.musician.databinding.ActivityHomeBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_image:
                    return com.ralnozo.musician.databinding.ActivityImageBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_income:
                    return com.ralnozo.musician.databinding.ActivityIncomeBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_info:
                    return com.ralnozo.musician.databinding.ActivityInfoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_net_remind:
                    return com.ralnozo.musician.databinding.ActivityNetRemindBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_open_reward:
                    return com.ralnozo.musician.databinding.ActivityOpenRewardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_order_detail:
                    return com.ralnozo.musician.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_order_list:
                    return com.ralnozo.musician.databinding.ActivityOrderListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_payment_record:
                    return com.ralnozo.musician.databinding.ActivityPaymentRecordBinding.bind(view, bindingComponent);
                // activity_person follows the same two-tag pattern. It is the last tagged case in
                // the switch, so every layout id handled after this point reaches its binding
                // through a static bind call, with no tag inspection and none of the tag
                // exceptions.
                case com.ralnozo.musician.R.layout.activity_person:
                    {
                        final Object tag = view.getTag();
                        if(tag == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                        if(tag.equals("layout-v20/activity_person_0")) {
                            return new com.ralnozo.musician.databinding.ActivityPersonBindingV20Impl(bindingComponent, view);
                        }
                        if(tag.equals("layout/activity_person_0")) {
                            return new com.ralnozo.musician.databinding.ActivityPersonBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
                    }
                case com.ralnozo.musician.R.layout.activity_photo_picker:
                    return com.ralnozo.musician.databinding.ActivityPhotoPickerBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_play:
                    return com.ralnozo.musician.databinding.ActivityPlayBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_product_exchange:
                    return com.ralnozo.musician.databinding.ActivityProductExchangeBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_product_service:
                    return com.ralnozo.musician.databinding.ActivityProductServiceBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_project_detail:
                    return com.ralnozo.musician.databinding.ActivityProjectDetailBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_rank_list:
                    return com.ralnozo.musician.databinding.ActivityRankListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_report:
                    return com.ralnozo.musician.databinding.ActivityReportBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_report_success:
                    return com.ralnozo.musician.databinding.ActivityReportSuccessBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_reward:
                    return com.ralnozo.musician.databinding.ActivityRewardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_reward_success:
                    return com.ralnozo.musician.databinding.ActivityRewardSuccessBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_scan:
                    return com.ralnozo.musician.databinding.ActivityScanBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_search:
                    return com.ralnozo.musician.databinding.ActivitySearchBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_settings:
                    return com.ralnozo.musician.databinding.ActivitySettingsBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_show_start_detail:
                    return com.ralnozo.musician.databinding.ActivityShowStartDetailBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_show_start_list:
                    return com.ralnozo.musician.databinding.ActivityShowStartListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_show_start_photo:
                    return com.ralnozo.musician.databinding.ActivityShowStartPhotoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_showstart_ticket:
                    return com.ralnozo.musician.databinding.ActivityShowstartTicketBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_singles_and_album_list:
                    return com.ralnozo.musician.databinding.ActivitySinglesAndAlbumListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_singles_list:
                    return com.ralnozo.musician.databinding.ActivitySinglesListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_song_list:
                    return com.ralnozo.musician.databinding.ActivitySongListBinding.bind(view, bindingComponent);
                // This is a different layout id from activity_song_list, with its own binding
                // class. The switch compares whole integer ids, not names, so layouts whose names
                // share a prefix never reach each other's binding.
                case com.ralnozo.musician.R.layout.activity_song_list_blur:
                    return com.ralnozo.musician.databinding.ActivitySongListBlurBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_songlist_info:
                    return com.ralnozo.musician.databinding.ActivitySonglistInfoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_songlist_list:
                    return com.ralnozo.musician.databinding.ActivitySonglistListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_splash:
                    return com.ralnozo.musician.databinding.ActivitySplashBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_timing_closure:
                    return com.ralnozo.musician.databinding.ActivityTimingClosureBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_tpass_guide:
                    return com.ralnozo.musician.databinding.ActivityTpassGuideBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user:
                    return com.ralnozo.musician.databinding.ActivityUserBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user_edit:
                    return com.ralnozo.musician.databinding.ActivityUserEditBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user_edit_content:
                    return com.ralnozo.musician.databinding.ActivityUserEditContentBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user_edit_genre:
                    return com.ralnozo.musician.databinding.ActivityUserEditGenreBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user_event:
                    return com.ralnozo.musician.databinding.ActivityUserEventBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user_home:
                    return com.ralnozo.musician.databinding.ActivityUserHomeBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user_introduce:
                    return com.ralnozo.musician.databinding.ActivityUserIntroduceBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user_notice:
                    return com.ralnozo.musician.databinding.ActivityUserNoticeBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user_photo:
                    return com.ralnozo.musician.databinding.ActivityUserPhotoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user_recommend:
                    return com.ralnozo.musician.databinding.ActivityUserRecommendBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_user_video:
                    return com.ralnozo.musician.databinding.ActivityUserVideoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_wallet:
                    return com.ralnozo.musician.databinding.ActivityWalletBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_wallet_setting:
                    return com.ralnozo.musician.databinding.ActivityWalletSettingBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_web:
                    return com.ralnozo.musician.databinding.ActivityWebBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_withdrawals_history:
                    return com.ralnozo.musician.databinding.ActivityWithdrawalsHistoryBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.activity_works_album:
                    return com.ralnozo.musician.databinding.ActivityWorksAlbumBinding.bind(view, bindingComponent);
                // Past the activity layouts, the plain cases cover child, dialog, dynamic,
                // fragment, holder, include, item and other layouts, all by the same direct
                // delegation. As elsewhere in the switch, the class name here is the layout name
                // in camel case with Binding appended: child_reward_header becomes
                // ChildRewardHeaderBinding.
                case com.ralnozo.musician.R.layout.child_reward_header:
                    return com.ralnozo.musician.databinding.ChildRewardHeaderBinding.bind(view, bindingComponent);
                // Dialog layouts take the same static bind path as activity layouts. The mapper
                // does not know how the root view was shown or attached; it only uses the layout
                // id the caller states and the view it is given.
                case com.ralnozo.musician.R.layout.dialog_loading:
                    return com.ralnozo.musician.databinding.DialogLoadingBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.dialog_qrcode:
                    return com.ralnozo.musician.databinding.DialogQrcodeBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.dialog_share:
                    return com.ralnozo.musician.databinding.DialogShareBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.dialog_update:
                    return com.ralnozo.musician.databinding.DialogUpdateBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.dynamic_popwindow_report:
                    return com.ralnozo.musician.databinding.DynamicPopwindowReportBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.dynamic_popwindow_savephoto:
                    return com.ralnozo.musician.databinding.DynamicPopwindowSavephotoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_album_list:
                    return com.ralnozo.musician.databinding.FragmentAlbumListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_baidu_art:
                    return com.ralnozo.musician.databinding.FragmentBaiduArtBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_category:
                    return com.ralnozo.musician.databinding.FragmentCategoryBinding.bind(view, bindingComponent);
                // fragment_comment is a separate layout id from activity_comment and has a single
                // binding class. Unlike the activity_comment case, it needs no tag, cannot throw
                // the tag exceptions here, and builds the same class whatever tag the view
                // carries.
                case com.ralnozo.musician.R.layout.fragment_comment:
                    return com.ralnozo.musician.databinding.FragmentCommentBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_dynamic:
                    return com.ralnozo.musician.databinding.FragmentDynamicBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_dynamic_detail:
                    return com.ralnozo.musician.databinding.FragmentDynamicDetailBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_favorite_album:
                    return com.ralnozo.musician.databinding.FragmentFavoriteAlbumBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_favorite_showstart:
                    return com.ralnozo.musician.databinding.FragmentFavoriteShowstartBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_favorite_song:
                    return com.ralnozo.musician.databinding.FragmentFavoriteSongBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_home:
                    return com.ralnozo.musician.databinding.FragmentHomeBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_home_message:
                    return com.ralnozo.musician.databinding.FragmentHomeMessageBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_home_userinfo:
                    return com.ralnozo.musician.databinding.FragmentHomeUserinfoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_mine:
                    return com.ralnozo.musician.databinding.FragmentMineBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_mine_header:
                    return com.ralnozo.musician.databinding.FragmentMineHeaderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_mine_menu:
                    return com.ralnozo.musician.databinding.FragmentMineMenuBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_month:
                    return com.ralnozo.musician.databinding.FragmentMonthBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_open_reward_complete:
                    return com.ralnozo.musician.databinding.FragmentOpenRewardCompleteBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_personal_information:
                    return com.ralnozo.musician.databinding.FragmentPersonalInformationBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_recommend:
                    return com.ralnozo.musician.databinding.FragmentRecommendBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_recommend_topic:
                    return com.ralnozo.musician.databinding.FragmentRecommendTopicBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_reward:
                    return com.ralnozo.musician.databinding.FragmentRewardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_showstart_createorder:
                    return com.ralnozo.musician.databinding.FragmentShowstartCreateorderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_showstart_ticket:
                    return com.ralnozo.musician.databinding.FragmentShowstartTicketBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_singles_list:
                    return com.ralnozo.musician.databinding.FragmentSinglesListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_songlist_list:
                    return com.ralnozo.musician.databinding.FragmentSonglistListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_thumb:
                    return com.ralnozo.musician.databinding.FragmentThumbBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_upload_id_card:
                    return com.ralnozo.musician.databinding.FragmentUploadIdCardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.fragment_user_works:
                    return com.ralnozo.musician.databinding.FragmentUserWorksBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.holder_load_more:
                    return com.ralnozo.musician.databinding.HolderLoadMoreBinding.bind(view, bindingComponent);
                // Include layouts are bound in the same way as top-level layouts when the caller
                // passes the include's own root view and layout id. The switch has no notion of
                // nesting: one call produces one binding for one root.
                case com.ralnozo.musician.R.layout.include_album_bar:
                    return com.ralnozo.musician.databinding.IncludeAlbumBarBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_block_line:
                    return com.ralnozo.musician.databinding.IncludeBlockLineBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_bottom_menu:
                    return com.ralnozo.musician.databinding.IncludeBottomMenuBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_item_title:
                    return com.ralnozo.musician.databinding.IncludeItemTitleBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_line:
                    return com.ralnozo.musician.databinding.IncludeLineBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_no_comment:
                    return com.ralnozo.musician.databinding.IncludeNoCommentBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_no_data:
                    return com.ralnozo.musician.databinding.IncludeNoDataBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_no_data_no_favourite_songlist:
                    return com.ralnozo.musician.databinding.IncludeNoDataNoFavouriteSonglistBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_no_network:
                    return com.ralnozo.musician.databinding.IncludeNoNetworkBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_parameter_error:
                    return com.ralnozo.musician.databinding.IncludeParameterErrorBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_play_all:
                    return com.ralnozo.musician.databinding.IncludePlayAllBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_recommend_title_more:
                    return com.ralnozo.musician.databinding.IncludeRecommendTitleMoreBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_simple_action:
                    return com.ralnozo.musician.databinding.IncludeSimpleActionBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_single_action:
                    return com.ralnozo.musician.databinding.IncludeSingleActionBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_song_bar:
                    return com.ralnozo.musician.databinding.IncludeSongBarBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_title_bar:
                    return com.ralnozo.musician.databinding.IncludeTitleBarBinding.bind(view, bindingComponent);
                // This is a layout distinct from activity_framework, with one binding class. The
                // tag check that activity_framework needs does not apply to this id, so any tag on
                // this view is ignored.
                case com.ralnozo.musician.R.layout.include_title_bar_framework:
                    return com.ralnozo.musician.databinding.IncludeTitleBarFrameworkBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_title_more:
                    return com.ralnozo.musician.databinding.IncludeTitleMoreBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_vertical_line:
                    return com.ralnozo.musician.databinding.IncludeVerticalLineBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.include_video_bar:
                    return com.ralnozo.musician.databinding.IncludeVideoBarBinding.bind(view, bindingComponent);
                // Item layouts form the largest group, and like the rest each needs only its id.
                // Mapping another layout means adding a case that returns its class's bind result.
                // For a tag lookup to find it too, getLayoutId needs a matching tag entry whose
                // case value is the hash of that tag.
                case com.ralnozo.musician.R.layout.item_add_image:
                    return com.ralnozo.musician.databinding.ItemAddImageBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_albumlist:
                    return com.ralnozo.musician.databinding.ItemAlbumlistBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_comment_list:
                    return com.ralnozo.musician.databinding.ItemCommentListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_comment_number:
                    return com.ralnozo.musician.databinding.ItemCommentNumberBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_comment_relation:
                    return com.ralnozo.musician.databinding.ItemCommentRelationBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_consignee:
                    return com.ralnozo.musician.databinding.ItemConsigneeBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_crowd_payment_detail:
                    return com.ralnozo.musician.databinding.ItemCrowdPaymentDetailBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_crowd_pledges:
                    return com.ralnozo.musician.databinding.ItemCrowdPledgesBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_crowd_project:
                    return com.ralnozo.musician.databinding.ItemCrowdProjectBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_crowd_project_action:
                    return com.ralnozo.musician.databinding.ItemCrowdProjectActionBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_crowd_project_introduction:
                    return com.ralnozo.musician.databinding.ItemCrowdProjectIntroductionBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_crowd_project_mini:
                    return com.ralnozo.musician.databinding.ItemCrowdProjectMiniBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_crowd_project_mode_prompt:
                    return com.ralnozo.musician.databinding.ItemCrowdProjectModePromptBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_crowd_project_user:
                    return com.ralnozo.musician.databinding.ItemCrowdProjectUserBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_daily_recommend:
                    return com.ralnozo.musician.databinding.ItemDailyRecommendBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_downloading:
                    return com.ralnozo.musician.databinding.ItemDownloadingBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_album_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicAlbumHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_choose_image_item:
                    return com.ralnozo.musician.databinding.ItemDynamicChooseImageItemBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_crowd_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicCrowdHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_detail_comment_count_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicDetailCommentCountHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_detail_comment_item:
                    return com.ralnozo.musician.databinding.ItemDynamicDetailCommentItemBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_detail_message_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicDetailMessageHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_event_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicEventHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_extent_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicExtentHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_foot_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicFootHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_foot_nomore_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicFootNomoreHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_holder_image_item:
                    return com.ralnozo.musician.databinding.ItemDynamicHolderImageItemBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_holder_thumb_item:
                    return com.ralnozo.musician.databinding.ItemDynamicHolderThumbItemBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_image_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicImageHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_message_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicMessageHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_song_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicSongHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_dynamic_video_holder:
                    return com.ralnozo.musician.databinding.ItemDynamicVideoHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_exchange_progress:
                    return com.ralnozo.musician.databinding.ItemExchangeProgressBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_fans_trend_footer:
                    return com.ralnozo.musician.databinding.ItemFansTrendFooterBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_gallery:
                    return com.ralnozo.musician.databinding.ItemGalleryBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_header_list_detail:
                    return com.ralnozo.musician.databinding.ItemHeaderListDetailBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_category_artist:
                    return com.ralnozo.musician.databinding.ItemHomeCategoryArtistBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_category_choose:
                    return com.ralnozo.musician.databinding.ItemHomeCategoryChooseBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_category_choose_card:
                    return com.ralnozo.musician.databinding.ItemHomeCategoryChooseCardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_albums:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendAlbumsBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_albums_card:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendAlbumsCardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_artist_card:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendArtistCardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_carousel:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendCarouselBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_crowd:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendCrowdBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_daily:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendDailyBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_dynamic:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendDynamicBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_event:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendEventBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_event_card:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendEventCardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_music_list:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendMusicListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_music_list_card:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendMusicListCardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_musician:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendMusicianBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_musician_card:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendMusicianCardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_singles:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendSinglesBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_singles_card:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendSinglesCardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_songlist:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendSonglistBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_songlist_card:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendSonglistCardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_home_recommend_topic:
                    return com.ralnozo.musician.databinding.ItemHomeRecommendTopicBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_in_come_histroy_holder:
                    return com.ralnozo.musician.databinding.ItemInComeHistroyHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_in_come_histroy_total_holder:
                    return com.ralnozo.musician.databinding.ItemInComeHistroyTotalHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_include_menu:
                    return com.ralnozo.musician.databinding.ItemIncludeMenuBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_message_baiduart_holder:
                    return com.ralnozo.musician.databinding.ItemMessageBaiduartHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_message_comment_holder:
                    return com.ralnozo.musician.databinding.ItemMessageCommentHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_message_empty_holder:
                    return com.ralnozo.musician.databinding.ItemMessageEmptyHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_message_reward_holder:
                    return com.ralnozo.musician.databinding.ItemMessageRewardHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_message_thumb_holder:
                    return com.ralnozo.musician.databinding.ItemMessageThumbHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_my_crowd_order:
                    return com.ralnozo.musician.databinding.ItemMyCrowdOrderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_my_default_order:
                    return com.ralnozo.musician.databinding.ItemMyDefaultOrderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_my_order:
                    return com.ralnozo.musician.databinding.ItemMyOrderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_crowd:
                    return com.ralnozo.musician.databinding.ItemOrderCrowdBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_crowd_address:
                    return com.ralnozo.musician.databinding.ItemOrderCrowdAddressBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_crowd_comment:
                    return com.ralnozo.musician.databinding.ItemOrderCrowdCommentBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_crowd_desc:
                    return com.ralnozo.musician.databinding.ItemOrderCrowdDescBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_crowd_express:
                    return com.ralnozo.musician.databinding.ItemOrderCrowdExpressBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_crowd_info:
                    return com.ralnozo.musician.databinding.ItemOrderCrowdInfoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_crowd_order_info:
                    return com.ralnozo.musician.databinding.ItemOrderCrowdOrderInfoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_crowd_status:
                    return com.ralnozo.musician.databinding.ItemOrderCrowdStatusBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_delete:
                    return com.ralnozo.musician.databinding.ItemOrderDeleteBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_detail_action:
                    return com.ralnozo.musician.databinding.ItemOrderDetailActionBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_detail_order_info:
                    return com.ralnozo.musician.databinding.ItemOrderDetailOrderInfoBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_detail_ticket_desc:
                    return com.ralnozo.musician.databinding.ItemOrderDetailTicketDescBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_detail_ticket_qrcode:
                    return com.ralnozo.musician.databinding.ItemOrderDetailTicketQrcodeBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_detail_timer:
                    return com.ralnozo.musician.databinding.ItemOrderDetailTimerBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_order_show:
                    return com.ralnozo.musician.databinding.ItemOrderShowBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_payment_record_histroy_holder:
                    return com.ralnozo.musician.databinding.ItemPaymentRecordHistroyHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_recommend_topic:
                    return com.ralnozo.musician.databinding.ItemRecommendTopicBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_reward_trend:
                    return com.ralnozo.musician.databinding.ItemRewardTrendBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_search_user_more:
                    return com.ralnozo.musician.databinding.ItemSearchUserMoreBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_share:
                    return com.ralnozo.musician.databinding.ItemShareBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_detail_city_list_holder:
                    return com.ralnozo.musician.databinding.ItemShowStartDetailCityListHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_detail_guest_holder:
                    return com.ralnozo.musician.databinding.ItemShowStartDetailGuestHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_detail_message_holder:
                    return com.ralnozo.musician.databinding.ItemShowStartDetailMessageHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_detail_musician_holder:
                    return com.ralnozo.musician.databinding.ItemShowStartDetailMusicianHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_detail_performance_holder:
                    return com.ralnozo.musician.databinding.ItemShowStartDetailPerformanceHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_detail_person_holder:
                    return com.ralnozo.musician.databinding.ItemShowStartDetailPersonHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_detail_photo_holder:
                    return com.ralnozo.musician.databinding.ItemShowStartDetailPhotoHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_detail_place_holder:
                    return com.ralnozo.musician.databinding.ItemShowStartDetailPlaceHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_detail_sponsor_holder:
                    return com.ralnozo.musician.databinding.ItemShowStartDetailSponsorHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_detail_ticket_holder:
                    return com.ralnozo.musician.databinding.ItemShowStartDetailTicketHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_list:
                    return com.ralnozo.musician.databinding.ItemShowStartListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_show_start_photo_holder_item:
                    return com.ralnozo.musician.databinding.ItemShowStartPhotoHolderItemBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_showstart_ticket_category_holder:
                    return com.ralnozo.musician.databinding.ItemShowstartTicketCategoryHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_showstart_ticket_date_holder:
                    return com.ralnozo.musician.databinding.ItemShowstartTicketDateHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_showstart_ticket_holder:
                    return com.ralnozo.musician.databinding.ItemShowstartTicketHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_showstart_ticket_information_holder:
                    return com.ralnozo.musician.databinding.ItemShowstartTicketInformationHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_showstart_tip:
                    return com.ralnozo.musician.databinding.ItemShowstartTipBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_songlist_list:
                    return com.ralnozo.musician.databinding.ItemSonglistListBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_songlist_list_mini:
                    return com.ralnozo.musician.databinding.ItemSonglistListMiniBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_sponsor_artist:
                    return com.ralnozo.musician.databinding.ItemSponsorArtistBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_timing_closure:
                    return com.ralnozo.musician.databinding.ItemTimingClosureBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_user_event_holder_item:
                    return com.ralnozo.musician.databinding.ItemUserEventHolderItemBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_user_photo_holder_item:
                    return com.ralnozo.musician.databinding.ItemUserPhotoHolderItemBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_user_photo_list_holder_item:
                    return com.ralnozo.musician.databinding.ItemUserPhotoListHolderItemBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_user_video_holder_item:
                    return com.ralnozo.musician.databinding.ItemUserVideoHolderItemBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_user_work_albums_card:
                    return com.ralnozo.musician.databinding.ItemUserWorkAlbumsCardBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_userlist:
                    return com.ralnozo.musician.databinding.ItemUserlistBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_userworks_album:
                    return com.ralnozo.musician.databinding.ItemUserworksAlbumBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_userworks_song:
                    return com.ralnozo.musician.databinding.ItemUserworksSongBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_with_draw_histroy_holder:
                    return com.ralnozo.musician.databinding.ItemWithDrawHistroyHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.item_with_draw_histroy_total_holder:
                    return com.ralnozo.musician.databinding.ItemWithDrawHistroyTotalHolderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.layout_exchange_progress_line:
                    return com.ralnozo.musician.databinding.LayoutExchangeProgressLineBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.layout_fragment_container:
                    return com.ralnozo.musician.databinding.LayoutFragmentContainerBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.layout_load_more_recycle:
                    return com.ralnozo.musician.databinding.LayoutLoadMoreRecycleBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.layout_title_block:
                    return com.ralnozo.musician.databinding.LayoutTitleBlockBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.loading_page:
                    return com.ralnozo.musician.databinding.LoadingPageBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.play_popwindow_songlist:
                    return com.ralnozo.musician.databinding.PlayPopwindowSonglistBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.popup_edit_gender:
                    return com.ralnozo.musician.databinding.PopupEditGenderBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.rec_crowd_more:
                    return com.ralnozo.musician.databinding.RecCrowdMoreBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.rec_more:
                    return com.ralnozo.musician.databinding.RecMoreBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.rec_songlist_more:
                    return com.ralnozo.musician.databinding.RecSonglistMoreBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.view_play_notification:
                    return com.ralnozo.musician.databinding.ViewPlayNotificationBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.view_ranklist_first:
                    return com.ralnozo.musician.databinding.ViewRanklistFirstBinding.bind(view, bindingComponent);
                case com.ralnozo.musician.R.layout.viewpager_scan_photo:
                    return com.ralnozo.musician.databinding.ViewpagerScanPhotoBinding.bind(view, bindingComponent);
                // This is the last case. An id that matches no label skips the whole switch and
                // arrives at the null return below.
                case com.ralnozo.musician.R.layout.white_page:
                    return com.ralnozo.musician.databinding.WhitePageBinding.bind(view, bindingComponent);
        }
        // An unmapped layout id produces null here, not an exception, so callers have to check the
        // result; the tagged cases, by contrast, throw. Android does not assign 0 as a resource
        // id, so the 0 that getLayoutId gives for an unknown tag, if passed here, ends at this
        // null.
        return null;
    }
    /**
     * This overload takes several root views. It returns null for every argument, so no binding is
     * produced through this path, even for layout ids that the single-view overload handles.
     */
    ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    /**
     * Turns a root-view tag back into a layout id, returning 0 for a null tag or any tag not in
     * the table. The switch on hashCode narrows the search to at most one case, then equals
     * confirms the exact string, because different strings can share a hash value. The default and
     * layout-v20 tags of a two-variant layout both give the same id, so the id alone loses the
     * variant, and getDataBinder must read the tag again for those layouts.
     */
    int getLayoutId(String tag) {
        // The null check has to come before hashCode, which would throw NullPointerException on a
        // null reference. Returning 0 keeps the null case consistent with the not-found result at
        // the end of the method.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is fixed by the Java specification as s[0]*31^(n-1) + ... + s[n-1] in
        // int arithmetic, wrapping on overflow. The case constants below therefore hold on every
        // JVM and in every run. Each constant must equal the hash of the literal tested inside its
        // case, or that tag could never be found.
        final int code = tag.hashCode();
        // Case labels must be distinct. If a new tag hashed to a value already listed, its equals
        // test would have to go inside that existing case as a second if, not into a new case with
        // the same label.
        switch(code) {
            // Each case works the same way. On a hash match it compares the full string; on
            // equality it returns the layout id, and otherwise it breaks to the final return 0.
            // For example, "layout/item_comment_relation_0" lands here and returns
            // R.layout.item_comment_relation, while another string with the same hash would fail
            // equals and get 0.
            case -2137183916: {
                if(tag.equals("layout/item_comment_relation_0")) {
                    return com.ralnozo.musician.R.layout.item_comment_relation;
                }
                // break leaves the switch, not the method, so every case that fails its equals
                // test, and every hash with no case at all, ends at the single return 0 at the
                // bottom.
                break;
            }
            case -2129927762: {
                if(tag.equals("layout/activity_singles_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_singles_list;
                }
                break;
            }
            case -2097253626: {
                if(tag.equals("layout/item_order_detail_order_info_0")) {
                    return com.ralnozo.musician.R.layout.item_order_detail_order_info;
                }
                break;
            }
            case -2080780584: {
                if(tag.equals("layout/include_simple_action_0")) {
                    return com.ralnozo.musician.R.layout.include_simple_action;
                }
                break;
            }
            case -2057306516: {
                if(tag.equals("layout/dialog_update_0")) {
                    return com.ralnozo.musician.R.layout.dialog_update;
                }
                break;
            }
            case -2048418350: {
                if(tag.equals("layout/activity_user_notice_0")) {
                    return com.ralnozo.musician.R.layout.activity_user_notice;
                }
                break;
            }
            case -2045425379: {
                if(tag.equals("layout/item_home_recommend_artist_card_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_artist_card;
                }
                break;
            }
            case -1993897849: {
                if(tag.equals("layout/viewpager_scan_photo_0")) {
                    return com.ralnozo.musician.R.layout.viewpager_scan_photo;
                }
                break;
            }
            case -1978465588: {
                if(tag.equals("layout/item_home_recommend_music_list_card_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_music_list_card;
                }
                break;
            }
            case -1977521815: {
                if(tag.equals("layout/item_share_0")) {
                    return com.ralnozo.musician.R.layout.item_share;
                }
                break;
            }
            case -1975503855: {
                if(tag.equals("layout/item_crowd_project_0")) {
                    return com.ralnozo.musician.R.layout.item_crowd_project;
                }
                break;
            }
            case -1939489446: {
                if(tag.equals("layout/item_order_crowd_order_info_0")) {
                    return com.ralnozo.musician.R.layout.item_order_crowd_order_info;
                }
                break;
            }
            case -1936103436: {
                if(tag.equals("layout/item_songlist_list_0")) {
                    return com.ralnozo.musician.R.layout.item_songlist_list;
                }
                break;
            }
            case -1900089501: {
                if(tag.equals("layout/dynamic_popwindow_savephoto_0")) {
                    return com.ralnozo.musician.R.layout.dynamic_popwindow_savephoto;
                }
                break;
            }
            case -1896201878: {
                if(tag.equals("layout/item_search_user_more_0")) {
                    return com.ralnozo.musician.R.layout.item_search_user_more;
                }
                break;
            }
            case -1895812401: {
                if(tag.equals("layout/item_showstart_ticket_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_showstart_ticket_holder;
                }
                break;
            }
            case -1880698111: {
                if(tag.equals("layout/activity_bind_verify_0")) {
                    return com.ralnozo.musician.R.layout.activity_bind_verify;
                }
                break;
            }
            case -1876721639: {
                if(tag.equals("layout/fragment_category_0")) {
                    return com.ralnozo.musician.R.layout.fragment_category;
                }
                break;
            }
            case -1855684250: {
                if(tag.equals("layout/item_fans_trend_footer_0")) {
                    return com.ralnozo.musician.R.layout.item_fans_trend_footer;
                }
                break;
            }
            case -1853649389: {
                if(tag.equals("layout/item_home_recommend_musician_card_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_musician_card;
                }
                break;
            }
            case -1850318758: {
                if(tag.equals("layout/rec_more_0")) {
                    return com.ralnozo.musician.R.layout.rec_more;
                }
                break;
            }
            case -1842847738: {
                if(tag.equals("layout/item_order_crowd_0")) {
                    return com.ralnozo.musician.R.layout.item_order_crowd;
                }
                break;
            }
            case -1841042048: {
                if(tag.equals("layout/activity_songlist_info_0")) {
                    return com.ralnozo.musician.R.layout.activity_songlist_info;
                }
                break;
            }
            case -1829299159: {
                if(tag.equals("layout/item_consignee_0")) {
                    return com.ralnozo.musician.R.layout.item_consignee;
                }
                break;
            }
            case -1791765467: {
                if(tag.equals("layout/item_user_event_holder_item_0")) {
                    return com.ralnozo.musician.R.layout.item_user_event_holder_item;
                }
                break;
            }
            case -1781567185: {
                if(tag.equals("layout/item_home_recommend_event_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_event;
                }
                break;
            }
            case -1779643789: {
                if(tag.equals("layout/fragment_recommend_topic_0")) {
                    return com.ralnozo.musician.R.layout.fragment_recommend_topic;
                }
                break;
            }
            case -1774265581: {
                if(tag.equals("layout/activity_about_0")) {
                    return com.ralnozo.musician.R.layout.activity_about;
                }
                break;
            }
            case -1773368298: {
                if(tag.equals("layout/activity_show_start_detail_0")) {
                    return com.ralnozo.musician.R.layout.activity_show_start_detail;
                }
                break;
            }
            case -1759380112: {
                if(tag.equals("layout/activity_songlist_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_songlist_list;
                }
                break;
            }
            case -1736417984: {
                if(tag.equals("layout/item_home_category_artist_0")) {
                    return com.ralnozo.musician.R.layout.item_home_category_artist;
                }
                break;
            }
            case -1734333175: {
                if(tag.equals("layout/fragment_album_list_0")) {
                    return com.ralnozo.musician.R.layout.fragment_album_list;
                }
                break;
            }
            case -1714044726: {
                if(tag.equals("layout/activity_open_reward_0")) {
                    return com.ralnozo.musician.R.layout.activity_open_reward;
                }
                break;
            }
            case -1673612821: {
                if(tag.equals("layout/item_show_start_detail_message_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_detail_message_holder;
                }
                break;
            }
            case -1672424764: {
                if(tag.equals("layout/include_video_bar_0")) {
                    return com.ralnozo.musician.R.layout.include_video_bar;
                }
                break;
            }
            case -1656032625: {
                if(tag.equals("layout/activity_show_start_photo_0")) {
                    return com.ralnozo.musician.R.layout.activity_show_start_photo;
                }
                break;
            }
            case -1639551398: {
                if(tag.equals("layout/activity_web_0")) {
                    return com.ralnozo.musician.R.layout.activity_web;
                }
                break;
            }
            case -1623748128: {
                if(tag.equals("layout/item_show_start_detail_city_list_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_detail_city_list_holder;
                }
                break;
            }
            case -1614357856: {
                if(tag.equals("layout/item_daily_recommend_0")) {
                    return com.ralnozo.musician.R.layout.item_daily_recommend;
                }
                break;
            }
            case -1576276118: {
                if(tag.equals("layout/activity_helper_0")) {
                    return com.ralnozo.musician.R.layout.activity_helper;
                }
                break;
            }
            case -1544324476: {
                if(tag.equals("layout/item_home_recommend_topic_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_topic;
                }
                break;
            }
            case -1509744459: {
                if(tag.equals("layout/item_userworks_song_0")) {
                    return com.ralnozo.musician.R.layout.item_userworks_song;
                }
                break;
            }
            case -1508864149: {
                if(tag.equals("layout/item_dynamic_extent_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_extent_holder;
                }
                break;
            }
            case -1499986571: {
                if(tag.equals("layout/activity_album_0")) {
                    return com.ralnozo.musician.R.layout.activity_album;
                }
                break;
            }
            case -1491962605: {
                if(tag.equals("layout/layout_fragment_container_0")) {
                    return com.ralnozo.musician.R.layout.layout_fragment_container;
                }
                break;
            }
            case -1438943271: {
                if(tag.equals("layout/activity_common_recycler_0")) {
                    return com.ralnozo.musician.R.layout.activity_common_recycler;
                }
                break;
            }
            case -1375624381: {
                if(tag.equals("layout/include_play_all_0")) {
                    return com.ralnozo.musician.R.layout.include_play_all;
                }
                break;
            }
            case -1315641481: {
                if(tag.equals("layout/activity_photo_picker_0")) {
                    return com.ralnozo.musician.R.layout.activity_photo_picker;
                }
                break;
            }
            case -1313877335: {
                if(tag.equals("layout/fragment_user_works_0")) {
                    return com.ralnozo.musician.R.layout.fragment_user_works;
                }
                break;
            }
            case -1303330312: {
                if(tag.equals("layout/activity_works_album_0")) {
                    return com.ralnozo.musician.R.layout.activity_works_album;
                }
                break;
            }
            case -1274583513: {
                if(tag.equals("layout/fragment_favorite_album_0")) {
                    return com.ralnozo.musician.R.layout.fragment_favorite_album;
                }
                break;
            }
            case -1245135874: {
                if(tag.equals("layout/item_timing_closure_0")) {
                    return com.ralnozo.musician.R.layout.item_timing_closure;
                }
                break;
            }
            case -1236997170: {
                if(tag.equals("layout/activity_song_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_song_list;
                }
                break;
            }
            case -1214059664: {
                if(tag.equals("layout/activity_report_0")) {
                    return com.ralnozo.musician.R.layout.activity_report;
                }
                break;
            }
            // This is the tag of the layout-v20 variant of activity_comment. It resolves to the
            // same R.layout.activity_comment as the default-folder tag in a later case, so both
            // variants share one layout id, and getDataBinder separates them again by tag.
            case -1210341410: {
                if(tag.equals("layout-v20/activity_comment_0")) {
                    return com.ralnozo.musician.R.layout.activity_comment;
                }
                break;
            }
            case -1176151755: {
                if(tag.equals("layout/item_show_start_detail_musician_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_detail_musician_holder;
                }
                break;
            }
            case -1149717174: {
                if(tag.equals("layout/item_in_come_histroy_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_in_come_histroy_holder;
                }
                break;
            }
            // This is the layout-v20 tag for activity_dynamic_detail. Its default-folder
            // counterpart sits in a separate case further down, because the two strings hash
            // differently, and both return R.layout.activity_dynamic_detail.
            case -1116801420: {
                if(tag.equals("layout-v20/activity_dynamic_detail_0")) {
                    return com.ralnozo.musician.R.layout.activity_dynamic_detail;
                }
                break;
            }
            // The trailing _0 is part of the string being matched. A tag with another suffix, such
            // as "layout/fragment_home_1", has no equal literal in any case and yields 0, whatever
            // its hash happens to be.
            case -1115993926: {
                if(tag.equals("layout/fragment_home_0")) {
                    return com.ralnozo.musician.R.layout.fragment_home;
                }
                break;
            }
            case -1110332722: {
                if(tag.equals("layout/activity_downloading_manager_0")) {
                    return com.ralnozo.musician.R.layout.activity_downloading_manager;
                }
                break;
            }
            case -1069622682: {
                if(tag.equals("layout/activity_payment_record_0")) {
                    return com.ralnozo.musician.R.layout.activity_payment_record;
                }
                break;
            }
            case -1059995668: {
                if(tag.equals("layout/item_order_crowd_desc_0")) {
                    return com.ralnozo.musician.R.layout.item_order_crowd_desc;
                }
                break;
            }
            case -1046213967: {
                if(tag.equals("layout/item_home_recommend_songlist_card_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_songlist_card;
                }
                break;
            }
            case -1040064027: {
                if(tag.equals("layout/include_no_data_no_favourite_songlist_0")) {
                    return com.ralnozo.musician.R.layout.include_no_data_no_favourite_songlist;
                }
                break;
            }
            case -1036601615: {
                if(tag.equals("layout/item_show_start_detail_person_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_detail_person_holder;
                }
                break;
            }
            case -1030420206: {
                if(tag.equals("layout/fragment_mine_menu_0")) {
                    return com.ralnozo.musician.R.layout.fragment_mine_menu;
                }
                break;
            }
            case -1026600277: {
                if(tag.equals("layout/activity_reward_0")) {
                    return com.ralnozo.musician.R.layout.activity_reward;
                }
                break;
            }
            case -1023877624: {
                if(tag.equals("layout/fragment_personal_information_0")) {
                    return com.ralnozo.musician.R.layout.fragment_personal_information;
                }
                break;
            }
            case -1017420921: {
                if(tag.equals("layout/layout_title_block_0")) {
                    return com.ralnozo.musician.R.layout.layout_title_block;
                }
                break;
            }
            case -978359506: {
                if(tag.equals("layout/fragment_mine_0")) {
                    return com.ralnozo.musician.R.layout.fragment_mine;
                }
                break;
            }
            case -960827119: {
                if(tag.equals("layout/fragment_upload_id_card_0")) {
                    return com.ralnozo.musician.R.layout.fragment_upload_id_card;
                }
                break;
            }
            case -928857964: {
                if(tag.equals("layout/item_home_recommend_dynamic_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_dynamic;
                }
                break;
            }
            case -908913975: {
                if(tag.equals("layout/item_order_crowd_info_0")) {
                    return com.ralnozo.musician.R.layout.item_order_crowd_info;
                }
                break;
            }
            case -850038488: {
                if(tag.equals("layout/play_popwindow_songlist_0")) {
                    return com.ralnozo.musician.R.layout.play_popwindow_songlist;
                }
                break;
            }
            case -839234696: {
                if(tag.equals("layout/activity_crowd_payment_detail_0")) {
                    return com.ralnozo.musician.R.layout.activity_crowd_payment_detail;
                }
                break;
            }
            case -730177410: {
                if(tag.equals("layout/activity_user_edit_content_0")) {
                    return com.ralnozo.musician.R.layout.activity_user_edit_content;
                }
                break;
            }
            case -705458602: {
                if(tag.equals("layout/include_song_bar_0")) {
                    return com.ralnozo.musician.R.layout.include_song_bar;
                }
                break;
            }
            case -694227291: {
                if(tag.equals("layout/activity_income_0")) {
                    return com.ralnozo.musician.R.layout.activity_income;
                }
                break;
            }
            case -674255290: {
                if(tag.equals("layout/item_with_draw_histroy_total_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_with_draw_histroy_total_holder;
                }
                break;
            }
            case -633189314: {
                if(tag.equals("layout/rec_songlist_more_0")) {
                    return com.ralnozo.musician.R.layout.rec_songlist_more;
                }
                break;
            }
            case -617579885: {
                if(tag.equals("layout/include_block_line_0")) {
                    return com.ralnozo.musician.R.layout.include_block_line;
                }
                break;
            }
            case -570573882: {
                if(tag.equals("layout/child_reward_header_0")) {
                    return com.ralnozo.musician.R.layout.child_reward_header;
                }
                break;
            }
            case -554622041: {
                if(tag.equals("layout/item_show_start_list_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_list;
                }
                break;
            }
            case -553851518: {
                if(tag.equals("layout/item_showstart_ticket_information_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_showstart_ticket_information_holder;
                }
                break;
            }
            case -523886238: {
                if(tag.equals("layout/activity_user_event_0")) {
                    return com.ralnozo.musician.R.layout.activity_user_event;
                }
                break;
            }
            case -521328506: {
                if(tag.equals("layout/fragment_baidu_art_0")) {
                    return com.ralnozo.musician.R.layout.fragment_baidu_art;
                }
                break;
            }
            case -514669452: {
                if(tag.equals("layout/item_crowd_payment_detail_0")) {
                    return com.ralnozo.musician.R.layout.item_crowd_payment_detail;
                }
                break;
            }
            case -462664459: {
                if(tag.equals("layout/activity_wallet_0")) {
                    return com.ralnozo.musician.R.layout.activity_wallet;
                }
                break;
            }
            case -459014545: {
                if(tag.equals("layout/activity_reward_success_0")) {
                    return com.ralnozo.musician.R.layout.activity_reward_success;
                }
                break;
            }
            case -449040700: {
                if(tag.equals("layout/activity_user_edit_0")) {
                    return com.ralnozo.musician.R.layout.activity_user_edit;
                }
                break;
            }
            case -447485299: {
                if(tag.equals("layout/item_order_crowd_status_0")) {
                    return com.ralnozo.musician.R.layout.item_order_crowd_status;
                }
                break;
            }
            case -438959089: {
                if(tag.equals("layout/popup_edit_gender_0")) {
                    return com.ralnozo.musician.R.layout.popup_edit_gender;
                }
                break;
            }
            // Only the folder prefixes "layout/" and "layout-v20/" appear in the tag literals of
            // this switch. A tag naming any other folder for activity_framework, or for any other
            // layout, returns 0 even though the layout itself is mapped.
            case -419097539: {
                if(tag.equals("layout-v20/activity_framework_0")) {
                    return com.ralnozo.musician.R.layout.activity_framework;
                }
                break;
            }
            case -415786017: {
                if(tag.equals("layout/activity_settings_0")) {
                    return com.ralnozo.musician.R.layout.activity_settings;
                }
                break;
            }
            case -411957210: {
                if(tag.equals("layout/item_order_crowd_comment_0")) {
                    return com.ralnozo.musician.R.layout.item_order_crowd_comment;
                }
                break;
            }
            case -400611822: {
                if(tag.equals("layout/include_vertical_line_0")) {
                    return com.ralnozo.musician.R.layout.include_vertical_line;
                }
                break;
            }
            case -398051468: {
                if(tag.equals("layout/item_dynamic_album_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_album_holder;
                }
                break;
            }
            case -389921662: {
                if(tag.equals("layout/fragment_home_message_0")) {
                    return com.ralnozo.musician.R.layout.fragment_home_message;
                }
                break;
            }
            case -385546457: {
                if(tag.equals("layout/activity_user_introduce_0")) {
                    return com.ralnozo.musician.R.layout.activity_user_introduce;
                }
                break;
            }
            case -354966794: {
                if(tag.equals("layout/item_recommend_topic_0")) {
                    return com.ralnozo.musician.R.layout.item_recommend_topic;
                }
                break;
            }
            case -352889767: {
                if(tag.equals("layout/activity_user_home_0")) {
                    return com.ralnozo.musician.R.layout.activity_user_home;
                }
                break;
            }
            // This is the default tag for activity_person. The layout-v20 tag for the same layout
            // has a different hash, so it has its own case, and both return
            // R.layout.activity_person.
            case -343855791: {
                if(tag.equals("layout/activity_person_0")) {
                    return com.ralnozo.musician.R.layout.activity_person;
                }
                break;
            }
            case -312869425: {
                if(tag.equals("layout/activity_exchange_progress_0")) {
                    return com.ralnozo.musician.R.layout.activity_exchange_progress;
                }
                break;
            }
            case -299172120: {
                if(tag.equals("layout/dynamic_popwindow_report_0")) {
                    return com.ralnozo.musician.R.layout.dynamic_popwindow_report;
                }
                break;
            }
            case -299119621: {
                if(tag.equals("layout/dialog_loading_0")) {
                    return com.ralnozo.musician.R.layout.dialog_loading;
                }
                break;
            }
            case -286083167: {
                if(tag.equals("layout/include_line_0")) {
                    return com.ralnozo.musician.R.layout.include_line;
                }
                break;
            }
            // This is the partner of the activity_person default-tag case. Passing the id returned
            // here, together with the same root view, into getDataBinder leads that method to read
            // "layout-v20/activity_person_0" again and build ActivityPersonBindingV20Impl.
            case -240389512: {
                if(tag.equals("layout-v20/activity_person_0")) {
                    return com.ralnozo.musician.R.layout.activity_person;
                }
                break;
            }
            case -226897045: {
                if(tag.equals("layout/layout_exchange_progress_line_0")) {
                    return com.ralnozo.musician.R.layout.layout_exchange_progress_line;
                }
                break;
            }
            case -178285281: {
                if(tag.equals("layout/fragment_showstart_createorder_0")) {
                    return com.ralnozo.musician.R.layout.fragment_showstart_createorder;
                }
                break;
            }
            case -147148792: {
                if(tag.equals("layout/activity_user_edit_genre_0")) {
                    return com.ralnozo.musician.R.layout.activity_user_edit_genre;
                }
                break;
            }
            case -139960273: {
                if(tag.equals("layout/activity_product_exchange_0")) {
                    return com.ralnozo.musician.R.layout.activity_product_exchange;
                }
                break;
            }
            // A round trip for the default tag: getLayoutId("layout/activity_comment_0") gives
            // R.layout.activity_comment. Then getDataBinder with that id and a view carrying the
            // same tag builds ActivityCommentBindingImpl, because its second equals test matches.
            case -122828763: {
                if(tag.equals("layout/activity_comment_0")) {
                    return com.ralnozo.musician.R.layout.activity_comment;
                }
                break;
            }
            case -121602596: {
                if(tag.equals("layout/item_gallery_0")) {
                    return com.ralnozo.musician.R.layout.item_gallery;
                }
                break;
            }
            case -102558616: {
                if(tag.equals("layout/loading_page_0")) {
                    return com.ralnozo.musician.R.layout.loading_page;
                }
                break;
            }
            case -92141689: {
                if(tag.equals("layout/fragment_month_0")) {
                    return com.ralnozo.musician.R.layout.fragment_month;
                }
                break;
            }
            case -89076920: {
                if(tag.equals("layout/activity_tpass_guide_0")) {
                    return com.ralnozo.musician.R.layout.activity_tpass_guide;
                }
                break;
            }
            case -80828288: {
                if(tag.equals("layout/activity_crowd_choose_pledges_0")) {
                    return com.ralnozo.musician.R.layout.activity_crowd_choose_pledges;
                }
                break;
            }
            case -61680126: {
                if(tag.equals("layout/activity_timing_closure_0")) {
                    return com.ralnozo.musician.R.layout.activity_timing_closure;
                }
                break;
            }
            case -29387025: {
                if(tag.equals("layout/fragment_open_reward_complete_0")) {
                    return com.ralnozo.musician.R.layout.fragment_open_reward_complete;
                }
                break;
            }
            case -2435438: {
                if(tag.equals("layout/item_crowd_pledges_0")) {
                    return com.ralnozo.musician.R.layout.item_crowd_pledges;
                }
                break;
            }
            // The case values run in ascending numeric order, from negative hashes to positive
            // ones. That order has no effect on matching, so a new case can go anywhere in the
            // switch as long as its label is unique.
            case 37256747: {
                if(tag.equals("layout/item_with_draw_histroy_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_with_draw_histroy_holder;
                }
                break;
            }
            case 51669244: {
                if(tag.equals("layout/item_message_comment_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_message_comment_holder;
                }
                break;
            }
            case 55720237: {
                if(tag.equals("layout/item_home_recommend_carousel_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_carousel;
                }
                break;
            }
            case 57655077: {
                if(tag.equals("layout/item_message_thumb_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_message_thumb_holder;
                }
                break;
            }
            case 79682176: {
                if(tag.equals("layout/item_home_recommend_singles_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_singles;
                }
                break;
            }
            case 80293656: {
                if(tag.equals("layout/activity_favorite_0")) {
                    return com.ralnozo.musician.R.layout.activity_favorite;
                }
                break;
            }
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return com.ralnozo.musician.R.layout.activity_search;
                }
                break;
            }
            case 112731676: {
                if(tag.equals("layout/item_dynamic_foot_nomore_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_foot_nomore_holder;
                }
                break;
            }
            case 158308587: {
                if(tag.equals("layout/activity_order_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_order_list;
                }
                break;
            }
            case 185505302: {
                if(tag.equals("layout/activity_header_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_header_list;
                }
                break;
            }
            case 188979549: {
                if(tag.equals("layout/include_no_network_0")) {
                    return com.ralnozo.musician.R.layout.include_no_network;
                }
                break;
            }
            case 189320647: {
                if(tag.equals("layout/item_add_image_0")) {
                    return com.ralnozo.musician.R.layout.item_add_image;
                }
                break;
            }
            case 190827292: {
                if(tag.equals("layout/item_dynamic_message_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_message_holder;
                }
                break;
            }
            case 200228575: {
                if(tag.equals("layout/fragment_favorite_song_0")) {
                    return com.ralnozo.musician.R.layout.fragment_favorite_song;
                }
                break;
            }
            case 219071040: {
                if(tag.equals("layout/item_home_recommend_songlist_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_songlist;
                }
                break;
            }
            case 238844609: {
                if(tag.equals("layout/activity_feedback_0")) {
                    return com.ralnozo.musician.R.layout.activity_feedback;
                }
                break;
            }
            case 257320698: {
                if(tag.equals("layout/activity_user_photo_0")) {
                    return com.ralnozo.musician.R.layout.activity_user_photo;
                }
                break;
            }
            case 285803060: {
                if(tag.equals("layout/activity_report_success_0")) {
                    return com.ralnozo.musician.R.layout.activity_report_success;
                }
                break;
            }
            case 293647131: {
                if(tag.equals("layout/activity_home_0")) {
                    return com.ralnozo.musician.R.layout.activity_home;
                }
                break;
            }
            case 321153834: {
                if(tag.equals("layout/activity_info_0")) {
                    return com.ralnozo.musician.R.layout.activity_info;
                }
                break;
            }
            case 340886397: {
                if(tag.equals("layout/item_order_detail_action_0")) {
                    return com.ralnozo.musician.R.layout.item_order_detail_action;
                }
                break;
            }
            case 354254625: {
                if(tag.equals("layout/view_ranklist_first_0")) {
                    return com.ralnozo.musician.R.layout.view_ranklist_first;
                }
                break;
            }
            case 371270748: {
                if(tag.equals("layout/item_dynamic_detail_message_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_detail_message_holder;
                }
                break;
            }
            case 389584392: {
                if(tag.equals("layout/item_dynamic_image_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_image_holder;
                }
                break;
            }
            case 404318497: {
                if(tag.equals("layout/item_comment_number_0")) {
                    return com.ralnozo.musician.R.layout.item_comment_number;
                }
                break;
            }
            case 405087481: {
                if(tag.equals("layout/activity_withdrawals_history_0")) {
                    return com.ralnozo.musician.R.layout.activity_withdrawals_history;
                }
                break;
            }
            case 409163552: {
                if(tag.equals("layout/fragment_home_userinfo_0")) {
                    return com.ralnozo.musician.R.layout.fragment_home_userinfo;
                }
                break;
            }
            case 425063784: {
                if(tag.equals("layout/include_bottom_menu_0")) {
                    return com.ralnozo.musician.R.layout.include_bottom_menu;
                }
                break;
            }
            case 442618886: {
                if(tag.equals("layout/fragment_dynamic_0")) {
                    return com.ralnozo.musician.R.layout.fragment_dynamic;
                }
                break;
            }
            case 464578219: {
                if(tag.equals("layout/activity_product_service_0")) {
                    return com.ralnozo.musician.R.layout.activity_product_service;
                }
                break;
            }
            case 487874790: {
                if(tag.equals("layout/activity_edit_consignee_0")) {
                    return com.ralnozo.musician.R.layout.activity_edit_consignee;
                }
                break;
            }
            case 501360018: {
                if(tag.equals("layout/item_crowd_project_mode_prompt_0")) {
                    return com.ralnozo.musician.R.layout.item_crowd_project_mode_prompt;
                }
                break;
            }
            case 519571504: {
                if(tag.equals("layout/activity_play_0")) {
                    return com.ralnozo.musician.R.layout.activity_play;
                }
                break;
            }
            case 532733787: {
                if(tag.equals("layout/item_user_work_albums_card_0")) {
                    return com.ralnozo.musician.R.layout.item_user_work_albums_card;
                }
                break;
            }
            case 535533163: {
                if(tag.equals("layout/item_show_start_detail_place_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_detail_place_holder;
                }
                break;
            }
            case 544360043: {
                if(tag.equals("layout/item_dynamic_detail_comment_item_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_detail_comment_item;
                }
                break;
            }
            case 565375667: {
                if(tag.equals("layout/activity_project_detail_0")) {
                    return com.ralnozo.musician.R.layout.activity_project_detail;
                }
                break;
            }
            case 587078532: {
                if(tag.equals("layout/activity_user_recommend_0")) {
                    return com.ralnozo.musician.R.layout.activity_user_recommend;
                }
                break;
            }
            case 592997785: {
                if(tag.equals("layout/activity_about_tpass_0")) {
                    return com.ralnozo.musician.R.layout.activity_about_tpass;
                }
                break;
            }
            case 597136697: {
                if(tag.equals("layout/activity_scan_0")) {
                    return com.ralnozo.musician.R.layout.activity_scan;
                }
                break;
            }
            case 599990697: {
                if(tag.equals("layout/item_dynamic_choose_image_item_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_choose_image_item;
                }
                break;
            }
            case 606159517: {
                if(tag.equals("layout/include_no_data_0")) {
                    return com.ralnozo.musician.R.layout.include_no_data;
                }
                break;
            }
            case 617973511: {
                if(tag.equals("layout/item_crowd_project_mini_0")) {
                    return com.ralnozo.musician.R.layout.item_crowd_project_mini;
                }
                break;
            }
            case 633364098: {
                if(tag.equals("layout/item_home_recommend_crowd_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_crowd;
                }
                break;
            }
            case 669294343: {
                if(tag.equals("layout/activity_user_0")) {
                    return com.ralnozo.musician.R.layout.activity_user;
                }
                break;
            }
            case 728704056: {
                if(tag.equals("layout/item_show_start_detail_sponsor_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_detail_sponsor_holder;
                }
                break;
            }
            case 742852252: {
                if(tag.equals("layout/item_showstart_ticket_date_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_showstart_ticket_date_holder;
                }
                break;
            }
            case 743474771: {
                if(tag.equals("layout/item_exchange_progress_0")) {
                    return com.ralnozo.musician.R.layout.item_exchange_progress;
                }
                break;
            }
            case 744414133: {
                if(tag.equals("layout/item_my_default_order_0")) {
                    return com.ralnozo.musician.R.layout.item_my_default_order;
                }
                break;
            }
            case 756458419: {
                if(tag.equals("layout/item_my_order_0")) {
                    return com.ralnozo.musician.R.layout.item_my_order;
                }
                break;
            }
            case 759039234: {
                if(tag.equals("layout/include_single_action_0")) {
                    return com.ralnozo.musician.R.layout.include_single_action;
                }
                break;
            }
            case 774370744: {
                if(tag.equals("layout/include_album_bar_0")) {
                    return com.ralnozo.musician.R.layout.include_album_bar;
                }
                break;
            }
            case 775264581: {
                if(tag.equals("layout/item_reward_trend_0")) {
                    return com.ralnozo.musician.R.layout.item_reward_trend;
                }
                break;
            }
            case 784279966: {
                if(tag.equals("layout/item_home_recommend_musician_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_musician;
                }
                break;
            }
            case 793308961: {
                if(tag.equals("layout/item_my_crowd_order_0")) {
                    return com.ralnozo.musician.R.layout.item_my_crowd_order;
                }
                break;
            }
            case 823460071: {
                if(tag.equals("layout/item_dynamic_foot_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_foot_holder;
                }
                break;
            }
            case 855982459: {
                if(tag.equals("layout/item_crowd_project_user_0")) {
                    return com.ralnozo.musician.R.layout.item_crowd_project_user;
                }
                break;
            }
            case 870429030: {
                if(tag.equals("layout/item_crowd_project_action_0")) {
                    return com.ralnozo.musician.R.layout.item_crowd_project_action;
                }
                break;
            }
            case 871782690: {
                if(tag.equals("layout/item_home_recommend_event_card_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_event_card;
                }
                break;
            }
            case 883875026: {
                if(tag.equals("layout/item_show_start_photo_holder_item_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_photo_holder_item;
                }
                break;
            }
            case 890311195: {
                if(tag.equals("layout/white_page_0")) {
                    return com.ralnozo.musician.R.layout.white_page;
                }
                break;
            }
            case 899369353: {
                if(tag.equals("layout/include_title_more_0")) {
                    return com.ralnozo.musician.R.layout.include_title_more;
                }
                break;
            }
            case 916582433: {
                if(tag.equals("layout/fragment_showstart_ticket_0")) {
                    return com.ralnozo.musician.R.layout.fragment_showstart_ticket;
                }
                break;
            }
            case 921963353: {
                if(tag.equals("layout/item_dynamic_holder_thumb_item_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_holder_thumb_item;
                }
                break;
            }
            case 926147918: {
                if(tag.equals("layout/include_no_comment_0")) {
                    return com.ralnozo.musician.R.layout.include_no_comment;
                }
                break;
            }
            case 978174710: {
                if(tag.equals("layout/item_dynamic_crowd_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_crowd_holder;
                }
                break;
            }
            // This is the default tag for activity_framework. Together with the layout-v20 tag
            // matched earlier, it makes the pair of inputs that both return
            // R.layout.activity_framework.
            case 1003503300: {
                if(tag.equals("layout/activity_framework_0")) {
                    return com.ralnozo.musician.R.layout.activity_framework;
                }
                break;
            }
            case 1017137412: {
                if(tag.equals("layout/item_songlist_list_mini_0")) {
                    return com.ralnozo.musician.R.layout.item_songlist_list_mini;
                }
                break;
            }
            case 1021070001: {
                if(tag.equals("layout/fragment_songlist_list_0")) {
                    return com.ralnozo.musician.R.layout.fragment_songlist_list;
                }
                break;
            }
            case 1028323566: {
                if(tag.equals("layout/item_home_recommend_daily_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_daily;
                }
                break;
            }
            case 1041805350: {
                if(tag.equals("layout/activity_singles_and_album_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_singles_and_album_list;
                }
                break;
            }
            case 1050459920: {
                if(tag.equals("layout/item_payment_record_histroy_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_payment_record_histroy_holder;
                }
                break;
            }
            case 1067766176: {
                if(tag.equals("layout/item_show_start_detail_photo_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_detail_photo_holder;
                }
                break;
            }
            case 1079071760: {
                if(tag.equals("layout/item_user_photo_list_holder_item_0")) {
                    return com.ralnozo.musician.R.layout.item_user_photo_list_holder_item;
                }
                break;
            }
            case 1085545536: {
                if(tag.equals("layout/activity_dynamic_editor_photo_pre_0")) {
                    return com.ralnozo.musician.R.layout.activity_dynamic_editor_photo_pre;
                }
                break;
            }
            case 1087915327: {
                if(tag.equals("layout/item_order_detail_ticket_desc_0")) {
                    return com.ralnozo.musician.R.layout.item_order_detail_ticket_desc;
                }
                break;
            }
            // This is the default-folder tag for activity_dynamic_detail, matching the layout-v20
            // entry earlier. Either tag returns the same id, and getDataBinder then picks the
            // implementation from the tag itself.
            case 1097615437: {
                if(tag.equals("layout/activity_dynamic_detail_0")) {
                    return com.ralnozo.musician.R.layout.activity_dynamic_detail;
                }
                break;
            }
            case 1105816544: {
                if(tag.equals("layout/item_order_detail_timer_0")) {
                    return com.ralnozo.musician.R.layout.item_order_detail_timer;
                }
                break;
            }
            case 1107826758: {
                if(tag.equals("layout/item_user_video_holder_item_0")) {
                    return com.ralnozo.musician.R.layout.item_user_video_holder_item;
                }
                break;
            }
            case 1146766542: {
                if(tag.equals("layout/item_message_reward_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_message_reward_holder;
                }
                break;
            }
            case 1153421591: {
                if(tag.equals("layout/item_albumlist_0")) {
                    return com.ralnozo.musician.R.layout.item_albumlist;
                }
                break;
            }
            case 1171463217: {
                if(tag.equals("layout/holder_load_more_0")) {
                    return com.ralnozo.musician.R.layout.holder_load_more;
                }
                break;
            }
            case 1178255015: {
                if(tag.equals("layout/include_parameter_error_0")) {
                    return com.ralnozo.musician.R.layout.include_parameter_error;
                }
                break;
            }
            case 1197138876: {
                if(tag.equals("layout/item_order_detail_ticket_qrcode_0")) {
                    return com.ralnozo.musician.R.layout.item_order_detail_ticket_qrcode;
                }
                break;
            }
            case 1220668294: {
                if(tag.equals("layout/item_order_show_0")) {
                    return com.ralnozo.musician.R.layout.item_order_show;
                }
                break;
            }
            case 1253963544: {
                if(tag.equals("layout/item_header_list_detail_0")) {
                    return com.ralnozo.musician.R.layout.item_header_list_detail;
                }
                break;
            }
            case 1266536706: {
                if(tag.equals("layout/activity_showstart_ticket_0")) {
                    return com.ralnozo.musician.R.layout.activity_showstart_ticket;
                }
                break;
            }
            case 1290249994: {
                if(tag.equals("layout/item_crowd_project_introduction_0")) {
                    return com.ralnozo.musician.R.layout.item_crowd_project_introduction;
                }
                break;
            }
            case 1301917416: {
                if(tag.equals("layout/item_dynamic_video_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_video_holder;
                }
                break;
            }
            case 1305399043: {
                if(tag.equals("layout/activity_user_video_0")) {
                    return com.ralnozo.musician.R.layout.activity_user_video;
                }
                break;
            }
            case 1315037582: {
                if(tag.equals("layout/item_message_empty_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_message_empty_holder;
                }
                break;
            }
            case 1320217585: {
                if(tag.equals("layout/dialog_qrcode_0")) {
                    return com.ralnozo.musician.R.layout.dialog_qrcode;
                }
                break;
            }
            case 1326481424: {
                if(tag.equals("layout/item_home_category_choose_0")) {
                    return com.ralnozo.musician.R.layout.item_home_category_choose;
                }
                break;
            }
            case 1327111354: {
                if(tag.equals("layout/item_show_start_detail_guest_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_detail_guest_holder;
                }
                break;
            }
            case 1332356449: {
                if(tag.equals("layout/activity_image_0")) {
                    return com.ralnozo.musician.R.layout.activity_image;
                }
                break;
            }
            case 1360847904: {
                if(tag.equals("layout/item_dynamic_song_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_song_holder;
                }
                break;
            }
            case 1377265018: {
                if(tag.equals("layout/activity_song_list_blur_0")) {
                    return com.ralnozo.musician.R.layout.activity_song_list_blur;
                }
                break;
            }
            case 1377311345: {
                if(tag.equals("layout/item_home_recommend_singles_card_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_singles_card;
                }
                break;
            }
            case 1391876672: {
                if(tag.equals("layout/fragment_mine_header_0")) {
                    return com.ralnozo.musician.R.layout.fragment_mine_header;
                }
                break;
            }
            case 1392223020: {
                if(tag.equals("layout/fragment_dynamic_detail_0")) {
                    return com.ralnozo.musician.R.layout.fragment_dynamic_detail;
                }
                break;
            }
            case 1450662438: {
                if(tag.equals("layout/fragment_comment_0")) {
                    return com.ralnozo.musician.R.layout.fragment_comment;
                }
                break;
            }
            case 1456591776: {
                if(tag.equals("layout/include_title_bar_framework_0")) {
                    return com.ralnozo.musician.R.layout.include_title_bar_framework;
                }
                break;
            }
            case 1461595087: {
                if(tag.equals("layout/activity_become_musician_0")) {
                    return com.ralnozo.musician.R.layout.activity_become_musician;
                }
                break;
            }
            case 1487931662: {
                if(tag.equals("layout/item_include_menu_0")) {
                    return com.ralnozo.musician.R.layout.item_include_menu;
                }
                break;
            }
            case 1506875425: {
                if(tag.equals("layout/item_userlist_0")) {
                    return com.ralnozo.musician.R.layout.item_userlist;
                }
                break;
            }
            case 1509509342: {
                if(tag.equals("layout/activity_order_detail_0")) {
                    return com.ralnozo.musician.R.layout.activity_order_detail;
                }
                break;
            }
            case 1515222461: {
                if(tag.equals("layout/item_user_photo_holder_item_0")) {
                    return com.ralnozo.musician.R.layout.item_user_photo_holder_item;
                }
                break;
            }
            case 1515716157: {
                if(tag.equals("layout/fragment_favorite_showstart_0")) {
                    return com.ralnozo.musician.R.layout.fragment_favorite_showstart;
                }
                break;
            }
            case 1517493324: {
                if(tag.equals("layout/item_showstart_ticket_category_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_showstart_ticket_category_holder;
                }
                break;
            }
            case 1518009482: {
                if(tag.equals("layout/fragment_reward_0")) {
                    return com.ralnozo.musician.R.layout.fragment_reward;
                }
                break;
            }
            case 1550827281: {
                if(tag.equals("layout/item_userworks_album_0")) {
                    return com.ralnozo.musician.R.layout.item_userworks_album;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return com.ralnozo.musician.R.layout.activity_splash;
                }
                break;
            }
            case 1579329783: {
                if(tag.equals("layout/item_order_crowd_express_0")) {
                    return com.ralnozo.musician.R.layout.item_order_crowd_express;
                }
                break;
            }
            case 1598495979: {
                if(tag.equals("layout/item_showstart_tip_0")) {
                    return com.ralnozo.musician.R.layout.item_showstart_tip;
                }
                break;
            }
            case 1611454764: {
                if(tag.equals("layout/rec_crowd_more_0")) {
                    return com.ralnozo.musician.R.layout.rec_crowd_more;
                }
                break;
            }
            case 1627267844: {
                if(tag.equals("layout/activity_download_0")) {
                    return com.ralnozo.musician.R.layout.activity_download;
                }
                break;
            }
            case 1631263069: {
                if(tag.equals("layout/fragment_thumb_0")) {
                    return com.ralnozo.musician.R.layout.fragment_thumb;
                }
                break;
            }
            case 1634710116: {
                if(tag.equals("layout/item_downloading_0")) {
                    return com.ralnozo.musician.R.layout.item_downloading;
                }
                break;
            }
            case 1655350554: {
                if(tag.equals("layout/item_show_start_detail_ticket_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_detail_ticket_holder;
                }
                break;
            }
            case 1655732841: {
                if(tag.equals("layout/activity_dynamic_editor_0")) {
                    return com.ralnozo.musician.R.layout.activity_dynamic_editor;
                }
                break;
            }
            case 1656923362: {
                if(tag.equals("layout/item_show_start_detail_performance_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_show_start_detail_performance_holder;
                }
                break;
            }
            case 1673035125: {
                if(tag.equals("layout/item_message_baiduart_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_message_baiduart_holder;
                }
                break;
            }
            case 1691738200: {
                if(tag.equals("layout/activity_gallery_0")) {
                    return com.ralnozo.musician.R.layout.activity_gallery;
                }
                break;
            }
            case 1692450007: {
                if(tag.equals("layout/activity_rank_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_rank_list;
                }
                break;
            }
            case 1694432436: {
                if(tag.equals("layout/item_order_delete_0")) {
                    return com.ralnozo.musician.R.layout.item_order_delete;
                }
                break;
            }
            case 1765356291: {
                if(tag.equals("layout/layout_load_more_recycle_0")) {
                    return com.ralnozo.musician.R.layout.layout_load_more_recycle;
                }
                break;
            }
            case 1772767779: {
                if(tag.equals("layout/activity_show_start_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_show_start_list;
                }
                break;
            }
            case 1781778674: {
                if(tag.equals("layout/view_play_notification_0")) {
                    return com.ralnozo.musician.R.layout.view_play_notification;
                }
                break;
            }
            case 1801177413: {
                if(tag.equals("layout/activity_category_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_category_list;
                }
                break;
            }
            case 1808782041: {
                if(tag.equals("layout/include_item_title_0")) {
                    return com.ralnozo.musician.R.layout.include_item_title;
                }
                break;
            }
            case 1851308995: {
                if(tag.equals("layout/fragment_recommend_0")) {
                    return com.ralnozo.musician.R.layout.fragment_recommend;
                }
                break;
            }
            case 1859972529: {
                if(tag.equals("layout/item_home_recommend_albums_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_albums;
                }
                break;
            }
            case 1875671738: {
                if(tag.equals("layout/activity_album_info_0")) {
                    return com.ralnozo.musician.R.layout.activity_album_info;
                }
                break;
            }
            case 1878761082: {
                if(tag.equals("layout/activity_consignee_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_consignee_list;
                }
                break;
            }
            case 1909218784: {
                if(tag.equals("layout/item_home_recommend_albums_card_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_albums_card;
                }
                break;
            }
            case 1930789940: {
                if(tag.equals("layout/item_dynamic_holder_image_item_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_holder_image_item;
                }
                break;
            }
            case 1941029801: {
                if(tag.equals("layout/item_dynamic_event_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_event_holder;
                }
                break;
            }
            case 1957333674: {
                if(tag.equals("layout/activity_album_list_0")) {
                    return com.ralnozo.musician.R.layout.activity_album_list;
                }
                break;
            }
            case 1957602427: {
                if(tag.equals("layout/item_order_crowd_address_0")) {
                    return com.ralnozo.musician.R.layout.item_order_crowd_address;
                }
                break;
            }
            case 2004937004: {
                if(tag.equals("layout/include_recommend_title_more_0")) {
                    return com.ralnozo.musician.R.layout.include_recommend_title_more;
                }
                break;
            }
            case 2023893750: {
                if(tag.equals("layout/item_comment_list_0")) {
                    return com.ralnozo.musician.R.layout.item_comment_list;
                }
                break;
            }
            case 2083735902: {
                if(tag.equals("layout/dialog_share_0")) {
                    return com.ralnozo.musician.R.layout.dialog_share;
                }
                break;
            }
            case 2083852771: {
                if(tag.equals("layout/activity_net_remind_0")) {
                    return com.ralnozo.musician.R.layout.activity_net_remind;
                }
                break;
            }
            case 2090017604: {
                if(tag.equals("layout/item_sponsor_artist_0")) {
                    return com.ralnozo.musician.R.layout.item_sponsor_artist;
                }
                break;
            }
            case 2094955974: {
                if(tag.equals("layout/activity_wallet_setting_0")) {
                    return com.ralnozo.musician.R.layout.activity_wallet_setting;
                }
                break;
            }
            case 2096645857: {
                if(tag.equals("layout/include_title_bar_0")) {
                    return com.ralnozo.musician.R.layout.include_title_bar;
                }
                break;
            }
            case 2099635525: {
                if(tag.equals("layout/item_home_recommend_music_list_0")) {
                    return com.ralnozo.musician.R.layout.item_home_recommend_music_list;
                }
                break;
            }
            case 2105843956: {
                if(tag.equals("layout/item_dynamic_detail_comment_count_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_dynamic_detail_comment_count_holder;
                }
                break;
            }
            case 2116184141: {
                if(tag.equals("layout/fragment_singles_list_0")) {
                    return com.ralnozo.musician.R.layout.fragment_singles_list;
                }
                break;
            }
            case 2132831969: {
                if(tag.equals("layout/item_home_category_choose_card_0")) {
                    return com.ralnozo.musician.R.layout.item_home_category_choose_card;
                }
                break;
            }
            case 2138111976: {
                if(tag.equals("layout/activity_follows_0")) {
                    return com.ralnozo.musician.R.layout.activity_follows;
                }
                break;
            }
            // This is the last case. Every tag literal in this switch starts with "layout/" or
            // "layout-v20/" and ends in "_0", so the method can return a non-zero id only for tags
            // of that shape.
            case 2141966885: {
                if(tag.equals("layout/item_in_come_histroy_total_holder_0")) {
                    return com.ralnozo.musician.R.layout.item_in_come_histroy_total_holder;
                }
                break;
            }
        }
        // This is the shared exit for a hash with no case and for an equals miss after break. It
        // returns 0 rather than throwing, so callers must treat 0 as "not found". A null tag never
        // gets here; it returns 0 earlier.
        return 0;
    }
    /**
     * Reads id as an index into InnerBrLookup.sKeys and returns the name stored there, or null
     * when id falls outside the array. For example, 0 returns "_all", 3 returns "achievement" and
     * -1 returns null. sKeys.length also returns null, since it is one past the last index.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed. Without them, a negative id, or one equal to or past the length,
        // would throw ArrayIndexOutOfBoundsException on the read below; the check turns each of
        // those into a null result instead.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The slot is returned as it is, so the caller receives the same String instance that
        // sKeys holds, and no copy is made.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * This is a private static nested class holding the name array. Its static initialiser runs
     * the first time sKeys is accessed, not when DataBinderMapper loads. Here that first access is
     * in convertBrIdToString, so the array is built on the first call that needs a name.
     */
    private static class InnerBrLookup {
        /**
         * The names are in ascending String order, from "_all" to "xrank". '_' sorts before
         * lowercase letters, so the three underscore names lead, and uppercase letters sort before
         * '_', so "isArtist" precedes "is_charge". An id means only its position here: inserting,
         * removing or reordering an entry shifts every later id and changes what
         * convertBrIdToString returns for them.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"_insert"
            ,"_reward_setting"
            ,"achievement"
            ,"action"
            ,"addPerson"
            ,"add_time"
            ,"agreeAgreement"
            ,"agreement"
            ,"album"
            ,"albumId"
            ,"album_info"
            ,"all_artist"
            ,"all_artist_id"
            ,"allowAddConsignee"
            ,"allowDelete"
            ,"allowIDCardNext"
            ,"allowPay"
            ,"allowSendCheckCodeSms"
            ,"allowUnFollow"
            ,"allowUserInfoNext"
            ,"allow_cover"
            ,"amount"
            ,"amountFmt"
            ,"appid"
            ,"area"
            ,"arrangements"
            ,"artist"
            ,"artist_id"
            ,"artist_info"
            ,"artist_status"
            ,"author"
            ,"avatar_url"
            ,"birth"
            ,"birthText"
            ,"birthTextMonth"
            ,"btnFollowText"
            ,"buyticketinfo"
            ,"canChangeFrontPhoto"
            ,"canChangeIdNo"
            ,"canChangeMobile"
            ,"canChangeName"
            ,"canChangeOppositePhoto"
            ,"canCustomer"
            ,"canInputLength"
            ,"canNotClickExchange"
            ,"canSupport"
            ,"cf_id"
            ,"checkInput"
            ,"chooseConsigneeId"
            ,"choosePayType"
            ,"city_id_0"
            ,"city_id_1"
            ,"code"
            ,"comment"
            ,"commentCount"
            ,"commentRequest"
            ,"commentType"
            ,"comment_cnt"
            ,"comment_cnt_fmt"
            ,"comment_size"
            ,"comments"
            ,"company"
            ,"compose"
            ,"consignee"
            ,"consigneeList"
            ,"consigneeListEmpty"
            ,"consigneeName"
            ,"consigneeViewModel"
            ,"consignee_id"
            ,"contact"
            ,"contactHint"
            ,"contactTip"
            ,"content"
            ,"couldAdd"
            ,"couldReduce"
            ,"couldSupport"
            ,"count"
            ,"countdown"
            ,"countdownFmt"
            ,"countdowndeliverTime"
            ,"country"
            ,"create_time"
            ,"createtime"
            ,"createtimeFmt"
            ,"crowdCreatetimeFmt"
            ,"crowdExchangeButtonText"
            ,"crowdHint"
            ,"crowdName"
            ,"crowdOrderStatus"
            ,"crowdPaymentTimeFmt"
            ,"crowdPaymentType"
            ,"crowdPledges"
            ,"crowdPledgesList"
            ,"curActivity"
            ,"cur_relation"
            ,"current"
            ,"currentPage"
            ,"customerServiceEnable"
            ,"daily"
            ,"data"
            ,"defaultConsignee"
            ,"defaultType"
            ,"del_status"
            ,"delete"
            ,"deliveryTime"
            ,"desc"
            ,"description"
            ,"descriptionTitle"
            ,"detail"
            ,"detailAddress"
            ,"disabledSupportByRequiredTime"
            ,"display"
            ,"doing"
            ,"downloadSuccessCnt"
            ,"downloadVM"
            ,"download_count"
            ,"downloading"
            ,"downloadingCnt"
            ,"downloadingRate"
            ,"draft"
            ,"dynamicMessage"
            ,"dynamic_cnt"
            ,"dynamicdetails"
            ,"dynamicinfo"
            ,"editActionText"
            ,"email"
            ,"enableClick"
            ,"enableHolderJump"
            ,"enableImmerse"
            ,"end_time"
            ,"error"
            ,"errorMsg"
            ,"exchange"
            ,"experience"
            ,"expressCompany"
            ,"expressCompanyCode"
            ,"expressCompanyString"
            ,"expressNumber"
            ,"expressNumberString"
            ,"expressStatus"
            ,"ext"
            ,"fans_cnt"
            ,"favGenreIDs"
            ,"favorite"
            ,"fb"
            ,"feedback"
            ,"filePath"
            ,"file_duration"
            ,"firstCrowdInfo"
            ,"firstReceipt"
            ,"firstShowStartInfo"
            ,"firstShowStartTicket"
            ,"follow_cnt"
            ,"following"
            ,"forceUpdate"
            ,"formatTime"
            ,"gender"
            ,"genderText"
            ,"genre"
            ,"genreID"
            ,"grayItem"
            ,"hasDescription"
            ,"hasDownload"
            ,"hasMovie"
            ,"haveAction"
            ,"haveData"
            ,"haveEditAction"
            ,"haveInterventeAction"
            ,"havePayType"
            ,"haveRevokeAction"
            ,"helper"
            ,"hideContentPadding"
            ,"hideFollow"
            ,"hideLine"
            ,"hidePadding"
            ,"highKey"
            ,"highKeyVm"
            ,"hint"
            ,"hot"
            ,"hot_listen"
            ,"icon"
            ,"id"
            ,"id_no"
            ,"id_no_error"
            ,"idcard_front_photo"
            ,"idcard_opposite_photo"
            ,"image"
            ,"imageUrl"
            ,"imgUrl"
            ,"img_url"
            ,"immerse"
            ,"immerseDrawable"
            ,"immersePaddingTop"
            ,"income"
            ,"index"
            ,"info"
            ,"inmmerseVm"
            ,"input"
            ,"inputPrice"
            ,"intro"
            ,"introduction"
            ,"isArtist"
            ,"isLast"
            ,"isShowinmmerse"
            ,"is_charge"
            ,"is_cover"
            ,"is_display"
            ,"is_down"
            ,"is_favorite"
            ,"is_new"
            ,"is_thumbed"
            ,"language"
            ,"lastRefundInfo"
            ,"lastRefund_info"
            ,"length"
            ,"lengthType"
            ,"like_count"
            ,"like_status"
            ,"likes"
            ,"link_list"
            ,"listen_count"
            ,"login"
            ,"logisticsInfo"
            ,"lyricText"
            ,"maxAmount"
            ,"maxLength"
            ,"maxPrice"
            ,"max_rate"
            ,"message"
            ,"messageStatus"
            ,"minAmount"
            ,"minPrice"
            ,"mineCellHint"
            ,"mixed"
            ,"mobile"
            ,"model"
            ,"modelMean"
            ,"moneyString"
            ,"moreProfile"
            ,"msginfo"
            ,"mtjInfo"
            ,"name"
            ,"nameError"
            ,"needConsignee"
            ,"netError"
            ,"newSong"
            ,"newVersion"
            ,"noBlur"
            ,"notice"
            ,"order"
            ,"orderCancel"
            ,"overplus_time"
            ,"pShow"
            ,"pageLoading"
            ,"pageNetError"
            ,"pageNoData"
            ,"pageNormal"
            ,"pageParameterError"
            ,"pageState"
            ,"pageText"
            ,"payButtonString"
            ,"paySuccess"
            ,"payTimer"
            ,"payType"
            ,"pay_code"
            ,"paymentTime"
            ,"phoneNumber"
            ,"phoneNumberError"
            ,"photo"
            ,"pid"
            ,"play"
            ,"playFrom"
            ,"playId"
            ,"playInfo"
            ,"playModeDrawable"
            ,"playModeListShow"
            ,"playStatus"
            ,"playTip"
            ,"playTotal"
            ,"playing"
            ,"ple_id"
            ,"pledges"
            ,"pledgesListEmpty"
            ,"position"
            ,"postageString"
            ,"price"
            ,"priceStr"
            ,"priceString"
            ,"progress"
            ,"progressContent"
            ,"project"
            ,"projectVM"
            ,"project_status"
            ,"provinceAndCityAndCounty"
            ,"publishText"
            ,"publishTimeShow"
            ,"publishTimeShowWithAnotherStyle"
            ,"publish_time"
            ,"publishtime"
            ,"rank"
            ,"reason"
            ,"reasonHint"
            ,"reasonTip"
            ,"receiptInfoList"
            ,"receiveTime"
            ,"receivedTimer"
            ,"refund_amount"
            ,"refund_info"
            ,"relationText"
            ,"request"
            ,"reward"
            ,"rewardCnt"
            ,"s"
            ,"searchText"
            ,"selectTime"
            ,"selectedPhotos"
            ,"sendSmsText"
            ,"share_url"
            ,"show"
            ,"showActionDelete"
            ,"showActionLayout"
            ,"showActionPayAndCancel"
            ,"showBack"
            ,"showClean"
            ,"showClose"
            ,"showCountdownFmt"
            ,"showCrowdActionLayout"
            ,"showCrowdCancelButton"
            ,"showCrowdCustomerServiceButton"
            ,"showCrowdExchangeButton"
            ,"showCrowdExchangeStatus"
            ,"showCrowdLittleButton"
            ,"showCrowdPayButton"
            ,"showCrowdReceivedButton"
            ,"showDetail"
            ,"showExpressAndAddress"
            ,"showGrayDot"
            ,"showImmersePlaceholder"
            ,"showInfo"
            ,"showIvPlayer"
            ,"showIvSearch"
            ,"showIvShare"
            ,"showLoadMore"
            ,"showLyricText"
            ,"showMoreInfo"
            ,"showPageText"
            ,"showPayTime"
            ,"showPayTimer"
            ,"showPaymentInfo"
            ,"showPlace"
            ,"showPlayBack"
            ,"showPrompt"
            ,"showReceivedCountdownFmt"
            ,"showReceivedTimer"
            ,"showRedDot"
            ,"showStatusHint"
            ,"showSummary"
            ,"showTime"
            ,"showTimeLimitedString"
            ,"showTitleBar"
            ,"showTvCancle"
            ,"showTvPublish"
            ,"showTvTitle"
            ,"showTvTitleMarquee"
            ,"showType"
            ,"showUn"
            ,"showWebClose"
            ,"show_front_photo"
            ,"show_opposite_photo"
            ,"show_status"
            ,"showcreate"
            ,"showdetail"
            ,"showdownloadtip"
            ,"showfanstip"
            ,"showstartinfo"
            ,"showtpasstip"
            ,"signature"
            ,"sl"
            ,"song"
            ,"songId"
            ,"songList"
            ,"songListMoveCurrent"
            ,"song_info"
            ,"song_num"
            ,"songinfo"
            ,"songwriting"
            ,"spec_flag"
            ,"start_time"
            ,"state"
            ,"stateIcon"
            ,"status"
            ,"statusRes"
            ,"statusStr"
            ,"statusText"
            ,"statusTextColor"
            ,"stockString"
            ,"style"
            ,"style_ids"
            ,"success"
            ,"summary"
            ,"supportButtonString"
            ,"supportDark"
            ,"support_money"
            ,"support_money_fmt"
            ,"support_money_show"
            ,"support_number"
            ,"tag_ids"
            ,"text"
            ,"textMinor"
            ,"textPrimary"
            ,"third_party_avatar_url"
            ,"third_party_nickname"
            ,"third_party_openid"
            ,"thumb"
            ,"thumb_cnt"
            ,"ticket"
            ,"ticketPrice"
            ,"timeLimitedString"
            ,"timing"
            ,"timingShow"
            ,"timingShowMini"
            ,"timingVM"
            ,"title"
            ,"titleTop"
            ,"titlerBarBackgroundColor"
            ,"total"
            ,"type"
            ,"typeAndTime"
            ,"typeId"
            ,"typeMean"
            ,"uid"
            ,"un"
            ,"unread"
            ,"update"
            ,"update_time"
            ,"uploading_idcard_front_photo"
            ,"uploading_idcard_opposite_photo"
            ,"user"
            ,"userhome"
            ,"verify_reason"
            ,"verify_status"
            ,"videoId"
            ,"viewModel"
            ,"vm"
            ,"whiteFilter"
            ,"withdraw"
            ,"withdrawable_amount"
            ,"withdrawchecked_amount"
            ,"withdrawitcheck_amount"
            ,"word"
            ,"xrank"
        };
    }
}
