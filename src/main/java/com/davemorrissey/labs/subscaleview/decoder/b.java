package com.davemorrissey.labs.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates instances of a decoder class.
 */
public interface b<T> {

    /**
     * Create a new instance of the decoder class.
     * @return a new instance of the decoder class.
     */
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
