package com.huawei.welink.mail.sender;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.welink.core.api.fragment.FragmentCallback;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.ComposeFeatureSwitch;
import com.huawei.welink.mail.utils.SendHelper;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.SlidButton;
import com.huawei.welink.mail.view.WriteCapsule;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.welink.mail.view.WriteCapsuleRootContainer;
import com.huawei.welink.mail.view.consecutivescroller.ConsecutiveScrollerLayout;
import com.huawei.works.mail.data.bd.AttachmentBD;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment of the page on which a mail is written.
 */
public class WriteMailFragment extends Fragment
        implements WriteMailCallback,
        FragmentCallback {
    /**
     * Fields without an access modifier, like this one, can be read and replaced by any class in
     * this package, so their names and types matter beyond this file.
     */
    ImageView arrowIcon;
    private TextView setEmailOutListLabel;
    View mainView;
    private SlidButton attachmentSwitch;
    WriteMailPresenter presenter;
    private RelativeLayout historyView;
    private LinearLayout attachmentLayout;
    private String draftId;
    private ListView attachmentList;
    private AttachmentAdapter attachmentAdapter;
    /**
     * Boolean flags in this class start false, ints start at 0 and object references start null
     * until something assigns them.
     */
    private boolean isCcFocused;
    private TextView cardTipText;
    private View rootView;
    WriteCapsule toCapsule;
    private ImageView cameraIcon;
    private ImageView attachIcon;
    private boolean hasPriority;
    private ImageView cameraIconEnd;
    private ImageView cameraIconMiddle;
    private ImageView cameraIconLeft;
    private SendHelper sendHelper;
    private InputMethodManager inputMethodManager;
    private LinearLayout fontSizeLayout;
    private TextView ccLabel;
    Activity activity;
    private TextView bccLabel;
    private RelativeLayout bottomContainer;
    private LinearLayout fontColorLayout;
    private ComposeFeatureSwitch draftHelper;
    /**
     * The To, Cc and Bcc recipient containers.
     */
    protected WriteCapsuleContainer toContainer;
    protected WriteCapsuleContainer ccContainer;
    protected WriteCapsuleContainer bccContainer;
    protected RichEditorNew bodyEditor;
    protected RichEditorNew historyEditor;
    protected RelativeLayout editorLayout;
    protected MyEditText subjectEdit;
    private WriteMailDelegate delegate;
    /**
     * The rich editor that currently has the focus.
     */
    protected RichEditorNew focusedEditor;
    private KeyListener editorKeyListener;
    private RelativeLayout addressLayout;
    private RelativeLayout priorityBar;
    private TextView ccLabelView;
    private TextView bccLabelView;
    private TextView addCcBccView;
    private TextView fontSize1Btn;
    private ImageView privateIcon;
    private TextView bottomDivider;
    private TextView setEmailSecList;
    private TextView setEmailSubject;
    private TextView fromLabel;
    private TextView tipText;
    private boolean isCapsuleEnabled;
    WriteCapsule ccCapsule;
    WriteCapsule bccCapsule;
    private RelativeLayout subjectContainer;
    private ImageView boldBtn;
    private ImageView italicBtn;
    private ImageView underlineBtn;
    private ImageView iconClearBtn;
    private ImageView appenderIcon;
    private View ccDivider;
    private ImageView sendIcon;
    private LinearLayout toolbarLayout;
    private View bccDivider;
    private RelativeLayout attachmentBar;
    private View headerView;
    ImageView contactIconTwo;
    ConsecutiveScrollerLayout scrollerLayout;
    ImageView contactIconBottom;
    private WriteCapsuleRootContainer bodyContainer;
    ImageView contactIconEnd;
    private RelativeLayout toolbarSendBox;
    private String draftContent;
    private boolean isEdited;
    private int attachCount;
    private boolean isEditing;
    private boolean isFontItalic;
    private boolean boldOn;
    private boolean importantChanged;
    private boolean draftChanged;
    boolean inStyleMode;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleCallback;
    private String signature;
    private ArrayList<AttachmentBD> attachments;
    private String draftDes;
    String contentHtml;
    private boolean forwardPermitted;
    boolean bodyChanged;
    boolean historyChanged;
    private boolean imageOnly;
    private boolean highPriority;
    private boolean hasPrivate;
    private boolean isOffline;
    private boolean hasInvalidAddress;
    private boolean isResend;
    private boolean isScheduled;
    private boolean isShareExternal;
    private List<AttachmentBD> originalAttachments;
    private List<AttachmentBD> addedAttachments;
    private int mailType;
    boolean fontColorPanelShown;
    private String contentText;
    String focusText;
    boolean delDraft;
    /**
     * This field is public and non-final, so code outside this class and package can set it
     * directly. Nothing here synchronizes reads or writes of it.
     */
    public boolean isCancelled;
    /**
     * The lint suppression changes no behavior. Messages still queued on this handler keep it
     * reachable, and with it any outer instance it references, until they run or are removed.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    private TextWatcher subjectWatcher;
    private WriteCapsuleContainer.CapsuleSelectListener capsuleEventListener;
    private WriteCapsuleContainer.CapsuleRemoveListener capsuleRemoveListener;
    private View.OnFocusChangeListener bodyFocusChangeListener;
    private View.OnFocusChangeListener subjectFocusChangeListener;
    boolean isKeyboardShown;
    Handler handler;
    /**
     * Keeping the Runnable in a field lets the same instance be passed to Handler.removeCallbacks
     * later. A newly created Runnable would not match a post already made.
     */
    Runnable delayTask;
    private boolean inBackground;
    private View.OnTouchListener touchListener;
    /**
     * Time of the last click, used to limit how often clicks are handled.
     */
    private long lastClickTime;
    private View.OnClickListener clickListener;
    private AdapterView.OnItemClickListener attachmentItemClickListener;
    private View.OnClickListener fontSizeClickListener;
    private View.OnClickListener fontColorClickListener;
    private View.OnClickListener priorityClickListener;
    private View.OnClickListener attachmentClickListener;
    private View.OnDragListener dragListener;
    /**
     * This is a plain int and is not tied to any attachment list. It matches a list's size only
     * where code keeps the two in step. The same holds for attachCount.
     */
    int attachmentsSize;
}
