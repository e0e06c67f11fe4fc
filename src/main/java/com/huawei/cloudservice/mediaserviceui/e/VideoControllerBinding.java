/*
 * Connects a conference video controller layout to one ConfVideoControllerUI object through data
 * binding, routing clicks on 21 views to that object's handler methods. setUi or setVariable
 * stores the controller, sets dirty bit 0 and requests a rebind; invalidateAll sets bit 1 instead.
 * executeBindings then snapshots and clears the mask, lazily creates sixteen reusable listener
 * objects, points them at the current controller and installs them on the views. With a null
 * controller, every one of those views gets a null listener. The nested listener classes share one
 * shape and differ only in the handler they call.
 */
package com.huawei.cloudservice.mediaserviceui.e;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.cloudservice.mediaserviceui.BR;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.view.ConfVideoControllerUI;
import com.huawei.cloudservice.mediaserviceui.view.SignalView;
import com.huawei.cloudservice.mediaserviceui.view.emoji.WiseChatEditText;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class VideoControllerBinding extends ConfVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Each listener field stays null until the first executeBindings with a non-null controller,
     * and is then kept for the binding's life. Later passes only swap the controller inside it, so
     * no new objects are made per rebind.
     */
    private TClickListener tClickListener;

    private DClickListener dClickListener;

    private F0ClickListener f0ClickListener;

    private CClickListener cClickListener;

    private WClickListener wClickListener;

    private SClickListener sClickListener;

    private FClickListener fClickListener;

    private E0ClickListener e0ClickListener;

    /**
     * Named hClickListener but holds an H0ClickListener; executeBindings hands it out as
     * recordListener.
     */
    private H0ClickListener hClickListener;

    private G0ClickListener g0ClickListener;

    private XClickListener xClickListener;

    private EClickListener eClickListener;

    private RClickListener rClickListener;

    private YClickListener yClickListener;

    private VClickListener vClickListener;

    private D0ClickListener d0ClickListener;

    // Bit 0 (0x1): the ui variable changed; bit 1 (0x2): full rebind requested
    private long dirtyFlags = -1L;

    /**
     * Slot 0 of the mapped array; the constructor gives it a string tag rather than null.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Slot 18, the one click target not held by the base class; executeBindings gives it the
     * listener that calls onLinearLayoutClick.
     */
    @NonNull
    private final LinearLayout linearLayout;

    // Views with ids that are not bound to variables, mapped to their binding index
    static {
        // Indexes here run from 22 to 45. Slots 1 to 21 are absent from this table yet are still
        // cast in the private constructor. The public constructor's count of 46 is the highest
        // index plus one.
        sViewsWithIds.put(R.id.conf_chat, 22);
        sViewsWithIds.put(R.id.start_tips_layout, 23);
        sViewsWithIds.put(R.id.start_title, 24);
        sViewsWithIds.put(R.id.iv_conf_mic, 25);
        sViewsWithIds.put(R.id.iv_conf_camera, 26);
        sViewsWithIds.put(R.id.iv_conf_share, 27);
        sViewsWithIds.put(R.id.tv_conf_share, 28);
        sViewsWithIds.put(R.id.iv_audiencePause, 29);
        sViewsWithIds.put(R.id.tv_audiencePause, 30);
        sViewsWithIds.put(R.id.iv_conf_participant, 31);
        sViewsWithIds.put(R.id.iv_hold_tips, 32);
        sViewsWithIds.put(R.id.iv_conf_more, 33);
        sViewsWithIds.put(R.id.tv_conf_id, 34);
        sViewsWithIds.put(R.id.tv_conf_time, 35);
        sViewsWithIds.put(R.id.rl_container, 36);
        sViewsWithIds.put(R.id.tv_audience_watch_num, 37);
        sViewsWithIds.put(R.id.wise_cloud_record, 38);
        sViewsWithIds.put(R.id.wise_local_record, 39);
        sViewsWithIds.put(R.id.ll_mic_switch, 40);
        sViewsWithIds.put(R.id.tv_mic_state_tips, 41);
        sViewsWithIds.put(R.id.pop_anchor, 42);
        sViewsWithIds.put(R.id.ll_chat, 43);
        sViewsWithIds.put(R.id.et_chat, 44);
        sViewsWithIds.put(R.id.tv_sendMessage, 45);
    }

    public VideoControllerBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    @Override
    public void setUi(@Nullable ConfVideoControllerUI Ui) {
        this.uiController = Ui;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ui);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setUi arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every listener in this pass points at the same controller,
        // even if setUi runs meanwhile.
        ConfVideoControllerUI ui = uiController;

        // Each local stays null unless a controller is present. A null local passed to
        // setOnClickListener removes that view's click handler.
        SClickListener autoReplyListener = null;
        FClickListener foldSameTopicListener = null;
        XClickListener autoLoadListener = null;
        E0ClickListener extraListener = null;
        G0ClickListener unmuteListener = null;
        WClickListener linearLayoutListener = null;
        TClickListener skinColorListener = null;
        H0ClickListener recordListener = null;
        EClickListener doNotDisturbListener = null;
        VClickListener signatureListener = null;
        F0ClickListener raiseHandListener = null;
        CClickListener normalModeListener = null;
        RClickListener spareModeSwitchListener = null;
        YClickListener spareModeListener = null;
        DClickListener backgroundAutoLoadListener = null;
        D0ClickListener bulletListener = null;
        // Bits 0 and 1 (mask 0x3) both trigger rewiring. For example, the first pass sees the
        // initial -1L, and -1L & 0x3 = 3; a later setUi gives 0x1 & 0x3 = 1. Either way the
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null controller this block is skipped. The cached listener objects keep their
            // previous controller but are no longer installed on any view.
            if(ui != null) {
                // Listeners are created once and rebound to the current controller
                if (this.sClickListener == null) {
                    this.sClickListener = new SClickListener();
                }
                // setController returns the listener itself for a non-null controller, so the
                // local refers to the cached object now bound to ui.
                autoReplyListener = this.sClickListener.setController(ui);
                if (this.fClickListener == null) {
                    this.fClickListener = new FClickListener();
                }
                foldSameTopicListener = this.fClickListener.setController(ui);
                if (this.xClickListener == null) {
                    this.xClickListener = new XClickListener();
                }
                autoLoadListener = this.xClickListener.setController(ui);
                if (this.e0ClickListener == null) {
                    this.e0ClickListener = new E0ClickListener();
                }
                extraListener = this.e0ClickListener.setController(ui);
                if (this.wClickListener == null) {
                    this.wClickListener = new WClickListener();
                }
                linearLayoutListener = this.wClickListener.setController(ui);
                if (this.hClickListener == null) {
                    this.hClickListener = new H0ClickListener();
                }
                recordListener = this.hClickListener.setController(ui);
                if (this.eClickListener == null) {
                    this.eClickListener = new EClickListener();
                }
                doNotDisturbListener = this.eClickListener.setController(ui);
                if (this.vClickListener == null) {
                    this.vClickListener = new VClickListener();
                }
                signatureListener = this.vClickListener.setController(ui);
                if (this.f0ClickListener == null) {
                    this.f0ClickListener = new F0ClickListener();
                }
                raiseHandListener = this.f0ClickListener.setController(ui);
                if (this.tClickListener == null) {
                    this.tClickListener = new TClickListener();
                }
                skinColorListener = this.tClickListener.setController(ui);
                if (this.cClickListener == null) {
                    this.cClickListener = new CClickListener();
                }
                normalModeListener = this.cClickListener.setController(ui);
                if (this.g0ClickListener == null) {
                    this.g0ClickListener = new G0ClickListener();
                }
                unmuteListener = this.g0ClickListener.setController(ui);
                if (this.rClickListener == null) {
                    this.rClickListener = new RClickListener();
                }
                spareModeSwitchListener = this.rClickListener.setController(ui);
                if (this.d0ClickListener == null) {
                    this.d0ClickListener = new D0ClickListener();
                }
                bulletListener = this.d0ClickListener.setController(ui);
                if (this.dClickListener == null) {
                    this.dClickListener = new DClickListener();
                }
                backgroundAutoLoadListener = this.dClickListener.setController(ui);
                if (this.yClickListener == null) {
                    this.yClickListener = new YClickListener();
                }
                spareModeListener = this.yClickListener.setController(ui);
            }
        }
        // Same mask test as above; this block installs the locals, and some listeners serve
        // several views. doNotDisturbListener goes to doNotDisturbTitle, normalModeTips and
        // autoDownloadSwitch. extraListener goes to both backgroundAutoLoad text views and
        // foldSameTopicLayout. autoLoadListener goes to signatureTitle and autoLoadSwitch.
        if ((dirtyFlags & 0x3L) != 0) {
            this.autoReplyTitle.setOnClickListener(autoReplyListener);
            this.foldSameTopicLabel.setOnClickListener(foldSameTopicListener);
            this.doNotDisturbTitle.setOnClickListener(doNotDisturbListener);
            this.spareModeTitle.setOnClickListener(spareModeListener);
            this.normalModeTitle.setOnClickListener(normalModeListener);
            this.normalModeTips.setOnClickListener(doNotDisturbListener);
            // signatureTitle calls onAutoLoadClick through autoLoadListener, while signatureTips
            // calls onSignatureClick, so the title and tips of this row reach different handlers.
            this.signatureTitle.setOnClickListener(autoLoadListener);
            this.signatureTips.setOnClickListener(signatureListener);
            // Likewise skinColorTitle takes recordListener (onRecordClick), while skinColorTips
            // takes skinColorListener (onSkinColorClick).
            this.skinColorTitle.setOnClickListener(recordListener);
            this.skinColorTips.setOnClickListener(skinColorListener);
            this.backgroundAutoLoadTitle.setOnClickListener(extraListener);
            this.backgroundAutoLoadTips.setOnClickListener(extraListener);
            this.linearLayout.setOnClickListener(linearLayoutListener);
            this.foldSameTopicLayout.setOnClickListener(extraListener);
            this.spareModeLayout.setOnClickListener(spareModeSwitchListener);
            this.backgroundAutoLoadLayout.setOnClickListener(backgroundAutoLoadListener);
            this.autoLoadSwitch.setOnClickListener(autoLoadListener);
            this.groupByTopicSwitch.setOnClickListener(unmuteListener);
            this.sendMailSoundSwitch.setOnClickListener(raiseHandListener);
            this.autoDownloadSwitch.setOnClickListener(doNotDisturbListener);
            this.backgroundAutoLoadSwitch.setOnClickListener(bulletListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ui == variableId) {
            setUi((ConfVideoControllerUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private VideoControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the second argument is slot 44 (a WiseChatEditText) and the third is slot 29. Slots 0
        // and 18 are not passed here and become this class's own fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[22]
            , (WiseChatEditText) bindings[44]
            , (ImageView) bindings[29]
            , (ImageView) bindings[26]
            , (ImageView) bindings[15]
            , (ImageView) bindings[25]
            , (ImageView) bindings[33]
            , (ImageView) bindings[31]
            , (ImageView) bindings[27]
            , (ImageView) bindings[16]
            , (View) bindings[32]
            , (ImageView) bindings[21]
            , (SignalView) bindings[19]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[40]
            , (View) bindings[42]
            , (RelativeLayout) bindings[36]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[23]
            , (HwTextView) bindings[24]
            , (TextView) bindings[30]
            , (TextView) bindings[37]
            , (TextView) bindings[34]
            , (TextView) bindings[17]
            , (TextView) bindings[28]
            , (TextView) bindings[35]
            , (TextView) bindings[41]
            , (TextView) bindings[45]
            , (ImageView) bindings[20]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Base-class fields are already assigned by super, so they can be untagged here. The views
        // untagged below are the same 21 that executeBindings gives click listeners.
        this.autoReplyTitle.setTag(null);
        this.foldSameTopicLabel.setTag(null);
        this.doNotDisturbTitle.setTag(null);
        this.spareModeTitle.setTag(null);
        this.normalModeTitle.setTag(null);
        this.normalModeTips.setTag(null);
        this.signatureTitle.setTag(null);
        this.signatureTips.setTag(null);
        this.skinColorTitle.setTag(null);
        this.skinColorTips.setTag(null);
        this.backgroundAutoLoadTitle.setTag(null);
        this.backgroundAutoLoadTips.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root keeps the string tag video_controller instead of being cleared like the rest,
        // so it can still be found by that tag.
        this.rootLayout.setTag("video_controller");
        this.linearLayout = (LinearLayout) bindings[18];
        this.linearLayout.setTag(null);
        this.foldSameTopicLayout.setTag(null);
        this.spareModeLayout.setTag(null);
        this.backgroundAutoLoadLayout.setTag(null);
        this.autoLoadSwitch.setTag(null);
        this.groupByTopicSwitch.setTag(null);
        this.sendMailSoundSwitch.setTag(null);
        this.autoDownloadSwitch.setTag(null);
        this.backgroundAutoLoadSwitch.setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests the first rebind. Until setUi supplies a non-null controller,
        // each pass installs null listeners on every click target.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Every nested listener has this shape: setController stores the controller and returns this,
     * or null for a null controller, so the result can go straight to setOnClickListener. onClick
     * needs a controller to be set, and executeBindings only installs a listener after passing it
     * a non-null one. This one calls onSpareModeClick and is installed on spareModeTitle.
     */
    public static class YClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public YClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onSpareModeClick(view);
        }
    }
    /**
     * Calls onLinearLayoutClick; installed on linearLayout.
     */
    public static class WClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public WClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onLinearLayoutClick(view);
        }
    }
    /**
     * Calls onBackgroundAutoLoadClick; installed on backgroundAutoLoadLayout.
     */
    public static class DClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public DClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onBackgroundAutoLoadClick(view);
        }
    }
    /**
     * Calls onBulletClick; installed on backgroundAutoLoadSwitch.
     */
    public static class D0ClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public D0ClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onBulletClick(view);
        }
    }
    /**
     * Calls onSpareModeSwitchClick; installed on spareModeLayout.
     */
    public static class RClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public RClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onSpareModeSwitchClick(view);
        }
    }
    /**
     * Calls onUnmuteClick; installed on groupByTopicSwitch.
     */
    public static class G0ClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public G0ClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onUnmuteClick(view);
        }
    }
    /**
     * Calls onNormalModeClick; installed on normalModeTitle.
     */
    public static class CClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public CClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onNormalModeClick(view);
        }
    }
    /**
     * Calls onSkinColorClick; installed on skinColorTips.
     */
    public static class TClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public TClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onSkinColorClick(view);
        }
    }
    /**
     * Calls onSignatureClick; installed on signatureTips.
     */
    public static class VClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public VClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onSignatureClick(view);
        }
    }
    /**
     * Calls onDoNotDisturbClick; shared by doNotDisturbTitle, normalModeTips and
     * autoDownloadSwitch.
     */
    public static class EClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public EClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onDoNotDisturbClick(view);
        }
    }
    /**
     * Calls onRecordClick; installed on skinColorTitle.
     */
    public static class H0ClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public H0ClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onRecordClick(view);
        }
    }
    /**
     * Calls onRaiseHandClick; installed on sendMailSoundSwitch.
     */
    public static class F0ClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public F0ClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onRaiseHandClick(view);
        }
    }
    /**
     * Calls onAutoLoadClick; shared by signatureTitle and autoLoadSwitch.
     */
    public static class XClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public XClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onAutoLoadClick(view);
        }
    }
    /**
     * Calls onExtraClick; shared by backgroundAutoLoadTitle, backgroundAutoLoadTips and
     * foldSameTopicLayout.
     */
    public static class E0ClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public E0ClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onExtraClick(view);
        }
    }
    /**
     * Calls onFoldSameTopicClick; installed on foldSameTopicLabel.
     */
    public static class FClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public FClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onFoldSameTopicClick(view);
        }
    }
    /**
     * Calls onAutoReplyClick; installed on autoReplyTitle.
     */
    public static class SClickListener implements android.view.View.OnClickListener{
        private ConfVideoControllerUI controller;

        public SClickListener setController(ConfVideoControllerUI con) {
            this.controller = con;
            return con == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            controller.onAutoReplyClick(view);
        }
    }
}
