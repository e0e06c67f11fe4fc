/*
 * Lays out a contact row's name text next to an optional tag view, and caps the name's width so
 * the tag still fits. onFinishInflate binds the two child views by id, sets inflated, and replays
 * the name and labeling state that setName and setLabeling stored earlier. setOutOptions shows or
 * hides the tag and picks the name's maximum width. It uses the screen width when the tag is
 * shown, and a dp cap based on font scale when it is not. All methods except the three that call
 * the superclass directly first pass their signature and arguments to RedirectProxy.redirect. When
 * the result's isSupport is true, they return right away, with result.result when they return a
 * value, and skip their own body.
 */
package com.huawei.works.contact.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.w3m.core.utility.DisplayUtils;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.TextViewUtils;
import com.huawei.works.contact.util.ViewUtil;

/**
 * Expects inflated children with ids contact_item_name and contact_item_out_flag; onFinishInflate
 * looks them up and nothing else creates them.
 */
public class ContactItemNameView extends RelativeLayout {

	/**
	 * Null until onFinishInflate runs, so any method that touches it directly needs the layout to
	 * be inflated first.
	 */
	private TextView nameView;
	private TextView labelingView;
	
	/**
	 * Plain external-tag state; with cooperating it makes up isShowLabelingFlag.
	 */
	private boolean labeling = false;
	
	/**
	 * Stored already combined with KeyboardUtils.isCooperativeFlagHidden, so it is false whenever
	 * that flag is hidden.
	 */
	private boolean cooperating;
	
	/**
	 * Guards setOutOptions and setName so that calls made before inflation only record state.
	 */
	private boolean inflated = false;
	
	/**
	 * Kept so a name set before inflation can be applied in onFinishInflate, and so setOutOptions
	 * can skip the width cap for an empty name.
	 */
	private CharSequence nameText;
    /**
     * Pixels subtracted from the screen-based name width in setOutOptions; read from XML in init
     * and otherwise 0.
     */
    private int extraPadding = 0;

	public ContactItemNameView(Context context) {
		super(context);
        // An early return here skips everything the constructor would do after the superclass
        // call.
        if (RedirectProxy.redirect("ContactItemNameView(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
	}

    public ContactItemNameView(Context context, AttributeSet attrs) {
        // Delegates so init also runs for layouts inflated from XML.
        this(context, attrs, 0);
        if (RedirectProxy.redirect("ContactItemNameView(android.content.Context,android.util.AttributeSet)",
                new Object[]{context, attrs}, this,
                RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
    }

    public ContactItemNameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (RedirectProxy.redirect("ContactItemNameView(android.content.Context,android.util.AttributeSet,int)",
                new Object[]{context, attrs, new Integer(defStyle)}, this,
                RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
        // Only this constructor path, which the two-argument constructor also takes, reads
        // extraPadding; with the one-argument constructor it stays 0.
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (RedirectProxy.redirect("init(android.content.Context,android.util.AttributeSet,int)",
                new Object[]{context, attrs, new Integer(defStyle)}, this,
                RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
        //Defaults, potentially overridden by values in the AttributeSet.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.contacts_item_name_view, defStyle, 0);
        // Defaults to 0 when the attribute is absent; the TypedArray is recycled right after
        // because it is not used again.
        extraPadding = a.getDimensionPixelSize(R.styleable.contacts_item_name_view_contacts_name_extra_padding, 0);
        a.recycle();
    }

    /**
     * Children exist only from this point, so stored state is applied here rather than in the
     * constructors.
     */
    @Override
    protected void onFinishInflate() {
        if (RedirectProxy.redirect("onFinishInflate()", new Object[0], this,
                RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
        super.onFinishInflate();

        nameView = findViewById(R.id.contact_item_name);
		labelingView = findViewById(R.id.contact_item_out_flag);
		// Must be set before setOutOptions, which returns without doing anything while inflated is
		// false.
		inflated = true;
		// Passes labeling alone, not isShowLabelingFlag, so a cooperating flag set before
		// inflation does not affect width here.
		setOutOptions(labeling);
		nameView.setText(nameText);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (RedirectProxy.redirect("onLayout(boolean,int,int,int,int)", new Object[]{new Boolean(changed),
                        new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this,
                RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
        super.onLayout(changed, l, t, r, b);

        // Repeats visibility on every layout pass: the tag is shown when either flag is set and
        // gone otherwise, while the name is always visible.
        if (isShowLabelingFlag()) {
            nameView.setVisibility(VISIBLE);
            labelingView.setVisibility(VISIBLE);
        } else {
            labelingView.setVisibility(GONE);
            nameView.setVisibility(VISIBLE);
        }
    }
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (RedirectProxy.redirect("onMeasure(int,int)", new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
			return;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@SuppressLint("NewApi")
	private void setOutOptions(boolean show) {
        if (RedirectProxy.redirect("setOutOptions(boolean)", new Object[]{new Boolean(show)}, this,
                RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
		// Before inflation both views are null, so only the caller's stored flag survives until
		// onFinishInflate.
		if (!inflated) {
			return;
		}
		
		if (show) {
			labelingView.setVisibility(VISIBLE);

            // 名字最大宽度为屏幕宽度减去左边距、右侧标识边距和额外边距
            int left = getLeft();
            // For example, with a 1080 px screen, getLeft 48, margin 16 and extraPadding 24, the
            // result is 1080 − 48 − 16 − 24 = 992 px. getLeft is this view's offset in its parent,
            // so before layout it may still be 0.
            int dx = KeyboardUtils.getDisplayMetrics().widthPixels - left - ResourceUtils.getDimensionPixelSize(R.dimen.contacts_outside_mark_margin_right) - extraPadding;
		    // getMaxWidth needs API 16, hence the version check; the width is reassigned only when
		    // it differs.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && nameView.getMaxWidth() != dx) {
                nameView.setMaxWidth(dx);
            }
		} else {
			labelingView.setVisibility(GONE);

            // 根据字体缩放比例限制名字最大宽度（dp）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !TextUtils.isEmpty(nameText)) {
                FontScaleConfig fontScaleConfig = ViewUtil.getFontScaleConfig();
                // These values are dp, not pixels. For example, scale 1.3 on a normal screen gives
                // 150, scale 1.0 on a large screen gives 350, and scale 1.1 on a large screen
                // gives 330.
                int width = 170;
                if (CoreAdapter.wePlatformAPI().isLargeScreen()) {
                    width = 350;
                }
                float scale = fontScaleConfig.fontScale;
                if (scale >= 1.2F) {
                    width = 150;
                    if (CoreAdapter.wePlatformAPI().isLargeScreen()) {
                        width = 300;
                    }
                } else if (scale == 1.1F) {
                    width = 160;
                    if (CoreAdapter.wePlatformAPI().isLargeScreen()) {
                        width = 330;
                    }
                }
                nameView.setMaxWidth(DisplayUtils.dip2px(getContext(), width));
            }
		}
        // The name stays visible in both branches; only the tag toggles.
        nameView.setVisibility(VISIBLE);
	}

	public void setLabeling(boolean labeling, boolean cooperating) {
        if (RedirectProxy.redirect("setLabeling(boolean,boolean)", new Object[]{new Boolean(labeling), new Boolean(cooperating)}, this, RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
		this.labeling = labeling;
		// Hidden cooperative flags override the caller, so isShowLabelingFlag then depends on
		// labeling alone.
		this.cooperating = cooperating && !KeyboardUtils.isCooperativeFlagHidden();

		// labelingView is used here without an inflated check, so this overload needs the children
		// to be bound.
		labelingView.setVisibility(VISIBLE);
		if (labeling) {
			// The external tag is drawn by the background drawable alone, so any earlier text is
			// cleared.
			labelingView.setText("");
			labelingView.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_list_outer_icon));
		} else if (!KeyboardUtils.isCooperativeFlagHidden() && cooperating) {
            labelingView.setText(getContext().getString(R.string.contacts_cooperative_staff_flag));
			labelingView.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_item_cooperating_flag_bg));
			labelingView.setTextColor(ResourceUtils.getColor(R.color.contacts_0D94FF));
			labelingView.setTextSize(10f);
            // These are raw pixel paddings, unlike the dp-converted ones in setLabeling(String).
            labelingView.setPadding(4, 2, 4, 2);
		} else {
            labelingView.setVisibility(GONE);
        }

        // Width is derived from the combined flag, so a cooperating-only row also gets the
        // screen-based cap.
        setOutOptions(isShowLabelingFlag());
    }
	
	public TextView getLabeling() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLabeling()", new Object[0], this, RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect);
        if (result.isSupport) {
            return (TextView) result.result;
        }
		return labelingView;
	}

	public TextView getName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getName()", new Object[0], this, RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect);
        if (result.isSupport) {
            return (TextView) result.result;
        }
		return nameView;
	}

    /**
     * @Description 是否显示标识
     */

	private boolean isShowLabelingFlag() {
        RedirectProxy.Result result = RedirectProxy.redirect("isShowLabelingFlag()", new Object[0], this, RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // True when either tag kind is active; onLayout and setLabeling(boolean, boolean) both
        // rely on it.
        return cooperating || labeling;
    }

	public void setLabeling(boolean labeling) {
        if (RedirectProxy.redirect("setLabeling(boolean)", new Object[]{new Boolean(labeling)}, this, RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
		// Leaves cooperating unchanged, so a later onLayout may still show the tag even if this
		// passes false.
		this.labeling = labeling;
		setOutOptions(labeling);
	}

	public void setName(CharSequence name) {
        if (RedirectProxy.redirect("setName(java.lang.CharSequence)", new Object[]{name}, this, RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
		this.nameText = name;
		// Before inflation the name is only stored; onFinishInflate applies it later without
		// calling adjustText.
		if (inflated) {
			nameView.setText(name);
			// adjustText runs after setText and only for a non-null name.
			if (nameText != null) {
                TextViewUtils.adjustText(nameText.toString(), nameView);
            }
		}
	}

	public void setNameMaxWidth(int maxWidth) {
        if (RedirectProxy.redirect("setNameMaxWidth(int)", new Object[]{new Integer(maxWidth)}, this, RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
		// Overrides any cap from setOutOptions until the next call to it.
		nameView.setMaxWidth(maxWidth);
	}

	/**
	 * @param labeling 标识文字内容
	 * */
	public void setLabeling(String labeling) {
        if (RedirectProxy.redirect("setLabeling(java.lang.String)", new Object[]{labeling}, this, RedirectController.com_huawei_works_contact_widget_ContactItemNameView$PatchRedirect).isSupport) {
            return;
        }
		// Changes only the tag's look and text; it neither changes visibility nor updates labeling
		// or the width cap.
		labelingView.setText(labeling);
		labelingView.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_external_tag_bg));
		labelingView.setTextColor(ResourceUtils.getColor(R.color.contacts_FFE67400));
        labelingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        // 3 dp horizontal and 1 dp vertical padding, converted to pixels for this context's
        // density.
        labelingView.setPadding(DisplayUtils.dip2px(getContext(), 3.0F), DisplayUtils.dip2px(getContext(), 1.0F), DisplayUtils.dip2px(getContext(), 3.0F), DisplayUtils.dip2px(getContext(), 1.0F));
	}

    /**
     * Calls RelativeLayout's onFinishInflate directly, without the child binding done in this
     * class's override.
     */
    @CallSuper
    public void hotfixCallSuper__onFinishInflate() {
        super.onFinishInflate();
    }

    @CallSuper
    public void hotfixCallSuper__onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @CallSuper
    public void hotfixCallSuper__onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
