package com.melsatia.luis.photoreport;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.itextpdf.text.pdf.PdfReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The quick two-photo report. */
public class InformebTest extends Banco {

    @Test
    public void informeDeDosFotosPorHoja() throws Exception {
        jpg(raiz, "a.jpg", 60, 40);
        jpg(raiz, "b.jpg", 40, 60);
        jpg(raiz, "c.jpg", 60, 40);
        inicia();
        pulsa(R.id.informeb);
        responde(null, BUTTON_NEGATIVE);
        assertEquals(false, inicio.ascendente);
        responde(null, BUTTON_POSITIVE);
        File pdf = new File(raiz, "informe.pdf");
        espera(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        PdfReader lector = new PdfReader(pdf.getPath());
        assertEquals(2, lector.getNumberOfPages());
        assertEquals(595, lector.getPageSize(2).getWidth(), 0.5);
        assertEquals(841, lector.getPageSize(2).getHeight(), 0.5);
        lector.close();
        assertEquals(pdf.getPath(), ShadowToast.getTextOfLatestToast());
        Intent ver = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals("application/pdf", ver.getType());
        assertEquals(FileProvider.getUriForFile(inicio, "com.melsatia.luis.photoreport.provider", pdf), ver.getData());
    }
}
