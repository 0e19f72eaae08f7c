/*
 * Drives the main screen's settings through clicks, spinner choices and dialog answers, then
 * checks the summary text, the compose button's visibility and the activity fields each control
 * sets. Each test starts Inicio over the fresh storage root Banco prepares, and ajustesGuardados
 * also checks that the choices come back after the activity is destroyed and started again.
 */
package com.melsatia.luis.photoreport;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;

import java.io.File;

/** The main screen's settings, used through the views. */
public class AjustesTest extends Banco {

    String resumen() {
        return texto(R.id.muestratexto);
    }

    @Test
    public void carpetaDeFotos() throws Exception {
        File fotos = new File(raiz, "Fotos");
        // The three extensions differ in case or spelling, and all three files count, as the "hay
        // 3 fotos" check shows.
        jpg(fotos, "f1.jpg", 40, 30);
        jpg(fotos, "f2.JPG", 30, 40);
        jpg(fotos, "f3.jpeg", 30, 40);
        new File(raiz, "Solo/Dentro").mkdirs();
        inicia();
        Spinner spinner = inicio.findViewById(R.id.spinner);
        View componer = inicio.findViewById(R.id.button);
        // The root holds only folders, so there is nothing to compose and the button stays hidden.
        assertEquals(View.INVISIBLE, componer.getVisibility());

        // The list is the current path, an entry at 1 that goes up a level, then sorted
        // subfolders, so 3 is Fotos after DCIM; choosing it makes Fotos entry 0.
        elige(R.id.spinner, 3);
        assertEquals(fotos.getPath(), entrada(spinner, 0));
        assertTrue(resumen(), resumen().startsWith("En el directorio: " + raiz.getPath() + "/\nhay 3 fotos."));
        assertEquals(View.VISIBLE, componer.getVisibility());

        // Inside Fotos there are no subfolders, so position 3 is a photo; choosing a photo keeps
        // the folder and resets the selection to 0.
        elige(R.id.spinner, 3);
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals(fotos.getPath(), entrada(spinner, 0));

        // Going up returns to the root, where 4 is Solo after DCIM and Fotos; inside it Dentro is
        // at 2 and no photos are counted.
        elige(R.id.spinner, 1);
        assertEquals(raiz.getPath(), entrada(spinner, 0));
        elige(R.id.spinner, 4);
        assertEquals("Dentro", entrada(spinner, 2));
        assertTrue(resumen(), resumen().contains("hay 0 fotos."));
        assertEquals(View.INVISIBLE, componer.getVisibility());
    }

    @Test
    public void fotosPorHoja() {
        inicia();
        // The chosen layout's label ends the summary on its own line and is kept as it is in chnp.
        elige(R.id.spinner3, 5);
        assertTrue(resumen(), resumen().endsWith("\nVertical 6x"));
        assertEquals("Vertical 6x", inicio.chnp);
    }

    @Test
    public void orden() {
        inicia();
        pulsa(R.id.radioButton);
        assertTrue(resumen(), resumen().contains("Se ordenarán descendentemente"));
        pulsa(R.id.radioButton2);
        assertTrue(resumen(), resumen().contains("Se ordenarán alfabética y ascendentemente"));
    }

    @Test
    public void anchoMaximo() {
        inicia();
        pulsa(R.id.eancho);
        // The typed decimal is shown unchanged, but anchorum keeps only the integer part, 850; a
        // later Cancel with 123 changes neither.
        responde("850.9", BUTTON_POSITIVE);
        assertEquals("850.9", texto(R.id.eancho));
        pulsa(R.id.eancho);
        responde("123", BUTTON_NEGATIVE);
        assertEquals(850, inicio.anchorum);
        pulsa(R.id.radioButton);
        assertTrue(resumen(), resumen().contains("\n850 píxeles máximo de ancho\n"));
    }

    @Test
    public void margenes() {
        inicia();
        pulsa(R.id.msup);
        // A comma or a point is accepted as the decimal sign and an empty answer counts as 0; the
        // fields show two decimals with a comma under the es-ES locale.
        responde("3,5", BUTTON_POSITIVE);
        pulsa(R.id.minf);
        responde("", BUTTON_POSITIVE);
        pulsa(R.id.mdch);
        responde("1.25", BUTTON_POSITIVE);
        pulsa(R.id.mizq);
        responde("4", BUTTON_POSITIVE);
        assertEquals(3.5, inicio.margensuperior, 0);
        assertEquals(0, inicio.margeninferior, 0);
        assertEquals(1.25, inicio.margenizquierdo, 0);
        assertEquals(4, inicio.margenderecho, 0);
        assertEquals("3,50", texto(R.id.msup));
        assertEquals("0,00", texto(R.id.minf));
        assertEquals("1,25", texto(R.id.mdch));
        assertEquals("4,00", texto(R.id.mizq));
    }

    @Test
    public void idioma() {
        inicia();
        // Each press moves to the next of three languages in turn: English, French, then Spanish
        // again.
        pulsa(R.id.bidioma);
        assertEquals("PHOTOGRAPHIC REPORT", texto(R.id.titu));
        assertEquals("COMPOSE", texto(R.id.button));
        assertTrue(resumen(), resumen().startsWith("In the folder: "));
        pulsa(R.id.bidioma);
        assertEquals("RAPPORT PHOTOGRAPHIQUE", texto(R.id.titu));
        assertEquals("COMPOSER", texto(R.id.button));
        pulsa(R.id.bidioma);
        assertEquals("REPORTAJE FOTOGRÁFICO", texto(R.id.titu));
        assertTrue(resumen(), resumen().startsWith("En el directorio: "));
    }

    @Test
    public void ayudas() {
        inicia();
        // The title of button i's help dialog is lidioma row 1, entry 9 + 2*i, with HTML removed,
        // so bpixels (i = 3) uses entry 15 and this array must keep that order.
        int[] botones = {R.id.bjpgs, R.id.bpdfs, R.id.bordens, R.id.bpixels, R.id.bhojas, R.id.bcalidad, R.id.bmargs};
        for (int i = 0; i < botones.length; i++) {
            pulsa(botones[i]);
            assertEquals(Html.fromHtml(inicio.lidioma[1][9 + 2 * i]).toString(), shadowOf(dialogo()).getTitle().toString());
            assertTrue(dialogo().isShowing());
            responde(null, BUTTON_POSITIVE);
        }
    }

    @Test
    public void ajustesGuardados() throws Exception {
        File fotos = new File(raiz, "Fotos");
        jpg(fotos, "f1.jpg", 40, 30);
        inicia();
        elige(R.id.spinner, 3);
        pulsa(R.id.radioButton);
        pulsa(R.id.eancho);
        responde("700", BUTTON_POSITIVE);
        pulsa(R.id.msup);
        responde("1", BUTTON_POSITIVE);
        pulsa(R.id.minf);
        responde("2", BUTTON_POSITIVE);
        pulsa(R.id.mdch);
        responde("3", BUTTON_POSITIVE);
        pulsa(R.id.mizq);
        responde("4", BUTTON_POSITIVE);
        pulsa(R.id.bidioma);
        // Destroying the activity writes the settings file under the storage root; the next inicia
        // reads it back, which is why the summary is then in English.
        control.pause().stop().destroy();
        assertTrue(new File(raiz, "Acmesoft/Inicio_PhL.dat").isFile());

        inicia();
        assertEquals(fotos.getPath(), entrada((Spinner) inicio.findViewById(R.id.spinner), 0));
        assertTrue(((RadioButton) inicio.findViewById(R.id.radioButton)).isChecked());
        assertEquals("700", texto(R.id.eancho));
        assertEquals(700, inicio.anchorum);
        assertEquals(1, inicio.margensuperior, 0);
        assertEquals(2, inicio.margeninferior, 0);
        assertEquals(3, inicio.margenizquierdo, 0);
        assertEquals(4, inicio.margenderecho, 0);
        assertEquals("PHOTOGRAPHIC REPORT", texto(R.id.titu));
        assertTrue(resumen(), resumen().contains("there are 1 photos"));
        assertTrue(resumen(), resumen().contains("They will be ordered descending"));
    }

    @Test
    public void reglasDeNumerosYNombres() {
        inicia();
        // cuantoes turns "NaN" into 0, and eliminapath leaves the bare "/" unchanged.
        assertEquals(0, inicio.cuantoes("NaN"), 0);
        assertEquals("/", inicio.eliminapath("/"));
    }
}
