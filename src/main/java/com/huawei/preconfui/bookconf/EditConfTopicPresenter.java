/*
 * Presenter behind the screen for creating a new meeting topic or editing an existing one: name,
 * category, duration, remark, vote option, attendees and attached materials. initWithIntent
 * decides the mode. An empty topicId means create, and the whole topic is posted once on confirm
 * with its materials. Otherwise the topic detail is loaded, and material adds and deletes go to
 * the server immediately, while confirm sends only the topic fields. The view switches between
 * edit, category, custom category, duration, custom duration and attendee pages through the
 * listener callbacks. Edits are measured against the loaded detail through a bit mask of change
 * flags.
 */
package com.huawei.preconfui.bookconf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.api.FileUploadHelper;
import com.huawei.preconfui.converter.ConfConverter;
import com.huawei.preconfui.eventbus.TopicEventMessage;
import com.huawei.preconfui.filter.factory.ConfFilterFactory;
import com.huawei.preconfui.helper.ContactRepository;
import com.huawei.preconfui.helper.DialogHelper;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.AttendeeInfo;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.model.ConfDetailResponse;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.ConfTopicResponse;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.HttpRequestError;
import com.huawei.preconfui.model.Material;
import com.huawei.preconfui.model.MaterialParam;
import com.huawei.preconfui.model.OneBoxFile;
import com.huawei.preconfui.model.OneBoxIdRes;
import com.huawei.preconfui.model.OneBoxInfo;
import com.huawei.preconfui.model.UploadOnxBoxFile;
import com.huawei.preconfui.model.UploadTopicRes;
import com.huawei.preconfui.model.UploadedFile;
import com.huawei.preconfui.model.enumbean.AttendeeTypeEnum;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.statevent.StatEvent;
import com.huawei.preconfui.statevent.StatEventTracker;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.ConfTopicEventBus;
import com.huawei.preconfui.utils.JsonUtil;
import com.huawei.preconfui.utils.ListUtils;
import com.huawei.preconfui.utils.NetworkType;
import com.huawei.preconfui.utils.NetworkUtils;
import com.huawei.preconfui.utils.TopicCategoryStore;
import com.huawei.preconfui.utils.UrlUtils;
import com.huawei.preconfui.view.MaterialView;
import com.huawei.preconfui.view.component.ConfAttendee;
import com.huawei.preconfui.view.component.ConfCustomTopicDuration;
import com.huawei.preconfui.view.component.ConfCustomTopicType;
import com.huawei.preconfui.view.component.ConfTopicDuration;
import com.huawei.preconfui.view.component.ConfTopicEdit;
import com.huawei.preconfui.view.component.ConfTopicType;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;
import com.huawei.welink.core.api.executor.WeExecutor;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class EditConfTopicPresenter extends BasePresenter
    implements ConfTopicEdit.TopicEditListener, ConfAttendee.AttendeeListener, ConfTopicType.TopicTypeListener,
    ConfCustomTopicType.CustomTopicTypeListener, ConfTopicDuration.TopicDurationListener,
    ConfCustomTopicDuration.CustomTopicDurationListener {
    /**
     * Log tag shared by every LogUI call in this presenter.
     */
    private static final String TAG = "EditConfTopicPresenter";

    /**
     * Bit values for changeFlags: name, attendees, remark and materials each own one bit, so
     * several changes can be recorded at once in a single int.
     */
    private static final int TOPIC_CHANGE_NAME = 0x01;

    private static final int TOPIC_CHANGE_ATTENDEE = 0X08;

    private static final int TOPIC_CHANGE_REMARK = 0X10;

    private static final int TOPIC_CHANGE_MATERIAL = 0X20;

    /**
     * Topic length in minutes. It starts at 15 for a new topic and is sent to the server in
     * milliseconds.
     */
    private int durationMinutes = 15;

    /**
     * Meeting the topic belongs to. It is replaced from the "bookingId" intent extra and used in
     * every request.
     */
    private String bookingId = "";

    /**
     * Account sent as the reporter entry in the attendee list. It is set to the own account at
     * init, and to the reporter found in a loaded topic.
     */
    private String reporterAccount;

    /**
     * Account of the topic's creator, taken from the loaded detail. In edit mode buildTopicParams
     * uses it to mark which attendee is the creator.
     */
    private String creatorAccount;

    /**
     * Empty means a new topic is being created. Any other value makes initTopicState switch to
     * edit mode and load that topic.
     */
    private String topicId = "";

    private boolean isEdit = false;

    /**
     * Attendees as originally loaded from the topic detail, excluding the reporter.
     * refreshAttendeeChangeState compares the inherited attendees list against it.
     */
    private List<AttendeeBaseInfo> attendeeList;

    /**
     * Owner id used when opening materials in OneBox. A value of 0 means it has not been received
     * yet from getOneBoxId or getOneBoxInfo.
     */
    private int oneboxId;

    private final MaterialView view;

    /**
     * Current category, starting at the report category text. Removing the selected custom
     * category resets it to the first default category.
     */
    private String category =
        AppContext.getContext().getString(R.string.preconfui_conf_topic_type_report);

    /**
     * Topic as loaded from the server. It stays null in create mode, which keeps the name and
     * remark watchers from setting change flags.
     */
    private ConfTopicResponse topicDetail;

    /**
     * Bit mask of TOPIC_CHANGE_* values, maintained by setChangeFlag as name, attendees, remark or
     * materials differ from the loaded topic.
     */
    private int changeFlags;

    /**
     * Materials as loaded from the topic detail, the baseline for onMaterialsChanged.
     */
    private List<Material> originalMaterials;

    /**
     * OneBox folder of this topic, 0 until a getOneBoxInfo or preUpload response provides one. It
     * is sent with preUpload and with the materials of a new topic.
     */
    private int oneboxFolderId = 0;

    private boolean isVote;

    /**
     * Read from the "voteHaveSubmit" extra. In edit mode it makes turning the vote off require a
     * confirmation dialog.
     */
    private boolean isVoteSubmitted;

    /**
     * Materials currently attached on screen. In create mode this is the only copy. In edit mode
     * it mirrors server-side adds and deletes.
     */
    private List<Material> materials;

    /**
     * True while the attendee picker reports that it is adding. Opening the attendee page or
     * pressing the add button resets it.
     */
    private boolean isAddingAttendee;

    /**
     * From the "isHistory" extra. It puts the view in history mode and makes the attendee page
     * read-only.
     */
    private boolean isHistory;

    /**
     * All lists start empty rather than null, so later addAll and size calls work before any data
     * arrives.
     */
    public EditConfTopicPresenter(MaterialView view) {
        super(view);
        this.view = view;
        materials = new ArrayList<>();
        attendeeList = new ArrayList<>();
        originalMaterials = new ArrayList<>();
    }

    @Override
    public void showAddMaterialMenu() {
        // Builds the add-material menu with OneBox, album and camera entries. The view tells the
        // choices apart by the ids set on each item.
        List<PopWindowItem> items = new ArrayList<>();
        PopWindowItem onemail = new PopWindowItem(AppContext.getContext(),
            AppContext.getContext().getString(R.string.preconfui_onebox));
        onemail.setId(R.id.preconfui_menu_onebox);
        PopWindowItem gallery = new PopWindowItem(AppContext.getContext(),
            AppContext.getContext().getString(R.string.preconfui_album));
        gallery.setId(R.id.preconfui_menu_gallery);
        PopWindowItem camera = new PopWindowItem(AppContext.getContext(),
            AppContext.getContext().getString(R.string.preconfui_mine_take_picture));
        camera.setId(R.id.preconfui_menu_camera);
        items.add(onemail);
        items.add(gallery);
        items.add(camera);
        if (view != null) {
            view.showMaterialMenu(items);
        }
    }

    @Override
    public void onCategoryRemoved(String category) {
        // The category is dropped from the store first, so the refreshed list no longer contains
        // it.
        TopicCategoryStore.removeCategory(category);
        // If the selected category was the one removed, selection falls back to the first default
        // category so it never points at a missing entry.
        if (this.category.equals(category)) {
            this.category = TopicCategoryStore.getDefaultCategories()[0];
        }
        view.updateCategories(getCategories(), this.category);
    }

    @Override
    public void onDurationPageShown() {
        if (view != null) {
            view.setEditPageVisibility(View.GONE, isEdit);
            view.setDurationPageVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCategorySelected(String category) {
        this.category = category;
        if (view != null) {
            view.updateCategories(getCategories(), this.category);
            view.setTypePageVisibility(View.GONE);
            view.setEditPageVisibility(View.VISIBLE, isEdit);
            // Choosing the second default category also switches voting on. Picking another
            // category later does not switch it off.
            if (TopicCategoryStore.getDefaultCategories()[1].equals(category)) {
                isVote = true;
                view.setVoteChecked(true);
            }
        }
    }

    @Override
    public void onVoteToggled(boolean isVote) {
        if (view == null) {
            return;
        }
        // Only editing a topic whose vote was already submitted, and turning vote off, asks for
        // confirmation. Cancel keeps the vote on through confirmVoteOn, confirm turns it off
        // through confirmVoteOff. Every other toggle is stored directly.
        if (isEdit && isVoteSubmitted && !isVote) {
            DialogHelper.showDialog(AppContext.getContext().getString(R.string.preconfui_conf_topic_vote_is_start), "",
                AppContext.getContext().getString(R.string.preconfui_app_cancel), W3Dialog.LeftButtonColor.GUIDE,
                (dialog, button, position) -> confirmVoteOn(dialog, button, position),
                AppContext.getContext().getString(R.string.preconfui_custom_dialog_confirm_fixed),
                W3Dialog.RightButtonColor.BULE,
                (dialog, button, position) -> confirmVoteOff(dialog, button, position),
                ActivityStack.getInstance().getTopActivity());
        } else {
            this.isVote = isVote;
        }
    }

    public void loadOneBoxInfo() {
        // Both ids are cached after the first successful load. When both are known, OneBox opens
        // without another request.
        if (oneboxId != 0 && oneboxFolderId != 0) {
            view.openOneBox(oneboxId, oneboxFolderId);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            view.showToast(AppContext.getContext().getString(R.string.preconfui_network_error), 0, Gravity.CENTER);
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bookingId", bookingId);
        // A new topic has no id yet, so -1 is sent in its place.
        params.put("topicId", UrlUtils.isEmpty(topicId) ? -1 : topicId);
        ApiProvider.getInstance()
            .getApi()
            .getOneBoxInfo(ServiceRouter.getServiceUrl(AppContext.getContext()), params)
            .setCallbackOnMainThread(true)
            .setCallback(new ApiCallback<BaseResponse<OneBoxInfo>>() {
                @Override
                protected void onFailure(int code, String msg) {
                    LogUI.error(TAG, "getOneBoxIdInfo failed code:" + code + " err:" + msg);
                }

                @Override
                protected void onSuccess(BaseResponse<OneBoxInfo> res) {
                    if (res.getResponse() != null) {
                        oneboxFolderId = res.getResponse().getOneBoxFolderId();
                        oneboxId = res.getResponse().getOneBoxResponseVO().getOneboxId();
                        view.openOneBox(oneboxId, oneboxFolderId);

                        LogUI.error(TAG, "getOneBoxIdInfo success OneBoxId:" + oneboxId + " OneboxFolderId:"
                            + oneboxFolderId);

                    }
                }
            })
            .enqueue();
    }

    @Override
    public void onDurationSelected(int duration) {
        if (view == null) {
            return;
        }
        // The field is set before showDuration, because showDuration passes the field, not its
        // argument, to view.setDuration.
        durationMinutes = duration;
        showDuration(duration);
        view.setDurationPageVisibility(View.GONE);
        view.setEditPageVisibility(View.VISIBLE, isEdit);
    }

    /**
     * Entry point after the screen is created. It reads the extras, chooses create or edit mode,
     * fetches the OneBox id and shows the categories. Without an intent the ids keep their
     * defaults and create mode follows, since topicId stays empty.
     */
    public void initWithIntent(Intent intent) {
        if (intent != null) {
            bookingId = intent.getStringExtra("bookingId");
            LogUI.w(TAG, "conf bookingId:" + UrlUtils.mask(bookingId));
            topicId = intent.getStringExtra("topicId");
            // Boolean.parseBoolean returns false for a missing extra, so an absent value means no
            // vote has been submitted.
            isVoteSubmitted = Boolean.parseBoolean(intent.getStringExtra("voteHaveSubmit"));
            String confType = intent.getStringExtra("confType");
            // confType "0" maps to audio and "1" to video. Anything else, including a missing
            // extra, maps to offline.
            if ("0".equals(confType)) {
                confMediaType = ConfMediaType.CONF_MEDIA_AUDIO;
            } else if ("1".equals(confType)) {
                confMediaType = ConfMediaType.CONF_MEDIA_VIDEO;
            } else {
                confMediaType = ConfMediaType.CONF_MEDIA_OFFLINE;
            }
            String isFromInside = intent.getStringExtra("isFromInside");
            // Only callers not passing "true" trigger the conference check, which closes the
            // screen when the conference has ended.
            if (!"true".equals(isFromInside)) {
                loadConfDetail();
            }
            isHistory = Boolean.parseBoolean(intent.getStringExtra("isHistory"));
            // History mode is shown only while the reporter feature is enabled.
            if (!ConfManager.getInstance().isReporterDisabled() && isHistory) {
                view.showHistoryMode();
            }
        }
        initTopicState();
        LogUI.w(TAG, "initDataWithIntent isEdit:" + isEdit);
        loadOneBoxId();
        // Set after initTopicState. handleTopicDetail replaces it when the loaded topic names a
        // reporter.
        reporterAccount = ConfManager.getInstance().getSelfAccount();

        if (view != null) {
            view.updateCategories(getCategories(), category);
        }
    }

    public boolean isAddingAttendee() {
        return isAddingAttendee;
    }

    @Override
    public void onCustomCategoryConfirmed(String category) {
        this.category = category;
        // A confirmed custom category is stored, so it appears in later category lists next to the
        // defaults.
        TopicCategoryStore.addCategory(category);
        if (view != null) {
            view.setCustomTypePageVisibility(View.GONE);
            view.setEditPageVisibility(View.VISIBLE, isEdit);
            view.updateCategories(getCategories(), category);
            if (TopicCategoryStore.getDefaultCategories()[1].equals(category)) {
                isVote = true;
                view.setVoteChecked(true);
            }
        }
    }

    @Override
    public void onDeleteMaterialClicked(final int index) {
        // Asks for confirmation before deleting. Cancel only dismisses, and the delete button runs
        // removeMaterialAt with the same index.
        DialogHelper.showDialog(
            AppContext.getContext().getString(R.string.preconfui_delete_topic_material_tips_new), "",
            AppContext.getContext().getString(R.string.preconfui_app_cancel), W3Dialog.LeftButtonColor.NON_GUIDED,
            (dialog, button, position) -> dialog.dismiss(),
            AppContext.getContext().getString(R.string.preconfui_delete),
            W3Dialog.RightButtonColor.RED,
            (dialog, button, position) -> removeMaterialAt(index, dialog, button, position),
            ActivityStack.getInstance().getTopActivity());
    }

    @Override
    public void onCustomTypeClicked() {
        if (view != null) {
            view.setTypePageVisibility(View.GONE);
            view.setCustomTypePageVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttendeeAddFlagChanged(boolean isAdding) {
        isAddingAttendee = isAdding;
        // While the picker is adding, attendee editing is switched off, and it is switched back on
        // when adding stops.
        setAttendeeEditable(!isAdding);
    }

    @Override
    protected void refreshAttendeeChangeState() {
        // Nothing to compare until the inherited attendees list exists.
        if (attendees == null) {
            return;
        }
        // A size difference alone proves a change. Equal sizes need the element comparison in
        // updateAttendeeChangeFlag.
        if (attendeeList != null && attendees.size() == attendeeList.size()) {
            updateAttendeeChangeFlag();
        } else {
            setChangeFlag(TOPIC_CHANGE_ATTENDEE, true);
        }
    }

    @Override
    public void onCustomDurationConfirmed(int duration) {
        durationMinutes = duration;
        showDuration(duration);
        view.setCustomDurationPageVisibility(View.GONE);
        view.setEditPageVisibility(View.VISIBLE, isEdit);
    }

    @Override
    public void onCategoryPageClicked() {
        if (view != null) {
            view.setEditPageVisibility(View.GONE, isEdit);
            view.setTypePageVisibility(View.VISIBLE);
        }
    }

    /**
     * Back goes one level up the page stack. Custom category returns to the category list and
     * custom duration to the duration list. The edit page closes the screen. Any other page hides
     * category, duration and attendee pages and shows the edit page again, since showPage(0)
     * passes View.VISIBLE.
     */
    public void handleBack(View currentView) {
        LogUI.w(TAG, " onBackPressed ");
        if (view != null) {
            if (currentView instanceof ConfCustomTopicType) {
                view.setCustomTypePageVisibility(View.GONE);
                view.setTypePageVisibility(View.VISIBLE);
            } else if (currentView instanceof ConfCustomTopicDuration) {
                view.setCustomDurationPageVisibility(View.GONE);
                view.setDurationPageVisibility(View.VISIBLE);
            } else if (currentView instanceof ConfTopicEdit) {
                view.finishActivity();
            } else {
                view.setTypePageVisibility(View.GONE);
                view.setDurationPageVisibility(View.GONE);
                view.setAttendeePageVisibility(View.GONE, true);
                showPage(0);
            }

        }
    }

    @Override
    public void onCustomDurationPageShown() {
        if (view == null) {
            return;
        }
        view.setDurationPageVisibility(View.GONE);
        view.setCustomDurationPageVisibility(View.VISIBLE);
    }

    @Override
    public void onAddAttendeeBtnClicked() {
        // The flag is cleared before the inherited handling runs.
        isAddingAttendee = false;
        super.onAddAttendeeBtnClicked();
    }

    @Override
    public void onClickConfirmBtn() {
        LogUI.w(TAG, "onClickConfirmBtn ");
        if (view == null) {
            LogUI.w(TAG, "mEditConfTopicView is null");
            return;
        }
        // The event bus check must emit true before saving. False or null does nothing, and an
        // error is only logged.
        ConfTopicEventBus.getInstance()
            .check(view.getActivity())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aBoolean -> onConfirmResult(aBoolean), throwable -> {
                LogUI.error(TAG, "onClickConfirmBtn topic failed: " + throwable.toString());
            });
    }

    @Override
    public void onClickEnterAttendeePage() {
        if (view != null) {
            showPage(View.GONE);
            // The attendee page is editable except for a history topic.
            view.setAttendeePageVisibility(View.VISIBLE, !isHistory);
            isAddingAttendee = false;
        }
    }

    @Override
    public void onAttendeeItemClicked(int position) {
        toggleAttendee(position);
    }

    /**
     * Turns the OneBox picker's JSON into Material entries. Invalid JSON or a missing file list
     * gives an empty list. A non-numeric id or ownedBy makes Integer.parseInt throw
     * NumberFormatException, which is not caught here.
     */
    public void onOneBoxFilesSelected(String files) {
        OneBoxFile onBoxFile = JsonUtil.fromJson(files, OneBoxFile.class);
        List<Material> items = new ArrayList<>();
        if (onBoxFile != null && onBoxFile.getFileslist() != null) {
            for (OneBoxFile.Fileslist file : onBoxFile.getFileslist()) {
                Material reference = new Material();
                reference.setOneboxFileId(Integer.parseInt(file.getId()));
                reference.setFileName(file.getName());
                reference.setFileSize(file.getSize());
                reference.setOneboxId(Integer.parseInt(file.getOwnedBy()));
                items.add(reference);
            }
        }
        // In edit mode each file is attached on the server, and the list grows only as each
        // request succeeds. In create mode the files are kept locally and sent with the topic.
        if (isEdit) {
            addMaterialsOnServer(items);
        } else {
            if (this.materials != null) {
                this.materials.addAll(items);
            } else {
                materials = items;
            }
            refreshMaterialView(materials);
        }
    }

    @Override
    public void onMaterialClicked(Material material) {
        LogUI.debug(TAG, "onItemClick:" + material.getFileName());
        // Opens the file in OneBox. A material's own OneBox id is used when non-zero, otherwise
        // the presenter's oneboxId. For example, a material with id 0 and presenter id 57 builds
        // ownerId=57.
        ActivityNavigator.open(
            "ui://welink.onebox/openClouddriveFile?appId=OneBox&packageName=com.huawei.works.conference" + "&ownerId="
                + (material.getOneboxId() != 0 ? material.getOneboxId() : oneboxId) + "&fileId="
                + material.getOneboxFileId());
    }

    public void setReporterAccount(String reporterAccount) {
        this.reporterAccount = reporterAccount;
    }

    /**
     * First step of a photo upload. It registers the files with preUpload, then
     * handleUploadResponse pairs the returned upload targets with the media items and the actual
     * upload runs in the background. The items list supplies the names already in use.
     */
    public void uploadMediaItems(List<Material> items, List<MediaItem> mediaItems) {
        Set<String> fileNames = collectFileNames(items);
        Map<String, Object> params = new HashMap<>();
        params.put("bookingId", bookingId);
        params.put("topicId", topicId);
        if (oneboxFolderId != 0) {
            params.put("oneboxFolderId", oneboxFolderId);
        }

        List<Map<String, Object>> filesList = new ArrayList<>();
        for (MediaItem mediaItem : mediaItems) {
            Map<String, Object> file = new HashMap<>();
            // The name is the last path segment: "/a/b.jpg" splits to ["", "a", "b.jpg"] and gives
            // "b.jpg". "/" splits to an empty array, so that entry gets no name.
            String[] nameArray = mediaItem.getPath().split("/");
            if (nameArray.length > 0) {
                String fileName = nameArray[nameArray.length - 1];
                // The unique name is stored on the media item too, because handleUploadResponse
                // matches server entries back to items by this exact name.
                mediaItem.fileName = FileUploadHelper.getUniqueName(fileNames, fileName);
                file.put("name", mediaItem.fileName);
            }
            file.put("size", mediaItem.getSize());
            filesList.add(file);
        }
        params.put("files", filesList);

        if (view != null) {
            view.showLoadingDialog();
        }
        ApiProvider.getInstance()
            .getApi()
            .preUpload(ServiceRouter.getServiceUrl(AppContext.getContext()), params)
            .setCallbackOnMainThread(true)
            .setCallback(new ApiCallback<BaseResponse<UploadTopicRes>>() {
                @Override
                protected void onFailure(int code, String message) {
                    LogUI.w(TAG, "preUpload failed code:" + code + ", msg:" + message);
                    if (view != null) {
                        view.hideLoadingDialog();
                    }
                    ToastUtil.makeText(AppContext.getContext(),
                        AppContext.getContext().getString(R.string.preconfui_upload_fail)).show();

                }

                @Override
                protected void onSuccess(BaseResponse<UploadTopicRes> res) {
                    LogUI.w(TAG, "preUpload success");
                    handleUploadResponse(res, mediaItems);
                }
            })
            .enqueue();
    }

    /**
     * Default categories always come first, followed by any custom ones, so indexes 0 and 1 keep
     * their fixed meaning.
     */
    private List<String> getCategories() {
        List<String> categories = new ArrayList<>(Arrays.asList(TopicCategoryStore.getDefaultCategories()));
        if (TopicCategoryStore.getCustomCategories() != null) {
            categories.addAll(TopicCategoryStore.getCustomCategories());
        }
        return categories;
    }

    private Set<String> collectFileNames(List<Material> list) {
        Set<String> names = new HashSet<>();
        for (Material material : list) {
            names.add(material.getFileName());
        }
        return names;
    }

    /**
     * Fetches only the OneBox owner id, so materials can be opened before any getOneBoxInfo call.
     * A failure is only logged and the id stays 0.
     */
    private void loadOneBoxId() {
        ApiProvider.getInstance()
            .getApi()
            .getOneBoxId(ServiceRouter.getServiceUrl(AppContext.getContext()), bookingId)
            .setCallbackOnMainThread(true)
            .setCallback(new ApiCallback<BaseResponse<OneBoxIdRes>>() {
                @Override
                protected void onFailure(int code, String msg) {
                    LogUI.error(TAG, "getOneBoxId code:" + code + " err:" + msg);
                }

                @Override
                protected void onSuccess(BaseResponse<OneBoxIdRes> res) {
                    if (res.getResponse() != null) {
                        oneboxId = res.getResponse().getOneboxId();
                    }
                }
            })
            .enqueue();
    }

    /**
     * Create path. It reports a statistics event, then posts the topic with buildSaveParams, which
     * includes the locally collected materials.
     */
    private void createTopic() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bookingId", bookingId);
        hashMap.put("duration", String.valueOf(durationMinutes));
        hashMap.put("name", TextUtils.isEmpty(view.getName()) ? "" : view.getName());
        hashMap.put("category", category);
        hashMap.put("isVote", isVote ? "1" : "0");
        StatEventTracker.getInstance().report(StatEvent.MEETING_ADD_TOPIC, hashMap);
        ApiProvider.getInstance()
            .getApi()
            .createTopic(ServiceRouter.getServiceUrl(AppContext.getContext()), buildSaveParams())
            .setCallbackOnMainThread(true)
            .setCallback(new ApiCallback<BaseResponse<ConfTopicResponse>>() {
                @Override
                protected void onFailure(int code, String msg) {
                    // The dialog is hidden and confirm re-enabled, so the user can retry after any
                    // failure.
                    LogUI.w(TAG, " createTopic fail code:" + code + " msg:" + msg);
                    if (view != null) {
                        view.hideLoadingDialog();
                        view.setConfirmEnabled(true);
                    }
                    // Code 40001 shows the topic_no_more text and 30016 the no-permission text for
                    // 3000 ms. Every other code shows the generic add failure.
                    if (code == 40001) {
                        ToastUtil.makeText(AppContext.getContext(),
                            AppContext.getContext().getString(R.string.preconfui_topic_no_more)).show();
                    } else if (code == 30016) {
                        if (null != view) {
                            view.showToast(
                                AppContext.getContext().getString(R.string.preconfui_topic_add_no_permission), 3000,
                                Gravity.CENTER);
                        }
                    } else {
                        ToastUtil.makeText(AppContext.getContext(),
                            AppContext.getContext().getString(R.string.preconfui_add_topic_faild)).show();
                    }
                }

                @Override
                protected void onSuccess(BaseResponse<ConfTopicResponse> res) {
                    LogUI.w(TAG, " createTopic onSuccess");
                    ToastUtil.makeText(AppContext.getContext(),
                        AppContext.getContext().getString(R.string.preconfui_add_topic_success)).show();
                    if (view != null) {
                        view.finishActivity();
                        EventBus.getDefault().post(new TopicEventMessage(2));
                    }
                }
            })
            .enqueue();
    }

    /**
     * Confirm is disabled first so a second tap cannot send the topic twice. Every failure path
     * turns it back on.
     */
    private void saveTopic() {
        view.setConfirmEnabled(false);
        // A name of only spaces counts as empty, though the untrimmed name is what gets sent.
        if (TextUtils.isEmpty(view.getName().trim())) {
            ToastUtil.makeText(AppContext.getContext(),
                AppContext.getContext().getString(R.string.preconfui_topic_name_not_empty)).show();
            view.setConfirmEnabled(true);
            return;
        }
        view.showLoadingDialog();
        if (isEdit) {
            updateTopic();
        } else {
            createTopic();
        }
    }

    /**
     * Edit path. It sends only the topic fields through buildTopicParams, since material changes
     * in edit mode were already applied one by one on the server.
     */
    private void updateTopic() {
        if (view == null) {
            LogUI.error(TAG, "mEditConfTopicView is null");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bookingId", bookingId);
        hashMap.put("topicId", topicId);
        hashMap.put("duration", String.valueOf(durationMinutes));
        hashMap.put("name", TextUtils.isEmpty(view.getName()) ? "" : view.getName());
        hashMap.put("category", category);
        hashMap.put("isVote", isVote ? "1" : "0");
        StatEventTracker.getInstance().report(StatEvent.MEETING_EDIT_TOPIC, hashMap);

        ApiProvider.getInstance()
            .getApi()
            .updateTopic(ServiceRouter.getServiceUrl(AppContext.getContext()), buildTopicParams())
            .setCallbackOnMainThread(true)
            .setCallback(new ApiCallback<BaseResponse<ConfTopicResponse>>() {
                @Override
                protected void onFailure(int code, String msg) {
                    LogUI.w(TAG, " updateTopic fail code:" + code + " msg:" + msg);
                    view.hideLoadingDialog();
                    view.setConfirmEnabled(true);
                    ToastUtil.makeText(AppContext.getContext(),
                        AppContext.getContext().getString(R.string.preconfui_edit_topic_faild)).show();
                }

                @Override
                protected void onSuccess(BaseResponse<ConfTopicResponse> res) {
                    LogUI.w(TAG, " updateTopic onSuccess");
                    ToastUtil.makeText(AppContext.getContext(),
                        AppContext.getContext().getString(R.string.preconfui_edit_topic_success)).show();
                    view.finishActivity();
                    EventBus.getDefault().post(new TopicEventMessage(1));
                    view.hideLoadingDialog();
                }
            })
            .enqueue();
    }

    /**
     * Checks that the meeting is still running. Without a network it only shows a toast and stops,
     * with no request.
     */
    private void loadConfDetail() {
        if (NetworkUtils.getNetworkType(AppContext.getContext()) == NetworkType.NETWORK_NO) {
            if (view != null) {
                view.showToast(AppContext.getContext().getString(R.string.preconfui_network_error), 3000,
                    Gravity.CENTER);
            }
            return;
        }
        if (view != null) {
            view.showLoadingDialog();
        }
        ApiProvider.getInstance()
            .getApi()
            .getConfDetail(ServiceRouter.getServiceUrl(AppContext.getContext()), bookingId)
            .setCallbackOnMainThread(true)
            .setCallback(new ApiCallback<BaseResponse<ConfDetailResponse>>() {
                @Override
                protected void onFailure(int code, String msg) {
                    onConfDetailFailed(code, msg);
                }

                @Override
                protected void onSuccess(BaseResponse<ConfDetailResponse> res) {
                    if (view == null) {
                        LogUI.error(TAG, "confDetailSuccess mEditConfTopicView is null");
                        return;
                    }
                    if (res != null && res.getResponse() != null) {
                        ConfConverter c = new ConfConverter();
                        ConfDetail detail = c.convert(new ConfDetail(), res.getResponse());
                        // An ended conference closes the screen after a toast, so no topic can be
                        // added to it.
                        if (ConfFilterFactory.getFilter().isConfEnded(detail)) {
                            String msg = AppContext.getContext().getString(R.string.preconfui_is_ended);
                            ToastBuilder.create().setText(msg).setGravity(Gravity.CENTER).show();
                            view.getActivity().finish();
                        }
                        view.hideLoadingDialog();
                    } else {
                        LogUI.error(TAG, "confDetailSuccess res is null");
                    }
                }
            })
            .enqueue();
    }

    /**
     * Replaces the message of code 10308 with a retry hint. The history and not-found errors show
     * their own text and close the screen. Any other error only shows the message.
     */
    private void onConfDetailFailed(int code, String msg) {
        LogUI.error(TAG, "getConfDetail onFail:" + code + " msg:" + msg);
        if (view == null) {
            LogUI.error(TAG, "getConfDetailFailed mEditConfTopicView is null");
            return;
        }
        view.hideLoadingDialog();
        if (code == 10308) {
            msg = AppContext.getContext().getString(R.string.preconfui_query_fail_retry);
        }
        HttpRequestError err = HttpRequestError.enumOf(code);
        if (err != null && (err == HttpRequestError.CONF_IS_HISTORY || err == HttpRequestError.CONF_NOT_FOUND)) {
            ToastBuilder.create()
                .setText(view.getActivity().getString(err.getResourceId()))
                .setGravity(Gravity.CENTER)
                .show();
            view.getActivity().finish();
        } else {
            ToastBuilder.create().setText(msg).setGravity(Gravity.CENTER).show();
        }
    }

    /**
     * Loads the topic for edit mode and hands it to handleTopicDetail, which fills the view and
     * the baselines.
     */
    private void loadTopicDetail() {
        if (view != null) {
            view.showLoadingDialog();
        }
        if (NetworkUtils.getNetworkType(AppContext.getContext()) == NetworkType.NETWORK_NO) {
            view.hideLoadingDialog();
            view.showToast(AppContext.getContext().getString(R.string.preconfui_network_error), 3000,
                Gravity.CENTER);
            return;
        }
        ApiProvider.getInstance()
            .getApi()
            .getTopicDetail(ServiceRouter.getServiceUrl(AppContext.getContext()), topicId)
            .setCallbackOnMainThread(true)
            .setCallback(new ApiCallback<BaseResponse<ConfTopicResponse>>() {
                @Override
                protected void onFailure(int code, String msg) {
                    LogUI.w(TAG, "getTopicDetail fail code:" + code + " msg:" + msg);
                    if (view != null) {
                        view.hideLoadingDialog();
                    }
                    // The "topic not exist" message is matched ignoring case. It closes the
                    // screen, since there is nothing to edit.
                    if ("topic not exist".equalsIgnoreCase(msg)) {
                        ToastUtil.makeText(AppContext.getContext(),
                            AppContext.getContext().getString(R.string.preconfui_conf_no_topic)).show();
                        if (view != null) {
                            view.finishActivity();
                        }
                    }
                }

                @Override
                protected void onSuccess(BaseResponse<ConfTopicResponse> res) {
                    if (res != null && res.getResponse() != null) {
                        // creatorAccount is set before handleTopicDetail, so attendee types built
                        // later mark the right creator.
                        creatorAccount = res.getResponse().getCreatedBy();
                        handleTopicDetail(res.getResponse());
                        if (view != null) {
                            view.hideLoadingDialog();
                        }
                    } else {
                        LogUI.error(TAG, "getTopicDetail res or response is null");
                    }
                }
            })
            .enqueue();
    }

    /**
     * Builds the body shared by create and update. The id is added only when editing. Duration
     * goes in milliseconds (15 minutes gives 15 * 60 * 1000 = 900000), and vote goes as 1 or 0.
     */
    private Map<String, Object> buildTopicParams() {
        Map<String, Object> params = new HashMap<>();
        if (isEdit) {
            params.put("id", topicId);
        }
        params.put("bookingId", bookingId);
        params.put("duration", durationMinutes * 60 * 1000);
        params.put("name", TextUtils.isEmpty(view.getName()) ? "" : view.getName());
        params.put("remark", !TextUtils.isEmpty(view.getRemark()) ? view.getRemark() : "");
        params.put("category", category);
        params.put("isVote", isVote ? 1 : 0);

        // This local list shadows the field attendeeList, which is left untouched here.
        List<Map<String, Object>> attendeeList = new ArrayList<>();
        for (AttendeeBaseInfo attendee : attendees) {
            Map<String, Object> atte = new HashMap<>();
            // When editing, the creator is whoever matches creatorAccount. When creating, it is
            // the attendee flagged as self. Everyone else is a plain attendee.
            if (isEdit) {
                if (creatorAccount != null && creatorAccount.equals(attendee.getAcountId())) {
                    atte.put("type", AttendeeTypeEnum.TOPIC_CREATE.getType());
                } else {
                    atte.put("type", AttendeeTypeEnum.TOPIC_ATTENDEE.getType());
                }
            } else {
                if (attendee.getIsSelf()) {
                    atte.put("type", AttendeeTypeEnum.TOPIC_CREATE.getType());
                } else {
                    atte.put("type", AttendeeTypeEnum.TOPIC_ATTENDEE.getType());
                }
            }
            atte.put("userAccount", attendee.getAcountId());
            attendeeList.add(atte);
        }
        // With the reporter feature enabled, the reporter is always appended as a separate entry
        // of reporter type.
        if (!ConfManager.getInstance().isReporterDisabled()) {
            Map<String, Object> atte = new HashMap<>();
            atte.put("type", AttendeeTypeEnum.TOPIC_REPORTER.getType());
            atte.put("userAccount", reporterAccount);
            attendeeList.add(atte);
        }
        params.put("attendees", attendeeList);
        return params;
    }

    /**
     * Materials are added only when the list is non-empty, and the folder id goes with them.
     */
    private Map<String, Object> buildSaveParams() {
        Map<String, Object> params = buildTopicParams();
        if (materials != null && materials.size() > 0) {
            params.put("materials", materials);
            params.put("oneboxFolderId", oneboxFolderId);
        }
        return params;
    }

    private void handleTopicDetail(ConfTopicResponse topic) {
        // topicDetail is stored before the null check, so the watchers compare against whatever
        // was loaded.
        this.topicDetail = topic;
        if (topic == null || view == null) {
            return;
        }
        LogUI.w(TAG, " handleTopicDetailResult onSuccess ");
        // The server sends milliseconds as a string, and integer division truncates: "900000"
        // gives 15, "90000" gives 1.
        durationMinutes = (int) (Long.parseLong(topicDetail.getDuration()) / 1000 / 60);
        view.setDuration(durationMinutes);
        List<AttendeeInfo> attendeeInfoList = topicDetail.getAttendees();
        if (attendeeInfoList == null) {
            attendeeList = Collections.emptyList();
        } else {
            for (AttendeeInfo attendee : topicDetail.getAttendees()) {
                if (attendee == null || attendee.getUserAccountInfo() == null) {
                    LogUI.debug(TAG, "UserAccountInfo is null");
                    continue;
                }
                // Each attendee is looked up in contacts by user id. One with no contact found is
                // skipped entirely.
                List<CorporateContactInfoModel> datas = ContactRepository.queryContacts(
                    Collections.singletonList(attendee.getUserAccountInfo().getUserId()));
                if (datas.size() > 0) {
                    AttendeeBaseInfo attendeeInfo = convertToAttendee(datas.get(0));
                    // The reporter entry only sets reporterAccount and the reporter name, and
                    // never joins the attendee list.
                    if (attendee.getType().equals(AttendeeTypeEnum.TOPIC_REPORTER.getType())) {
                        reporterAccount = attendeeInfo.getAcountId();
                        view.setReporterName(attendeeInfo.getName());
                    } else {
                        attendeeInfo.setIsSelf(selfAccount.equals(attendee.getUserAccountInfo().getUserId()));
                        attendeeList.add(attendeeInfo);
                    }
                }
            }
        }
        // attendees gets the same entries as attendeeList, which then serves as the unchanged
        // baseline for the attendee change check.
        attendees.addAll(attendeeList);
        view.setCreator(topicDetail.getCreatedBy());
        view.updateAttendees(attendees);
        view.updateAttendeeOnAttendeePage(attendees);
        view.setTopicName(topicDetail.getName());
        showDuration(durationMinutes);
        view.setRemark(topicDetail.getRemark());
        // originalMaterials keeps the loaded list, while materials gets its own copy of the
        // elements, so later adds and removes leave the baseline alone.
        originalMaterials = topicDetail.getMaterialList();
        materials.addAll(originalMaterials);
        view.updateMaterials(materials);
        if (topicDetail.getCategory() != null) {
            category = topicDetail.getCategory();
        }
        view.updateCategories(getCategories(), category);
        // The server marks voting with 1. Any other value means no vote.
        isVote = topicDetail.isVote() == 1;
        view.setVoteChecked(isVote);
    }

    /**
     * Chooses the mode from topicId. A new topic gets the default duration, self as creator, self
     * as reporter name when reporters are enabled, and default attendees. An existing topic starts
     * loading its detail.
     */
    private void initTopicState() {
        if (TextUtils.isEmpty(topicId)) {
            isEdit = false;
            showDuration(durationMinutes);
            view.setCreator(selfAccount);
            if (!ConfManager.getInstance().isReporterDisabled()) {
                CorporateContactInfoModel contactInfo = ConfManager.getInstance().getSelfContact();
                if (contactInfo != null) {
                    view.setReporterName(contactInfo.getName());
                }
            }
            initDefaultAttendee();
            watchRemark(true);

        } else {
            isEdit = true;
            loadTopicDetail();
            if (view != null) {
                // Name watching is registered only in edit mode, because the name flag needs a
                // loaded topic to compare against.
                watchName();
                watchRemark(false);
            }
        }

    }

    /**
     * Declared to throw Exception to match the subscriber callback it is passed as.
     */
    private void onConfirmResult(Boolean result) throws Exception {
        if (result != null && result) {
            saveTopic();
        }
    }

    private void removeMaterialAt(final int index, Dialog dialog, Button button, int position) {
        // In edit mode the entry leaves the list only after the server confirms the delete. In
        // create mode it is removed at once by index.
        if (isEdit) {
            deleteMaterial(materials.get(index));
        } else {
            materials.remove(index);
            view.updateMaterials(materials);
            ToastUtil.makeText(AppContext.getContext(),
                AppContext.getContext().getString(R.string.preconfui_delete_success)).show();
        }
        dialog.dismiss();

    }

    private void deleteMaterial(Material material) {
        if (NetworkUtils.getNetworkType(AppContext.getContext()) == NetworkType.NETWORK_NO) {
            view.showToast(AppContext.getContext().getString(R.string.preconfui_network_error), 3000,
                Gravity.CENTER);
            return;
        }
        showProgress();
        ApiProvider.getInstance()
            .getApi()
            .deleteTopicMaterial(ServiceRouter.getServiceUrl(AppContext.getContext()), topicId,
                material.getOneboxFileId())
            .setCallbackOnMainThread(true)
            .setCallback(new ApiCallback<BaseResponse<String>>() {
                @Override
                protected void onFailure(int code, String msg) {
                    LogUI.w(TAG, "material is fail code:" + code + " msg:" + msg);
                    hideProgress();
                }

                @Override
                protected void onSuccess(BaseResponse<String> res) {
                    // Removal uses Material.equals to find the entry, since the list may have
                    // changed since the dialog opened.
                    materials.remove(material);
                    if (view != null) {
                        hideProgress();
                        ToastUtil
                            .makeText(AppContext.getContext(),
                                AppContext.getContext().getString(R.string.preconfui_delete_success))
                            .show();
                        view.updateMaterials(materials);
                        // Recomputes the material change flag against the loaded baseline after
                        // the delete.
                        onMaterialsChanged();
                    }
                }
            })
            .enqueue();
    }

    private void refreshMaterials(List list) {
        if (view != null) {
            view.hideLoadingDialog();
            view.updateMaterials(list);
        }
    }

    private void confirmVoteOn(Dialog dialog, Button button, int position) {
        isVote = true;
        view.setVoteChecked(true);
        dialog.dismiss();
    }

    private void confirmVoteOff(Dialog dialog, Button button, int position) {
        isVote = false;
        view.setVoteChecked(false);
        dialog.dismiss();
    }

    private void showUploadFailed() {
        if (view != null) {
            view.hideLoadingDialog();
        }
        // Hides the loading dialog and shows the upload-failure prompt. It is reached through
        // uploadOneBoxFilesFailed, which posts it to the UI thread.
        ToastUtil.makePrompt(AppContext.getContext(),
            AppContext.getContext().getString(R.string.preconfui_upload_fail), Prompt.NORMAL).show();

    }

    /**
     * Receives the upload helper's result. Null means the upload failed. Otherwise the files are
     * attached on the server in edit mode or kept locally in create mode.
     */
    private void onMaterialsReady(List files) {
        if (files == null) {
            uploadOneBoxFilesFailed();
            return;
        }
        if (isEdit) {
            addMaterialsOnServer(files);
        } else {
            if (this.materials != null) {
                this.materials.addAll(files);
            } else {
                materials = files;
            }
            // refreshMaterialView posts to the UI thread, so the view update happens there
            // whatever thread delivered the upload result.
            refreshMaterialView(materials);
        }
    }

    private void processUploadList(List list) {
        // Called from the background task started by uploadOneBoxFiles. The helper reports its
        // result list, or null, to onMaterialsReady.
        new FileUploadHelper().upload(list, files -> onMaterialsReady(files));
    }

    /**
     * Attaches one material to the saved topic. On success the server's own Material is added to
     * the list, so ids match later deletes.
     */
    private void addMaterialOnServer(Material material) {
        MaterialParam materialParam = new MaterialParam(material.getFileName(), material.getFileSize(), topicId,
            material.getOneboxFileId());
        ApiProvider.getInstance()
            .getApi()
            .addTopicMaterial(ServiceRouter.getServiceUrl(AppContext.getContext()), materialParam)
            .setCallbackOnMainThread(true)
            .setCallback(new ApiCallback<BaseResponse<Material>>() {
                @Override
                protected void onFailure(int code, String msg) {
                    LogUI.w(TAG, "material is fail code:" + code + " msg:" + msg);
                    view.hideLoadingDialog();
                    ToastUtil.makeText(AppContext.getContext(),
                        AppContext.getContext().getString(R.string.preconfui_upload_fail)).show();

                }

                @Override
                protected void onSuccess(BaseResponse<Material> res) {
                    if (res.getResponse() == null) {
                        LogUI.error(TAG, "material response is null");
                        return;
                    }
                    materials.add(res.getResponse());
                    view.hideLoadingDialog();
                    onMaterialsChanged();
                    view.updateMaterials(materials);
                }
            })
            .enqueue();
    }

    private void addMaterialsOnServer(List<Material> materials) {
        if (view == null) {
            LogUI.error(TAG, "mEditConfTopicView is null");
            return;
        }
        // One request per material. Each success updates the list and the view on its own, so a
        // partial failure keeps the ones that succeeded.
        for (Material material : materials) {
            addMaterialOnServer(material);
        }
    }

    private void onMaterialsChanged() {
        if (materials == null) {
            LogUI.error(TAG, "materialChange mReferences is null");
            return;
        }
        // A null baseline or a size difference already means the materials changed. Equal sizes
        // fall through to the element check.
        if (originalMaterials == null || materials.size() != originalMaterials.size()) {
            setChangeFlag(TOPIC_CHANGE_MATERIAL, true);
            return;
        }
        updateMaterialChangeFlag();
    }

    /**
     * Clears the material flag only when every current material equals some original one. The
     * first current material without a match sets the flag and returns.
     */
    private void updateMaterialChangeFlag() {
        for (Material material : materials) {
            boolean isEqual = false;
            for (Material originalMaterial : originalMaterials) {
                if (material.equals(originalMaterial)) {
                    isEqual = true;
                    break;
                }
            }
            if (!isEqual) {
                setChangeFlag(TOPIC_CHANGE_MATERIAL, true);
                return;
            }
        }
        setChangeFlag(TOPIC_CHANGE_MATERIAL, false);
    }

    private void refreshMaterialView(List<Material> list) {
        WeExecutor.getInstance().runOnUiThread(() -> refreshMaterials(list));
    }

    private void handleUploadResponse(BaseResponse<UploadTopicRes> res, List<MediaItem> mediaItems) {
        // A missing response or an empty upload URL list shows the upload failure; no upload starts.
        if (res == null || res.getResponse() == null || ListUtils.isEmpty(res.getResponse().getUploadUrlList())) {
            LogUI.error(TAG, "preUploadRes data is empty");
            showUploadFailed();
        } else {
            // The folder id from preUpload is kept for later uploads and for saving a new topic's
            // materials.
            oneboxFolderId = res.getResponse().getOneboxFolderId();
            List<UploadOnxBoxFile> list = new ArrayList<>();
            for (UploadedFile preUploadFile : res.getResponse().getUploadUrlList()) {
                UploadOnxBoxFile reference = new UploadOnxBoxFile();
                // Pairs each upload target with the media item carrying the same unique name.
                // Targets without a match are skipped.
                for (MediaItem mediaItem : mediaItems) {
                    if (mediaItem.fileName.equals(preUploadFile.getName())) {
                        reference.setOneboxFolderId(res.getResponse().getOneboxFolderId());
                        reference.setItem(mediaItem);
                        reference.setUploadedFile(preUploadFile);
                        list.add(reference);
                        break;
                    }
                }
            }
            uploadOneBoxFiles(list);
        }
    }

    // Sets or clears a TOPIC_CHANGE_* bit in the change mask.
    private void setChangeFlag(int flag, boolean isChanged) {
        if (isChanged) {
            this.changeFlags |= flag;
        } else {
            // Clearing keeps only the low 20 bits. For example, flags 0x39 with 0x08 cleared gives
            // 0x39 & 0xFFFF7 = 0x31.
            this.changeFlags &= ~flag & 0xfffff;
        }
    }

    /**
     * Takes a View visibility constant: 0 (VISIBLE) shows the edit page and GONE hides it.
     */
    private void showPage(int visibility) {
        if (view != null) {
            view.setEditPageVisibility(visibility, isEdit);
        }
    }

    private void watchRemark(boolean showTip) {
        view.addRemarkWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // An empty remark is treated as "". The flag is set when it differs from the loaded
            // remark, or when the loaded remark is null. The length counter updates on every
            // change, in create mode too.
            @Override
            public void afterTextChanged(Editable s) {
                String savedRemark = "";
                if (!TextUtils.isEmpty(s)) {
                    savedRemark = s.toString();
                }
                if (topicDetail != null) {
                    String oldRemark = topicDetail.getRemark();
                    setChangeFlag(TOPIC_CHANGE_REMARK, oldRemark == null || !oldRemark.equals(savedRemark));
                }
                if (view != null) {
                    view.setRemarkLength(savedRemark.length());
                }
            }
        });
    }

    /**
     * The text is formatted with Locale.ROOT, so the number stays in ASCII digits. For example, 30
     * is put into the duration format string as "30".
     */
    private void showDuration(int duration) {
        String topicDuration = String.format(Locale.ROOT,
            AppContext.getContext().getString(R.string.preconfui_duration_format_two), duration);
        if (view != null) {
            view.setDurationText(topicDuration);
            view.setDuration(durationMinutes);
        }
    }

    private void watchName() {
        view.addNameWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // An empty name is treated as null, so a topic loaded without a name and an empty
            // field count as unchanged, while clearing a loaded name sets the flag.
            @Override
            public void afterTextChanged(Editable s) {
                String savedName = null;
                if (!TextUtils.isEmpty(s)) {
                    savedName = s.toString();
                }
                if (topicDetail != null) {
                    String oldName = topicDetail.getName();
                    setChangeFlag(TOPIC_CHANGE_NAME,
                        oldName != null ? !oldName.equals(savedName) : savedName != null);
                }
            }
        });
    }

    /**
     * May run off the UI thread, so the failure UI is posted to it.
     */
    private void uploadOneBoxFilesFailed() {
        LogUI.w(TAG, "uploadOnebox result is null");
        WeExecutor.getInstance().runOnUiThread(() -> showUploadFailed());
    }

    /**
     * Clears the attendee flag only when every original attendee is found in the current list by
     * equals. It is called only when both lists have the same size.
     */
    private void updateAttendeeChangeFlag() {
        for (AttendeeBaseInfo attendeeBaseInfo : attendeeList) {
            boolean isEqual = false;
            for (AttendeeBaseInfo baseInfo : attendees) {
                if (attendeeBaseInfo.equals(baseInfo)) {
                    isEqual = true;
                    break;
                }
            }
            if (!isEqual) {
                setChangeFlag(TOPIC_CHANGE_ATTENDEE, true);
                return;
            }
        }
        setChangeFlag(TOPIC_CHANGE_ATTENDEE, false);
    }

    /**
     * The actual file upload runs on the WeExecutor pool rather than the main thread that
     * delivered the preUpload response.
     */
    private void uploadOneBoxFiles(List<UploadOnxBoxFile> confReferences) {
        WeExecutor.getInstance().execute(() -> processUploadList(confReferences));
    }

}
