/*
 * Shows an incoming conference call panel with a title, a description, a reject button, an accept
 * button and audio-only accept controls, and reports the user's choice through Listener. The
 * constructors inflate the layout through init. setIncomingPage then fills the text, records in
 * mIsVideo whether the call is video, sets button images and visibility, and finally applies the
 * strategy returned by ConfUI.getUiStrategyWhenConfIncoming. A click passes through onClick, which
 * wraps it in a join point handed to UiHook, and ends in onClick_aroundBody0, which maps the
 * clicked view id to onClickReject or onClickAccept. Every method first calls
 * RedirectProxy.redirect and skips its own body when the result has isSupport set.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmchat.model.AnswerBtnShowType;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmmobileconfui.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class ConfIncoming extends FrameLayout implements View.OnClickListener {
    /**
     * Receives click results. It is null until setListener runs and again after clear, and while
     * it is null every click is dropped.
     */
    private Listener mListener;
    private TextView mTittle;
    private TextView mDesc;
    /**
     * Transfer layer container. init shows it, and the two setAudioAcceptBtnVisibility overloads
     * and the strategy step later toggle it.
     */
    private View mAudioAcceptLayout;
    private View mAudioAccept; // 接听语言会议
    /**
     * Extra audio accept button. The only-audio strategy turns it visible, and a click on it
     * reports onClickAccept(false).
     */
    private ImageView mConfAudioAcceptBtn;
    private ImageView mAcceptBtn; // 接听视频会议
    private ImageView mRejectBtn;
    private TextView mAudioAcceptTxt; // 接听语言会议文字ViewObject;

    /**
     * Read by setAcceptBtnImg, by the visibility helpers, by the strategy step and by the accept
     * click, which is why setIncomingPage assigns it before calling any of them.
     */
    private boolean mIsVideo = false; // 是否是视频会议
    /**
     * Static description of the onClick execution, built once in ajc$preClinit and passed to
     * Factory.makeJP on every click. It stays null if the static block's redirect reports
     * isSupport.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Callbacks for the two outcomes. The flag given to onClickAccept is true only when the main
     * accept button is hit while mIsVideo is true.
     */
    public interface Listener {
        void onClickAccept(boolean video);

        void onClickReject();
    }

    /**
     * All four constructors share one pattern: the superclass constructor runs, then init builds
     * the view unless the redirect reports isSupport. In that case the component has no children
     * and every view field stays null.
     */
    public ConfIncoming(@NonNull Context context) {
        super(context);
        if (RedirectProxy.redirect("ConfIncoming(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        init(context);
    }

    public ConfIncoming(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (RedirectProxy.redirect("ConfIncoming(android.content.Context,android.util.AttributeSet)",
                new Object[]{context, attrs}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        init(context);
    }

    public ConfIncoming(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (RedirectProxy.redirect("ConfIncoming(android.content.Context,android.util.AttributeSet,int)",
                new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        init(context);
    }

    public ConfIncoming(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (RedirectProxy.redirect("ConfIncoming(android.content.Context,android.util.AttributeSet,int,int)",
                new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        init(context);
    }

    private void init(Context context) {
        if (RedirectProxy.redirect("init(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with attachToRoot false and then adds the result with addView, so the inflated
        // root is this FrameLayout's only child before findViewById looks up the controls.
        View view = inflater.inflate(R.layout.hwmconf_incoming_layout, this, false);
        addView(view);

        // get ViewObject
        mTittle = findViewById(R.id.conf_incoming_title);
        mDesc = findViewById(R.id.conf_incoming_desc);
        // 呼叫转移视图
        mAudioAcceptLayout = findViewById(R.id.transfer_layer);
        // mIsVideo still holds its default false here, so the transfer layer is made visible
        // whenever the layout contains it; setIncomingPage later decides its final state.
        if (mAudioAcceptLayout != null && !mIsVideo) {
            mAudioAcceptLayout.setVisibility(VISIBLE);
        }
        mAudioAccept = findViewById(R.id.conf_btn_call_access);
        mConfAudioAcceptBtn = findViewById(R.id.conf_audio_accept_btn);
        // set click listener
        if (mAudioAccept != null) {
            mAudioAccept.setOnClickListener(this);
        }
        if (mConfAudioAcceptBtn != null) {
            mConfAudioAcceptBtn.setOnClickListener(this);
        }
        mAcceptBtn = findViewById(R.id.conf_accept_btn);
        if (mAcceptBtn != null) {
            mAcceptBtn.setOnClickListener(this);
        }

        mRejectBtn = (ImageView) findViewById(R.id.conf_reject_btn);
        if (mRejectBtn != null) {
            mRejectBtn.setOnClickListener(this);
        }
        // The label is only looked up and gets no click listener; setAudioAcceptTxt changes its
        // text.
        mAudioAcceptTxt = findViewById(R.id.conf_call_access);
    }

    /**
     * Drops the listener so that later clicks reach no one. The views and their click
     * registrations stay in place.
     */
    public void clear() {
        if (RedirectProxy.redirect("clear()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        mListener = null;
    }

    /**
     * Takes a View visibility constant but only tells 0 (View.VISIBLE) apart from everything else.
     * Passing GONE (8) or INVISIBLE (4) both end in GONE.
     */
    private void setAcceptBtnVisibility(int property) {
        if (RedirectProxy.redirect("setAcceptBtnVisibility(int)", new Object[]{new Integer(property)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        if (mAcceptBtn != null) {
            if (property == 0) {
                mAcceptBtn.setVisibility(VISIBLE);
            } else {
                mAcceptBtn.setVisibility(GONE);
            }
        }
    }

    /**
     * Uses the same 0-versus-other rule as setAcceptBtnVisibility, applied to the extra audio
     * accept button. The strategy step passes View.VISIBLE (0) to show it.
     */
    private void setConfAudioAcceptBtnVisibility(int property) {
        if (RedirectProxy.redirect("setConfAudioAcceptBtnVisibility(int)", new Object[]{new Integer(property)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        if (mConfAudioAcceptBtn != null) {
            if (property == 0) {
                mConfAudioAcceptBtn.setVisibility(VISIBLE);
            } else {
                mConfAudioAcceptBtn.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows the transfer layer only when mIsVideo is true and audioAccepted is false. For example,
     * mIsVideo true with false gives VISIBLE, while an audio call, or true, gives GONE. Because it
     * reads mIsVideo, it must run after that field is set.
     */
    private void setAudioAcceptBtnVisibility(boolean audioAccepted) {
        if (RedirectProxy.redirect("setAudioAcceptBtnVisibility(boolean)", new Object[]{new Boolean(audioAccepted)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioAcceptLayout != null) {
            if (mIsVideo && !audioAccepted) {
                mAudioAcceptLayout.setVisibility(VISIBLE);
            } else {
                mAudioAcceptLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Integer overload used by the strategy step. As with the other int setters, only 0 shows the
     * layer.
     */
    private void setAudioAcceptBtnVisibility(int property) {
        if (RedirectProxy.redirect("setAudioAcceptBtnVisibility(int)", new Object[]{new Integer(property)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioAcceptLayout != null) {
            if (property == 0) {
                mAudioAcceptLayout.setVisibility(VISIBLE);
            } else {
                mAudioAcceptLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Picks the answered or the answer label from the flag. It does not read mIsVideo, so it can
     * run before that field is assigned.
     */
    private void setAudioAcceptTxt(boolean audioAccepted) {
        if (RedirectProxy.redirect("setAudioAcceptTxt(boolean)", new Object[]{new Boolean(audioAccepted)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioAcceptTxt != null) {
            mAudioAcceptTxt.setText(audioAccepted ? R.string.hwmconf_voice_answered : R.string.hwmconf_voice_answer_conf);
        }
    }

    /**
     * Chooses the video or the audio accept drawable from mIsVideo, so the same button shows the
     * icon that matches the call type.
     */
    private void setAcceptBtnImg() {
        if (RedirectProxy.redirect("setAcceptBtnImg()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        if (mAcceptBtn != null) {
            mAcceptBtn.setImageResource(mIsVideo ? R.drawable.hwmconf_btn_call_accept : R.drawable.hwmconf_btn_audio_accept);
        }
    }

    private void setTitle(String title) {
        if (RedirectProxy.redirect("setTitle(java.lang.String)", new Object[]{title}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        if (mTittle != null) {
            mTittle.setText(title);
            TextViewUtil.applyText(mTittle,title);
        }
    }

    private void setDesc(String desc) {
        if (RedirectProxy.redirect("setDesc(java.lang.String)", new Object[]{desc}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        if (mDesc != null) {
            mDesc.setText(desc);
        }
    }

    /**
     * Order matters here. mIsVideo is assigned before setAcceptBtnImg, setAudioAcceptBtnVisibility
     * and setUiStrategyWhenConfIncoming because each of them reads it. The strategy runs last so
     * that anything it hides overrides the earlier visibility choice.
     */
    public void setIncomingPage(String title, String desc, boolean isVideo, boolean isAudioAccepted, boolean IsAudioAcceptVisible) {
        if (RedirectProxy.redirect("setIncomingPage(java.lang.String,java.lang.String,boolean,boolean,boolean)",
                new Object[]{title, desc, new Boolean(isVideo), new Boolean(isAudioAccepted), new Boolean(IsAudioAcceptVisible)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        setTitle(title);
        setDesc(desc);
        setAudioAcceptTxt(isAudioAccepted);
        mIsVideo = isVideo;
        setAcceptBtnImg();
        setAudioAcceptBtnVisibility(!IsAudioAcceptVisible);
        setUiStrategyWhenConfIncoming();
    }

    private void setUiStrategyWhenConfIncoming() {
        if (RedirectProxy.redirect("setUiStrategyWhenConfIncoming()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        // Acts only on video calls when a strategy is present; audio calls and a null strategy
        // keep the state set earlier. OnlyVideo hides the transfer layer. OnlyAudio hides the main
        // accept button and the transfer layer and shows the extra audio accept button. Any other
        // show type changes nothing.
        if (ConfUI.getUiStrategyWhenConfIncoming() != null && mIsVideo) {
            if (ConfUI.getUiStrategyWhenConfIncoming().getVideoConfIncomingAnswerBtnShowType() == AnswerBtnShowType.AnswerBtnShowTypeOnlyVideo) {
                setAudioAcceptBtnVisibility(GONE);
            } else if (ConfUI.getUiStrategyWhenConfIncoming().getVideoConfIncomingAnswerBtnShowType() == AnswerBtnShowType.AnswerBtnShowTypeOnlyAudio) {
                setAcceptBtnVisibility(GONE);
                setAudioAcceptBtnVisibility(GONE);
                setConfAudioAcceptBtnVisibility(View.VISIBLE);
            }
        }
    }

    public void setListener(Listener listener) {
        if (RedirectProxy.redirect("setListener(com.huawei.hwmconf.presentation.view.component.ConfIncoming$Listener)",
                new Object[]{listener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        mListener = listener;
    }

    static {
        // Runs the static setup through staticBlockProxy only when the redirect does not report
        // isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        // Builds, with a Factory keyed to this class, the static part describing executions of
        // onClick(View), which makeJP later combines with each click's instance and view.
        Factory factory = new Factory("ConfIncoming.java", ConfIncoming.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfIncoming", "android.view.View", "v", "", "void"), 102);
    }

    /**
     * Maps the clicked view's id to a callback. Reject calls onClickReject and the main accept
     * button passes mIsVideo. The transfer row and the extra audio button always pass false, so on
     * a video call the video button yields onClickAccept(true) while the audio row yields
     * onClickAccept(false). Unknown ids and a null listener do nothing.
     */
    static final /* synthetic */ void onClick_aroundBody0(ConfIncoming ajc$this, View v, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.ConfIncoming,android.view.View,org.aspectj.lang.JoinPoint)",
                new Object[]{ajc$this, v, joinPoint}, null,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
            return;
        }
        int id = v.getId();
        if (id == R.id.conf_reject_btn) {
            if (ajc$this.mListener != null) {
                ajc$this.mListener.onClickReject();
            }
        } else if (id == R.id.conf_accept_btn) {
            if (ajc$this.mListener != null) {
                ajc$this.mListener.onClickAccept(ajc$this.mIsVideo);
            }
        } else if ((id == R.id.conf_btn_call_access || id == R.id.conf_audio_accept_btn) && ajc$this.mListener != null) {
            ajc$this.mListener.onClickAccept(false);
        }
    }

    @Override // android.view.View.OnClickListener
    @Throttle
    public void onClick(View v) {
        // Does not branch on the view itself. It builds a join point for this click, wraps this,
        // the view and the join point in an AroundClosure, and passes its ProceedingJoinPoint to
        // UiHook.aroundJoinClickPoint. unlink runs in finally so the closure is released even when
        // the hook throws, and any Throwable leaves unchanged through rethrow$.
        try {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                    RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
                return;
            }
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            UiHook hook = UiHook.aspectOf();
            AroundClosure closure = new ConfIncoming$AjcClosure3(new Object[]{this, v, joinPoint});
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            try {
                hook.aroundJoinClickPoint(proceedingJoinPoint);
            } finally {
                closure.unlink();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final /* synthetic */ void onClick_aroundBody2(ConfIncoming ajc$this, View v, JoinPoint thisJoinPoint) {
        // Wraps the same instance, view and join point in another closure and hands it to
        // UiHook.throttleClickAround. It has the same unlink in finally and the same rethrow
        // handling as onClick.
        try {
            if (RedirectProxy.redirect("onClick_aroundBody2(com.huawei.hwmconf.presentation.view.component.ConfIncoming,android.view.View,org.aspectj.lang.JoinPoint)",
                    new Object[]{ajc$this, v, thisJoinPoint}, null,
                    RedirectController.com_huawei_hwmconf_presentation_view_component_ConfIncoming$PatchRedirect).isSupport) {
                return;
            }
            UiHook hook = UiHook.aspectOf();
            AroundClosure closure = new ConfIncoming$AjcClosure1(new Object[]{ajc$this, v, thisJoinPoint});
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            try {
                hook.throttleClickAround(proceedingJoinPoint);
            } finally {
                closure.unlink();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable, checked or not, leave methods that
        // declare no exceptions. The RuntimeException return type only exists so callers can write
        // throw rethrow$(...).
        throw (T) thrown;
    }
}
