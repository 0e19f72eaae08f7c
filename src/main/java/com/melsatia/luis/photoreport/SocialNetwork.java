/*
 * Holds one spinner entry's label and icon, which the adapter and the tests read directly.
 */
package com.melsatia.luis.photoreport;

/**
 * One spinner entry: the text shown and the drawable id of the icon beside it.
 */
public class SocialNetwork {
    String texto;
    int icono;

    public SocialNetwork(String texto, int icono) {
        this.texto = texto;
        this.icono = icono;
    }
}
