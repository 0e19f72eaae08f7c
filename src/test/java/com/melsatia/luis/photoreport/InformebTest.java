/*
 * Tests the informeb report: a first dialog whose negative answer clears ascendente, a second
 * whose positive answer starts a background job, and a PDF named informe.pdf at the storage root
 * with two photos per page. The job's result is checked through its toast, the started viewer
 * intent and the PDF itself, read with iText for page sizes or rendered with PDFBox for where the
 * photos sit.
 */
package com.melsatia.luis.photoreport;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.itextpdf.text.pdf.PdfReader;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

/** The quick two-photo report. */
public class InformebTest extends Banco {

    @Test
    public void informeDeDosFotosPorHoja() throws Exception {
        // Three photos at two per page give 2 pages, and the second, holding only c, is still
        // portrait A4.
        jpg(raiz, "a.jpg", 60, 40);
        jpg(raiz, "b.jpg", 40, 60);
        jpg(raiz, "c.jpg", 60, 40);
        inicia();
        pulsa(R.id.informeb);
        responde(null, BUTTON_NEGATIVE);
        assertEquals(false, inicio.ascendente);
        responde(null, BUTTON_POSITIVE);
        File pdf = new File(raiz, "informe.pdf");
        // Waiting for the viewer intent lets the background write finish before the PDF is opened.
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

    /**
     * Answers both dialogs with the positive button.
     */
    void pide() {
        inicia();
        pulsa(R.id.informeb);
        responde(null, BUTTON_POSITIVE);
        responde(null, BUTTON_POSITIVE);
    }

    /** A portrait photo over a landscape one, beside a broken .jpg and a jpg folder: each photo keeps its own shape in its half. */
    @Test
    public void cadaFotoEnSuMitad() throws Exception {
        jpg(raiz, "a.jpg", 40, 60);
        jpg(raiz, "b.jpg", 60, 40);
        Files.write(new File(raiz, "rota.jpg").toPath(), "no es una foto".getBytes());
        new File(raiz, "viejas_jpg").mkdirs();
        pide();
        espera(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BufferedImage hoja;
        try (PDDocument pdf = Loader.loadPDF(new File(raiz, "informe.pdf"))) {
            assertEquals(1, pdf.getNumberOfPages());
            // renderImage uses PDFBox's default 72 dpi, one pixel per point, so pixel rows match
            // the page's points.
            hoja = new PDFRenderer(pdf).renderImage(0);
        }
        // Rows of photo in the page's middle column: 110 to 420 for a, 460 to 710 for b.
        int[] bordes = new int[4];
        int n = 0;
        boolean antes = false;
        for (int y = 0; y < hoja.getHeight(); y++) {
            // Column 287 is near the middle of the 595-point page; high blue with low red matches
            // Banco's one-colour JPEGs, so each change between blue and not blue is a photo edge.
            int c = hoja.getRGB(287, y);
            boolean azul = (c & 255) > 150 && ((c >> 16) & 255) < 110;
            // Only the first four changes are kept; exactly four means two separate photos with a
            // gap between them.
            if (azul != antes && n < 4) bordes[n++] = y;
            antes = azul;
        }
        assertEquals(4, n);
        int[] esperados = {110, 420, 460, 710};
        // A 3-pixel tolerance allows for rounding and JPEG edge blur; portrait a spans 310 rows
        // and landscape b only 250.
        for (int i = 0; i < 4; i++) assertEquals("borde " + i, esperados[i], bordes[i], 3);
    }

    /** A report that can't be written is told, and no viewer is opened. */
    @Test
    public void sinGuardarNoSeAbre() throws Exception {
        jpg(raiz, "a.jpg", 60, 40);
        File estorbo = new File(raiz, "informe.pdf");
        // A directory with this name makes writing the report fail.
        estorbo.mkdirs();
        pide();
        espera(() -> (inicio.lidioma[1][54] + estorbo.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
