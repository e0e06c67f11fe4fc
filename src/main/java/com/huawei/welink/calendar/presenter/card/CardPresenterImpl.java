/*
 * Connects a CardView to a CardModelImpl: the constructor creates the model with this presenter as
 * its update listener, queryStart hands the query to the model, and onCardResult receives the
 * resulting CardUpdateEvent and picks which view method to call. The most recent schedule list
 * from an event is kept in scheduleData. Each method first calls RedirectProxy and returns early
 * when the result reports support.
 */
package com.huawei.welink.calendar.presenter.card;

import com.huawei.welink.calendar.model.card.CardDataManager;
import com.huawei.welink.calendar.model.card.CardModelImpl;
import com.huawei.welink.calendar.data.bd.CalendarScheduleExtensionBD;
import com.huawei.welink.calendar.data.event.CardUpdateEvent;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.ui.card.CardView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

/**
 * Loads the card schedules and passes the result to the card view.
 */
public class CardPresenterImpl implements CardPresenter, CardModelImpl.CardUpdateListener {
    private CardView cardView;
    private CardDataManager cardDataManager;
    private String tag = "tag_calendar_CardPresenterImpl";
    private List<CalendarScheduleExtensionBD> scheduleData;

    public CardPresenterImpl(CardView cardView) {
        if (RedirectProxy.redirect("CardPresenterImpl(com.huawei.welink.calendar.ui.card.ICardView)", new Object[]{cardView}, this, RedirectController.com_huawei_welink_calendar_presenter_card_CardPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // The model gets this presenter as its CardUpdateListener, which is how its results come
        // back to onCardResult.
        cardDataManager = new CardModelImpl(this);
        this.cardView = cardView;
    }

    @Override
    public void queryStart() {
        if (RedirectProxy.redirect("queryStart()", new Object[0], this, RedirectController.com_huawei_welink_calendar_presenter_card_CardPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        cardDataManager.queryStart();
    }

    @Override
    public void onCardResult(CardUpdateEvent cardUpdateEvent) {
        if (RedirectProxy.redirect("cardUpdateData(com.huawei.welink.calendar.data.event.CardUpdateEvent)", new Object[]{cardUpdateEvent}, this, RedirectController.com_huawei_welink_calendar_presenter_card_CardPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // String concatenation logs the event's toString, or "null" for a null event, before any
        // checks.
        CalendarLogger.log(this.tag, "event = " + cardUpdateEvent);
        // A null event is only logged; no view method is called for it.
        if (cardUpdateEvent != null) {
            this.scheduleData = cardUpdateEvent.getScheduleList();
            int type = cardUpdateEvent.getType();
            List<CalendarScheduleExtensionBD> list = this.scheduleData;
            // A null or empty list both go to noScheduleData with the event's type; any list with
            // at least one entry is passed whole to haveScheduleData.
            if (list == null || list.size() == 0) {
                this.cardView.noScheduleData(type);
            } else {
                this.cardView.haveScheduleData(this.scheduleData);
            }
        } else if (cardUpdateEvent != null) {
            this.cardView.noCardUpDate(cardUpdateEvent.getStatus());
        }
    }
}
