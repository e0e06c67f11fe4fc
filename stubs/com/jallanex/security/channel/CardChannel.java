package com.jallanex.security.channel;

import android.content.Context;

import com.jallanex.security.callback.CardCallback;

/**
 * Stands in for the secure TF card SDK's channel to the card in a card slot. This machine has no secure card:
 * the channel does not open, so no command is sent and no answer comes.
 */
public class CardChannel {
    private final Context context;
    private int slot;
    private boolean open;
    private boolean busy;
    private CardCallback callback;

    public CardChannel(Context context) {
        this.context = context;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setCallback(CardCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the channel to the slot's card: there is none.
     */
    public void open() {
        open = false;
    }

    /**
     * The channel's state: "" while no card answers.
     */
    public String getStatus() {
        return open ? "open" : "";
    }

    /**
     * @param command the command's hex text
     * @return whether the card took it
     */
    public boolean send(String command) {
        return open;
    }

    /**
     * The card's answer in hex text; null when none came.
     */
    public String receive() {
        return null;
    }

    public void close() {
        open = false;
    }
}
