package com.jallanex.security.callback;

/**
 * Stands in for the secure TF card SDK's channel callback (the card's events); the code only clears it.
 */
public interface CardCallback {
}
