package com.huawei.works.contact.base;

import android.app.Application;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.huawei.works.contact.base.livedata.SingleLiveEvent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * View model of a picker screen. Its model is the class named by the type argument, made on first
 * use; loadingLiveData tells the screen to show (true) or hide (false) its loading view, and
 * messageLiveData carries the codes that SelectorMessageHandlerManager handles (1001 dialog text,
 * 1002 toast text, 1003 select all, 1005/1006 check box state, 1009 refresh, 1099 complete).
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Message> messageLiveData = new SingleLiveEvent<>();
    private M model;

    private final SingleLiveEvent<Message> refreshLiveData = new SingleLiveEvent<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressWarnings("unchecked")
    public M getModel() {
        if (model == null) {
            Type type = getClass().getGenericSuperclass();
            try {
                Class<M> modelClass = (Class<M>) ((ParameterizedType) type).getActualTypeArguments()[0];
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("no model for " + getClass().getName(), e);
            }
        }
        return model;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public void showLoading() {
        loadingLiveData.postValue(true);
    }

    public void startLoading() {
        showLoading();
    }

    public void prepareLoad() {
        showLoading();
    }

    public void hideLoading() {
        loadingLiveData.postValue(false);
    }

    public MutableLiveData<Boolean> getLoadingData() {
        return loadingLiveData;
    }

    public SingleLiveEvent<Message> getMessageLiveData() {
        return messageLiveData;
    }

    public void postMessage(int what, int arg1, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.obj = obj;
        messageLiveData.postValue(message);
    }

    public void postMessage(int what, Object obj) {
        postMessage(what, 0, obj);
    }

    public void sendMessage(int what, Object obj) {
        postMessage(what, 0, obj);
    }

    public void postAction(int what) {
        postMessage(what, 0, null);
    }

    public void sendEvent(int what) {
        postAction(what);
    }

    public void sendStatus(int what) {
        postAction(what);
    }

    public void showMessage(String text) {
        postMessage(1001, 0, text);
    }

    public void showToast(String text) {
        postMessage(1002, 0, text);
    }

    public SingleLiveEvent<Message> getMessageLiveEvent() {
        return messageLiveData;
    }

    public SingleLiveEvent<Message> getMessageData() {
        return messageLiveData;
    }

    public void showProgressDialog() {
        showLoading();
    }

    /** Called when the screen's lifecycle starts the view model. */
    public void onCreate() {
    }

    /** Called when the screen goes; the model lets go of what it holds. */
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }

    public void postEvent(int what) {
        postMessage(what, 0, null);
    }

    public void sendCommand(int what) {
        postMessage(what, 0, null);
    }

    public void notifyEvent(int what) {
        postMessage(what, 0, null);
    }

    public void postEvent(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void sendIntMessage(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void sendValueEvent(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void sendStateEvent(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void sendState(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void sendIntEvent(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void sendIntCommand(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void postValueEvent(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void postStateEvent(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void postState(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void sendMessageCommand(int what, String text) {
        postMessage(what, 0, text);
    }

    public void postMessageEvent(int what, String text) {
        postMessage(what, 0, text);
    }

    public void postErrorEvent(int what, String text) {
        postMessage(what, 0, text);
    }

    public void sendStringEvent(int what, String text) {
        postMessage(what, 0, text);
    }

    public void notifyEventWithMessage(int what, String text) {
        postMessage(what, 0, text);
    }

    public void sendMessageEvent(int what, String text) {
        postMessage(what, 0, text);
    }

    public void sendErrorEvent(int what, String text) {
        postMessage(what, 0, text);
    }

    public void postStringEvent(int what, String text) {
        postMessage(what, 0, text);
    }

    public void postIntEvent(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void sendEvent(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void postIntCommand(int what, int arg1) {
        postMessage(what, arg1, null);
    }

    public void postMessageCommand(int what, String text) {
        postMessage(what, 0, text);
    }

    /** A message with a text for the screen (1001 confirm, 1002 toast). */
    public void postEvent(int what, String text) {
        postMessage(what, 0, text);
    }

    public void dismissLoading() {
        hideLoading();
    }

    /** Asks the screen to read its data again (what 1009). */
    public SingleLiveEvent<Message> getRefreshLiveEvent() {
        return refreshLiveData;
    }
}
