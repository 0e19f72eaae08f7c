/*
 * Tests the COMPONER flow for each of the seven layouts: it writes JPEGs to the storage root,
 * starts the activity, picks a layout in spinner3, taps the button and polls until the view dialog
 * appears. It then opens the PDF with iText to check page count, size, footer and photo order.
 * Other tests cover no photos, a folder of mixed files, running the worker by hand on its own
 * thread, and a report path blocked by a directory.
 */
package com.melsatia.luis.photoreport;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.SimpleTextExtractionStrategy;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** COMPONER writes the chosen layout's report into the photo folder and offers to show it. */
public class InformeTest extends Banco {
    /**
     * The order matches spinner3's entries, so an index is also a spinner position; the first
     * letter plus the digits give the file name, e.g. "Vertical 6x" becomes inf_V6x.pdf.
     */
    static final String[] DISENOS = {"Horizontal 9x", "Horizontal 6x", "Horizontal 4x", "Horizontal 1x",
            "Vertical 8x", "Vertical 6x", "Vertical 2x"};

    /** Photos p01.jpg ... landscape and portrait in turn. */
    void fotos(int cuantas) throws Exception {
        // Two-digit names keep alphabetical order equal to numeric order, which the order checks
        // rely on.
        for (int i = 1; i <= cuantas; i++) jpg(raiz, String.format("p%02d.jpg", i), i % 2 == 0 ? 40 : 60, i % 2 == 0 ? 60 : 40);
    }

    /** Starts, picks the layout, taps COMPONER, waits for the "view?" dialog; returns the PDF. */
    File compone(int diseno, boolean descendente) throws Exception {
        inicia();
        if (descendente) pulsa(R.id.radioButton);
        elige(R.id.spinner3, diseno);
        assertEquals(DISENOS[diseno], inicio.chnp);
        pulsa(R.id.button);
        String pregunta = inicio.lidioma[1][51];
        // Matching the title, not just any dialog, keeps the wait from ending on an earlier
        // dialog.
        espera(() -> dialogo() != null && pregunta.equals(String.valueOf(shadowOf(dialogo()).getTitle())));
        return new File(raiz, "inf_" + DISENOS[diseno].charAt(0) + DISENOS[diseno].replaceAll("\\D", "") + "x.pdf");
    }

    void compruebaInforme(int diseno, int porHoja) throws Exception {
        fotos(11);
        File pdf = compone(diseno, false);
        assertTrue(pdf.getName(), pdf.isFile());
        PdfReader lector = new PdfReader(pdf.getPath());
        // Ceiling division: 11 photos at 4 per page give (11 + 3) / 4 = 3 pages; at 1 per page
        // they give 11.
        int hojas = (11 + porHoja - 1) / porHoja;
        assertEquals(hojas, lector.getNumberOfPages());
        Rectangle tam = lector.getPageSize(1);
        // Indices 0 to 3 are the Horizontal layouts, on landscape A4 of about 841 by 595 points;
        // the rest are portrait.
        boolean horizontal = diseno < 4;
        assertEquals(horizontal ? 841 : 595, tam.getWidth(), 0.5);
        assertEquals(horizontal ? 595 : 841, tam.getHeight(), 0.5);
        // The last page must carry the "n / n" footer and p11, so no photo was dropped.
        String ultima = PdfTextExtractor.getTextFromPage(lector, hojas);
        assertTrue(ultima, ultima.contains(hojas + " / " + hojas));
        assertTrue(ultima, ultima.contains("p11"));
        lector.close();

        // Accepting must start ACTION_VIEW for the PDF through the FileProvider authority, not a
        // plain file URI.
        responde(null, BUTTON_POSITIVE);
        Intent ver = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals("application/pdf", ver.getType());
        assertEquals(FileProvider.getUriForFile(inicio, "com.melsatia.luis.photoreport.provider", pdf), ver.getData());
    }

    @Test
    public void horizontal9x() throws Exception {
        compruebaInforme(0, 9);
    }

    @Test
    public void horizontal6x() throws Exception {
        compruebaInforme(1, 6);
    }

    @Test
    public void horizontal4x() throws Exception {
        compruebaInforme(2, 4);
    }

    @Test
    public void horizontal1x() throws Exception {
        compruebaInforme(3, 1);
    }

    @Test
    public void vertical8x() throws Exception {
        compruebaInforme(4, 8);
    }

    @Test
    public void vertical6x() throws Exception {
        compruebaInforme(5, 6);
    }

    @Test
    public void vertical2x() throws Exception {
        compruebaInforme(6, 2);
    }

    @Test
    public void ordenDescendenteEnCadaDiseno() throws Exception {
        // Seven is a multiple of none of the page sizes except 1, so every other layout ends on a
        // partly filled page.
        fotos(7);
        for (int d = 0; d < DISENOS.length; d++) {
            File pdf = compone(d, true);
            PdfReader lector = new PdfReader(pdf.getPath());
            StringBuilder todo = new StringBuilder();
            // SimpleTextExtractionStrategy keeps content-stream order, so a name's index shows
            // where its photo was placed.
            for (int h = 1; h <= lector.getNumberOfPages(); h++) todo.append(PdfTextExtractor.getTextFromPage(lector, h, new SimpleTextExtractionStrategy())).append('\n');
            lector.close();
            int antes = -1;
            // Going from p07 down to p01, each name must come after the one before, which proves
            // descending order.
            for (int i = 7; i >= 1; i--) {
                int aqui = todo.indexOf(String.format("p%02d", i));
                assertTrue(DISENOS[d] + ": p" + i + " en\n" + todo, aqui > antes);
                antes = aqui;
            }
            // compone starts a new activity each time, so the current one is closed here; cierra
            // only handles the last.
            control.pause().stop().destroy();
        }
    }

    @Test
    public void sinFotosNoHayInforme() throws Exception {
        inicia();
        // The button is invisible with no photos, but performClick still runs its listener.
        inicio.findViewById(R.id.button).performClick();
        idle();
        assertEquals("No hay fotos", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(raiz, "inf_H9x.pdf").exists());
    }

    /** The progress dialog is laid out before the worker runs, as on a device: the worker must not touch its views. */
    @Test
    public void elTrabajoNoTocaElDialogo() throws Exception {
        fotos(2);
        Runnable[] trabajo = new Runnable[1];
        // The executor only captures the task's background Runnable, so the test can run it on its
        // own thread once the dialog is laid out.
        ShadowPausedAsyncTask.overrideExecutor(r -> trabajo[0] = r);
        for (int d = 0; d < DISENOS.length; d++) {
            inicia();
            elige(R.id.spinner3, d);
            pulsa(R.id.button);
            // Advancing the clock 100 ms lets the progress dialog show and lay out before the work
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Throwable[] fallo = new Throwable[1];
            Thread hilo = new Thread(trabajo[0]);
            // Any exception the worker throws is recorded here and fails the assertion below,
            // naming the layout.
            hilo.setUncaughtExceptionHandler((t, e) -> fallo[0] = e);
            hilo.start();
            hilo.join();
            assertEquals(DISENOS[d], null, fallo[0]);
            // Idling then runs the task's main-thread completion, which must still end in the view
            // dialog.
            idle();
            assertEquals(inicio.lidioma[1][51], String.valueOf(shadowOf(dialogo()).getTitle()));
            control.pause().stop().destroy();
        }
    }

    /** A folder named with jpg, holding a report, a text file, a broken .jpg and a jpg subfolder. */
    @Test
    public void soloSeMaquetanLasFotos() throws Exception {
        File carpeta = new File(raiz, "fotos_jpg");
        for (int i = 1; i <= 3; i++) jpg(carpeta, "p0" + i + ".jpg", 60, 40);
        Files.write(new File(carpeta, "leeme.txt").toPath(), "hola".getBytes());
        Files.write(new File(carpeta, "rota.jpg").toPath(), "no es una foto".getBytes());
        new File(carpeta, "viejas_jpg").mkdirs();
        inicia();
        // Position 3 is fotos_jpg after DCIM; only the three real photos count, not the text file,
        // the broken JPEG or the subfolder.
        elige(R.id.spinner, 3);
        assertTrue(texto(R.id.muestratexto), texto(R.id.muestratexto).contains("hay 3 fotos."));
        for (int d = 0; d < DISENOS.length; d++) {
            // The saved folder makes the next activity open on fotos_jpg, which is why the report
            // is read from there.
            control.pause().stop().destroy();
            PdfReader lector = new PdfReader(new File(carpeta, compone(d, false).getName()).getPath());
            StringBuilder texto = new StringBuilder();
            for (int h = 1; h <= lector.getNumberOfPages(); h++) texto.append(PdfTextExtractor.getTextFromPage(lector, h));
            lector.close();
            assertTrue(DISENOS[d] + ": " + texto, texto.indexOf("p01") >= 0 && texto.indexOf("p03") >= 0 && texto.indexOf("rota") < 0);
        }
    }

    /** When the report can't be written, or the photos went away, the user is told and nothing is offered. */
    @Test
    public void sinGuardarNoSeDaPorGuardado() throws Exception {
        fotos(2);
        for (int d = 0; d < DISENOS.length; d++) {
            // A directory with the report's exact name makes the write fail.
            String nombre = "inf_" + DISENOS[d].charAt(0) + DISENOS[d].replaceAll("\\D", "") + "x.pdf";
            File estorbo = new File(raiz, nombre);
            estorbo.mkdirs();
            inicia();
            elige(R.id.spinner3, d);
            // For layout 4 the photos are removed after start-up, leaving only a text file; they
            // are made again after the checks for the layouts that follow.
            if (d == 4) {
                for (int i = 1; i <= 2; i++) new File(raiz, String.format("p%02d.jpg", i)).delete();
                Files.write(new File(raiz, "leeme.txt").toPath(), "hola".getBytes());
            }
            pulsa(R.id.button);
            // Both failures end in the same toast: lidioma row 1, entry 54, followed by the report
            // path.
            String aviso = inicio.lidioma[1][54] + estorbo.getPath();
            espera(() -> aviso.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(inicio.pDialog.isShowing());
            assertTrue(dialogo() == null || !inicio.lidioma[1][51].equals(String.valueOf(shadowOf(dialogo()).getTitle())));
            if (d == 4) fotos(2);
            control.pause().stop().destroy();
        }
    }
}
