/*
 * Builds the same row for the closed spinner and for its drop-down: getView and getDropDownView
 * both hand off to fila. fila makes an icon-then-text LinearLayout only when no recycled view is
 * given, then refills that row from the entry at the position on every call.
 */
package com.melsatia.luis.photoreport;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter that shows each entry's icon beside its text, closed and in the drop-down.
 * Positions are the list's positions.
 */
public class SocialNetworkSpinnerAdapter extends ArrayAdapter<SocialNetwork> {

    public SocialNetworkSpinnerAdapter(Context context, List<SocialNetwork> entradas) {
        // Resource id 0 is enough because fila builds every row itself and never inflates a
        // layout.
        super(context, 0, entradas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return fila(position, convertView);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return fila(position, convertView);
    }

    View fila(int position, View convertView) {
        // A recycled view is cast as a row made below, so child 0 is always the ImageView and
        // child 1 the TextView.
        LinearLayout fila = (LinearLayout) convertView;
        if (fila == null) {
            fila = new LinearLayout(getContext());
            fila.setGravity(Gravity.CENTER_VERTICAL);
            fila.setPadding(8, 8, 8, 8);
            fila.addView(new ImageView(getContext()));
            TextView texto = new TextView(getContext());
            texto.setPadding(16, 0, 0, 0);
            fila.addView(texto);
        }
        SocialNetwork entrada = getItem(position);
        ((ImageView) fila.getChildAt(0)).setImageResource(entrada.icono);
        ((TextView) fila.getChildAt(1)).setText(entrada.texto);
        return fila;
    }
}
