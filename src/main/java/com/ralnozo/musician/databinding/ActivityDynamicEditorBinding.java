/*
 * Binds the dynamic-editor layout to an InputTextHelper. A two-way link keeps the helper's text
 * and the etDynamic field in step, and tvDynamicCount shows a formatted count built from the
 * helper's length and maximum length. setHelper and onFieldChange set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and refreshes only the views
 * whose masks match. The six included bar bindings are invalidated, polled and rebound together
 * with this one, and every static inflate and bind factory ends in the constructor.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.help.InputTextHelper;

public class ActivityDynamicEditorBinding extends ViewDataBinding {
    /**
     * Describes the six included layouts. Each setIncludes call gives the slot of the view holding
     * the include, the layout name, the slot its child binding fills and its layout resource. For
     * example, include_title_bar sits inside slot 1 (llDynamicEditor) and its binding lands in
     * slot 9; the size 19 matches the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
                8, new String[]{"item_crowd_project_mini"}, new int[]{14},
                new int[]{R.layout.item_crowd_project_mini});
        sIncludes.setIncludes(
                5, new String[]{"include_album_bar"}, new int[]{11}, new int[]{R.layout.include_album_bar});
        sIncludes.setIncludes(
                6, new String[]{"item_home_recommend_event_card"}, new int[]{12},
                new int[]{R.layout.item_home_recommend_event_card});
        sIncludes.setIncludes(
                7, new String[]{"include_video_bar"}, new int[]{13}, new int[]{R.layout.include_video_bar});
        sIncludes.setIncludes(
                4, new String[]{"include_song_bar"}, new int[]{10}, new int[]{R.layout.include_song_bar});
        sIncludes.setIncludes(
                1, new String[]{"include_title_bar"}, new int[]{9}, new int[]{R.layout.include_title_bar});
    }

    /**
     * Views found by resource id instead of by binding tag, placed in slots 15 to 18; they carry
     * no bound expressions, so the constructor leaves their tags alone.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_add_photo, 15);
        sViewsWithIds.put(R.id.rl_addPhoto, 16);
        sViewsWithIds.put(R.id.im_addPhoto, 17);
        sViewsWithIds.put(R.id.rv_photo, 18);
    }

    public final IncludeAlbumBarBinding albumBar;
    public final ItemCrowdProjectMiniBinding crowdBar;
    public final EditText etDynamic;
    public final ItemHomeRecommendEventCardBinding eventBar;
    public final ImageView imAddPhoto;
    public final LinearLayout llAddPhoto;
    public final LinearLayout llDynamicEdit;
    public final LinearLayout llDynamicEditor;
    public final LinearLayout llShareAlbum;
    public final LinearLayout llShareCrowd;
    public final LinearLayout llShareEvent;
    public final LinearLayout llShareSong;
    public final LinearLayout llShareVideo;
    public final RelativeLayout rlAddPhoto;
    public final RecyclerView rvPhoto;
    public final IncludeSongBarBinding songBar;
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvDynamicCount;
    public final IncludeVideoBarBinding videoBar;
    /**
     * Current helper, or null; read by executeBindings and by the inverse listener below, and
     * watched through observer slot 2.
     */
    private InputTextHelper mHelper;
    /**
     * Carries edits from etDynamic back into the helper; it is attached only on a full pass (bit
     * 0x400) of executeBindings, and while no helper is set the typed text is read and dropped.
     */
    private InverseBindingListener etDynamicandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of helper.text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etDynamic);
            InputTextHelper helper = mHelper;
            // helper != null
            boolean helperJavaLangObjectNull = helper != null;
            if (helperJavaLangObjectNull) {
                helper.setText(callbackArg_0);
            }
        }
    };
    /**
     * Pending-work bits: 0x1, 0x2, 0x8, 0x10, 0x20 and 0x40 mark the included bars, 0x4 the helper
     * as a whole, 0x80, 0x100 and 0x200 single helper properties, and 0x400 a full refresh.
     * Starting at all ones keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;

    public ActivityDynamicEditorBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observer slots, matching local field ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // Walks the inflated tree once and returns the 19 slots: tagged views, the id-matched
        // views listed above and the included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.albumBar = (IncludeAlbumBarBinding) bindings[11];
        // Links the child binding to this one as its container.
        setContainedBinding(this.albumBar);
        this.crowdBar = (ItemCrowdProjectMiniBinding) bindings[14];
        setContainedBinding(this.crowdBar);
        this.etDynamic = (EditText) bindings[2];
        // Clears the binding tag that mapBindings used to locate this view.
        this.etDynamic.setTag(null);
        this.eventBar = (ItemHomeRecommendEventCardBinding) bindings[12];
        setContainedBinding(this.eventBar);
        this.imAddPhoto = (ImageView) bindings[17];
        this.llAddPhoto = (LinearLayout) bindings[15];
        this.llDynamicEdit = (LinearLayout) bindings[0];
        this.llDynamicEdit.setTag(null);
        this.llDynamicEditor = (LinearLayout) bindings[1];
        this.llDynamicEditor.setTag(null);
        this.llShareAlbum = (LinearLayout) bindings[5];
        this.llShareAlbum.setTag(null);
        this.llShareCrowd = (LinearLayout) bindings[8];
        this.llShareCrowd.setTag(null);
        this.llShareEvent = (LinearLayout) bindings[6];
        this.llShareEvent.setTag(null);
        this.llShareSong = (LinearLayout) bindings[4];
        this.llShareSong.setTag(null);
        this.llShareVideo = (LinearLayout) bindings[7];
        this.llShareVideo.setTag(null);
        this.rlAddPhoto = (RelativeLayout) bindings[16];
        this.rvPhoto = (RecyclerView) bindings[18];
        this.songBar = (IncludeSongBarBinding) bindings[10];
        setContainedBinding(this.songBar);
        this.titleBar = (IncludeTitleBarBinding) bindings[9];
        setContainedBinding(this.titleBar);
        this.tvDynamicCount = (TextView) bindings[3];
        this.tvDynamicCount.setTag(null);
        this.videoBar = (IncludeVideoBarBinding) bindings[13];
        setContainedBinding(this.videoBar);
        // setRootTag stores this binding on the root view, and invalidateAll schedules the first
        // full pass, so the views get filled without an explicit call.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, is enough: every mask tested in executeBindings contains 0x400,
            // so the text, the count and the text watcher are all redone.
            mDirtyFlags = 0x400L;
        }
        // Included bindings keep their own flags, so each must be invalidated on its own.
        titleBar.invalidateAll();
        songBar.invalidateAll();
        albumBar.invalidateAll();
        eventBar.invalidateAll();
        videoBar.invalidateAll();
        crowdBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any included binding still has dirty bits; the first hit
            // returns early.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (songBar.hasPendingBindings()) {
            return true;
        }
        if (albumBar.hasPendingBindings()) {
            return true;
        }
        if (eventBar.hasPendingBindings()) {
            return true;
        }
        if (videoBar.hasPendingBindings()) {
            return true;
        }
        if (crowdBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // BR.helper is the helper variable id. Any other id returns false so the caller knows
            // it was not consumed.
            case BR.helper:
                setHelper((InputTextHelper) variable);
                return true;
        }
        return false;
    }

    public void setHelper(InputTextHelper Helper) {
        // Moves the property listener in slot 2 from the old helper to the new one, so later
        // property changes reach onFieldChange case 2.
        updateRegistration(2, Helper);
        this.mHelper = Helper;
        synchronized (this) {
            // Bit 0x4 lies in both helper masks, so replacing the helper refreshes both the edit
            // text and the count.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.helper);
        super.requestRebind();
    }

    public InputTextHelper getHelper() {
        return mHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks one of the observer slots 0 to 6, and the object is cast to that
        // slot's type; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAlbumBar((IncludeAlbumBarBinding) object, fieldId);
            case 1:
                return onChangeVideoBar((IncludeVideoBarBinding) object, fieldId);
            case 2:
                return onChangeHelper((InputTextHelper) object, fieldId);
            case 3:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 4:
                return onChangeEventBar((ItemHomeRecommendEventCardBinding) object, fieldId);
            case 5:
                return onChangeCrowdBar((ItemCrowdProjectMiniBinding) object, fieldId);
            case 6:
                return onChangeSongBar((IncludeSongBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is a change to the whole object; it sets this bar's bit 0x1, and any other field
     * id returns false.
     */
    private boolean onChangeAlbumBar(IncludeAlbumBarBinding AlbumBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVideoBar(IncludeVideoBarBinding VideoBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Besides a whole-object change (0, bit 0x4), three property ids get their own bit: 215 sets
     * 0x100, 226 sets 0x200 and 408 sets 0x80; any other property of the helper returns false.
     */
    private boolean onChangeHelper(InputTextHelper Helper, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 215: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 226: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 408: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEventBar(ItemHomeRecommendEventCardBinding EventBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCrowdBar(ItemCrowdProjectMiniBinding CrowdBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSongBar(IncludeSongBarBinding SongBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that lands while views are being
        // set is kept for the next pass instead of lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int helperLength = 0;
        com.ralnozo.musician.bean.help.InputTextHelper
                helperJavaLangObjectNull = mHelper;
        java.lang.String helperText = null;
        java.lang.String tvDynamicCountResourcesGetStringTvDynamicCountAndroidStringInputCountFormatHelperLengthHelperMaxLength = null;
        int helperMaxLength = 0;

        // 0x784 joins every bit that feeds the helper views (0x4, 0x80, 0x100, 0x200, 0x400); if
        // none is set, nothing is read from the helper.
        if ((dirtyFlags & 0x784L) != 0) {

            // 0x704 is the count's mask: the properties behind 0x100 or 0x200, a new helper or a
            // full pass. With no helper, length and maximum stay 0 and the format gets (0, 0);
            // with length 12 and maximum 140 it gets (12, 140).
            if ((dirtyFlags & 0x704L) != 0) {

                    if (helperJavaLangObjectNull != null) {
                        // read helper.length
                        helperLength = helperJavaLangObjectNull.getLength();
                        // read helper.maxLength
                        helperMaxLength = helperJavaLangObjectNull.getMaxLength();
                    }


                tvDynamicCountResourcesGetStringTvDynamicCountAndroidStringInputCountFormatHelperLengthHelperMaxLength = tvDynamicCount.getResources().getString(R.string.input_count_format, helperLength, helperMaxLength);
            }
            // 0x484 is the text mask: the property behind 0x80, a new helper or a full pass; a
            // null helper leaves helperText null.
            if ((dirtyFlags & 0x484L) != 0) {



                    if (helperJavaLangObjectNull != null) {
                        // read helper.text
                        helperText = helperJavaLangObjectNull.getText();
                    }
            }
        }
        if ((dirtyFlags & 0x484L) != 0) {

            // Runs only for the text bits, so a change that touches just the count (0x100 or
            // 0x200) leaves the field's content and cursor untouched.
            TextViewBindingAdapter.setText(this.etDynamic, helperText);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The three null callbacks mean only the inverse listener reacts to edits.
            TextViewBindingAdapter.setTextWatcher(this.etDynamic, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etDynamicandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x704L) != 0) {

            TextViewBindingAdapter.setText(this.tvDynamicCount, tvDynamicCountResourcesGetStringTvDynamicCountAndroidStringInputCountFormatHelperLengthHelperMaxLength);
        }
        // Included bindings are rebound on every pass whatever bits were set here; the bar bits
        // are never tested in this method and only make hasPendingBindings report work.
        executeBindingsOn(titleBar);
        executeBindingsOn(songBar);
        executeBindingsOn(albumBar);
        executeBindingsOn(eventBar);
        executeBindingsOn(videoBar);
        executeBindingsOn(crowdBar);
    }

    /**
     * Inflates through DataBindingUtil with the default component; attachToRoot decides whether
     * the new tree is added to root.
     */
    public static ActivityDynamicEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDynamicEditorBinding)DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_editor, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout parameters are applied, then binds the result
     * through the tag check in bind.
     */
    public static ActivityDynamicEditorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dynamic_editor, null, false), bindingComponent);
    }

    public static ActivityDynamicEditorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Refuses any view whose tag is not this layout's marker, throwing RuntimeException with the
     * tag found, so a wrong view fails here instead of at a bad cast in the constructor.
     */
    public static ActivityDynamicEditorBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_dynamic_editor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDynamicEditorBinding(bindingComponent, view);
    }
}
