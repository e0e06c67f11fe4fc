/*
 * Runs after a letter-bar touch settles: it clears the activity's isLetterScrolling flag, then
 * highlights the touched letter on the letter bar.
 */
package com.huawei.works.contact.ui.controller.home;

class LetterScrollTask implements Runnable {

    final LetterTouchListener touchListener;

    final String letter;

    LetterScrollTask(LetterTouchListener touchListener, String letter) {
        this.touchListener = touchListener;
        this.letter = letter;
    }

    @Override
    public void run() {
        touchListener.activity.isLetterScrolling = false;
        (this.touchListener.activity.getBinding()).letterBar.setCurrentLetter(letter);
    }
}
