package com.jallanex.security.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The secure TF card connector on a device without the card: connecting fails, so nothing is read or
 * written; the card key is derived from the key store's parts, the same each time.
 */
@RunWith(RobolectricTestRunner.class)
public class CardConnectorTest {
    @Test
    public void withoutCardNothingIsReadOrWritten() {
        CardConnector card = new CardConnector(RuntimeEnvironment.getApplication());
        assertFalse(card.connect("a0"));
        assertNull(card.getCachedResult("a0"));
        assertNull(card.readData("a0", 1));
        assertNull(card.readBlock("a0", 1));
        assertFalse(card.verifyBlock("a0", 1));
        assertNull(card.writeData("b0", 1, "0102"));
        assertNull(card.writeAndRead("b0", 1, "0102"));
        assertFalse(card.writeValue("b0", 1, "0102"));
        assertNull(card.readValue("b0", 1));
        card.disconnect();

        byte[] key = card.buildKey();
        assertEquals(32, key.length);
        assertArrayEquals(key, new CardConnector(RuntimeEnvironment.getApplication()).buildKey());
    }
}
